/*
 * Hosts the intro slideshow. onCreate reads the intro list from the launching intent, parses one
 * background colour per entry, and hands the list to a pager adapter, then attaches the circle
 * indicator and IntroPageChangeListener. The listener reads dotColors, pagerAdapter and the bound
 * views from this activity, so all of them are set before it is added as the last step.
 */
package org.jalnefen.inputmethod.payboard.ui.introduction;

import android.animation.ArgbEvaluator;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.money91.R;
import com.elrevik.common.models.winners.IntroScreenData;

import java.util.ArrayList;

import me.relex.circleindicator.CircleIndicator;

import org.jalnefen.inputmethod.payboard.ui.BaseActivity;
import org.jalnefen.inputmethod.payboard.ui.dashboard.DashBoardPagerAdapter;

public class IntroScreensActivity extends BaseActivity {
    public DashBoardPagerAdapter pagerAdapter;
    @BindView(R.id.circle_indicator)
    CircleIndicator circleIndicator;
    @BindView(R.id.iv_start)
    ImageView ivStart;
    @BindView(R.id.tv_skip)
    TextView tvSkip;
    @BindView(R.id.parent_layout)
    ViewGroup viewGroup;
    @BindView(R.id.view_pager)
    ViewPager viewPagerIntroScreens;
    /**
     * Replaced by the intent's list when present; otherwise it stays empty and the adapter has no
     * pages.
     */
    public ArrayList introList = new ArrayList<>();
    /**
     * Parallel to introList: index i holds the parsed bgColor of entry i, so a colour string
     * Color.parseColor cannot read throws during onCreate.
     */
    public final ArrayList dotColors = new ArrayList<>();
    public final ArgbEvaluator colorEvaluator = new ArgbEvaluator();

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.layout_intro_screens);
        ButterKnife.bind(this);
        if (getIntent().hasExtra("INTRO_LIST")) {
            this.introList = (ArrayList) getIntent().getSerializableExtra("INTRO_LIST");
            for (int i = 0; i < this.introList.size(); i++) {
                this.dotColors.add(Integer.valueOf(Color.parseColor(((IntroScreenData) this.introList.get(i)).getBgColor())));
            }
        }
        this.pagerAdapter = new DashBoardPagerAdapter(getSupportFragmentManager(), this.introList);
        // Keeping as many offscreen pages as there are colours leaves every page attached, which
        // lets the listener reach neighbouring pages by child index.
        this.viewPagerIntroScreens.setOffscreenPageLimit(this.dotColors.size());
        this.viewPagerIntroScreens.setAdapter(this.pagerAdapter);
        this.circleIndicator.setViewPager(this.viewPagerIntroScreens);
        this.viewPagerIntroScreens.addOnPageChangeListener(new IntroPageChangeListener(this));
    }

    @OnClick
    public void onViewClicked(View view) {
        if (view.getId() == R.id.fl_skip) {
            // Only a tap on fl_skip closes the intro; any other ID is ignored.
            finish();
        }
    }
}
