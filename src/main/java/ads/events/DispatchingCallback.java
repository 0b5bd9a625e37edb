/*
 * Routes the outcome of a Retrofit call to one of twelve handlers picked by the integer kind fixed
 * at construction. Cases 0 to 11 each have their own branch, and any other value goes to default,
 * which forwards the outcome to a wrapped callback on that callback's executor. The fields target
 * and extra carry whatever a kind needs, such as a fragment, dialog, DTO, listener, file path or
 * CompletableFuture, and each branch casts them. A caller must therefore pair each kind with
 * fields of the matching types, or the cast throws. Several kinds read the raw ResponseBody and
 * parse it with Gson themselves, then update views, the local database or a callback.
 */
package ads.events;

import kotlin.text.StringsKt;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import callbacks.ResultCallback;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.lsjwzh.widget.materialloadingprogressbar.CircleProgressBar;
import com.selderix.adresponse.AdsResponseModel;
import com.selderix.adsview.banner.error.M91AdsErrorCode;
import com.selderix.dto.errormodel.ErrorModel;
import com.money91.R;
import com.elrevik.common.appdb.database.AppDB;
import com.elrevik.common.models.app_home.AppHomeDTO;
import com.elrevik.common.models.app_home.AppHomeDataViewType;
import com.elrevik.common.models.chat.model.ConnectionData;
import com.elrevik.common.models.chat.model.ContactAlreadyGiftedResponseParentDTO;
import com.elrevik.common.models.chat.model.UserGroupData;
import com.elrevik.common.models.chat.model.UserGroupResponse;
import com.elrevik.common.models.sandookModels.UserActivityRequestDto;
import com.elrevik.common.models.scratch_card.RewardWrapperDTO;
import com.elrevik.common.models.winners.ChatVideoResponse;
import com.elrevik.common.utils.ScrollStateAware;

import app.ui.binding.MixedVariantBinding;
import app.ui.binding.MultiLayoutBinding3;
import app.ui.binding.ScreenRootBinding;

import app.feed.DialogDismissListener;
import app.feed.SandookFeedAdapter;

import java.io.IOException;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;


import app.receiver.ResultCallback2;
import okhttp3.ResponseBody;

import org.json.JSONObject;
import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;
import org.jalnefen.inputmethod.payboard.chat.ui.dialogs.ChatGroupDetailsDialog;
import org.jalnefen.inputmethod.payboard.chat.ui.dialogs.ChatGroupDetailsBinding;
import org.jalnefen.inputmethod.payboard.chat.ui.fragments.ChatActionCallback;
import org.jalnefen.inputmethod.payboard.chat.ui.fragments.ChatPhoneNumberFragment;
import org.jalnefen.inputmethod.payboard.chat.ui.fragments.GiftedContactClickListener;
import org.jalnefen.inputmethod.payboard.chat.ui.fragments.PhoneContactFragment;
import org.jalnefen.inputmethod.payboard.fcm.MyFirebaseMessagingService;
import org.jalnefen.inputmethod.payboard.firebasechat.ChatMediaUtils;
import org.jalnefen.inputmethod.payboard.firebasechat.MemberListAdapter;
import org.jalnefen.inputmethod.payboard.ui.dashboard.ViewUtils;
import org.jalnefen.inputmethod.payboard.ui.lock_ads_board.lock_fragment.LockScreenMiniAppFragment;
import org.jalnefen.inputmethod.payboard.ui.native_detail_screen.LocationClickListener;
import org.jalnefen.inputmethod.payboard.utils.AppUtils;
import org.jalnefen.inputmethod.payboard.utils.DialogUtils;
import org.jalnefen.inputmethod.payboard.utils.SmartTextView;

import resources.ResourceUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;
import retrofit2.m;

/**
 * Retrofit callback shared by several requests; {@code kind} selects how a result is handled.
 */
