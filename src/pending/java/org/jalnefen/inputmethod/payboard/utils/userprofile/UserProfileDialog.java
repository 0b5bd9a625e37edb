/*
 * Shows a full-screen profile for one user, picked by the XMPP_ID argument, and lets the viewer
 * follow or unfollow that user or, on their own profile, post a video or a picture. onViewCreated
 * reads the arguments, finds the views, builds a three-page pager of UserProfileFragment instances
 * and requests the profile through Retrofit. The response body is parsed with Gson and passed to
 * bindUserProfile, which fills the header and wires the buttons. A case-insensitive comparison of
 * the stored id from AppPreferences with xmppId decides whether the profile is the viewer's own,
 * and that choice sets the tab label, the third count, the buttons and the layout. The pager
 * listener and the tab clicks share highlightTab, and video posting passes through a permission
 * request with code 105 before openVideoRecorder runs.
 */
package org.jalnefen.inputmethod.payboard.utils.userprofile;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.money91.R;
import com.elrevik.common.appdb.database.AppDB;
import com.elrevik.common.models.AuthTokenModel;
import com.elrevik.common.models.MiniAppModel;
import com.elrevik.common.models.UserLiteModel;

import java.util.ArrayList;
import java.util.List;

import core.common.shared.helpers.ToastHelper;
import core.design.widget.common.CountFormatter;
import core.design.widget.common.ViewPagerAdapter;
import org.jalnefen.inputmethod.payboard.rest.ApiClient;
import org.jalnefen.inputmethod.payboard.rest.ApiService;
import core.remote.api.helpers.AppPreferences;

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;
import org.jalnefen.inputmethod.payboard.ui.GenericActivityForFragment;
import org.jalnefen.inputmethod.payboard.ui.lock_ads_board.LockScreenActivity;
import org.jalnefen.inputmethod.payboard.ui.one_app.ShootBroadCastVideoFragment;
import org.jalnefen.inputmethod.payboard.ui.tag_on_feeds.ImageShareActivity;

import okhttp3.ResponseBody;

import app.features.main.core.callbacks.ResponseCallback;
import org.jalnefen.inputmethod.payboard.utils.AppUtils;
import app.features.main.core.utils.DialogUtils;
import app.features.main.core.utils.listeners.MiniAppFetchCallback;
import app.features.main.core.utils.listeners.ResponseCallbackAdapter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import resources.ResourceUtils;

public class UserProfileDialog extends DialogFragment {
    /**
     * Id of the profile being shown, read from the "XMPP_ID" argument; it is also passed to each
     * pager fragment and to the follow calls.
     */
    public String xmppId;
    public ImageView profileImage, firstImage, secondImage, thirdImage;
    public TextView nickNameText, nameText, firstCountText, secondCountText, thirdCountText, walletValueText, shoppingValueText, gemsValueText;

    public RelativeLayout backButton, firstLayout, secondLayout, thirdLayout;
    public ViewPager viewPager;
    /**
     * Set to the hosting activity in onViewCreated. closeDialog, the toasts and the callbacks all
     * read it, so it must be assigned before any of them runs.
     */
    public Context context;
    public UserProfileFragment firstFragment, secondFragment, thirdFragment;
    public ConstraintLayout friendStatusLayout;
    public Guideline upperGuideline, lowerGuideline;
    public Button followButton, chatButton;
    public TextView thirdTabText;
    public FrameLayout goLiveFrame;
    public CardView walletLayout;
    public RelativeLayout progressBarLayout;
    /**
     * Read from the "FROM_LOCK_SCREEN" argument; on the viewer's own profile it alone decides
     * whether the wallet card is shown.
     */
    public boolean fromLockScreen = false;

