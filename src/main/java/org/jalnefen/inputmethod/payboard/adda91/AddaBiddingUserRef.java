/*
 * Holds a final reference to one AddaBiddingUserFragment, set once at construction.
 */
package org.jalnefen.inputmethod.payboard.adda91;

public final class AddaBiddingUserRef {
    public final AddaBiddingUserFragment fragment;

    public AddaBiddingUserRef(AddaBiddingUserFragment addaBiddingUserFragment) {
        this.fragment = addaBiddingUserFragment;
    }
}
