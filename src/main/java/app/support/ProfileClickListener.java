package app.support;

import android.view.View;

/**
 * A category tab of the emoticon keyboard (ChatFragmentParams): a tap turns the pager to the tab's
 * page (kind 0).
 */
public final class ProfileClickListener implements View.OnClickListener {

    public final ChatFragmentParams owner;
    public final View[] tabs;
    public final int index;
    public final int kind;

    public ProfileClickListener(ChatFragmentParams owner, View[] tabs, int index, int kind) {
        this.owner = owner;
        this.tabs = tabs;
        this.index = index;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        owner.categoryPager.setCurrentItem(index);
    }
}
