/*
 * Keeps a final reference to one AddaBusinessFragment, fixed at construction.
 */
package org.jalnefen.inputmethod.payboard.adda91;

public final class AddaBusinessRef {
    public final AddaBusinessFragment fragment;

    public AddaBusinessRef(AddaBusinessFragment addaBusinessFragment) {
        this.fragment = addaBusinessFragment;
    }
}
