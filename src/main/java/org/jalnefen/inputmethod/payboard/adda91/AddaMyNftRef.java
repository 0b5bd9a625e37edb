/*
 * Keeps a final reference to one AddaMyNFTFragment, fixed at construction.
 */
package org.jalnefen.inputmethod.payboard.adda91;

public final class AddaMyNftRef {
    public final AddaMyNFTFragment fragment;

    public AddaMyNftRef(AddaMyNFTFragment addaMyNFTFragment) {
        this.fragment = addaMyNFTFragment;
    }
}
