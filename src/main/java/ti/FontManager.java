package ti;

import chat.ui.adapters.SelectionListener;

/**
 * Row listener of member strips that only show who is included (mode 0: the payment recipients,
 * mode 1: the picked members without KYC, mode 2: the members picked for a group invite): those
 * rows offer no action, so taps, checks and the end of the list are not acted on.
 */
public final class FontManager implements SelectionListener {
    public final int mode;

    public FontManager(int mode) {
        this.mode = mode;
    }

    @Override
    public void onItemClicked(int position) {
        // Display-only strip: a tapped member stays as it is.
    }

    @Override
    public void onItemChecked(int position) {
        // Display-only strip: rows carry no check box.
    }

    @Override
    public void onLastItemBound() {
        // Display-only strip: the whole list is already loaded.
    }
}