public final class DispatchingCallback<T> implements Callback<T> {
    /**
     * Selects the branch in both onResponse and onFailure; the same value must mean the same kind
     * in both, since one instance serves both outcomes of a call.
     */
    public final int kind;
    /**
     * Meaning depends on kind: for example an AdRequester for kind 0, the group id String for kind
     * 2, a file path for kind 6, and the wrapped executor holder for default.
     */
    public final Object target;
    /**
     * Second per-kind payload: for example the dialog or fragment whose views are updated, a
     * possibly null ResultCallback, the notification data map for kind 5, or the CompletableFuture
     * for kinds 10 and 11.
     */
    public final Object extra;

    /**
     * Both constructors assign the same three fields; they differ only in argument order.
     */
    public DispatchingCallback(int kind, Object target, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    /**
     * Same fields as the other constructor, with extra first and kind last, so swapping the two
     * Object arguments silently changes which one each branch casts.
     */
    public DispatchingCallback(Object extra, Object target, int kind) {
        this.kind = kind;
        this.extra = extra;
        this.target = target;
    }

    /**
     * Handles a call that produced no HTTP response, receiving the Throwable instead; each branch
     * mirrors the failure path of the matching case in onResponse.
     */
    @Override
    public final void onFailure(Call<T> call, Throwable t) {
        switch (kind) {
            case 0: {
                // ad request
                AdRequester source = (AdRequester) target;
                // Clearing loading first matters because onResponse for kind 0 drops any response
                // that arrives while loading is false.
                source.loading = false;
                source.listener.onError(M91AdsErrorCode.INTERNAL_ERROR);
                break;
            }
            case 1: {
                // A null callback is allowed here and simply means nobody is told of the failure.
                ResultCallback resultCallback1 = (ResultCallback) extra;
                if (resultCallback1 != null) {
                    resultCallback1.onFailure();
                }
                break;
            }
            case 2: {
                // group details: hide the progress view
                try {
                    // Casting, a null binding or a missing view all throw inside this try and are
                    // ignored, so the failure path itself never throws.
                    ChatGroupDetailsDialog target = (ChatGroupDetailsDialog) extra;
                    ChatGroupDetailsBinding multiLayoutBinding3 = target.binding;
                    multiLayoutBinding3.captionView.setVisibility(View.GONE);
                } catch (Exception e) {
                }
                break;
            }
            case 3: {
                // connection lookup by phone number
                ResultCallback callbackModel1 = (ResultCallback) target;
                // Unlike kinds 1 and 6, target is not null-checked here, so a kind-3 callback must
                // always carry a ResultCallback.
                callbackModel1.onFailure();
                break;
            }
            case 4: {
                // gifted status of a phone contact
                ScreenRootBinding binding = ((PhoneContactFragment) extra).binding;
                CircleProgressBar circleProgressBar = binding.progressBar;
                ViewUtils.hide(circleProgressBar);
                AppUtils.showSomethingWentWrong(((PhoneContactFragment) extra).getActivity());
                break;
            }
            case 5: {
                // call dump
                MyFirebaseMessagingService service = (MyFirebaseMessagingService) target;
                // The support notification is shown even though the upload failed, so the user
                // sees it whether or not the call succeeds.
                service.logEvent("m91_call_dump_api_fail");
                service.showSupportCallNotification((Map) extra);
                break;
            }
            case 6: {
                // chat video
                ResultCallback callback = (ResultCallback) extra;
                if (callback != null) {
                    callback.onFailure();
                }
                break;
            }
            case 7: {
                // lock screen mini app item
                AppHomeDTO dto = (AppHomeDTO) target;
                // Clearing the item's loading flag is the only effect of a failure for this kind.
                dto.setLoading(false);
                break;
            }
            case 8: {
                // Here a null activity suppresses the failure callback, whereas onResponse calls
                // onFailure when the activity is null.
                if ((Activity) extra != null) {
                    ((ResultCallback2) target).onFailure();
                }
                break;
            }
            case 9: {
                // sandook bookmark
                SandookFeedAdapter feedAdapterSelf = (SandookFeedAdapter) target;
                // The dialog is only shown while isActivityAlive accepts the adapter's context, so
                // a result arriving after the screen is gone shows nothing.
                if (AppUtils.isActivityAlive(feedAdapterSelf.context)) {
                    String msg = ResourceUtils.getString(R.string.something_went_wrong, feedAdapterSelf.context);
                    String key = "";
                    // The failure dialog passes 1 to DialogDismissListener, while the success
                    // dialog in onResponse passes 0.
                    DialogUtils.showOkDialog(feedAdapterSelf.context, key, msg, new DialogDismissListener(1));
                }
                break;
            }
            case 10: {
                // future completed with the body
                ((CompletableFuture) extra).completeExceptionally(t);
                break;
            }
            case 11: {
                // future completed with the whole response
                ((CompletableFuture) extra).completeExceptionally(t);
                break;
            }
            default: {
                // hand the result to the wrapped callback on its executor
                Executor callbackExecutor = ((m) target).a;
                Callback action = (Callback) extra;
                callbackExecutor.execute(new androidx.room.e(this, action, 20, t));
                break;
            }
        }

    }

    /**
     * Called for every HTTP response, successful or not; most branches check body() or the status
     * themselves to tell the two apart.
     */
    @Override
    public final void onResponse(Call<T> call, Response<T> apiResponse) {
        switch (kind) {
            case 0: {
                // ad request
                AdRequester source = (AdRequester) target;
                // A response that arrives after loading was cleared is dropped without any
                // listener call.
                if (source.loading) {
                    if (apiResponse != null && apiResponse.body() != null) {
                        try {
                            // Reading or parsing the body, or a null model or data list, throws
                            // and ends up as INTERNAL_ERROR in the catch below; this branch leaves
                            // source.loading as it is.
                            AdsResponseModel model = new Gson().fromJson(((ResponseBody) apiResponse.body()).string(), AdsResponseModel.class);

                            // The check uses the httpStatus field inside the JSON, not the HTTP
                            // code: 200 with one ad calls onSuccess, and 200 with an empty data
                            // list, or any other status, gives NO_FILL.
                            if (model.getHttpStatus() == 200 && !model.getData().isEmpty()) {
                                source.listener.onSuccess(model);
                            } else {
                                source.listener.onError(M91AdsErrorCode.NO_FILL);
                            }
                        } catch (Exception e) {
                            source.listener.onError(M91AdsErrorCode.INTERNAL_ERROR);
                        }

                    } else {
                        ResponseBody errorBody = apiResponse.errorBody();
                        if (errorBody != null) {
                            try {
                                // If reading the error body throws, control skips to the outer
                                // catch, so neither loading nor the listener is touched.
                                String responseBody = errorBody.string();
                                try {
                                    // A malformed error body is only printed, so the error below
                                    // is still reported.
                                    com.fasterxml.jackson.databind.node.b_2.v(new Gson().fromJson(responseBody, ErrorModel.class));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                source.loading = false;
                                source.listener.onError(M91AdsErrorCode.INTERNAL_ERROR);

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            // With no error body either, the request still ends as INTERNAL_ERROR.
                            source.loading = false;
                            source.listener.onError(M91AdsErrorCode.INTERNAL_ERROR);
                        }
                    }
                }
                break;
            }
            case 1: {
                // The whole Response, not its parsed body, goes to the callback; a null body
                // causes no callback at all.
                if (apiResponse.body() != null) {
                    ResultCallback resultCallback1 = (ResultCallback) extra;
                    if (resultCallback1 != null) {
                        resultCallback1.onSuccess(apiResponse);
                    }
                }
                break;
            }
            case 2: {
                // group details
                String groupId = (String) target;
                ChatGroupDetailsDialog dialogSelf = (ChatGroupDetailsDialog) extra;
                // The body is read as text and parsed into UserGroupResponse, whose httpStatus
                // field decides the outcome.
                if (apiResponse.body() != null) {
                    try {
                        UserGroupResponse responseModel = new Gson()
                                .fromJson(((ResponseBody) apiResponse.body()).string(), UserGroupResponse.class);
                        if (responseModel.getHttpStatus() == 200) {
                            // Views, groupData and the member callback are only updated while
                            // memberAction is set; otherwise a good response changes nothing but
                            // the progress view.
                            if (dialogSelf.memberAction != null) {
                                UserGroupData data = responseModel.getData();
                                // groupData is stored first because the description, image and
                                // member callback lines below read it back from the dialog.
                                dialogSelf.groupData = data;
                                ChatGroupDetailsBinding multiLayoutBinding3 = dialogSelf.binding;
                                multiLayoutBinding3.headerLayout.setText(data.getSubject());
                                ChatGroupDetailsBinding binding = dialogSelf.binding;
                                binding.panelLayout.setText(dialogSelf.groupData.getDescription());
                                if (!TextUtils.isEmpty(dialogSelf.groupData.getImageUrl())) {
                                    Context context = dialogSelf.getContext();
                                    // A null context, for example after the dialog is detached,
                                    // skips only the image load; the texts are already set.
                                    if (context != null) {
                                        Glide.with(context).load(dialogSelf.groupData.getImageUrl()).apply(new RequestOptions().placeholder(R.drawable.placeholder_img)).into(dialogSelf.binding.actionView);
                                    }
                                }
                                MemberListAdapter.GroupMemberAction memberAction = dialogSelf.memberAction;
                                // The member action receives the same group data plus the group id
                                // carried in target.
                                memberAction.onGroupLoaded(dialogSelf.groupData, groupId);
                            }
                        } else {
                            // For a JSON status other than 200, error handling runs only when
                            // there is an error body and the HTTP code is 400.
                            if (apiResponse.errorBody() != null && apiResponse.raw().code() == 400) {
                                AppUtils.handleErrorResponse(PayBoardIndicApplication.getInstance(), apiResponse);
                            }
                        }
                    } catch (IOException e) {
                    } catch (JsonParseException e) {
                        e.printStackTrace();
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                    }
                } else {
                    if (apiResponse.errorBody() != null) {
                        // With no body, the error is handled with the dialog's own context.
                        AppUtils.handleErrorResponse(dialogSelf.getContext(), apiResponse);
                    }
                }
                // Runs after every outcome above, so the progress view is hidden whether the load
                // succeeded, failed or threw.
                try {
                    ChatGroupDetailsDialog target = (ChatGroupDetailsDialog) extra;
                    ChatGroupDetailsBinding multiLayoutBinding3 = target.binding;
                    multiLayoutBinding3.captionView.setVisibility(View.GONE);
                } catch (Exception e) {
                }
                break;
            }
            case 3: {
                // connection lookup by phone number
                ChatPhoneNumberFragment dialogSelf = (ChatPhoneNumberFragment) extra;
                // A null binding leaves no bar to hide; recyclerTop is cast to CircleProgressBar.
                CircleProgressBar bar = (dialogSelf.binding == null) ? null :
                        (CircleProgressBar) dialogSelf.binding.recyclerTop;
                if (bar != null)
                    bar.setVisibility(View.GONE);
                ResultCallback callbackModel = (ResultCallback) target;
                // Both a body and a raw HTTP code of exactly 200 are required; anything else goes
                // to onFailure below.
                if (apiResponse.body() != null && apiResponse.raw().code() == 200) {
                    try {
                        ConnectionData data = new Gson().fromJson(((ResponseBody) apiResponse.body()).string(), ConnectionData.class);
                        // A record without an XMPP user id counts as a failure even though the
                        // call succeeded.
                        if (data.getXmppUserId() != null) {
                            Context context = dialogSelf.getContext();
                            // Without a fragment context the lookup is skipped and localData stays
                            // null, so the record is inserted through the application context
                            // anyway.
                            Object localData = (context != null) ? AppDB.getInstance(context)
                                    .connectionsDataDao().getUsersByXmppId(data.getXmppUserId()) : null;
                            // Inserting only when no row with that XMPP id exists keeps one local
                            // row per connection.
                            if (localData == null) {
                                AppDB.getInstance(PayBoardIndicApplication.getInstance())
                                        .connectionsDataDao().insertAllConnection(data);
                            }
                            // Success is reported whether the row was just inserted or already
                            // present.
                            callbackModel.onSuccess(data);
                        } else {
                            callbackModel.onFailure();
                        }
                    } catch (Exception e) {
                        // Any exception here, including one from the database, becomes a plain
                        // failure.
                        callbackModel.onFailure();
                    }
                } else {
                    //fetching userData failed
                    CircleProgressBar bar2 = (dialogSelf.binding == null) ? null :
                            (CircleProgressBar) dialogSelf.binding.recyclerTop;
                    if (bar2 != null)
                        bar2.setVisibility(View.GONE);
                    callbackModel.onFailure();
                }
                break;
            }
            case 4: {
                // gifted status of a phone contact
                PhoneContactFragment dialogSelf1 = (PhoneContactFragment) extra;
                ScreenRootBinding binding2 = dialogSelf1.binding;
                CircleProgressBar circleProgressBar1 = binding2.progressBar;
                ViewUtils.hide(circleProgressBar1);
                try {
                    // All of this branch sits in a try with an empty catch, so any parse, view or
                    // format error ends silently after the progress bar was hidden.
                    if (apiResponse.body() != null && apiResponse.raw().code() == 200) {
                        ContactAlreadyGiftedResponseParentDTO responseDTO = new Gson()
                                .fromJson(((ResponseBody) apiResponse.body()).string(),
                                        ContactAlreadyGiftedResponseParentDTO.class);
                        if (responseDTO != null && responseDTO.getData() != null) {
                            // The gifted flag is stored against the String carried in target
                            // before any dialog or view is changed.
                            AppDB.getInstance(PayBoardIndicApplication.getInstance()).phoneContactsDao()
                                    .updateInvitedStatus((String) target, responseDTO.getData().isAlreadyGifted());
                            // Not yet gifted: show the gift dialog; already gifted: show either
                            // the payment view or the message that someone else gifted.
                            if (!responseDTO.getData().isAlreadyGifted()) {
                                DialogUtils dialogUtils = DialogUtils.getInstance();
                                FragmentActivity fragmentActivity = dialogSelf1.getActivity();
                                // Stays empty when there is no activity or its application context
                                // is not ScrollStateAware, and String.format of an empty template
                                // then yields an empty message.
                                String fullMessage = "";
                                Context context = dialogSelf1.getActivity();
                                if (context != null) {
                                    Context applicationContext = context.getApplicationContext();
                                    if (applicationContext != null && applicationContext instanceof ScrollStateAware) {
                                        ScrollStateAware scrollStateAware = (ScrollStateAware) applicationContext;
                                        // The translation map is keyed by the resource entry name,
                                        // and the bundled string is the fallback when it has no
                                        // entry.
                                        String resourceName = applicationContext.getResources().getResourceEntryName(R.string.send_free_gift_text);
                                        String translationString = ((PayBoardIndicApplication) scrollStateAware).languageStrings.get(resourceName);
                                        fullMessage = translationString != null ? translationString : context.getResources()
                                                .getString(R.string.send_free_gift_text);
                                    }
                                    // Turns the two-character text backslash-n into a real line
                                    // break, so "Hi\\nthere" becomes two lines.
                                    fullMessage = StringsKt.replace(fullMessage, "\\n", "\n", false);
                                }
                                // The template gets the username as its only argument: "Gift to
                                // %s" becomes "Gift to " followed by the name.
                                String formattedMessage = String.format(fullMessage, Arrays.copyOf(new Object[]{PhoneContactFragment.getUsername(dialogSelf1)}, 1));
                                ChatActionCallback chatActionCallback = new ChatActionCallback(dialogSelf1, 1);
                                String username = PhoneContactFragment.getUsername(dialogSelf1);
                                // showGiftDialog is static; this call only throws if getInstance
                                // returned null.
                                dialogUtils.getClass();
                                DialogUtils.showGiftDialog(fragmentActivity, formattedMessage, chatActionCallback, username);
                            } else {
                                // A payment message takes priority over the gifted-by-someone
                                // message; with neither set, no view changes.
                                if (responseDTO.getData().getPaymentMessage() != null) {
                                    ScreenRootBinding screenRootBinding = dialogSelf1.binding;
                                    MixedVariantBinding multiLayoutBinding1 = screenRootBinding.includedContent;
                                    MultiLayoutBinding3 multiLayoutBinding3 = screenRootBinding.includedHeader;
                                    // Switches to the gifted receipt: the content group is hidden
                                    // while the header container, bottom panel and list container
                                    // are shown.
                                    ConstraintLayout root = multiLayoutBinding1.getGroupLayout();
                                    ViewUtils.hide(root);
                                    ConstraintLayout root2 = multiLayoutBinding3.getContainerLayout();
                                    ViewUtils.show(root2);
                                    ViewUtils.show(screenRootBinding.bottomPanel);
                                    ViewUtils.show(screenRootBinding.listContainer);
                                    ((TextView) multiLayoutBinding3.bodyView).setVisibility(View.INVISIBLE);
                                    ((TextView) multiLayoutBinding3.subtitleView).setText(String.valueOf(responseDTO.getData().getGiftedAmount()));
                                    ((SmartTextView) multiLayoutBinding3.titleView).setText(String.format(responseDTO.getData().getPaymentMessage(), PhoneContactFragment.getUsername(dialogSelf1)));
                                    // The label below ends up as the payment_to text, one space,
                                    // then the username.
                                    TextView paymentToView = (TextView) multiLayoutBinding3.extraView;
                                    StringBuilder sb = new StringBuilder();
                                    String paymentTo = "";
                                    Context context = dialogSelf1.getActivity();
                                    if (context != null) {
                                        Context applicationContext = context.getApplicationContext();
                                        if (applicationContext != null && applicationContext instanceof ScrollStateAware) {
                                            ScrollStateAware scrollStateAware = (ScrollStateAware) applicationContext;
                                            // Same translation lookup and fallback as for the gift
                                            // text above.
                                            String resourceName = applicationContext.getResources().getResourceEntryName(R.string.payment_to);
                                            String translationString = ((PayBoardIndicApplication) scrollStateAware).languageStrings.get(resourceName);
                                            paymentTo = translationString != null ? translationString : context.getResources()
                                                    .getString(R.string.payment_to);
                                        }
                                        paymentTo = StringsKt.replace(paymentTo, "\\n", "\n", false);
                                    }
                                    sb.append(paymentTo);
                                    sb.append(' ');
                                    sb.append(PhoneContactFragment.getUsername(dialogSelf1));
                                    paymentToView.setText(sb.toString());
                                    ImageView imageView = multiLayoutBinding3.imageView;
                                    ViewUtils.loadIcon(imageView, R.drawable.r_91_small, dialogSelf1.getActivity());
                                    // Both click listeners get the response DTO and the fragment;
                                    // 0 and 1 tell the footer and action buttons apart.
                                    screenRootBinding.footerText.setOnClickListener(new GiftedContactClickListener(responseDTO, dialogSelf1, 0));
                                    screenRootBinding.actionText.setOnClickListener(new GiftedContactClickListener(responseDTO, dialogSelf1, 1));
                                } else if (responseDTO.getData().getGiftedBySomeoneMessage() != null) {
                                    // The reverse of the receipt layout: the content group is
                                    // shown and the header, bottom panel and list container are
                                    // hidden.
                                    ScreenRootBinding screenRootBinding2 = dialogSelf1.binding;
                                    MixedVariantBinding multiLayoutBinding2 = screenRootBinding2.includedContent;
                                    MultiLayoutBinding3 multiLayoutBinding4 = screenRootBinding2.includedHeader;
                                    ConstraintLayout chatLayout = multiLayoutBinding2.getGroupLayout();
                                    ViewUtils.show(chatLayout);
                                    ConstraintLayout giftedLayout = multiLayoutBinding4.getContainerLayout();
                                    ViewUtils.hide(giftedLayout);
                                    RelativeLayout rlInclude = screenRootBinding2.bottomPanel;
                                    ViewUtils.hide(rlInclude);
                                    LinearLayout lnrSend = screenRootBinding2.listContainer;
                                    ViewUtils.hide(lnrSend);
                                    ((SmartTextView) multiLayoutBinding2.counterText).setText(responseDTO.getData().getGiftedBySomeoneMessage());
                                }
                            }
                        }
                    } else if (apiResponse.errorBody() != null) {
                        // A failed response with an error body is handled with the fragment's
                        // context.
                        AppUtils.handleErrorResponse(((PhoneContactFragment) extra).getContext(), apiResponse);
                    }
                } catch (Exception exception) {
                }
                break;
            }
            case 5: {
                // call dump
                Map<String, String> json = (Map<String, String>) this.extra;
                try {
                    // A null body throws here and is handled by the catch below, so the
                    // notification is still shown.
                    JSONObject jsonObject = new JSONObject(((ResponseBody) apiResponse.body()).string());
                    // A missing "status" key throws and goes to the catch; a false value logs
                    // nothing and shows no notification.
                    if (jsonObject.getBoolean("status")) {
                        ((MyFirebaseMessagingService) target).logEvent("m91_call_dump_api_success");
                        ((MyFirebaseMessagingService) target).showSupportCallNotification(json);
                    }
                } catch (Exception e) {
                    // Any read or parse error is logged as its own event and still shows the
                    // notification.
                    e.printStackTrace();
                    ((MyFirebaseMessagingService) target).logEvent("m91_call_dump_api_exception_in_parsing");
                    ((MyFirebaseMessagingService) target).showSupportCallNotification(json);
                }

                break;
            }
            case 6: {
                // chat video
                String videoPath = (String) this.target;
                ResultCallback callback = (ResultCallback) extra;
                // A null body, meaning an unsuccessful response, is reported like a transport
                // failure.
                if (apiResponse.body() != null) {
                    try {
                        ChatVideoResponse chatVideoResponse = new Gson()
                                .fromJson(((ResponseBody) apiResponse.body()).string(), ChatVideoResponse.class);
                        if (callback != null) {
                            // The name is the text after the last slash: "/a/b/clip.mp4" gives
                            // "clip.mp4", and a path without a slash is used whole, since
                            // lastIndexOf returns -1.
                            chatVideoResponse.setName(videoPath.substring(videoPath.lastIndexOf("/") + 1));
                            // The file is moved before success is reported; with no callback the
                            // body is parsed but the file stays where it is.
                            ChatMediaUtils.moveVideoToCache(videoPath);
                            callback.onSuccess(chatVideoResponse);
                        }
                    } catch (Exception e) {
                        // A failure in parsing, naming or moving the file is reported through
                        // onFailure.
                        e.printStackTrace();
                        if (callback != null) {
                            callback.onFailure();
                        }
                    }
                } else {
                    // api call failed
                    if (callback != null) {
                        callback.onFailure();
                    }
                }
                break;
            }
            case 7: {
                // lock screen mini app item
                LockScreenMiniAppFragment miniAppFragment = (LockScreenMiniAppFragment) extra;
                FragmentActivity activity = miniAppFragment.getActivity();
                AppHomeDTO appHomeDTO = (AppHomeDTO) target;
                // Without an activity only the loading flag is cleared; the other paths here leave
                // it as it is.
                if (activity == null) {
                    appHomeDTO.setLoading(false);
                } else {
                    if (apiResponse.body() != null) {
                        try {
                            // Only items of view type LUCKY_SCRATCH_CARD_ASYNC use the body; other
                            // items ignore it.
                            if (appHomeDTO.getViewtype() == AppHomeDataViewType.LUCKY_SCRATCH_CARD_ASYNC) {
                                RewardWrapperDTO miniAppDTO = new Gson()
                                        .fromJson(((ResponseBody) apiResponse.body()).string(),
                                                RewardWrapperDTO.class);
                                appHomeDTO.setRewardWrapperDTO(miniAppDTO);
                                // The whole adapter is refreshed so the item rebinds with its new
                                // reward data.
                                RecyclerView.Adapter adapter = miniAppFragment.getDaldeNixAdapter();
                                if (adapter != null) {
                                    adapter.notifyDataSetChanged();
                                }
                            }
                        } catch (Exception exception1) {
                        }
                    }
                }
                break;
            }
            case 8: {
                Activity activity = (Activity) extra;
                ResultCallback2 callback1 = (ResultCallback2) target;
                // A null activity reports failure even when the call itself succeeded.
                if (activity == null) {
                    callback1.onFailure();
                } else {
                    try {
                        if (apiResponse.body() != null) {
                            // The event is logged before onSuccess, on every response that has a
                            // body.
                            PayBoardIndicApplication.logFirebaseEvent("digital_tx");

                            callback1.onSuccess();
                        } else if (apiResponse.errorBody() != null) {
                            // The error dialog uses something_went_wrong as its title and the text
                            // taken from the response as its message; no callback method is called
                            // on this path.
                            String msg2 = ResourceUtils.getString(R.string.something_went_wrong, (Activity) extra);
                            String errMsg = AppUtils.extractErrorFromResponse((Activity) extra, apiResponse);
                            DialogUtils.showOkDialog((Activity) this.extra, msg2, errMsg, new LocationClickListener(this, 0));
                        }
                    } catch (Exception e) {
                        // An exception while logging or showing the dialog is reported as a
                        // failure.
                        e.printStackTrace();
                        callback1.onFailure();
                    }
                }
                break;
            }
            case 9: {
                // sandook bookmark
                SandookFeedAdapter feedAdapterSelf2 = (SandookFeedAdapter) target;
                if (AppUtils.isActivityAlive(feedAdapterSelf2.context)) {
                    // A true activity-type value means the post was added, and false means it was
                    // removed, which picks the message shown.
                    String msg1 = ((UserActivityRequestDto) extra).getActivityTypeValue() ?
                            ResourceUtils.getString(R.string.post_added_to_sandook, feedAdapterSelf2.context) : ResourceUtils.getString(R.string.post_removed_from_sandook, feedAdapterSelf2.context);
                    String key = "";
                    DialogUtils.showOkDialog(feedAdapterSelf2.context, key, msg1, new DialogDismissListener(0));
                }
                break;
            }
            case 10: {
                // future completed with the body
                if (apiResponse.isSuccessful()) {
                    ((CompletableFuture) extra).complete(apiResponse.body());
                } else {
                    ((CompletableFuture) extra).completeExceptionally(new HttpException(apiResponse));
                }
                break;
            }
            case 11: {
                // future completed with the whole response
                ((CompletableFuture) extra).complete(apiResponse);
                break;
            }

            default: {
                // hand the result to the wrapped callback on its executor
                Executor callbackExecutor = ((m) target).a;
                Callback callback = (Callback) extra;
                callbackExecutor.execute(new androidx.room.e(this, callback, 19, apiResponse));
                break;
            }
        }
    }
}
