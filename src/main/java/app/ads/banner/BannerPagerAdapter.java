/*
 * Pager adapter that serves a fixed list of prebuilt page views and adds each to the container on
 * demand. getCount is the size of the copied view list. count holds the separate campaign number
 * that the click listener wraps positions against.
 */
package app.ads.banner;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import app.callbacks2.TaskDispatcher;

import java.util.ArrayList;

public final class BannerPagerAdapter extends PagerAdapter {
    public final ArrayList views = new ArrayList();
    public final int count;
    public View currentView;
    public TaskDispatcher owner;

    public BannerPagerAdapter(TaskDispatcher taskDispatcher, ArrayList arrayList, int i) {
        this.views.addAll(arrayList);
        this.owner = taskDispatcher;
        this.count = i;
    }

    @Override
    public final Object instantiateItem(ViewGroup viewGroup, int i) {
        // Each instantiation replaces currentView and installs a fresh listener carrying this raw
        // pager position.
        this.currentView = (View) this.views.get(i);
        this.currentView.setOnClickListener(new BannerClickListener(this, i));
        viewGroup.addView(this.currentView);
        return this.currentView;
    }

    @Override
    public final void destroyItem(ViewGroup viewGroup, int i, Object obj) {
        viewGroup.removeView((View) obj);
    }

    @Override
    public final int getCount() {
        return this.views.size();
    }

    @Override
    public final boolean isViewFromObject(View view, Object obj) {
        // Pages are the views themselves, matching what instantiateItem returns.
        return view == obj;
    }
}