    // Opens the go-live mini app on behalf of the given dialog.
    public static void startMiniApp(UserProfileDialog dialog) {
        dialog.openMiniApp();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the full-screen slide style so the dialog covers the screen instead of floating as
        // a small window.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.FullScreenDialogSlideAnim);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(org.jalnefen.inputmethod.indic.R.layout.user_profile_detail, container, false);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Skips all handling once the host activity is destroyed, because the toasts and the
        // recorder launch below need a live activity.
        if (getActivity().getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
            return;
        }
        // One denied entry is enough to stop: the toast is shown and the request code is not
        // handled. An empty result array, as from a cancelled request, passes this loop and
        // reaches the switch.
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                ToastHelper.showToast(context, R.string.all_permissions_not_grated, context, 0);
                return;
            }
        }
        switch (requestCode) {
            // Camera, storage and audio permissions for posting a video
            case 105:
                // Each permission is checked again instead of relying on the grant array. A
                // cancelled request with no results therefore ends in the toast, not in the
                // recorder.
                if (AppUtils.hasCameraPermission(context.getApplicationContext())
                        && AppUtils.hasStoragePermission(context.getApplicationContext())
                        && AppUtils.hasRecordAudioPermission(context.getApplicationContext())) {
                    openVideoRecorder();
                } else {
                    ToastHelper.showToast(context, R.string.all_permissions_not_grated, context, 0);
                }
                break;
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must run first, since closeDialog and ToastHelper below both use context.
        context = getActivity();
        Bundle args = getArguments();
        if (args != null) {
            // Missing arguments leave xmppId null and fromLockScreen false, and the empty check
            // below catches the null id.
            xmppId = args.getString("XMPP_ID", "");
            fromLockScreen = args.getBoolean("FROM_LOCK_SCREEN", false);
        }
        if (TextUtils.isEmpty(xmppId)) {
            closeDialog();
            ToastHelper.showToast(context, R.string.something_went_wrong, context, 0);
        }

        // Without a network the dialog shows an alert and closes before any view is bound or any
        // request is made.
        if (!AppUtils.isNetworkAvailable(getActivity())) {

            DialogUtils.showAlertDialog(getActivity(), ResourceUtils.getString(getActivity(), R.string.error), ResourceUtils.getString(context, R.string.no_internet_message));
            closeDialog();
            return;
        }
        thirdTabText = view.findViewById(org.jalnefen.inputmethod.indic.R.id.text_third_lay);
        // This guards against a null stored id, as the same comparison in bindUserProfile does.
        if (AppPreferences.getInstance().getXmppId(context) != null && AppPreferences.getInstance().getXmppId(context).equalsIgnoreCase(xmppId)) {
            PayBoardIndicApplication.logEvent("user_profile_post_image");
            // The viewer's own profile labels the third tab as posts, and other profiles label it
            // as likes. bindUserProfile fills the matching count.
            thirdTabText.setText(ResourceUtils.getString(context, R.string.post));
        } else {
            PayBoardIndicApplication.logEvent("user_profile_post_image");
            thirdTabText.setText(ResourceUtils.getString(context, R.string.only_likes));

        }

        viewPager = view.findViewById(R.id.viewpager);
        friendStatusLayout = view.findViewById(org.jalnefen.inputmethod.indic.R.id.frd_status_lay);
        walletLayout = view.findViewById(org.jalnefen.inputmethod.indic.R.id.wallet_layout);
        profileImage = view.findViewById(R.id.profile_image);
        nameText = view.findViewById(R.id.tv_name);
        nickNameText = view.findViewById(R.id.tv_nick_name);
        backButton = view.findViewById(org.jalnefen.inputmethod.indic.R.id.back_btn);
        firstCountText = view.findViewById(org.jalnefen.inputmethod.indic.R.id.tv_first_lay_count);
        secondCountText = view.findViewById(org.jalnefen.inputmethod.indic.R.id.tv_second_lay_count);
        thirdCountText = view.findViewById(org.jalnefen.inputmethod.indic.R.id.tv_third_lay_count);
        progressBarLayout = view.findViewById(R.id.rl_progress_bar);
        // The spinner stays visible until the profile request succeeds or fails, and both profile
        // callbacks hide it.
        progressBarLayout.setVisibility(View.VISIBLE);

        thirdImage = view.findViewById(org.jalnefen.inputmethod.indic.R.id.third_img);
        firstImage = view.findViewById(org.jalnefen.inputmethod.indic.R.id.first_img);
        secondImage = view.findViewById(org.jalnefen.inputmethod.indic.R.id.second_img);

        firstLayout = view.findViewById(org.jalnefen.inputmethod.indic.R.id.first_lay);
        secondLayout = view.findViewById(org.jalnefen.inputmethod.indic.R.id.second_lay);
        thirdLayout = view.findViewById(org.jalnefen.inputmethod.indic.R.id.third_lay);

        lowerGuideline = view.findViewById(org.jalnefen.inputmethod.indic.R.id.frcv_guide_43);
        upperGuideline = view.findViewById(org.jalnefen.inputmethod.indic.R.id.frcv_guide_13);
        goLiveFrame = view.findViewById(org.jalnefen.inputmethod.indic.R.id.go_live_frm);
        followButton = view.findViewById(org.jalnefen.inputmethod.indic.R.id.btn_follow_unfollow);
        chatButton = view.findViewById(org.jalnefen.inputmethod.indic.R.id.btn_chat_with_me);
        walletValueText = view.findViewById(org.jalnefen.inputmethod.indic.R.id.walletValueText);
        shoppingValueText = view.findViewById(org.jalnefen.inputmethod.indic.R.id.shoppingValueText);
        gemsValueText = view.findViewById(org.jalnefen.inputmethod.indic.R.id.gemsValueText);
        // Uses the child fragment manager so that the pages belong to this dialog rather than to
        // the host activity.
        ViewPagerAdapter pagerAdapter = new ViewPagerAdapter(getChildFragmentManager());

        // The three pages differ only in "fragment_type". They are added in order, so positions 0,
        // 1 and 2 match the first, second and third tab layouts and the cases in the page
        // listener.
        firstFragment = new UserProfileFragment();
        Bundle bundle = new Bundle();
        bundle.putString("fragment_type", "first_fragment");
        bundle.putString("XMPP_ID", xmppId);
        firstFragment.setArguments(bundle);
        pagerAdapter.addFragment(firstFragment, "");

        secondFragment = new UserProfileFragment();
        Bundle bundle1 = new Bundle();
        bundle1.putString("fragment_type", "second_fragment");
        bundle1.putString("XMPP_ID", xmppId);
        secondFragment.setArguments(bundle1);
        pagerAdapter.addFragment(secondFragment, "");

        thirdFragment = new UserProfileFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putString("fragment_type", "third_fragment");
        bundle2.putString("XMPP_ID", xmppId);
        thirdFragment.setArguments(bundle2);
        pagerAdapter.addFragment(thirdFragment, "");


        viewPager.setAdapter(pagerAdapter);
        // Keeps the tab icons in step when the user swipes. The tab clicks in bindUserProfile do
        // the same for taps.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                switch (position) {
                    case 0: {
                        PayBoardIndicApplication.logEvent("user_profile_first_tab");
                        highlightTab(context, firstImage, org.jalnefen.inputmethod.indic.R.drawable.ic_all_feed_select);
                        break;
                    }
                    case 1: {
                        PayBoardIndicApplication.logEvent("user_profile_second_tab");
                        highlightTab(context, secondImage, org.jalnefen.inputmethod.indic.R.drawable.ic_heart_select);
                        break;
                    }
                    case 2: {
                        PayBoardIndicApplication.logEvent("user_profile_third_tab");
                        highlightTab(context, thirdImage, org.jalnefen.inputmethod.indic.R.drawable.ic_medal_select);
                        break;
                    }

                }
            }

        });
        backButton.setOnClickListener(view1 -> closeDialog());
        // Built before the request is sent. ResponseCallbackAdapter calls it with a raw Response,
        // which onSuccess casts back.
        ResponseCallback profileCallback = new ResponseCallback() {
            @Override
            public void onFailure() {
                // A failed request closes the profile, because nothing can be shown without user
                // data.
                progressBarLayout.setVisibility(View.GONE);
                closeDialog();
                ToastHelper.showToast(context, R.string.something_went_wrong, context, 0);
            }

            @Override
            public void onSuccess(Object t) {
                // Returns without touching views when the host activity is already destroyed,
                // since the response can arrive after the screen is gone.
                if (context != null && context instanceof AppCompatActivity) {
                    if (((AppCompatActivity) context).getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
                        return;
                    }
                }
                Response response = (Response) t;
                progressBarLayout.setVisibility(View.GONE);
                if (response.body() != null) {
                    UserLiteModel userLiteModel = null;
                    try {
                        // The body is read as a raw string and parsed into UserLiteModel. Any read
                        // or parse exception is printed and not rethrown, which leaves the dialog
                        // open with the spinner hidden.
                        userLiteModel = new Gson().fromJson(((ResponseBody) response.body()).string(), UserLiteModel.class);
                        if (userLiteModel == null) {
                            UserProfileDialog.this.closeDialog();
                        }
                        bindUserProfile(userLiteModel);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                } else {
                    // When there is no body, a non-null error body goes to
                    // AppUtils.handleErrorResponse, and no other cleanup happens here.
                    if (response.errorBody() != null) {
                        AppUtils.handleErrorResponse(context, response);
                    }
                }
            }
        };
        // Checks the network again just before sending, and shows the alert instead of sending
        // when it is down.
        if (!AppUtils.isNetworkAvailable(context)) {
            DialogUtils.showAlertDialog(context, ResourceUtils.getString(context, R.string.error), ResourceUtils.getString(context, R.string.no_internet_message));
        } else {
            ApiClient.getClient(context).create(ApiService.class).getUserProfile(xmppId).enqueue(new ResponseCallbackAdapter(profileCallback));
        }
    }

    /**
     * On LockScreenActivity the whole host activity is finished, because the profile is that
     * screen's content. Everywhere else only the dialog is dismissed.
     */
    public final void closeDialog() {
        if (context instanceof LockScreenActivity) {
            ((LockScreenActivity) context).finish();
        } else {
            dismiss();
        }
    }

    /**
     * Opens ShootBroadCastVideoFragment inside GenericActivityForFragment, naming the fragment by
     * its simple class name, and starts it for result with request code 106. It does nothing when
     * the dialog is no longer attached to an activity.
     */
    public void openVideoRecorder() {
        if (getActivity() != null) {
            Intent intentPostVideo = new Intent(getActivity(), GenericActivityForFragment.class);
            intentPostVideo.putExtra("FRAGMENT_TO_OPEN", ShootBroadCastVideoFragment.class.getSimpleName());
            startActivityForResult(intentPostVideo, 106);
        }
    }

    /**
     * Called from the profile callback with the parsed model. It fills the header, counts and tab
     * clicks for every profile, and configures the buttons only while a stored id exists.
     */
    public final void bindUserProfile(UserLiteModel userLiteModel) {
        String name = "";
        String cityName = "";

        // With an image URL the initials are hidden and Glide shows the placeholder until the
        // image loads. Without one, the placeholder stays and initials from the first and last
        // name are shown over it.
        if (userLiteModel.getProfileImageUrl() != null) {
            nickNameText.setVisibility(View.GONE);
            Glide.with(context).load(userLiteModel.getProfileImageUrl()).apply(new RequestOptions().placeholder(R.drawable.placeholder_img)).into(profileImage);
        } else {
            nickNameText.setVisibility(View.VISIBLE);
            Glide.with(context).load(R.drawable.placeholder_img).into(profileImage);
            nickNameText.setText(AppUtils.getInitials(userLiteModel.getUserName(), userLiteModel.getLastName()));
        }
        if (userLiteModel.getUserName() != null) {
            name = userLiteModel.getUserName();
        }
        if (userLiteModel.getUsercity() != null) {
            // The city is joined as " ," plus the city, so a name "A" with city "B" shows "A ,B".
            // A missing name and city show an empty string.
            cityName = " ," + userLiteModel.getUsercity();
        }
        nameText.setText(name + cityName);

        // A null count shows "0". Otherwise the number is parsed with Long.valueOf and shortened
        // by CountFormatter, and String.valueOf turns either result into text.
        firstCountText.setText(String.valueOf(userLiteModel.getUserFollowerCount() != null ? CountFormatter.format(Long.valueOf(userLiteModel.getUserFollowerCount())) : 0));
        secondCountText.setText(String.valueOf(userLiteModel.getUserAdmirerCount() != null ? CountFormatter.format(Long.valueOf(userLiteModel.getUserAdmirerCount())) : 0));
        // The viewer's own profile shows the posted-content count in the third tab, and other
        // profiles show the like count, matching the tab label set in onViewCreated.
        if(AppPreferences.getInstance().getXmppId(context) != null && AppPreferences.getInstance().getXmppId(context).equalsIgnoreCase(xmppId)) {
            thirdCountText.setText(String.valueOf(userLiteModel.getContentPostedCount() != null ? CountFormatter.format(Long.valueOf(userLiteModel.getContentPostedCount())) : 0));
        }else{
            thirdCountText.setText(String.valueOf(userLiteModel.getNumberOfLikeCount() != null ? CountFormatter.format(Long.valueOf(userLiteModel.getNumberOfLikeCount())) : 0));
        }

        // Selects the first tab on every bind, whatever page the pager was on before.
        highlightTab(context, firstImage, org.jalnefen.inputmethod.indic.R.drawable.ic_all_feed_select);
        viewPager.setCurrentItem(0, true);
        // The tab layouts are wired here, after the data arrives, so a tap before the profile
        // loads does nothing.
        firstLayout.setOnClickListener(view -> {
            PayBoardIndicApplication.logEvent("user_profile_first_tab");
            highlightTab(context, firstImage, org.jalnefen.inputmethod.indic.R.drawable.ic_all_feed_select);
            viewPager.setCurrentItem(0, true);


        });
        secondLayout.setOnClickListener(view -> {
            viewPager.setCurrentItem(1, true);
            PayBoardIndicApplication.logEvent("user_profile_second_tab");
            highlightTab(context, secondImage, org.jalnefen.inputmethod.indic.R.drawable.ic_heart_select);

        });
        thirdLayout.setOnClickListener(view -> {
            viewPager.setCurrentItem(2, true);
            PayBoardIndicApplication.logEvent("user_profile_third_tab");
            highlightTab(context, thirdImage, org.jalnefen.inputmethod.indic.R.drawable.ic_medal_select);

        });

        // With no stored id none of the button setup below runs: the status layout keeps its
        // layout state and the follow, chat and go-live clicks stay unset.
        if (AppPreferences.getInstance().getXmppId(context) != null) {
            // A response without a user id closes the profile and shows the error toast.
            if (userLiteModel.getXmppUserId() == null) {
                closeDialog();
                ToastHelper.showToast(context, R.string.something_went_wrong, context, 0);
            }
            if (AppPreferences.getInstance().getXmppId(context).equalsIgnoreCase(xmppId)) {
                chatButton.setVisibility(View.VISIBLE);
                // On the viewer's own profile the two buttons are reused as picture and video post
                // actions, and their click handlers below branch on the same id comparison.
                chatButton.setText(ResourceUtils.getString(context, R.string.picture_post));
                followButton.setText(ResourceUtils.getString(context, R.string.video_post));
                // Wallet, shopping and gems balances appear only when opened from the lock screen.
                // Each field is written only when its value is non-null, so a null balance keeps
                // the layout's text.
                if (fromLockScreen) {
                    walletLayout.setVisibility(View.VISIBLE);
                    if (userLiteModel.getWalletBalance() != null) {
                        walletValueText.setText(String.valueOf(userLiteModel.getWalletBalance()));
                    }
                    if (userLiteModel.getShoppingBalance() != null) {
                        shoppingValueText.setText(String.valueOf(userLiteModel.getShoppingBalance()));
                    }
                    if (userLiteModel.getGemsBalance() != null) {
                        gemsValueText.setText(String.valueOf(userLiteModel.getGemsBalance()));
                    }
                } else {
                    walletLayout.setVisibility(View.GONE);

                }
            } else {
                // For other users the guidelines move to 22% and 52% of the height, and the
                // go-live frame and wallet card are hidden.
                ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) upperGuideline.getLayoutParams();
                params.guidePercent = 0.22f;
                upperGuideline.setLayoutParams(params);
                ConstraintLayout.LayoutParams params1 = (ConstraintLayout.LayoutParams) lowerGuideline.getLayoutParams();
                params1.guidePercent = 0.52f;
                lowerGuideline.setLayoutParams(params1);
                goLiveFrame.setVisibility(View.GONE);
                walletLayout.setVisibility(View.GONE);

                // The chat button is hidden for other users, but its text and enabled state are
                // still set from the pairing and connection status.
                chatButton.setVisibility(View.GONE);
                // A paired user always gets the chat text, whatever the connection status is.
                if (userLiteModel.isPaired()) {
                    chatButton.setText(ResourceUtils.getString(context, R.string.chat_with_me));
                } else {
                    if (userLiteModel.getChatConnectionStatus() == null) {
                        chatButton.setText(ResourceUtils.getString(context, R.string.send_request));
                    } else {
                        // Button text follows the position of the chat connection status
                        switch (userLiteModel.getChatConnectionStatus().ordinal()) {
                            case 0:
                                chatButton.setText(ResourceUtils.getString(context, R.string.send_request));
                                break;
                            case 1:
                                chatButton.setText(ResourceUtils.getString(context, R.string.pending_connection));
                                // A pending request also disables the button.
                                chatButton.setEnabled(false);
                                break;
                            case 2:
                                chatButton.setText(ResourceUtils.getString(context, R.string.chat_with_me));
                                break;
                            case 3:
                                chatButton.setText(ResourceUtils.getString(context, R.string.send_request));
                                break;
                        }
                    }

                }
                // A null following flag counts as not following, so the user sees Follow on a
                // green background.
                if (userLiteModel.getFollowing() != null && userLiteModel.getFollowing()) {
                    followButton.setText(ResourceUtils.getString(context, R.string.unfollow));
                    followButton.setBackground(context.getResources().getDrawable(org.jalnefen.inputmethod.indic.R.drawable.unfollow_red_color));
                } else {
                    followButton.setText(ResourceUtils.getString(context, R.string.follow));
                    followButton.setBackground(context.getResources().getDrawable(org.jalnefen.inputmethod.indic.R.drawable.dark_green_background));
                }
            }
            friendStatusLayout.setVisibility(View.VISIBLE);

            goLiveFrame.setOnClickListener(view -> {
                PayBoardIndicApplication.logEvent("user_profile_go_live_btn");
                // The go-live mini app is first looked up in the local database by its fixed id.
                // If it is missing, it is fetched with a MiniAppFetchCallback that holds this
                // dialog, since `this` inside the lambda is the dialog; otherwise it opens at
                // once.
                MiniAppModel miniAppModel = AppDB.getInstance(PayBoardIndicApplication.getAppContext()).miniAppModelDao().fetMiniAppData(154L);
                if (miniAppModel == null) {
                    AppUtils.fetchMiniApp(154L, new MiniAppFetchCallback(this), getActivity(), true);
                }else{
                    openMiniApp();

                }
            });

            followButton.setOnClickListener(view -> {
                // The stored id is known to be non-null here, because this listener is only set
                // inside the non-null check above.
                if (AppPreferences.getInstance().getXmppId(context).equalsIgnoreCase(xmppId)) {
                    List<String> permArrayList = new ArrayList<>();
                    // Collects only the missing permissions. Storage adds both write and read, so
                    // a user lacking only the camera gets a one-item request for CAMERA.
                    if (!AppUtils.hasStoragePermission(PayBoardIndicApplication.getAppContext())) {
                        permArrayList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                        permArrayList.add(Manifest.permission.READ_EXTERNAL_STORAGE);
                    }
                    if (!AppUtils.hasCameraPermission(PayBoardIndicApplication.getAppContext())) {
                        permArrayList.add(Manifest.permission.CAMERA);
                    }
                    if (!AppUtils.hasRecordAudioPermission(PayBoardIndicApplication.getAppContext())) {
                        permArrayList.add(Manifest.permission.RECORD_AUDIO);
                    }
                    // When nothing is missing the recorder opens at once. Otherwise the request
                    // uses code 105, and onRequestPermissionsResult opens the recorder after every
                    // permission is granted.
                    if (permArrayList.size() == 0) {
                        openVideoRecorder();
                    } else {
                        String[] permArr = new String[permArrayList.size()];
                        permArr = permArrayList.toArray(permArr);
                        requestPermissions(permArr, 105);
                    }
                    PayBoardIndicApplication.logEvent("user_profile_post_video");
                } else {
                    PayBoardIndicApplication.logEvent("user_profile_btn_follow_unfollow");
                    // The target state is the opposite of the model's flag, with null read as
                    // false, so the first tap on an unknown state sends follow.
                    boolean preFollowStatus = (userLiteModel.getFollowing() != null && userLiteModel.getFollowing());
                    final boolean nextFollowStatus = !preFollowStatus;
                    progressBarLayout.setVisibility(View.VISIBLE);
                    // The spinner is shown before the call. Without a network updateConnection
                    // calls onFailure, which hides it again.
                    updateConnection(context, xmppId, nextFollowStatus, new ResponseCallback() {
                        @Override
                        public void onFailure() {
                            progressBarLayout.setVisibility(View.GONE);

                        }

                        @Override
                        public void onSuccess(Object t) {
                            progressBarLayout.setVisibility(View.GONE);
                            Response response = (Response) t;
                            if (response.body() != null) {
                                if (nextFollowStatus) {
                                    followButton.setText(ResourceUtils.getString(context, R.string.unfollow));
                                    followButton.setBackground(context.getResources().getDrawable(org.jalnefen.inputmethod.indic.R.drawable.unfollow_red_color));
                                    // The model is updated only after a successful body, so the
                                    // next tap sends the opposite request. A failed call leaves
                                    // both the button and the model unchanged.
                                    userLiteModel.setFollowing(nextFollowStatus);
                                    Toast.makeText(context, ResourceUtils.getString(context, R.string.follow_user), Toast.LENGTH_SHORT).show();
                                } else {
                                    Toast.makeText(context, ResourceUtils.getString(context, R.string.unfollow_user), Toast.LENGTH_SHORT).show();
                                    followButton.setText(ResourceUtils.getString(context, R.string.follow));
                                    followButton.setBackground(context.getResources().getDrawable(org.jalnefen.inputmethod.indic.R.drawable.dark_green_background));
                                    userLiteModel.setFollowing(nextFollowStatus);
                                }
                            } else {
                                // An HTTP error reaches onSuccess with a null body, and its error
                                // body is handled here. The button and the model stay as they
                                // were.
                                if (response.errorBody() != null) {
                                    AppUtils.handleErrorResponse(context, response);

                                }
                            }
                        }
                    });
                }
            });

            chatButton.setOnClickListener(view -> {
                // Only the viewer's own profile reacts, by opening ImageShareActivity to post a
                // picture. For other users the click does nothing here.
                if (AppPreferences.getInstance().getXmppId(context).equalsIgnoreCase(xmppId)) {

                    PayBoardIndicApplication.logEvent("user_profile_post_image");
                    Intent in = new Intent(getActivity(), ImageShareActivity.class);
                    // NEW_TASK is added to the intent, and the extras tell the share screen its
                    // target and that it was opened from the post button.
                    in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    in.putExtra("shareTO", "ShareBoard");
                    in.putExtra("from_fab", true);
                    startActivity(in);
                }
            });
        }
    }

    public final void openMiniApp() {
        // The dialog is closed before launching, so on the lock screen the host activity is
        // finished first. The record is then read from the local database by the same fixed id
        // used by the go-live click.
        closeDialog();
        MiniAppModel miniAppModel = AppDB.getInstance(PayBoardIndicApplication.getAppContext()).miniAppModelDao().fetMiniAppData(154L);
        AppUtils.launchMiniApp(context, miniAppModel, false, true);
    }

    /**
     * Resets all three tab icons to their unselected drawables and then sets the chosen one. The
     * reset must come first, or the chosen icon, which is one of the three, would be overwritten.
     * It uses the context passed in, not the field.
     */
    public final void highlightTab(Context context, ImageView imageView, @DrawableRes int selectedDrawbaleId) {
        firstImage.setImageDrawable(context.getResources().getDrawable(org.jalnefen.inputmethod.indic.R.drawable.ic_all_feed_un_select));
        secondImage.setImageDrawable(context.getResources().getDrawable(org.jalnefen.inputmethod.indic.R.drawable.ic_like_heart_unselect));
        thirdImage.setImageDrawable(context.getResources().getDrawable(org.jalnefen.inputmethod.indic.R.drawable.ic_medal_unselect));
        imageView.setImageDrawable(context.getResources().getDrawable(selectedDrawbaleId));

    }


    /**
     * Sends follow when accept is true and unfollow otherwise, for the user with the given id.
     * With no network it shows an alert and calls the callback's onFailure.
     */
    public static void updateConnection(Context context, String connectionXAuthId, boolean accept, ResponseCallback callback) {
        // The no-network path calls callback.onFailure directly, so callers must pass a non-null
        // callback. The asynchronous path below tolerates null.
        if (!AppUtils.isNetworkAvailable(context)) {
            DialogUtils.showAlertDialog(context, ResourceUtils.getString(context, R.string.error), ResourceUtils.getString(context, R.string.no_internet_message));
            callback.onFailure();
            return;
        }
        ApiService service = ApiClient.getClient(context).create(ApiService.class);
        // The request body carries only the target user's id, and the same model is sent for both
        // follow and unfollow.
        AuthTokenModel authTokenModel = new AuthTokenModel();
        authTokenModel.setConnectionXAuthId(connectionXAuthId);

        Call<ResponseBody> requestSend = accept ? service.followUser(authTokenModel) : service.unfollowUser(authTokenModel);
        // Retrofit sends transport failures to onFailure. Every HTTP response, including error
        // statuses, goes to onSuccess, and callers tell them apart by whether the body is null.
        requestSend.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable throwable) {
                if (callback != null) {
                    callback.onFailure();
                }
            }

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (callback != null) {
                    callback.onSuccess(response);
                }
            }
        });
    }
}
