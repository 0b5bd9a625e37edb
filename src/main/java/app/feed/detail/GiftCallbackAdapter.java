/*
 * Receives a gift chosen from a gift list and writes it into the owning fragment's selectedGift,
 * then pushes it to the adapters that show the selection. kind picks the owner type and the second
 * adapter: 0 casts to FeedCardFragment and updates walletAdapter, 1 casts to FeedCardFragment and
 * updates cashAdapter, and any other value casts to FeedDetailFragment and updates only
 * giftAdapter. An owner that doesn't match its kind fails with ClassCastException.
 */
package app.feed.detail;

import androidx.fragment.app.Fragment;

import app.lockscreen.FeedDetailFragment;

import com.elrevik.common.models.videodetail.SupportGift;

import org.jalnefen.inputmethod.payboard.ui.native_detail_screen.GiftSelectListener;

public final class GiftCallbackAdapter implements GiftSelectListener {
    public final int kind;
    public final Fragment owner;

    public GiftCallbackAdapter(Fragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override public void onGiftSelected(SupportGift clickedgift) {
        switch (kind) {
            case 0: {
                FeedCardFragment fragment = (FeedCardFragment) owner;
                // The field is set first because the second adapter is given fragment.selectedGift
                // rather than the argument.
                fragment.selectedGift = clickedgift;

                if (fragment.giftAdapter != null)
                    fragment.giftAdapter.setSelectedGift(clickedgift);

                if (fragment.walletAdapter != null)
                    fragment.walletAdapter.setSelectedGift(fragment.selectedGift);
                return;
            }
            case 1: {
                FeedCardFragment fragment = (FeedCardFragment) owner;
                fragment.selectedGift = clickedgift;

                if (fragment.giftAdapter != null)
                    fragment.giftAdapter.setSelectedGift(clickedgift);

                if (fragment.cashAdapter != null)
                    fragment.cashAdapter.setSelectedGift(fragment.selectedGift);
                return;
            }
            default: {
                FeedDetailFragment fragment = (FeedDetailFragment) owner;
                fragment.selectedGift = clickedgift;

                if (fragment.giftAdapter != null)
                    fragment.giftAdapter.setSelectedGift(clickedgift);
                return;
            }
        }
    }

}
