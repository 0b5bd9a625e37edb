/*
 * Holds the keyboard and the suggestion strip, looks up the strip's child views once after
 * inflation and hands them out through getters, and steers touches. Each touch this container sees
 * is turned into screen coordinates and offered first to the top-padding forwarder, then to the
 * more-suggestions canceler; the first that accepts becomes the active forwarder, and onTouchEvent
 * sends later events to it. Hover events are consumed while touch exploration is on and the
 * keyboard shows a more-keys panel.
 */
package org.jalnefen.inputmethod.indic;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.inputmethod.keyboard.MainKeyboardView;
import com.balysv.materialripple.MaterialRippleLayout;
import com.money91.R;

import org.jalnefen.inputmethod.accessibility.AccessibilityUtils;
import org.jalnefen.inputmethod.indic.suggestions.SuggestionStripView;

/**
 * Keyboard base view container
 */
public final class InputView extends FrameLayout {
    /**
     * Scratch rectangle that both touch methods reuse for this view's global visible bounds.
     */
    private final Rect mInputViewRect = new Rect();
    private MainKeyboardView mMainKeyboardView;
    private KeyboardTopPaddingForwarder mKeyboardTopPaddingForwarder;
    private MoreSuggestionsViewCanceler mMoreSuggestionsViewCanceler;
    /**
     * Set on each intercept decision; null sends events down the normal FrameLayout path.
     */
    private MotionEventForwarder<?, ?> mActiveForwarder;

    private LinearLayout llSuggestionFirst;
    private TextView tvSuggestionFirst;
    private LinearLayout llAppendMode;
    private ImageView ivAppendMode;
    private TextView tvAppendMode;
    private ImageView ivShareApp;
    private ImageView ivEarnings;
    private ImageView ivSetting;
    private RelativeLayout backLayout;
    private LinearLayout toolBarLayout;
    private ImageView ivHomeImage, ivFeedImage, ivmallImage;
    private ImageView ivAppFeed;
    private TextView feedCount,feedCountDifferent;
    private LinearLayout adsLayout;
    private MaterialRippleLayout mRlinsertAd;
    public TextView tvInsertAd;
    private LinearLayout centerLayout;
    protected LinearLayout removeAdLayout;
    protected LinearLayout noAdLayout;
    public RelativeLayout suggestion_layout;
    public LinearLayout ads_layout_parent;
    public LinearLayout top_layout_parent;

    /**
     * No child views exist yet; the fields are filled in onFinishInflate.
     */
    public InputView(final Context context, final AttributeSet attrs) {
        super(context, attrs, 0);


    }

    /**
     * This getter and the ones below return null until onFinishInflate has run.
     */
    public LinearLayout getLlSuggestionFirst() {
        return llSuggestionFirst;
    }

    public TextView getTvSuggestionFirst() {
        return tvSuggestionFirst;
    }

    public LinearLayout getLlAppendMode() {
        return llAppendMode;
    }

    public ImageView getIvAppendMode() {
        return ivAppendMode;
    }

    public TextView getTvAppendMode() {
        return tvAppendMode;
    }

    public ImageView getIvShareApp() {
        return ivShareApp;
    }

    public LinearLayout getRemoveAdLl() {
        return removeAdLayout;
    }

    public LinearLayout getNoAdYetLl() {
        return noAdLayout;
    }

    public ImageView getIvSetting() {
        return ivSetting;
    }

    public RelativeLayout getIvBack() {
        return backLayout;
    }

    public ImageView getIvFeedImage() {
        return ivFeedImage;
    }

    public ImageView getIvHomeImage() {
        return ivHomeImage;
    }

    public ImageView getIvMAllImage() {
        return ivmallImage;
    }

    public LinearLayout getToolBarLayout() {
        return toolBarLayout;
    }

    public ImageView getIvAppFeed() {
        return ivAppFeed;
    }

    /**
     * Replaces the view found in onFinishInflate for later callers of getIvAppFeed.
     */
    public void setIvAppFeed(ImageView ivAppFeed) {
        this.ivAppFeed = ivAppFeed;
    }

    public TextView getFeedCountTv() {
        return feedCount;
    }

    public void setFeedCount(TextView feedCount) {
        this.feedCount = feedCount;
    }

    public TextView getFeedCountDifferent() {
        return feedCountDifferent;
    }

    public void setFeedCountDifferent(TextView feedCountDifferent) {
        this.feedCountDifferent = feedCountDifferent;
    }

    public LinearLayout getCenterLayout() {
        return centerLayout;
    }

    public LinearLayout getAdsLayout() {
        return adsLayout;
    }

    public MaterialRippleLayout getmRlinsertAd() {
        return mRlinsertAd;
    }

    public TextView getTvInsertAd() {
        return tvInsertAd;
    }

