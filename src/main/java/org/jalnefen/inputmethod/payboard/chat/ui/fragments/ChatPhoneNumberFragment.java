/*
 * Shows the phone-number chat screen and measures how long the user spends on it. onCreateView
 * inflates the layout and binds every required child into nested binding objects, throwing if any
 * child is missing. onViewCreated then wires the back arrow, focuses the search field and attaches
 * an editor-action listener to it. Time tracking relies on lastActivityTime and sessionStartTime,
 * which onResume, recordTimeSpent and onPause all share. onResume starts a session,
 * recordTimeSpent closes one after a gap of more than 30 seconds, and onPause stores the elapsed
 * session and restarts both clocks.
 */
package org.jalnefen.inputmethod.payboard.chat.ui.fragments;


import kotlin.jvm.internal.Intrinsics;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.compose.runtime.internal.StabilityInferred;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBindings;

import app.ui.binding.MultiLayoutBinding2;
import app.ui.binding.VideoVerticalPagerBinding;
import app.ui.binding.FormVariantBinding;

import com.lsjwzh.widget.materialloadingprogressbar.CircleProgressBar;
import com.money91.R;
import com.elrevik.common.appdb.entities.session.SessionType;
import com.elrevik.common.appdb.utils.Utils;
import com.elrevik.common.custom_views.EditTextLocalized;
import com.elrevik.common.custom_views.TextViewLocalized;
import com.elrevik.common.utils.UserPrefs;

import de.hdodenhof.circleimageview.CircleImageView;

import listeners.ChatSelectionListener;

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;
import org.jalnefen.inputmethod.payboard.ui.ScreenTrackingFragment;
import org.jalnefen.inputmethod.payboard.ui.dashboard.DashBoardActivity;
import org.jalnefen.inputmethod.payboard.utils.AppUtils2;
import org.jalnefen.inputmethod.payboard.utils.AppUtils3;
import org.jalnefen.inputmethod.payboard.utils.SmartTextView;

@StabilityInferred(parameters = 0)
public final class ChatPhoneNumberFragment extends ScreenTrackingFragment implements ChatSelectionListener {
    public static final int $stable = 0;
    /**
     * Set only when onCreateView succeeds; onViewCreated checks it for null before each use.
     */
    public VideoVerticalPagerBinding binding;
    /**
     * -1 marks a clock that has not started yet; onResume overwrites both timestamps with the
     * current time.
     */
    public long lastActivityTime = -1;
    public long sessionStartTime = -1;

