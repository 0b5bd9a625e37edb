package tasks;

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;

/**
 * The JS bridge's page calls that carry nothing to the app (createEditShop, openShop,
 * openPincodeBaseGroup): each records that the page asked for it.
 */
public final class IndexedRunnable implements Runnable {
    public final int index;

    public IndexedRunnable(int index) {
        this.index = index;
    }

    @Override
    public final void run() {
        switch (index) {
            case 2:
                PayBoardIndicApplication.logEvent("open_shop_js");
                return;
            case 3:
                PayBoardIndicApplication.logEvent("create_edit_shop_js");
                return;
            default:
                PayBoardIndicApplication.logEvent("open_pincode_base_group_js");
        }
    }
}