    public ImageView getIvEarnings() {
        return ivEarnings;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // The layout must contain suggestion_strip_view; if it is missing, the lookups below throw
        // NullPointerException.
        SuggestionStripView suggestionStripView = findViewById(R.id.suggestion_strip_view);

        // app feed, earnings etc items
        ivEarnings=suggestionStripView.findViewById(R.id.iv_earnings);
        suggestion_layout=suggestionStripView.findViewById(R.id.suggestion_layout);
        ads_layout_parent=suggestionStripView.findViewById(R.id.ads_layout_parent);
        top_layout_parent=suggestionStripView.findViewById(R.id.top_layout_parent);
        // Uses the same id as tvSuggestionFirst below, so both fields refer to one TextView.
        tvInsertAd=suggestionStripView.findViewById(R.id.suggestion_first);
        llSuggestionFirst = suggestionStripView.findViewById(R.id.suggestionFirstLL);
        tvSuggestionFirst =  suggestionStripView.findViewById(R.id.suggestion_first);
        llAppendMode = suggestionStripView.findViewById(R.id.ll_append_mode);
        mRlinsertAd =  suggestionStripView.findViewById(R.id.ml_insert_ad);
        removeAdLayout =  suggestionStripView.findViewById(R.id.remove_ad);
        noAdLayout =  suggestionStripView.findViewById(R.id.no_ad);

        centerLayout = suggestionStripView.findViewById(R.id.center_layout);
        adsLayout = suggestionStripView.findViewById(R.id.ads_layout);
        ivAppendMode = suggestionStripView.findViewById(R.id.iv_append_mode);
        tvAppendMode =  suggestionStripView.findViewById(R.id.tv_append_mode);
        ivAppFeed=suggestionStripView.findViewById(R.id.mrl_feeds);
        feedCount=suggestionStripView.findViewById(R.id.tv_feed_count);
        feedCountDifferent=suggestionStripView.findViewById(R.id.tv_feed_count_different);

        ivShareApp=suggestionStripView.findViewById(R.id.iv_share);
        ivSetting = suggestionStripView.findViewById(R.id.zyk_mini_apps);
        backLayout=suggestionStripView.findViewById(R.id.back_ll);
        // The home, feed and mall images are searched only inside back_ll, so they must be its
        // descendants.
        ivHomeImage=backLayout.findViewById(R.id.iv_home_image);
        ivFeedImage=backLayout.findViewById(R.id.iv_feed_image);
        ivmallImage=backLayout.findViewById(R.id.iv_mall_iamge);
        toolBarLayout=suggestionStripView.findViewById(R.id.toolbar_layout);

        // Looked up from this container, not from the strip.
        mMainKeyboardView = findViewById(R.id.keyboard_view);

        // Both forwarders share the same sender and receiver; onInterceptTouchEvent sets the order
        // in which they are asked.
        mKeyboardTopPaddingForwarder = new KeyboardTopPaddingForwarder(mMainKeyboardView,
                suggestionStripView);
        mMoreSuggestionsViewCanceler = new MoreSuggestionsViewCanceler(mMainKeyboardView,
                suggestionStripView);


    }

    /**
     * Valid only after onFinishInflate, which creates the forwarder; before that this throws
     * NullPointerException.
     */
    public void setKeyboardTopPadding(final int keyboardTopPadding) {
        mKeyboardTopPaddingForwarder.setKeyboardTopPadding(keyboardTopPadding);
    }

    @Override
    protected final boolean dispatchHoverEvent(final MotionEvent event) {
        final AccessibilityUtils accessibilityUtils = AccessibilityUtils.getInstance();
        // Returning true marks the hover event handled without passing it to the children.
        if (accessibilityUtils.isTouchExplorationEnabled()
                && mMainKeyboardView.isShowingMoreKeysPanel())
            return true;
        return super.dispatchHoverEvent(event);
    }

    @Override
    public final boolean onInterceptTouchEvent(final MotionEvent me) {
        final Rect rect = mInputViewRect;
        // Event coordinates are local to this view; adding its global left and top gives screen
        // coordinates, which the forwarders compare with their own global rectangles. Example:
        // view top 1200 and event y 30 give 1230.
        getGlobalVisibleRect(rect);
        // Reads the coordinates of the pointer that caused this action.
        final int index = me.getActionIndex();
        final int x = (int)me.getX(index) + rect.left;
        final int y = (int)me.getY(index) + rect.top;
        // The padding forwarder is asked first, so a down that both would accept goes to it.
        if (mKeyboardTopPaddingForwarder.onInterceptTouchEvent(x, y, me)) {
            mActiveForwarder = mKeyboardTopPaddingForwarder;
            return true;
        }
        if (mMoreSuggestionsViewCanceler.onInterceptTouchEvent(x, y, me)) {
            mActiveForwarder = mMoreSuggestionsViewCanceler;
            return true;
        }

        // Cleared here so a forwarder from an earlier gesture gets no events once interception is
        // declined.
        mActiveForwarder = null;
        return false;
    }

    @Override
    public final boolean onTouchEvent(final MotionEvent me) {
        // With no active forwarder, the event reaches this view's own handling.
        if (mActiveForwarder == null)
            return super.onTouchEvent(me);

        final Rect rect = mInputViewRect;
        // Same conversion as in onInterceptTouchEvent, so the forwarder gets screen coordinates.
        getGlobalVisibleRect(rect);
        final int index = me.getActionIndex();
        final int x = (int)me.getX(index) + rect.left;
        final int y = (int)me.getY(index) + rect.top;
        // The forwarder always returns true, so the rest of the gesture keeps coming here.
        return mActiveForwarder.onTouchEvent(x, y, me);
    }

}
