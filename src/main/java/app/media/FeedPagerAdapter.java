/*
 * Pager adapter that builds one page fragment per element of the list it is given. It extends
 * FragmentStatePagerAdapter, which lets off-screen page fragments be destroyed while their saved
 * state is kept. A null list reports zero pages.
 */
package app.media;


import kotlin.jvm.internal.Intrinsics;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

import org.jalnefen.inputmethod.payboard.ui.news.NationalNewsResponse;
import org.jalnefen.inputmethod.payboard.ui.news.NationalNewsVerticalChildFrag;

public final class FeedPagerAdapter extends FragmentStatePagerAdapter {
    /**
     * The list is kept by reference, not copied. After the caller changes it, the pager only picks
     * up the change once notifyDataSetChanged is called.
     */
    public final ArrayList items;

    public FeedPagerAdapter(FragmentManager fragmentManager, ArrayList arrayList) {
        super(fragmentManager);
        this.items = arrayList;
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object any) {
        Intrinsics.checkNotNullParameter(container, "container");
        Intrinsics.checkNotNullParameter(any, "object");
        super.destroyItem(container, position, any);
    }

    @Override
    public final int getCount() {
        if (this.items == null) {
            return 0;
        }
        Integer valueOf = this.items.size();
        Intrinsics.checkNotNull(valueOf);
        return valueOf;
    }

    @Override
    public final Fragment getItem(int i8) {
        int i10 = NewsVerticalChildFragment.DEFAULT_INDEX;
        // Every element must be a NationalNewsResponse; any other element throws
        // ClassCastException at the cast below.
        if (this.items != null) {
            com.fasterxml.jackson.databind.node.b_2.v(this.items.get(i8));
            // Each page shows its national news item (the fullest copy of the page).
            return NationalNewsVerticalChildFrag.Companion.newInstance((NationalNewsResponse) this.items.get(i8));
        }
        // Reached only with a null list, for which getCount already reports zero pages.
        return new NewsVerticalChildFragment();
    }
}
