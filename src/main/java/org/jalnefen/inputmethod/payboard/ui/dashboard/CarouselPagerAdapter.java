/*
 * Supplies the pages of a ViewPager from one of four data sources chosen by `kind`, which each
 * constructor fixes for the adapter's lifetime. Kinds 0, 1 and 2 hold a list of serializable items
 * and build one page fragment per item, passing the item in that fragment's arguments Bundle. Any
 * other kind holds chat parameters and builds chat pages that differ only by their position
 * argument. getCount, getItem and getItemPosition all switch on the same `kind`, so a new kind has
 * to be handled in all three.
 */
package org.jalnefen.inputmethod.payboard.ui.dashboard;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.elrevik.common.models.carousels.CarouselReponse;

import java.io.Serializable;
import java.util.List;

import org.jalnefen.inputmethod.payboard.chat.ui.fragments.ChatFragmentActionListener;
import emojidata.ChatItemModel;
import app.support.ChatFragmentParams;
import app.support.ChatItemFragment;

public final class CarouselPagerAdapter extends FragmentStatePagerAdapter {
    /**
     * 0 builds carousel item pages, 1 image carousel pages and 2 expiring group pages; the chat
     * constructor sets 3, and any value other than 0 to 2 takes the chat branches.
     */
    public final int kind;
    /**
     * Holds a List for kinds 0 to 2 and a ChatFragmentParams for the chat kind; getItem casts it
     * to whichever type its kind expects.
     */
    public Object data;

    public CarouselPagerAdapter(FragmentManager fm, CarouselReponse carouselReponse) {
        super(fm);
        this.kind = 0;
        List list = null;
        // A null response leaves data null, so getCount reports 0 pages.
        if (carouselReponse != null) {
            list = carouselReponse.getCarousalItems();
        }
        this.data = list;
    }

    public CarouselPagerAdapter(ChatFragmentParams chatFragmentParams, FragmentManager childFragmentManager) {
        super(childFragmentManager);
        this.kind = 3;
        this.data = chatFragmentParams;
    }

    public CarouselPagerAdapter(FragmentManager fm, List imageCarouselItems, int kind) {
        super(fm);
        this.kind = kind;
        // Every path ends with data equal to imageCarouselItems, null included, since an
        // unassigned field already defaults to null.
        if (kind != 2) {
            if (imageCarouselItems != null) {
                this.data = imageCarouselItems;
                return;
            }
            return;
        }
        this.data = imageCarouselItems;
    }

    @Override
    public final int getCount() {
        int count;
        Object items;
        // The list kinds report the list size, or 0 for a null list. The chat kind reports 9
        // pages, so getItem stores positions 0 to 8 as its category argument.
        switch (this.kind) {
            case 0:
                List list = (List) this.data;
                return list != null ? list.size() : 0;
            case 1:
                List imageItems = (List) this.data;
                return imageItems != null ? imageItems.size() : 0;
            case 2:
                items = this.data;
                if (items == null) {
                    count = 0;
                } else {
                    count = ((List) items).size();
                }
                return count;
            default:
                return 9;
        }
    }

    @Override
    public final Fragment getItem(int position) {
        switch (this.kind) {
            case 0:
                Bundle bundle = new Bundle();
                List list = (List) this.data;
                CarouselItemFragment carouselItemFragment = list != null ? new CarouselItemFragment() : null;
                if (list != null) {
                    // The element is cast to Serializable, so each list element must implement it
                    // or a ClassCastException is thrown here.
                    bundle.putSerializable("CarouselDto", (Serializable) list.get(position));
                }
                carouselItemFragment.setArguments(bundle);
                return carouselItemFragment;
            case 1:
                Bundle imageArgs = new Bundle();
                ImageCarouselItemFragment imageCarouselItemFragment = new ImageCarouselItemFragment();
                imageArgs.putSerializable("ImageCarouselDTO", (Serializable) ((List) this.data).get(position));
                imageCarouselItemFragment.setArguments(imageArgs);
                return imageCarouselItemFragment;
            case 2:
                Bundle groupArgs = new Bundle();
                List groupItems = (List) this.data;
                CarouselExpireGroupItemFragment carouselExpireGroupItemFragment = groupItems != null ? new CarouselExpireGroupItemFragment() : null;
                if (groupItems != null) {
                    groupArgs.putSerializable("GroupExpiredItemDTO", (Serializable) groupItems.get(position));
                }
                carouselExpireGroupItemFragment.setArguments(groupArgs);
                return carouselExpireGroupItemFragment;
            default:
                // Every chat page shares the same listener and chat item from the params, set as
                // fields rather than Bundle entries; only the position under "arg_category_id"
                // tells the pages apart.
                ChatFragmentParams chatFragmentParams = (ChatFragmentParams) this.data;
                ChatFragmentActionListener chatFragmentActionListener = chatFragmentParams.chatFragment;
                ChatItemModel chatItemModel = chatFragmentParams.lookup;
                ChatItemFragment chatItemFragment = new ChatItemFragment();
                chatItemFragment.chatItem = chatItemModel;
                chatItemFragment.actionListener = chatFragmentActionListener;
                Bundle chatArgs = new Bundle();
                chatArgs.putInt("arg_category_id", position);
                chatItemFragment.setArguments(chatArgs);
                return chatItemFragment;
        }
    }

    @Override
    public final int getItemPosition(Object object) {
        switch (this.kind) {
            case 0:
            case 1:
            case 2:
                // -2 is PagerAdapter.POSITION_NONE, so after notifyDataSetChanged every list page
                // is treated as gone and rebuilt from the current list. The chat kind keeps the
                // default, which leaves its pages in place.
                return -2;
            default:
                return super.getItemPosition(object);
        }
    }
}
