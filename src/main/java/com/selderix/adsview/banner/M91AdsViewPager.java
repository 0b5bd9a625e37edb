/*
 * A ViewPager subclass with only the layout-inflation constructor; it adds no behavior of its own.
 */
package com.selderix.adsview.banner;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

public class M91AdsViewPager extends ViewPager {

    public M91AdsViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
