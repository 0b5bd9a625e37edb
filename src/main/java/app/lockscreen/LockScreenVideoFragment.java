/*
 * Shows a vertically paged video feed on the lock screen. onCreateView inflates the binding and
 * caches the progress, retry and error views. onViewCreated clears the items list, calls
 * loadContent, wraps items in a FeedPagerAdapter on the pager, sets up the hint icons, and wires
 * the page-change and retry listeners. loadContent either shows progress and enqueues a page
 * request whose results are handled by a CallbackDispatcher holding this fragment, or shows a
 * localized no-internet error. onResume and onPause bracket each visible period, which is stored
 * as a SOCIAL session.
 */
package app.lockscreen;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.money91.R;
import com.elrevik.common.appdb.entities.session.SessionType;
import com.elrevik.common.appdb.utils.Utils;
import com.elrevik.common.models.FeedDataModels.FeedLiteModel;
import com.elrevik.common.rest.PayBoardApi;
import com.elrevik.common.utils.ScrollStateAware;
import com.elrevik.common.utils.UserPrefs;

import services.ServiceFactory;
import network.RetrofitProvider;
import app.background.StringResolver;
import resources.ResourceLookup;
import app.callbacks.CallbackDispatcher;
import app.feed.detail.FeedPagerAdapter;
import app.feed.detail.VideoFeedFragment;
import app.ui.binding.VideoVerticalPagerBinding;

import java.util.ArrayList;
import java.util.List;

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;
import org.jalnefen.inputmethod.indic.VideoPreLoadingService;
import org.jalnefen.inputmethod.payboard.ui.dashboard.ClickHandler;
import org.jalnefen.inputmethod.payboard.ui.videoVerticalFeeds.VerticalViewPager1;
import org.jalnefen.inputmethod.payboard.ui.BlockedUserHandler;
import org.jalnefen.inputmethod.payboard.utils.AppUtils;
import org.jalnefen.inputmethod.payboard.utils.ApiResponseHandler;

@StabilityInferred(parameters = 0)
public final class LockScreenVideoFragment extends Fragment {
    public static final int START_INDEX;
    public int retryCount;
    public List videoList;
    public VideoVerticalPagerBinding binding;
    public FeedPagerAdapter adapter;
    public int currentPosition;
    public RelativeLayout progressLayout;
    public RelativeLayout retryLayout;
    public Button retryButton;
    public TextView errorMessageView;
    /**
     * Page index passed to getFeedsForLockScreen; nothing in this class changes it.
     */
    public int pageNumber;
    /**
     * Set true when a page request is enqueued and false when loading is skipped for lack of
     * network.
     */
    public boolean isLoading;
    /**
     * Holds the vertical-video coachmark preference read in onViewCreated, not a permission state.
     */
    public boolean hasStoragePermission;
    public int pageCount;
    /**
     * The same list instance is handed to the FeedPagerAdapter, so filling or clearing it changes
     * what the pager shows.
     */
    public final ArrayList<FeedLiteModel> items = new ArrayList<>();
    public boolean hasMore = true;
    public final ArrayList pendingItems = new ArrayList<>();
    /**
     * Starts at -1 and is set by each onResume; onPause subtracts it from the current time to get
     * the session length.
     */
    public long sessionStartTime;

    static {
        START_INDEX = 0;
    }

    public LockScreenVideoFragment() {
        new ArrayList<>();
        sessionStartTime = -1L;
    }

    /**
     * Does nothing while the fragment is detached, because getActivity() is null then.
     */
    public final void loadContent() {
        if (getActivity() != null) {
            Context activity = getActivity();
            if (AppUtils.isNetworkAvailable(activity.getApplicationContext())) {
                View progress = this.progressLayout;
                if (progress != null) {
                    progress.setVisibility(View.VISIBLE);
                }
                isLoading = true;
                // The response is not handled here; the CallbackDispatcher receives this fragment
                // and tag 10 and processes the result asynchronously.
                RetrofitProvider.getInstance(getActivity()).create(PayBoardApi.class).getFeedsForLockScreen(pageNumber)
                        .enqueue(new CallbackDispatcher(this, 10));
            } else {
                isLoading = false;
                View progress = this.progressLayout;
                if (progress != null) {
                    progress.setVisibility(View.GONE);
                }
                FragmentActivity currentActivity = getActivity();
                // Stays empty if there is no activity or the application context is not
                // ScrollStateAware, so the error view then shows a blank message.
                String message = "";
                if (currentActivity != null) {
                    Context applicationContext = currentActivity.getApplicationContext();
                    if (applicationContext != null && applicationContext instanceof ScrollStateAware) {
                        // Looks the string up in the application's language strings first and
                        // falls back to the normal resource string when that returns null.
                        message = StringResolver.getLocalizedString(applicationContext, R.string.oops_no_internet,
                                ((PayBoardIndicApplication) (ScrollStateAware) applicationContext).languageStrings);
                        if (message == null) {
                            message = ResourceLookup.getString(currentActivity, R.string.oops_no_internet,
                                    "context.resources.getString(resName)");
                        }
                    }
                    // Turns literal backslash-n pairs in stored text into real line breaks, so
                    // "Oops\nRetry" written with a backslash shows on two lines.
                    message = message.replace("\\n", "\n");
                }
                showError(message, true);
            }
        }
    }

