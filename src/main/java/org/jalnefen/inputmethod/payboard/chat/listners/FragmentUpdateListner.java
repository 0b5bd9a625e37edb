/*
 * Single callback telling the implementer to refresh its fragment.
 */
package org.jalnefen.inputmethod.payboard.chat.listners;

public interface FragmentUpdateListner {

    public void updateFragment();


}