    @Override // listeners.ChatSelectionListener
    public final void recordTimeSpent() {
        long currentTime = System.currentTimeMillis();
        // A gap of more than 30000 ms since the last activity counts as idle. In that case the
        // last-activity and session-start times go to recordSession with the CHAT type, and a new
        // session starts now. Example: last activity at 100000 and a call at 135000 give a 35000
        // ms gap, so a session is recorded; a call at 125000 gives 25000 ms and only moves
        // lastActivityTime.
        if (currentTime - this.lastActivityTime > 30000) {
            AppUtils2 helper = AppUtils3.sharedHelper;
            long j = this.sessionStartTime;
            SessionType sessionType = SessionType.CHAT;
            UserPrefs userPrefs = UserPrefs.getInstance();
            FragmentActivity activity = getActivity();
            // Calling getClass dereferences the instance, so a null UserPrefs fails here even
            // though the threshold is read through a static method.
            userPrefs.getClass();
            // The threshold passed is the time-spent-in-others value from the idle-screen settings
            // read for the current activity.
            AppUtils2.recordSession(this.lastActivityTime, j, sessionType, UserPrefs.getIdleScreenTimeThreshold(activity).getTimeSpentInOthersThresHold());
            this.sessionStartTime = System.currentTimeMillis();
        }
        // Runs on every call, so each call pushes the idle window forward.
        this.lastActivityTime = System.currentTimeMillis();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated without a parent, so the container supplies no layout params. The inflater
        // argument is only null-checked; the fragment's own inflater does the work.
        View view = getLayoutInflater().inflate(R.layout.fragment_pay_phone_number, null, false);
        // A missing child is reported by its id, resolved through its own parent view.
        int missingId = R.id.back;
        // Three labelled blocks nest. rootViews covers children of the inflated root, itemViews
        // covers children of connectionItem, and adViews covers children of ad_layout. A null
        // lookup breaks out of its block, and the code just after that block throws with the id
        // last stored in that block's missing-id variable.
        rootViews:
        {
            ImageView back = (ImageView) ViewBindings.findChildViewById(view, R.id.back);
            if (back == null) {
                break rootViews;
            }
            // missingId is updated before each lookup, so on a break it still names the view that
            // was not found.
            missingId = R.id.connectionItem;
            View connectionItem = ViewBindings.findChildViewById(view, R.id.connectionItem);
            if (connectionItem == null) {
                break rootViews;
            }
            // connectionItem children are tracked in their own id variable. The ad layout is
            // looked up first because its binding is an argument to the item binding.
            int itemMissingId = R.id.ad_layout;
            itemViews:
            {
                View adLayout = ViewBindings.findChildViewById(connectionItem, R.id.ad_layout);
                if (adLayout == null) {
                    break itemViews;
                }
                int adMissingId = R.id.iv_thumb;
                adViews:
                {
                    CircleImageView thumb = (CircleImageView) ViewBindings.findChildViewById(adLayout, R.id.iv_thumb);
                    if (thumb == null) {
                        break adViews;
                    }
                    // The ad layout root must be a ConstraintLayout; it is passed twice to
                    // MultiLayoutBinding2, as root and as container.
                    ConstraintLayout adRoot = (ConstraintLayout) adLayout;
                    adMissingId = R.id.rlPrice;
                    RelativeLayout priceLayout = (RelativeLayout) ViewBindings.findChildViewById(adLayout, R.id.rlPrice);
                    if (priceLayout == null) {
                        break adViews;
                    }
                    adMissingId = R.id.text_ad;
                    TextViewLocalized adText = (TextViewLocalized) ViewBindings.findChildViewById(adLayout, R.id.text_ad);
                    if (adText == null) {
                        break adViews;
                    }
                    adMissingId = R.id.tv_buy_now;
                    TextViewLocalized buyNowText = (TextViewLocalized) ViewBindings.findChildViewById(adLayout, R.id.tv_buy_now);
                    if (buyNowText == null) {
                        break adViews;
                    }
                    adMissingId = R.id.tv_stock_left;
                    TextViewLocalized stockLeftText = (TextViewLocalized) ViewBindings.findChildViewById(adLayout, R.id.tv_stock_left);
                    if (stockLeftText == null) {
                        break adViews;
                    }
                    adMissingId = R.id.tv_title;
                    TextViewLocalized titleText = (TextViewLocalized) ViewBindings.findChildViewById(adLayout, R.id.tv_title);
                    if (titleText == null) {
                        break adViews;
                    }
                    adMissingId = R.id.txtMainPrice;
                    TextViewLocalized mainPriceText = (TextViewLocalized) ViewBindings.findChildViewById(adLayout, R.id.txtMainPrice);
                    if (mainPriceText == null) {
                        break adViews;
                    }
                    adMissingId = R.id.txtOfferPrice;
                    TextViewLocalized offerPriceText = (TextViewLocalized) ViewBindings.findChildViewById(adLayout, R.id.txtOfferPrice);
                    if (offerPriceText == null) {
                        break adViews;
                    }
                    // The ad binding is built only after all eight ad children have been found.
                    MultiLayoutBinding2 adLayoutViews = new MultiLayoutBinding2(adRoot, thumb, adRoot, priceLayout, adText,
                            buyNowText, stockLeftText, titleText, mainPriceText, offerPriceText);
                    // The remaining item lookups sit inside the adViews block but break to
                    // itemViews, so their failures report itemMissingId, not adMissingId.
                    itemMissingId = R.id.check;
                    ImageView check = (ImageView) ViewBindings.findChildViewById(connectionItem, R.id.check);
                    if (check == null) {
                        break itemViews;
                    }
                    itemMissingId = R.id.headingText;
                    TextViewLocalized headingText = (TextViewLocalized) ViewBindings.findChildViewById(connectionItem, R.id.headingText);
                    if (headingText == null) {
                        break itemViews;
                    }
                    itemMissingId = R.id.iv_mute;
                    ImageView muteIcon = (ImageView) ViewBindings.findChildViewById(connectionItem, R.id.iv_mute);
                    if (muteIcon == null) {
                        break itemViews;
                    }
                    itemMissingId = R.id.last_mesasge;
                    SmartTextView lastMessage = (SmartTextView) ViewBindings.findChildViewById(connectionItem, R.id.last_mesasge);
                    if (lastMessage == null) {
                        break itemViews;
                    }
                    itemMissingId = R.id.ll_mute_unread;
                    LinearLayout muteUnreadLayout = (LinearLayout) ViewBindings.findChildViewById(connectionItem, R.id.ll_mute_unread);
                    if (muteUnreadLayout == null) {
                        break itemViews;
                    }
                    itemMissingId = R.id.lnrUnreadMsg;
                    LinearLayout unreadMessageLayout = (LinearLayout) ViewBindings.findChildViewById(connectionItem, R.id.lnrUnreadMsg);
                    if (unreadMessageLayout == null) {
                        break itemViews;
                    }
                    itemMissingId = R.id.lnrUser;
                    LinearLayout userLayout = (LinearLayout) ViewBindings.findChildViewById(connectionItem, R.id.lnrUser);
                    if (userLayout == null) {
                        break itemViews;
                    }
                    itemMissingId = R.id.lnr_user_image;
                    RelativeLayout userImageLayout = (RelativeLayout) ViewBindings.findChildViewById(connectionItem, R.id.lnr_user_image);
                    if (userImageLayout == null) {
                        break itemViews;
                    }
                    itemMissingId = R.id.locationText;
                    TextView locationText = (TextView) ViewBindings.findChildViewById(connectionItem, R.id.locationText);
                    if (locationText == null) {
                        break itemViews;
                    }
                    itemMissingId = R.id.mesage_time;
                    TextView messageTime = (TextView) ViewBindings.findChildViewById(connectionItem, R.id.mesage_time);
                    if (messageTime == null) {
                        break itemViews;
                    }
                    itemMissingId = R.id.parentLayout;
                    ConstraintLayout parentLayout = (ConstraintLayout) ViewBindings.findChildViewById(connectionItem, R.id.parentLayout);
                    if (parentLayout == null) {
                        break itemViews;
                    }
                    itemMissingId = R.id.selectLayoutMe;
                    FrameLayout selectLayout = (FrameLayout) ViewBindings.findChildViewById(connectionItem, R.id.selectLayoutMe);
                    if (selectLayout == null) {
                        break itemViews;
                    }
                    itemMissingId = R.id.txtCount;
                    TextView countText = (TextView) ViewBindings.findChildViewById(connectionItem, R.id.txtCount);
                    if (countText == null) {
                        break itemViews;
                    }
                    itemMissingId = R.id.user_actuary_image;
                    ImageView userImage = (ImageView) ViewBindings.findChildViewById(connectionItem, R.id.user_actuary_image);
                    if (userImage == null) {
                        break itemViews;
                    }
                    itemMissingId = R.id.user_name;
                    TextView userName = (TextView) ViewBindings.findChildViewById(connectionItem, R.id.user_name);
                    if (userName == null) {
                        break itemViews;
                    }
                    // connectionItem is cast to LinearLayout, so the item's root must be of that
                    // type or this cast throws ClassCastException.
                    FormVariantBinding connectionItemViews = new FormVariantBinding((LinearLayout) connectionItem,
                            adLayoutViews, check, headingText, muteIcon, lastMessage, muteUnreadLayout,
                            unreadMessageLayout, userLayout, userImageLayout, locationText, messageTime,
                            parentLayout, selectLayout, countText, userImage, userName);
                    // Root-level lookups resume once the item binding is complete; they break to
                    // rootViews and report missingId.
                    missingId = R.id.description;
                    TextViewLocalized description = (TextViewLocalized) ViewBindings.findChildViewById(view, R.id.description);
                    if (description == null) {
                        break rootViews;
                    }
                    missingId = R.id.progress_bar;
                    CircleProgressBar progressBar = (CircleProgressBar) ViewBindings.findChildViewById(view, R.id.progress_bar);
                    if (progressBar == null) {
                        break rootViews;
                    }
                    missingId = R.id.search_bar;
                    LinearLayoutCompat searchBar = (LinearLayoutCompat) ViewBindings.findChildViewById(view, R.id.search_bar);
                    if (searchBar == null) {
                        break rootViews;
                    }
                    missingId = R.id.searchEditText;
                    EditTextLocalized searchEditText = (EditTextLocalized) ViewBindings.findChildViewById(view, R.id.searchEditText);
                    if (searchEditText == null) {
                        break rootViews;
                    }
                    missingId = R.id.title;
                    TextViewLocalized title = (TextViewLocalized) ViewBindings.findChildViewById(view, R.id.title);
                    if (title == null) {
                        break rootViews;
                    }
                    // The binding is stored only when every view exists, and the inflated root
                    // must be a ConstraintLayout for the cast to succeed.
                    binding = new VideoVerticalPagerBinding((ConstraintLayout) view, back, connectionItemViews, description,
                            progressBar, searchBar, searchEditText, title);
                    // This return is the only exit without an exception; every break leads to one
                    // of the throws below.
                    return binding.getRoot();
                }
                // Reached only through break adViews. The name is resolved from the ad layout's
                // resources, so a missing tv_title produces a message with that id's full resource
                // name.
                String resourceName = adLayout.getResources().getResourceName(adMissingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            // Reached only through break itemViews, including failures from lookups nested inside
            // the adViews block.
            String resourceName = connectionItem.getResources().getResourceName(itemMissingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // Reached through break rootViews, from either the first lookups or the ones made after
        // the item binding.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Duration counts from the session start, which recordTimeSpent moves forward each time it
        // closes an idle session.
        long duration = System.currentTimeMillis() - this.sessionStartTime;
        // Start, end and duration come from separate currentTimeMillis calls, so end minus start
        // can differ slightly from duration.
        Utils.createSessionBeanAndInsert(PayBoardIndicApplication.getInstance(), null, this.sessionStartTime, System.currentTimeMillis(), duration, SessionType.CHAT);
        // Only a DashBoardActivity host has its interactionTimer cleared; other hosts are left
        // untouched.
        if (getActivity() instanceof DashBoardActivity) {
            DashBoardActivity activity = (DashBoardActivity) getActivity();
            Intrinsics.checkNotNull(activity);
            activity.interactionTimer = null;
        }
        // Both clocks restart at pause time, so the span just stored is not counted again.
        this.sessionStartTime = System.currentTimeMillis();
        this.lastActivityTime = System.currentTimeMillis();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Resuming starts a fresh session, so time spent away is not counted in either timestamp.
        this.lastActivityTime = System.currentTimeMillis();
        this.sessionStartTime = System.currentTimeMillis();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        FragmentActivity activity = getActivity();
        // Everything is skipped when the fragment has no activity, because the back listener and
        // the editor-action listener both need it.
        if (activity != null) {
            VideoVerticalPagerBinding chatDetailViews = this.binding;
            if (chatDetailViews != null) {
                View backButton = chatDetailViews.arrowImage;
                if (backButton != null) {
                    // The back arrow delegates to the activity's own back handling.
                    backButton.setOnClickListener(v -> activity.onBackPressed());
                }
            }
            VideoVerticalPagerBinding chatDetailViews2 = this.binding;
            if (chatDetailViews2 != null) {
                // rootRelative is cast to EditTextLocalized and given input focus when the view is
                // created.
                View searchEditText = (EditTextLocalized) chatDetailViews2.rootRelative;
                if (searchEditText != null) {
                    searchEditText.requestFocus();
                }
            }

            VideoVerticalPagerBinding chatDetailViews3 = this.binding;
            if (chatDetailViews3 != null) {
                TextView searchEditText = (EditTextLocalized) chatDetailViews3.rootRelative;
                if (searchEditText != null) {
                    // Editor actions on that same field go to MobileNumberEditorActionListener,
                    // built with this fragment and its activity.
                    searchEditText.setOnEditorActionListener(new MobileNumberEditorActionListener(this, activity));
                }
            }
        }
    }
}
