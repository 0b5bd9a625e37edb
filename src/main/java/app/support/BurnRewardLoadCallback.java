package app.support;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Page listener of the emoticon keyboard (ChatFragmentParams): the page shown selects its tab and
 * shows its strip, clears the others, and is kept as "recent_page" for the next opening.
 */
public final class BurnRewardLoadCallback extends ViewPager.SimpleOnPageChangeListener {

    public final ChatFragmentParams owner;
    public final View[] tabs;
    public final View[] toolbars;

    public BurnRewardLoadCallback(ChatFragmentParams owner, View[] tabs, View[] toolbars) {
        this.owner = owner;
        this.tabs = tabs;
        this.toolbars = toolbars;
    }

    @Override
    public void onPageSelected(int position) {
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setSelected(i == position);
            toolbars[i].setVisibility(i == position ? View.VISIBLE : View.INVISIBLE);
        }
        owner.emoticonStore.getPreferences().edit().putInt("recent_page", position).apply();
    }
}
