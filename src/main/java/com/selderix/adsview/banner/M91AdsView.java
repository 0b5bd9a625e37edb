/*
 * A banner carousel view that sizes its defaults from the screen width, reads optional XML
 * attributes and creates a BannerAdLoader bound to itself. Pager positions are one-based with a
 * spare page on each side: wrapIndex maps a position to a zero-based banner and campaign index,
 * and updatePageCounter maps it to the shown "n/count" text. Auto scrolling posts a ScrollTask on
 * one Handler shared by every instance; touches pause and resume it. loadAd reports the current
 * campaign through the loader, and release cancels the pending task and detaches the pager,
 * adapter and helpers.
 */
package com.selderix.adsview.banner;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.selderix.adresponse.CampaignDetailsDTO;
import com.selderix.logging.M91AdsLog;
import com.money91.R;

import app.dispatch.ScrollTask;

import app.ads.banner.BannerPagerAdapter;
import app.ads.banner.BannerPageChangeListener;
import app.ads.banner.AdapterLifecycleCallbacks;
import app.ads.banner.BannerScrollHelper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import app.callbacks2.TaskDispatcher;

import loader.BannerAdLoader;

import session.AppSession;
import app.logger.LogDispatcher;
import ads.events.AdEventReporter;
import utils.ByteUtils;

public class M91AdsView extends RelativeLayout {
    public RelativeLayout rootLayout;
    public LinearLayout indicatorLayout;
    public ViewPager viewPager;
    public AdapterLifecycleCallbacks bannerAdListener;

    public TextView titleText;
    public TextView adLabel;
    public TextView pageCounterText;

    public ArrayList bannerViews;
    public ArrayList indicatorViews;
    public BannerPagerAdapter pagerAdapter;
    public BannerPageChangeListener pageChangeListener;
    public ScrollTask autoScrollTask;
    /**
     * Static, so every banner shares it; removeCallbacks matches this view's own task object,
     * leaving other views' tasks queued.
     */
    public static final Handler mainHandler = new Handler();

    public ArrayList cachedItems;

    public TaskDispatcher adManager;
    public BannerScrollHelper scrollHelper;
    public String adUnitId;
    public BannerAdLoader adLoader;

    public ArrayList imageUrls;
    public Context context;

    public int itemSpacing;

    public int pageIndex;
    public int autoScrollDelay;
    public int lastPosition;
    public int indicatorGravity;
    public int selectedIndicatorResId;
    public int unselectedIndicatorResId;

    public ImageView.ScaleType imageScaleType;

    public boolean autoScrolling;
    public boolean useCustomIndicator;
    public boolean autoPlay;

    public final int titleTextSize;
    public final int labelTextSize;
    public final int edgePadding;
    public final int minHeight;
    public final int indicatorMargin;
    public final int maxWidth;

    /**
     * Starts at 1 because positions are one-based; wrapIndex(1) gives banner 0.
     */
    public int currentPosition;

    public String adLabelText;
    public ByteUtils imageLoader;
    public int titleHeight;
    public int horizontalPadding;
    public int verticalPadding;
    /**
     * Divisor in wrapIndex; must be set above zero through setBannerCount before any index
     * mapping, since modulo by zero throws.
     */
    public int bannerCount;

    public M91AdsView(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.titleTextSize = 13;
        this.labelTextSize = 12;
        this.edgePadding = 10;
        this.minHeight = 40;
        this.indicatorMargin = 10;
        this.maxWidth = 600;

        this.currentPosition = 1;
        this.adLabelText = "Ad";
        this.context = context;

        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        int screenWidth = metrics.widthPixels;
        // Integer division, e.g. a 1080 px wide screen gives 1080 / 80 = 13 px of padding and
        // spacing.
        int defaultPadding = screenWidth / 80;

        this.horizontalPadding = defaultPadding;
        this.verticalPadding = defaultPadding;
        this.itemSpacing = defaultPadding;

        int defaultHeight = screenWidth * 3 / 4;

        this.pageIndex = 0;
        this.bannerCount = 0;
        this.autoScrollDelay = 4000;
        this.lastPosition = 0;
        this.indicatorGravity = 1;
        this.imageScaleType = ImageView.ScaleType.FIT_XY;

        this.indicatorViews = new ArrayList();
        this.bannerViews = new ArrayList();
        this.cachedItems = new ArrayList();
        this.imageUrls = new ArrayList();

        this.autoScrolling = false;
        this.useCustomIndicator = false;

        // Without attributes every default above stays and adUnitId stays null.
        if (attrs != null) {
            TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.M91AdsView);

            // Values are read by position in the styleable array, and each second argument is the
            // fallback when the attribute is absent.
            this.itemSpacing = attributes.getDimensionPixelSize(9, this.horizontalPadding);

            this.titleHeight = attributes.getDimensionPixelSize(
                13,
                (int) getResources().getDimension(R.dimen.banner_title_height)
            );

            // With attributes present, a missing delay falls back to 3000 ms, not the 4000 ms set
            // above.
            this.autoScrollDelay = attributes.getInteger(3, 3000);
            this.autoPlay = attributes.getBoolean(10, false);

            attributes.getInteger(12, 13);

            this.indicatorGravity = attributes.getInteger(6, 1);

            attributes.getColor(2, -1);

            String xmppAdUnitId = attributes.getString(0);
            // A missing or empty unit id falls back to the session's default banner unit.
            if (TextUtils.isEmpty(xmppAdUnitId)) {
                xmppAdUnitId = AppSession.AdUnitIds.defaults.banner;
            }
            this.adUnitId = xmppAdUnitId;
            setAdUnitId(xmppAdUnitId);

            attributes.recycle();
        }

