/*
 * Gives a fragment pager the fragments from a list passed in at construction. getCount reports the
 * list's size, and getItem returns the element at a position, cast to Fragment.
 */
package org.jalnefen.inputmethod.payboard.ui.earnings;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

public final class EarningsPagerAdapter extends FragmentPagerAdapter {

    /**
     * This is a raw list, so nothing checks element types when items are added. getItem throws a
     * ClassCastException for any element that is not a Fragment.
     */
    public ArrayList mFragments = new ArrayList();

    public EarningsPagerAdapter(FragmentActivity fragmentActivity, FragmentManager fragmentManager, ArrayList arrayList) {
        super(fragmentManager);
        this.mFragments = arrayList;
    }

    public final int getCount() {
        return this.mFragments.size();
    }

    public final Fragment getItem(int i) {
        Object obj = this.mFragments.get(i);
        return (Fragment) obj;
    }
}
