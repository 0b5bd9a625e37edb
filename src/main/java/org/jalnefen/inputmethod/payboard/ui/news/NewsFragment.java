/*
 * Shows the two-tab news pager. It reads the feed model and post id from its arguments and builds
 * a MediaPagerAdapter with them. It then links the tab strip to the pager and gives the first two
 * tabs custom labels for local and national news.
 */
package org.jalnefen.inputmethod.payboard.ui.news;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.fasterxml.jackson.databind.node.b_2;
import com.google.android.material.tabs.TabLayout;
import com.money91.R;
import com.elrevik.common.models.FeedDataModels.FeedLiteModel;

import app.ui.imagepager.MediaPagerAdapter;

import resources.ResourceUtils;

import org.jalnefen.inputmethod.payboard.ui.BaseLayoutFragment;

public class NewsFragment extends BaseLayoutFragment {


    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;

    public FeedLiteModel feedLiteModel;
    public long postId = 0;

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_news;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            feedLiteModel = (FeedLiteModel) bundle.getSerializable("feedLiteModel");
            // Falls back to 0 when NewsActivity left the key out, the same "no post" value the
            // activity uses.
            postId = bundle.getLong("postId", 0);
            b_2.u(bundle.getSerializable("newsResponse"));
        }
        FragmentActivity activity = getActivity();
        // The adapter and tabs are set up only while the fragment is attached to an activity;
        // setCurrentItem below runs in either case.
        if (activity != null) {
            MediaPagerAdapter adapter = new MediaPagerAdapter(getChildFragmentManager(), feedLiteModel, postId, 0);
            viewPager.setAdapter(adapter);
            tabLayout.setupWithViewPager(viewPager, false);

            // setupWithViewPager makes one tab per adapter page and getTabAt returns null past the
            // end, so the adapter must supply at least two pages.
            tabLayout.getTabAt(0).setCustomView(createTabView(1, activity));
            tabLayout.getTabAt(1).setCustomView(createTabView(2, activity));


        }
        viewPager.setCurrentItem(0);

    }

    /**
     * Inflates a tab view and labels it by 1-based position: 1 gives local news, 2 gives national
     * news, and any other value keeps the layout's own text.
     */
    public final View createTabView(int position, Context context) {
        View tabView = LayoutInflater.from(context).inflate(R.layout.layout_custom_tab_news, null);
        TextView txtTabName = tabView.findViewById(R.id.tv_wallet_name);

        switch (position) {
            case 1:
                txtTabName.setText(ResourceUtils.getLocalizedText(R.string.local_news, getActivity()));
                break;

            case 2:
                txtTabName.setText(ResourceUtils.getLocalizedText(R.string.national_news, getActivity()));
                break;
        }

        return tabView;
    }


}