        // The loader is created last and receives this view.
        this.adLoader = new BannerAdLoader(context, this);
    }

    /**
     * Maps 0 to start, 1 to center and 2 to end; any other value leaves the layout's gravity
     * unchanged. indicatorLayout must already exist.
     */
    public final void applyIndicatorGravity() {
        if (this.indicatorGravity == 0) {
            this.indicatorLayout.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        } else if (this.indicatorGravity == 1) {
            this.indicatorLayout.setGravity(Gravity.CENTER);
        } else if (this.indicatorGravity == 2) {
            this.indicatorLayout.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        }
    }

    /**
     * Does nothing without a loader, and reports only once the loader holds an ad response; the
     * campaign list must have an entry at wrapIndex(currentPosition).
     */
    public final void loadAd() {
        if (this.adLoader != null) {
            LogDispatcher.log(M91AdsLog.AdLogEvent.LOAD_ATTEMPTED);
            int index = wrapIndex(this.currentPosition);
            BannerAdLoader loader = this.adLoader;
            if (loader.adResponse != null) {
                // the event reporter is created lazily on first use
                synchronized (loader) {
                    // The null check sits inside the lock so two callers cannot both create a
                    // reporter.
                    if (loader.eventReporter == null) {
                        loader.eventReporter = new AdEventReporter(loader.context, loader.eventListener);
                    }
                }
                M91AdsLog.AdLogEvent event = M91AdsLog.AdLogEvent.CUSTOM;
                LogDispatcher.log(event, "adview position " + index);
                loader.eventReporter.report(((CampaignDetailsDTO) ((List) loader.campaigns).get(index)).getCampaignIdentifier(), loader.adUnitId);
                LogDispatcher.log(event,
                        "campaign identifier " + ((CampaignDetailsDTO) ((List) loader.campaigns).get(index)).getCampaignIdentifier());
            }
        }
    }

    /**
     * index must be valid for imageUrls, and imageLoader must still be set, which release clears.
     */
    public final ImageView createImageView(int index) {
        ImageView imageView = new ImageView(this.context);
        imageView.setScaleType(this.imageScaleType);

        String imgUrl = (String) this.imageUrls.get(index);
        this.imageLoader.loadImage(this.context, imageView, imgUrl);

        return imageView;
    }

    /**
     * Action codes are MotionEvent's: 0 down, 1 up, 3 cancel, 4 outside. Down cancels the pending
     * scroll; up or cancel always restart it, while outside restarts only when paused and autoPlay
     * is on, since && binds tighter than ||. The event is always reported as consumed.
     * autoScrolling becomes true even when autoPlay is off, but then startAutoScroll posts
     * nothing.
     */
    @Override
    public final boolean dispatchTouchEvent(MotionEvent e) {
        super.dispatchTouchEvent(e);

        if (e.getAction() == 0) {
            if (autoScrolling) {
                mainHandler.removeCallbacks(autoScrollTask);
                autoScrolling = false;
            }
        }
        else if (e.getAction() == 1 || e.getAction() == 3
            || (e.getAction() == 4 && !autoScrolling && autoPlay)) {
            autoScrolling = true;
            startAutoScroll();
        }
        return true;
    }

    /**
     * Marks the wrapped position with the selected drawable and every other indicator with the
     * unselected one, using the custom resource ids when useCustomIndicator is set.
     */
    public final void updateIndicators(int position) {
        if (indicatorViews != null && indicatorViews.size() != 0) {
            int selectedIndex = wrapIndex(position);

            ((ImageView) indicatorViews.get(selectedIndex)).setImageResource(
                useCustomIndicator ? selectedIndicatorResId : R.drawable.indicator_selected
            );

            for (int i = 0; i < indicatorViews.size(); i++) {
                if (i != wrapIndex(position)) {
                    ((ImageView) indicatorViews.get(i)).setImageResource(
                        useCustomIndicator ? unselectedIndicatorResId : R.drawable.indicator_unselected
                    );
                }
            }
        }
    }

    public final int wrapIndex(int position) {
        // With bannerCount 3: position 1 gives 0, 3 gives 2, 4 gives 0, and position 0 gives -1,
        // which the next line turns into the last banner, 2.
        int idx = (position - 1) % bannerCount;
        return idx < 0 ? bannerCount - 1 : idx;
    }

    /**
     * With bannerCount 3, position 0 shows "3/3", 4 shows "1/3" and 2 shows "2/3", so the spare
     * edge pages read as the banner they stand for.
     */
    public final void updatePageCounter(int position) {
        int displayPosition = position;
        if (position == 0) {
            displayPosition = bannerCount;
        }
        if (position > bannerCount) {
            displayPosition = 1;
        }

        pageCounterText.setText(displayPosition + "/" + bannerCount);
    }

    /**
     * Tears down in order: empties lists, cancels the pending scroll, clears the pager's internal
     * scroller by reflection, detaches the adapter's views and owner, drops collaborators, then
     * unhooks the pager. A reflection failure is only printed, and teardown continues.
     */
    public final void release() {
        if (this.bannerViews != null) {
            this.bannerViews.clear();
        }
        if (this.indicatorViews != null) {
            this.indicatorViews.clear();
        }

        // Cancelled before the reference is dropped, because the shared handler would otherwise
        // still run it after teardown.
        mainHandler.removeCallbacks(this.autoScrollTask);
        this.autoScrollTask = null;

        try {
            if (this.viewPager != null) {
                Field scrollerField = ViewPager.class.getDeclaredField("mScroller");
                scrollerField.setAccessible(true);
                scrollerField.set(this.viewPager, null);
                // Only reached when the reflective write succeeded.
                this.scrollHelper = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (this.pagerAdapter != null) {
            this.pagerAdapter.owner = null;
            if (this.pagerAdapter.views != null && this.pagerAdapter.views.size() > 0) {
                for (int i = 0; i < this.pagerAdapter.views.size(); i++) {
                    ((View) this.pagerAdapter.views.get(i)).setOnClickListener(null);
                }
                this.pagerAdapter.views.clear();
            }
            this.pagerAdapter = null;
        }

        this.adManager = null;
        this.imageLoader = null;

        if (this.viewPager != null) {
            this.viewPager.setAdapter(null);
            this.viewPager.removeOnPageChangeListener(this.pageChangeListener);
            this.viewPager = null;
        }
    }

    /**
     * Reads the loader's value, not the adUnitId field, and gives null when no loader exists.
     */
    public String getAdUnitId() {
        if (this.adLoader != null) {
            return this.adLoader.adUnitId;
        }
        return null;
    }

    public AdapterLifecycleCallbacks getBannerAdListener() {
        return this.bannerAdListener;
    }

    /**
     * Does nothing unless autoPlay is on; each call builds a new task with the current pager,
     * count and delay and posts it once after autoScrollDelay ms.
     */
    public final void startAutoScroll() {
        if (autoPlay) {
            this.autoScrolling = true;
            this.autoScrollTask = new ScrollTask(viewPager, bannerCount, autoScrollDelay);
            mainHandler.postDelayed(this.autoScrollTask, (long) this.autoScrollDelay);
        }
    }

    public ViewPager getViewPager() {
        return this.viewPager;
    }

    /**
     * Changes only the loader's copy; the adUnitId field keeps its old value.
     */
    public void setAdUnitId(String adUnitId) {
        if (this.adLoader != null) {
            this.adLoader.adUnitId = adUnitId;
        }
    }

    public AdapterLifecycleCallbacks getmBannerAdListener() {
        return this.bannerAdListener;
    }

    /**
     * Keeps the view's listener and the loader's listener the same; setmBannerAdListener does the
     * same.
     */
    public void setBannerAdListener(AdapterLifecycleCallbacks listener) {
        if (this.adLoader != null) {
            this.adLoader.bannerAdListener = listener;
        }
        this.bannerAdListener = listener;
    }

    public void setBannerCount(int count) {
        bannerCount = count;
    }

    /**
     * The text is kept even when the label does not exist yet, and is shown now only if it does.
     */
    public void setTextForAdLabel(String text) {
        this.adLabelText = text;
        if (this.adLabel != null) {
            this.adLabel.setText(this.adLabelText);
        }
    }

    public void setmBannerAdListener(AdapterLifecycleCallbacks listener) {
        if (this.adLoader != null) {
            this.adLoader.bannerAdListener = listener;
        }
        this.bannerAdListener = listener;
    }
}