    /**
     * Without storage permission it only requests it and downloads nothing; with permission it
     * logs the event, hands the URL to BlockedUserHandler.runAsyncTask and shows a success toast.
     */
    public final void downloadVideo(String videoUrl) {
        if (getActivity() != null) {
            ArrayList permissions = new ArrayList<>();
            permissions.addAll(AppUtils.getStoragePermissions(PayBoardIndicApplication.getInstance()));
            Context activity = getActivity();
            if (!AppUtils.hasStoragePermission(activity.getApplicationContext())) {
                // Request code 104 identifies this request when Android delivers the permission
                // result back to the fragment.
                requestPermissions((String[]) permissions.toArray(new String[0]), 104);
            } else {
                PayBoardIndicApplication.logEvent("vertical_video_download_from_lock_screen");
                BlockedUserHandler.getInstance().runAsyncTask(PayBoardIndicApplication.getInstance(), videoUrl);
                FragmentActivity toastActivity = getActivity();
                FragmentActivity currentActivity = getActivity();
                String message = "";
                if (currentActivity != null) {
                    Context applicationContext = currentActivity.getApplicationContext();
                    if (applicationContext != null && applicationContext instanceof ScrollStateAware) {
                        message = StringResolver.getLocalizedString(applicationContext, R.string.video_downloaded_succesfully,
                                ((PayBoardIndicApplication) (ScrollStateAware) applicationContext).languageStrings);
                        if (message == null) {
                            message = ResourceLookup.getString(currentActivity, R.string.video_downloaded_succesfully,
                                    "context.resources.getString(resName)");
                        }
                    }
                    // Same literal backslash-n to line-break conversion as in loadContent.
                    message = message.replace("\\n", "\n");
                }
                Toast.makeText(toastActivity, message, Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Each view is null-checked because the fields stay null until onCreateView has run.
     */
    public final void showError(String message, boolean showRetry) {
        View button = this.retryButton;
        if (button != null) {
            button.setVisibility(View.VISIBLE);
        }
        View layout = this.retryLayout;
        if (layout != null) {
            layout.setVisibility(View.VISIBLE);
        }
        TextView messageView = errorMessageView;
        if (messageView != null) {
            messageView.setText(message);
        }
    }

    /**
     * Asks VideoPreLoadingService to act on the given URL through the VIDEO_URL extra.
     */
    public final void preloadVideo(String videoUrl, Boolean isVideoCancel) {
        Intent intent = new Intent(getContext(), VideoPreLoadingService.class);
        intent.putExtra("VIDEO_URL", videoUrl);
        // IS_CANCELLED is added only when a value is given, so passing null leaves the extra out
        // of the intent entirely.
        if (isVideoCancel != null) {
            intent.putExtra("IS_CANCELLED", isVideoCancel.booleanValue());
        }
        Context context = getContext();
        // When the fragment is not attached, getContext() is null and no service is started.
        if (context != null) {
            context.startService(intent);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is kept in a field so onViewCreated can reach the pager and the two icon
        // views.
        View view = (binding = VideoVerticalPagerBinding.inflateVideoPager(inflater, container)).getRoot();
        getResources().getDisplayMetrics();
        // The binding root is null-checked before each lookup, so a missing view leaves every
        // cached field null.
        retryLayout = view != null ? (RelativeLayout) view.findViewById(R.id.rl_retry) : null;
        retryButton = view != null ? (Button) view.findViewById(R.id.btn_retry) : null;
        errorMessageView = view != null ? (TextView) view.findViewById(R.id.tv_error_message_retry_layout) : null;
        progressLayout = view != null ? (RelativeLayout) view.findViewById(R.id.rl_progress_bar) : null;
        return view;
    }

    @Override
    public final void onPause() {
        super.onPause();
        // For example, a resume at 1,000 ms and a pause at 6,000 ms give a 5,000 ms session from
        // 1,000 to 6,000.
        long duration = System.currentTimeMillis() - sessionStartTime;
        Utils.createSessionBeanAndInsert(PayBoardIndicApplication.getInstance(), null, sessionStartTime,
                System.currentTimeMillis(), duration, SessionType.SOCIAL);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Resetting here makes each resume–pause pair a separate session.
        sessionStartTime = System.currentTimeMillis();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Clears a static flag shared with VideoFeedFragment.
        VideoFeedFragment.sNeedsRefresh = false;
        ArrayList items = this.items;
        if (items != null) {
            // The list is emptied before loading so a recreated view does not show entries from an
            // earlier load.
            items.clear();
        }
        loadContent();
        TaggedCallback feedCallback = new TaggedCallback(this, 1);
        // The user-specific detail request is made only when this preference check returns false
        // and a network is available; its result goes to a TaggedCallback tagged 1 through
        // ApiResponseHandler.
        if (!com.fasterxml.jackson.databind.node.b_2.z(UserPrefs.getInstance())
                && AppUtils.isNetworkAvailable(PayBoardIndicApplication.getInstance())) {
            ServiceFactory.create(PayBoardApi.class).getUserSpecificDetail()
                    .enqueue(new ApiResponseHandler(feedCallback, 5));
        }
        FragmentManager childFragmentManager = getChildFragmentManager();
        // The adapter takes the live items list and the "lockscreen" source string, so items added
        // later by the load callbacks reach the pager.
        FeedPagerAdapter pagerAdapter = this.adapter = new FeedPagerAdapter(childFragmentManager, items, "lockscreen", 0L);
        VideoVerticalPagerBinding pagerBinding = binding;
        ImageView secondaryIconView = null;
        VerticalViewPager1 viewPager;
        if (pagerBinding != null) {
            viewPager = (VerticalViewPager1) pagerBinding.tabText;
        } else {
            viewPager = null;
        }
        if (viewPager != null) {
            viewPager.setAdapter(pagerAdapter);
        }
        VideoVerticalPagerBinding positionBinding = binding;
        VerticalViewPager1 currentPager;
        Integer position;
        // Records the pager's current item as the starting position.
        if (positionBinding != null && (currentPager = (VerticalViewPager1) positionBinding.tabText) != null) {
            position = currentPager.getCurrentItem();
        } else {
            position = null;
        }
        currentPosition = position;
        PayBoardIndicApplication.logEvent("vertical_video_open_from_lock_screen");
        VideoVerticalPagerBinding hintBinding = binding;
        ImageView hintIconView;
        if (hintBinding != null) {
            hintIconView = (ImageView) hintBinding.recyclerBottom;
        } else {
            hintIconView = null;
        }
        // Both hint icons are hidden first, so they stay hidden when the coachmark preference is
        // off.
        if (hintIconView != null) {
            hintIconView.setVisibility(View.GONE);
        }
        VideoVerticalPagerBinding iconBinding = binding;
        ImageView secondaryIcon;
        if (iconBinding != null) {
            secondaryIcon = (ImageView) iconBinding.recyclerTop;
        } else {
            secondaryIcon = null;
        }
        if (secondaryIcon != null) {
            secondaryIcon.setVisibility(View.GONE);
        }
        UserPrefs.getInstance();
        PayBoardIndicApplication application = PayBoardIndicApplication.getInstance();
        // The result is stored in hasStoragePermission so later page changes can know whether the hint was
        // shown.
        if (hasStoragePermission = UserPrefs.getShowVerticalVideoCoachmark(application)) {
            // When the coachmark is enabled, only the bottom hint becomes visible and animated;
            // the top icon is hidden again.
            VideoVerticalPagerBinding showBinding = binding;
            if (showBinding != null) {
                ImageView hint = (ImageView) showBinding.recyclerBottom;
                if (hint != null) {
                    hint.setVisibility(View.VISIBLE);
                    VideoVerticalPagerBinding hideBinding = binding;
                    if (hideBinding != null) {
                        secondaryIconView = (ImageView) hideBinding.recyclerTop;
                    }
                    if (secondaryIconView != null) {
                        secondaryIconView.setVisibility(View.GONE);
                    }
                    AppUtils.animateView(hint);
                }
            }
        }
        VideoVerticalPagerBinding listenerBinding = binding;
        if (listenerBinding != null) {
            VerticalViewPager1 pager = (VerticalViewPager1) listenerBinding.tabText;
            if (pager != null) {
                // Page changes go to a VideoPagerChangeListener that holds this fragment.
                pager.setOnPageChangeListener(new VideoPagerChangeListener(this));
            }
        }
        View button = this.retryButton;
        if (button != null) {
            // Retry taps go to a ClickHandler that holds this fragment and tag 20.
            button.setOnClickListener(new ClickHandler(this, 20));
        }
    }
}
