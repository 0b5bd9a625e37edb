/*
 * Hosts a paged emoji category picker: a ViewPager filled by CarouselPagerAdapter, with nine
 * category tab buttons and nine matching toolbar views. onAttach saves the context, onCreate uses
 * it to get the RecentEmojiStore, and onViewCreated reads the saved page index from that store's
 * preferences, so the steps depend on the lifecycle calling them in that order. Each tab gets a
 * ProfileClickListener that carries its own index, and one BurnRewardLoadCallback gets both arrays
 * so it can follow page changes.
 */
package app.support;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.money91.R;

import org.jalnefen.inputmethod.payboard.chat.ui.fragments.ChatFragmentActionListener;
import org.jalnefen.inputmethod.payboard.ui.dashboard.CarouselPagerAdapter;

public final class ChatFragmentParams extends Fragment {

    /**
     * Set in onCreate from the context saved by onAttach. onViewCreated reads the saved page index
     * through its preferences, so it must be set before the view is built.
     */
    public RecentEmojiStore emoticonStore;
    public Context context;

    /**
     * Not assigned in this class, so it stays null unless something sets it from outside.
     */
    public emojidata.ChatItemModel lookup;
    public ChatFragmentActionListener chatFragment;

    public ViewPager categoryPager;

    public LinearLayout categoryLayout;

    /**
     * Keeps the host context, which onCreate needs for RecentEmojiStore.getInstance; the fragment
     * lifecycle calls onAttach before onCreate.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        emoticonStore = RecentEmojiStore.getInstance(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_emoticon, container, false);
    }

    @Override
    public void onViewCreated(View parentView, Bundle savedInstanceState) {
        super.onViewCreated(parentView, savedInstanceState);
        categoryPager = parentView.findViewById(R.id.emoji_category_view_pager);
        categoryLayout = parentView.findViewById(R.id.lnrEmoji);
        categoryPager.setAdapter(new CarouselPagerAdapter(this, getChildFragmentManager()));

        // This array and tabToolbars below use the same positions 0 to 8, one tab and one toolbar
        // view per category page, and both are handed together to the page listener.
        View[] tabView = new View[9];
        tabView[0] = parentView.findViewById(R.id.emojis_tab_0_recents);
        tabView[1] = parentView.findViewById(R.id.emojis_tab_1_people);
        tabView[2] = parentView.findViewById(R.id.emojis_tab_2_nature);
        tabView[3] = parentView.findViewById(R.id.emojis_tab_3_food);
        tabView[4] = parentView.findViewById(R.id.emojis_tab_4_sport);
        tabView[5] = parentView.findViewById(R.id.emojis_tab_5_cars);
        tabView[6] = parentView.findViewById(R.id.emojis_tab_6_elec);
        tabView[7] = parentView.findViewById(R.id.emojis_tab_7_sym);
        tabView[8] = parentView.findViewById(R.id.emojis_tab_8_flag);

        View[] tabToolbars = new View[9];
        tabToolbars[0] = parentView.findViewById(R.id.view_tab_0_recents);
        tabToolbars[1] = parentView.findViewById(R.id.view_tab_1_people);
        tabToolbars[2] = parentView.findViewById(R.id.view_tab_2_nature);
        tabToolbars[3] = parentView.findViewById(R.id.view_tab_3_food);
        tabToolbars[4] = parentView.findViewById(R.id.view_tab_4_sport);
        tabToolbars[5] = parentView.findViewById(R.id.view_tab_5_cars);
        tabToolbars[6] = parentView.findViewById(R.id.view_tab_6_elec);
        tabToolbars[7] = parentView.findViewById(R.id.view_tab_7_sym);
        tabToolbars[8] = parentView.findViewById(R.id.view_tab_8_flag);

        // Each listener gets the whole tab array plus its own index i.
        for (int i = 0; i < tabView.length; i++) {
            tabView[i].setOnClickListener(new ProfileClickListener(this, tabView, i, 0));
        }

        categoryPager.addOnPageChangeListener(new BurnRewardLoadCallback(this, tabView, tabToolbars));
        // The stored index picks the selected tab, the visible toolbar view and the pager page. A
        // stored value outside 0 to 8 would throw ArrayIndexOutOfBoundsException, and with nothing
        // stored all three use page 0.
        tabView[emoticonStore.getPreferences().getInt("recent_page", 0)].setSelected(true);
        tabToolbars[emoticonStore.getPreferences().getInt("recent_page", 0)].setVisibility(View.VISIBLE);
        // The page listener is registered before this call, so it is notified when the restored
        // index differs from the pager's current page.
        categoryPager.setCurrentItem(emoticonStore.getPreferences().getInt("recent_page", 0));
    }
}
