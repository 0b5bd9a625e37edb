package app.sticker.core.pack;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.callbacks.AllStickersFragment;
import app.callbacks.MyStickersFragment;
import app.callbacks.UserListFragment;

/**
 * The three pages of the sticker tabs (StickerFragment): the user's own pack (MyStickersFragment),
 * the trending stickers (AllStickersFragment) and the latest ones (UserListFragment, which pages
 * through get-stickers). StickerFragment's tab labels are "mine", "trending" and "latest", in
 * that order.
 */
public class StickerPagerAdapter extends FragmentPagerAdapter {

    public final Context context;

    public StickerPagerAdapter(Context context, FragmentManager fragmentManager) {
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.context = context;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return new MyStickersFragment();
            case 1:
                return new AllStickersFragment();
            default:
                return new UserListFragment();
        }
    }

    @Override
    public int getCount() {
        return 3;
    }
}
