/*
 * Supplies the pages of the narrow home slider to a ViewPager. Each page is inflated from one
 * layout and filled from the AppHomeDTO at its position with fonts, description, button text and
 * background colour. The button's click goes to a SliderButtonClickListener that holds this
 * adapter, the page's DTO and the result listener, so page actions report back to the dashboard
 * callback. Pages are added to the container when created and removed when destroyed, and the
 * inflated view itself is the key object the pager uses to match pages.
 */
package org.jalnefen.inputmethod.payboard.ui.dashboard;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.PagerAdapter;

import app.receiver.ResultCallback2;

import com.money91.R;
import com.elrevik.common.custom_views.ButtonLocalized;
import com.elrevik.common.models.app_home.AppHomeDTO;

import java.util.ArrayList;

import org.jalnefen.inputmethod.payboard.utils.AppUtils;

import resources.ResourceUtils;

import fonts.FontManager;

public final class HomeSliderAdapter extends PagerAdapter {
    public final Context context;
    /**
     * Holds one AppHomeDTO per page; a null entry still produces a page, left unfilled.
     */
    public final ArrayList items;
    public final ResultCallback2 listener;

    public HomeSliderAdapter(Context context, ArrayList items, DashboardResultCallback listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @Override // androidx.viewpager.widget.PagerAdapter
    public int getCount() {
        return this.items.size();
    }

    @Override // androidx.viewpager.widget.PagerAdapter
    public CharSequence getPageTitle(int position) {
        return "";
    }

    @Override // androidx.viewpager.widget.PagerAdapter
    public Object instantiateItem(ViewGroup viewGroup, int i) {
        Context context = this.context;
        // Inflated with attachToRoot false because the view is added to the pager explicitly
        // further down.
        View viewInflate = LayoutInflater.from(context).inflate(R.layout.layout_narrow_slider_single_view, viewGroup, false);
        ArrayList arrayList = this.items;
        if (arrayList.get(i) != null) {
            AppHomeDTO appHomeDTO = (AppHomeDTO) arrayList.get(i);
            ConstraintLayout constraintLayout = (ConstraintLayout) viewInflate.findViewById(R.id.slider_parent);
            TextView textView = (TextView) viewInflate.findViewById(R.id.slider_tv);
            ButtonLocalized buttonLocalized = (ButtonLocalized) viewInflate.findViewById(R.id.sliderBtn);
            if (context != null) {
                FontManager.getInstance().getClass();
                buttonLocalized.setTypeface(FontManager.getPrimaryTypeface(context));
                FontManager.getInstance().getClass();
                textView.setTypeface(FontManager.getSecondaryTypeface(context));
            }
            buttonLocalized.setOnClickListener(new SliderButtonClickListener(this, buttonLocalized, appHomeDTO, this.listener));
            textView.setText(TextUtils.isEmpty(appHomeDTO.getDescription()) ? "" : appHomeDTO.getDescription());
            // A null or empty button text falls back to the localized join-now string.
            buttonLocalized.setText(TextUtils.isEmpty(appHomeDTO.getButtonText()) ? ResourceUtils.getStringRes(R.string.join_now, context) : appHomeDTO.getButtonText());
            int color;
            // With no colour from the data, colours cycle through a resource array by position:
            // with four colours, position 5 uses index 5 % 4 = 1.
            if (TextUtils.isEmpty(appHomeDTO.getBgColor())) {
                ArrayList itemList = AppUtils.itemList;
                int[] colors = context.getResources().getIntArray(R.array.color_mini_app_feed_list);
                color = colors[i % colors.length];
            } else {
                // Color.parseColor accepts forms such as #RRGGBB and throws
                // IllegalArgumentException for a string it cannot parse.
                color = Color.parseColor(appHomeDTO.getBgColor());
            }
            constraintLayout.setBackgroundColor(color);
        }
        // Added even when the item is null, so every position has a view for the pager to show and
        // later remove.
        viewGroup.addView(viewInflate);
        return viewInflate;
    }

    @Override // androidx.viewpager.widget.PagerAdapter
    public boolean isViewFromObject(View view, Object object) {
        // Matches because instantiateItem returns the page view itself as the key object.
        return view.equals(object);
    }

    @Override // androidx.viewpager.widget.PagerAdapter
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
