/*
 * Routes clicks from many list rows, dialogs and ad views through one View.OnClickListener. The
 * integer kindId picks one branch of a single when. The untyped fields ctx, ad and obj are cast
 * inside each branch to the types that branch expects, so whoever builds the listener must pass
 * values of exactly those types in exactly that order. A wrong type throws ClassCastException only
 * when the view is clicked, not when the listener is built. Branches forward the click to an
 * adapter or fragment callback, open a screen through GenericActivityForFragment with a
 * FRAGMENT_TO_OPEN extra, or enqueue a network request; any kindId outside 0 to 22 falls to the
 * else branch.
 */
package io.persona3.android.pms.ads

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import app.state.ArrayUtils
import com.money91.R
import com.elrevik.common.models.MiniAppModel
import com.elrevik.common.models.PhoneContact
import com.elrevik.common.models.adda.BusinessListNew
import com.elrevik.common.models.app_home.HomeDataActionType
import com.elrevik.common.models.app_home.NetworkStateResponseModel
import com.elrevik.common.models.chat.model.Community
import com.elrevik.common.models.chat.model.ConnectionData
import com.elrevik.common.models.chat.model.UserGroupData
import com.elrevik.common.models.mini_app.MerchandiseMiniAppModel
import com.elrevik.common.models.sandookModels.SandookPostDTO
import com.elrevik.common.models.sandookModels.UserActivityRequestDto
import com.elrevik.common.models.withdraw_models.UserWithDrawalOptionsDTO
import com.elrevik.common.rest.PayBoardApi
import com.elrevik.common.utils.AppConstants
import app.feed.PostAdapter
import app.feed.ProductViewHolder
import kotlin.jvm.internal.Ref
import ads2.MerchandiseCarouselAdapter
import services.ServiceFactory
import org.jalnefen.inputmethod.indic.PayBoardIndicApplication
import org.jalnefen.inputmethod.payboard.chat.ui.activities.DeferredAction
import org.jalnefen.inputmethod.payboard.chat.ui.fragments.ApiResultCallback
import org.jalnefen.inputmethod.payboard.chat.ui.fragments.ChatListFragment
import org.jalnefen.inputmethod.payboard.customwidgets.ElasticAction
import org.jalnefen.inputmethod.payboard.ui.GenericActivityForFragment
import org.jalnefen.inputmethod.payboard.ui.dashboard.CommunityActionHandler
import org.jalnefen.inputmethod.payboard.ui.dashboard.ViewUtils
import org.jalnefen.inputmethod.payboard.ui.dashboard.CommunityAdapter
import org.jalnefen.inputmethod.payboard.ui.dashboard.DashboardPayAdapter
import org.jalnefen.inputmethod.payboard.ui.dashboard.HomeItemViewHolder2
import org.jalnefen.inputmethod.payboard.ui.dashboard.MiniAppViewHolder as MiniAppViewHolder3
import org.jalnefen.inputmethod.payboard.ui.dashboard.DaldeNixRecentAdapter
import org.jalnefen.inputmethod.payboard.ui.dashboard.PayItemViewHolder
import org.jalnefen.inputmethod.payboard.ui.earnings.CompoundButtonToggleListener
import org.jalnefen.inputmethod.payboard.ui.earnings.WithdrawOptionsAdapter
import org.jalnefen.inputmethod.payboard.ui.earnings.WithdrawalViewHolder
import org.jalnefen.inputmethod.payboard.utils.ApiResponseHandler
import org.jalnefen.inputmethod.payboard.utils.AppUtils
import org.jalnefen.inputmethod.payboard.utils.AppUtils2
import org.jalnefen.inputmethod.payboard.utils.DialogUtils
import resources.ResourceUtils
import app.home.NetworkStateCallback
import app.home.ScratchCardClickHandler
import app.home.UtilityCardAdapter
import app.home.UtilityCardViewHolder
import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import app.callbacks.ConfirmDialogListener
import chat.ui.adapters.ChatListAdapter
import chat.ui.adapters.ChatRowViewHolder
import chat.ui.adapters.ConnectionAdapter
import com.google.gson.Gson
import com.elrevik.common.models.DynamicClickModel
import com.elrevik.common.models.app_home.AppHomeDTO
import com.elrevik.common.models.app_home.DrawerModel
import com.elrevik.common.models.app_home.HomeTabEnum
import com.elrevik.common.models.app_home.HomerUpperStripsData
import com.elrevik.common.models.chat.model.FBUploadChatMessage
import io.persona3.android.pms.ads.models.adevents.OnAdClickParams
import io.persona3.android.pms.ads.workers.AdClickWorker
import java.io.File
import org.jalnefen.inputmethod.payboard.firebasechat.ChatAdapter
import org.jalnefen.inputmethod.payboard.ui.dashboard.DashBoardActivity
import org.jalnefen.inputmethod.payboard.ui.dashboard.DashboardCardHolder
import org.jalnefen.inputmethod.payboard.ui.dashboard.HomeFeedListener
import org.jalnefen.inputmethod.payboard.ui.dashboard.HomeFragment
import org.jalnefen.inputmethod.payboard.ui.dashboard.HomeFragmentAdapter
import org.jalnefen.inputmethod.payboard.ui.dashboard.HomeRequestCallback
import org.jalnefen.inputmethod.payboard.ui.dashboard.MiniAppActionTask
import org.jalnefen.inputmethod.payboard.ui.dashboard.drawer.CloseDrawerRunnable
import org.jalnefen.inputmethod.payboard.ui.dashboard.drawer.DrawerAdapter
import org.jalnefen.inputmethod.payboard.ui.dashboard.drawer.DrawerViewHolder
import org.jalnefen.inputmethod.payboard.ui.dashboard.home.HomeParentFragment
import org.jalnefen.inputmethod.payboard.utils.ActionCallback2
import org.jalnefen.inputmethod.payboard.utils.MediaUtils
import chat.ui.adapters.ConnectionViewHolder

/**
 * A single click listener shared by many views; [kindId] selects the action
 * and [ctx], [ad] and [obj] carry the values that action works on.
 */
class DispatchingClickListener(
    @JvmField val ctx: Any?,
    @JvmField val ad: Any?,
    @JvmField val kindId: Int,
    @JvmField val obj: Any?,
) : View.OnClickListener {

    /**
     * Builds a kind-11 listener. The adapter goes into ctx, the AppHomeDTO into ad and the mobile
     * number code into obj, which is the slot order branch 11 reads back, unlike the constructor's
     * parameter order.
     */
    constructor(adapter: HomeFragmentAdapter?, mobileNoCode: String?, dto: AppHomeDTO?) : this(adapter, dto, 11, mobileNoCode)

    /**
     * Each branch re-casts the three fields on every click, so the same listener instance must
     * only ever be built with the argument types its kindId expects.
     */
    override fun onClick(view: View) {
        when (kindId) {
            // Kind 0: ctx is a JSONObject holding a data object with an id, ad is the BaseAdView
            // that was clicked, and obj is the URL to open. The click parameters are serialized to
            // JSON and handed to AdClickWorker as WorkManager input, and that request is queued
            // before the view intent starts.
            0 -> {
                val jsonObject = ctx as org.json.JSONObject;
                val activity = ad as BaseAdView;
                val s2 = obj as String;
                // getJSONObject and getString throw JSONException when data or id is missing, and
                // that exception leaves onClick before any work is queued or any intent is sent.
                val id = jsonObject.getJSONObject("data").getString("id");
                val onAdClickParams = OnAdClickParams(activity.adUnitId, activity.walletAddress, activity.userEmail, id, activity.requestId);
                val json = Gson().toJson(onAdClickParams);
                val json2 = Gson().toJson(activity.customTags);
                // Both JSON strings are stored under fixed keys in the worker's input Data.
                // Data.Builder.build throws IllegalStateException if the serialized data exceeds
                // the WorkManager size limit, so a very large customTags map stops the click here.
                val build = Data.Builder().putString("onAdClickParamsJson", json).putString("customizedTagsJson", json2).build();
                val build2 = OneTimeWorkRequest.Builder(AdClickWorker::class.java).setInputData(build).build();
                // A OneTimeWorkRequest runs once, so every click queues its own separate request;
                // two quick taps give two queued requests.
                WorkManager.getInstance(activity.context).enqueue(build2);
                // Uri.parse does no validation. If no installed app handles the ACTION_VIEW
                // intent, startActivity throws ActivityNotFoundException, after the work has
                // already been queued.
                view.context.startActivity(Intent("android.intent.action.VIEW", Uri.parse(s2)));
            }
            // Kinds 1 and 2 pass the row's avatar view and the row data to the adapter's
            // clickListner. They differ only in whether obj is a UserGroupData or a
            // ConnectionData, which selects onGroupImageClick or onConnectionImageClick.
            1 -> {
                val adapter = ctx as ChatListAdapter;
                val holder = ad as ChatRowViewHolder;
                val group = obj as UserGroupData;
                adapter.clickListner.onGroupImageClick(holder.userAvatar, group);
            }
            2 -> {
                val adapter = ctx as ChatListAdapter;
                val holder = ad as ChatRowViewHolder;
                val connectionData = obj as ConnectionData;
                adapter.clickListner.onConnectionImageClick(holder.userAvatar, connectionData);
            }
            // Kind 3 does nothing unless the adapter's showRemove flag is set; in that mode a tap
            // removes the row.
            3 -> {
                val adapter = ctx as ConnectionAdapter;
                val holder = ad as ConnectionViewHolder;
                val connectionData = obj as ConnectionData;
                if (adapter.showRemove) {
                    // The position is read once before removing the item, and the same value is
                    // used to notify the adapter and the listener; a holder with no position is
                    // ignored.
                    val position = holder.getAdapterPosition();
                    if (position == -1) return;
                    // remove takes the object, not the index, so it matches by equals on
                    // ConnectionData. The listener is then told the old position, after the row is
                    // already gone from items.
                    adapter.items.remove(connectionData);
                    adapter.notifyItemRemoved(position);
                    adapter.listener.onItemClicked(position);
                }
            }
            // Kind 4: ad is an optional connection and obj an optional group. When both are set,
            // the connection wins. When neither is set, only the two panels below are hidden and
            // no screen opens.
            4 -> {
                val fragment = ctx as ChatListFragment;
                val pair = ad as ConnectionData?;
                val group = obj as UserGroupData?;
                // binding is nullable, so contentPanel and helperView are hidden only when binding
                // is non-null at click time.
                val contentPanel = fragment.binding?.contentPanel;
                if (contentPanel != null) {
                    contentPanel.setVisibility(View.GONE);
                }
                val frameLayout = fragment.binding?.helperView;
                if (frameLayout != null) {
                    frameLayout.setVisibility(View.GONE);
                }
                if (pair != null) {
                    val intent2 = Intent(fragment.getContext(), GenericActivityForFragment::class.java);
                    intent2.putExtra("FRAGMENT_TO_OPEN", "contactChat");
                    intent2.putExtra("chatPairData", pair);
                    // FLAG_ACTIVITY_CLEAR_TOP makes an existing GenericActivityForFragment in the
                    // task come forward, with the activities above it removed. The group chat path
                    // below does not set this flag.
                    intent2.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    // getActivity() is null when the fragment is not attached; the ?. call then
                    // skips the start without any message.
                    fragment.getActivity()?.startActivity(intent2);
                } else if (group != null) {
                    val intent3 = Intent(fragment.getContext(), GenericActivityForFragment::class.java);
                    intent3.putExtra("FRAGMENT_TO_OPEN", "privateGroupChat");
                    // putExtra with toLong stores a long extra under groupId, so the receiving
                    // side must read it as a long to get the value back.
                    intent3.putExtra("groupId", group.getId().toLong());
                    fragment.getActivity()?.startActivity(intent3);
                }
            }
            // Kind 5 shows the adapter's image dialog for the given File, using the caption of the
            // chat message passed in obj.
            5 -> {
                val adapter = ctx as ChatAdapter;
                val file = ad as File;
                val fBUploadChatMessage = obj as FBUploadChatMessage;
                adapter.showImageDialog(file, fBUploadChatMessage.caption);
            }
            // Kind 6 branches on the mini app model's type. Refer, scratch, pay and gift each have
            // their own path, and any other type does nothing.
            6 -> {
                val miniAppModel = ctx as MiniAppModel;
                val utilityCardAdapter = ad as UtilityCardAdapter;
                val viewHolder = obj as UtilityCardViewHolder;
                if (miniAppModel.getType().equals(HomeDataActionType.UTILITY_REFER)) {
                    val appHomeDTO = utilityCardAdapter.appHomeDTO;
                    // If the adapter's AppHomeDTO already carries a network DTO, the dialog is
                    // shown from it directly. Only without one does the card show its progress bar
                    // and fetch applicationURL.
                    if (appHomeDTO.getUserNetworkDTO() != null) {
                        utilityCardAdapter.showNetworkStateDialog(appHomeDTO.getUserNetworkDTO());
                    } else {
                        viewHolder.progressBar.setVisibility(View.VISIBLE);
                        val applicationURL = miniAppModel.getApplicationURL();
                        val networkStateCallback = NetworkStateCallback(utilityCardAdapter, viewHolder);
                        // Without connectivity no request is made and a no-internet toast is
                        // shown.
                        if (AppUtils.isNetworkAvailable(PayBoardIndicApplication.getInstance())) {
                            val call = ServiceFactory.create(PayBoardApi::class.java).fetchUrl(applicationURL);
                            try {
                                // The request result goes to NetworkStateCallback through
                                // ApiResponseHandler, which is given the value 1. The try catches
                                // only exceptions thrown synchronously by enqueue, not failures
                                // delivered later to the callback.
                                call.enqueue(ApiResponseHandler(networkStateCallback, 1));
                            } catch (e: Exception) {
                                e.printStackTrace();
                            }
                        } else {
                            Toast.makeText(PayBoardIndicApplication.getInstance(), ResourceUtils.getString(R.string.no_internet_message, PayBoardIndicApplication.getInstance()), Toast.LENGTH_SHORT).show();
                        }
                    }
                } else if (miniAppModel.getType().equals(HomeDataActionType.UTILITY_SCRATCH)) {
                    // Once the scratch card was found unavailable the card is only restyled; until
                    // then the handler runs.
                    if (ArrayUtils.scratchCardUnavailable) {
                        viewHolder.parentContainer.setBackgroundResource(R.drawable.rounded_corner_deep_saffron_alpha_80);
                    } else {
                        AppUtils.registerAppId(ScratchCardClickHandler(utilityCardAdapter, viewHolder));
                    }
                } else {
                    val isPay = miniAppModel.getType().equals(HomeDataActionType.UTILITY_PAY);
                    val context = utilityCardAdapter.context;
                    if (isPay) {
                        try {
                            PayBoardIndicApplication.logFirebaseEvent("UTILITY_CARD_PAY_CLICK");
                            // The pay path opens the omni card in SCAN_QR mode with a null third
                            // argument. The try covers both the event call and openOmniCard, so a
                            // failure in either only prints the stack trace.
                            AppUtils2.openOmniCard(context, "SCAN_QR", null);
                        } catch (e2: Exception) {
                            e2.printStackTrace();
                        }
                    } else if (miniAppModel.getType().equals(HomeDataActionType.UTILITY_GIFT)) {
                        PayBoardIndicApplication.logFirebaseEvent("UTILITY_CARD_GIFT_CLICK");
                        val intent = Intent(context, GenericActivityForFragment::class.java);
                        intent.putExtra("FRAGMENT_TO_OPEN", "appInvitation");
                        // No FLAG_ACTIVITY_NEW_TASK is added here, and startActivity from a
                        // non-Activity context throws without that flag, so the adapter's context
                        // must be an Activity on this path. Kind 7 adds the flag.
                        context.startActivity(intent);
                    }
                }
            }
            // Kind 7: when the network state response is null, the click does nothing at all and
            // the dialog stays open.
            7 -> {
                val networkStateResponseModel = ctx as NetworkStateResponseModel?;
                val utilityCardAdapter = ad as UtilityCardAdapter;
                val dialog = obj as Dialog;
                if (networkStateResponseModel != null) {
                    PayBoardIndicApplication.logFirebaseEvent("network_card_open_referearn");
                    val context = utilityCardAdapter.context;
                    val intent2 = Intent(context, GenericActivityForFragment::class.java);
                    intent2.putExtra("FRAGMENT_TO_OPEN", "ReferEarnFragment");
                    intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent2.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(intent2);
                    // dismiss runs after startActivity, so an exception from startActivity leaves
                    // the dialog open.
                    dialog.dismiss();
                }
            }
            // Kind 8 shows a yes/no confirmation titled with the community's subject. Membership
            // picks both the message and the mode given to CommunityActionHandler: members get the
            // unjoin message and mode 1, non-members the join message and mode 0. The progress bar
            // is made visible before the dialog appears.
            8 -> {
                val holder = ctx as HomeItemViewHolder2;
                val community = ad as Community;
                val adapter = obj as CommunityAdapter;
                holder.progressBar.setVisibility(View.VISIBLE);
                if (community.isGroupMember()) {
                    val fragment = adapter.communityAction.fragment;
                    // h_2.G is called with a string resource id and the activity. When
                    // getActivity() returns null, all three values are null and the dialog call
                    // still receives them.
                    val g = fragment.getActivity()?.let { org.jalnefen.inputmethod.payboard.utils.merged.h_2.G(R.string.yes, it) };
                    val g2 = fragment.getActivity()?.let { org.jalnefen.inputmethod.payboard.utils.merged.h_2.G(R.string.no, it) };
                    val g3 = fragment.getActivity()?.let { org.jalnefen.inputmethod.payboard.utils.merged.h_2.G(R.string.unjoin_confirmation_msg, it) };
                    DialogUtils.showThemedConfirmDialog(fragment.getActivity(), community.getSubject(), g3, g, g2, CommunityActionHandler(fragment, community, 1), true);
                } else {
                    val fragment2 = adapter.communityAction.fragment;
                    val g4 = fragment2.getActivity()?.let { org.jalnefen.inputmethod.payboard.utils.merged.h_2.G(R.string.yes, it) };
                    val g5 = fragment2.getActivity()?.let { org.jalnefen.inputmethod.payboard.utils.merged.h_2.G(R.string.no, it) };
                    val g6 = fragment2.getActivity()?.let { org.jalnefen.inputmethod.payboard.utils.merged.h_2.G(R.string.join_confirmation_msg, it) };
                    DialogUtils.showThemedConfirmDialog(fragment2.getActivity(), community.getSubject(), g6, g4, g5, CommunityActionHandler(fragment2, community, 0), true);
                }
            }
            // Kind 9 disables collectText on every click, including clicks the guard below turns
            // away, so the button stays disabled even when no dialog opens.
            9 -> {
                val adapter = ctx as HomeFragmentAdapter;
                val holder = ad as DashboardCardHolder;
                val dto = obj as AppHomeDTO?;
                holder.collectText.setEnabled(false);
                // adapter.pendingClick works as a one-shot guard: only the first click while it
                // is 0 opens the dialog, and it is set to 1 before the dialog opens.
                if (adapter.pendingClick == 0) {
                    adapter.pendingClick = 1;
                    // The holder's adapter position is stored as the fragment's scrollOffset
                    // before the dialog opens. It is -1 when the holder is not bound to a
                    // position.
                    adapter.fragment.scrollOffset = holder.getAdapterPosition();
                    // HomeRequestCallback receives the adapter, holder, dto and mode 2, and is
                    // handed to the payout collect dialog.
                    MediaUtils.showPayoutCollectDialog(adapter.context, HomeRequestCallback(adapter, holder, dto, 2));
                }
            }
            // Kind 10 submits the pincode typed into the card. Nothing happens without a
            // viewHolderCallback. A valid code shows progress, is stored on data and is sent
            // through updateUserPincode; an invalid code only shows an OK dialog.
            10 -> {
                val adapter = ctx as HomeFragmentAdapter;
                val holder = ad as DashboardCardHolder;
                val data = obj as HomerUpperStripsData?;
                val viewHolderCallback = adapter.viewHolderCallback;
                if (viewHolderCallback == null) return;
                val context = adapter.context;
                // hideKeyboard is called only when the adapter's context is an Activity; with any
                // other context the keyboard is left as it is.
                if (context is Activity) {
                    AppUtils.hideKeyboard(context);
                }
                // The same field text is validated twice. This first check drives the progress UI
                // and the write to data; the second check below decides between the error dialog
                // and the request.
                val isValid = AppUtils.isValidPincode(holder.pincodeEditText.getText().toString());
                val pincodeEditText = holder.pincodeEditText;
                if (isValid) {
                    holder.pincodeProgressBar.setVisibility(View.VISIBLE);
                    holder.updateText.setVisibility(View.INVISIBLE);
                    // When the code is valid, data must be non-null; !! throws
                    // NullPointerException otherwise.
                    data!!.setPincode(pincodeEditText.getText().toString());
                }
                val string = pincodeEditText.getText().toString();
                // The callback's activity field is cast to HomeFragment. If that fragment has no
                // activity, the click ends here.
                val fragment = viewHolderCallback.activity as HomeFragment;
                if (fragment.getActivity() == null) return;
                if (!AppUtils.isValidPincode(string)) {
                    val string2 = ResourceUtils.getString(R.string.please_enter_valid_pincode, fragment.getActivity());
                    DialogUtils.getInstance();
                    // The OK dialog has an empty title and the invalid-pincode message, and it is
                    // given ConfirmDialogListener with 2.
                    DialogUtils.showOkDialog(fragment.getActivity(), "", string2, ConfirmDialogListener(2));
                    return;
                }
                PayBoardIndicApplication.logFirebaseEvent("home_strip_pincode_entered");
                AppUtils.updateUserPincode(fragment.getActivity(), string, HomeFeedListener(viewHolderCallback));
            }
            // Kind 11 opens the TRADE tab of HomeParentFragment with one of two URLs from the top
            // wallet DTO. A non-empty code other than +91 (compared ignoring case) picks the
            // add-to-wallet URL; a null, empty or +91 code picks the trade URL. For example, +1
            // leads to getUsdtAddToWalletUrl and +91 to getUsdtTradeUrl. Nothing happens unless
            // the context is a DashBoardActivity whose current fragment is a HomeParentFragment
            // and the chosen URL is non-null.
            11 -> {
                val adapter = ctx as HomeFragmentAdapter;
                val mobileNoCode = obj as String?;
                val dto = ad as AppHomeDTO?;
                val empty = TextUtils.isEmpty(mobileNoCode);
                val context = adapter.context;
                // This equals with true is Kotlin's String? extension with ignoreCase, which
                // accepts a null receiver; the empty check before it already covers null.
                if (!empty && !mobileNoCode.equals("+91", true)) {
                    if (context is DashBoardActivity) {
                        val navController2 = context.navFragmentHost;
                        // dto!! throws when dto is null, but only after the host and
                        // current-fragment checks have passed.
                        if (navController2 != null && navController2.currentFragment is HomeParentFragment && dto!!.getTopWalletDTO().getUsdtAddToWalletUrl() != null) {
                            (context.navFragmentHost.currentFragment as HomeParentFragment).openTab(HomeTabEnum.TRADE.getValue(), 0, dto.getTopWalletDTO().getUsdtAddToWalletUrl());
                        }
                    }
                } else if (context is DashBoardActivity) {
                    val navController = context.navFragmentHost;
                    if (navController != null && navController.currentFragment is HomeParentFragment && dto!!.getTopWalletDTO().getUsdtTradeUrl() != null) {
                        (context.navFragmentHost.currentFragment as HomeParentFragment).openTab(HomeTabEnum.TRADE.getValue(), 0, dto.getTopWalletDTO().getUsdtTradeUrl());
                    }
                }
            }
            // Kind 12: obj is a map entry whose value is a DynamicClickModel. Its action type,
            // click URL, event name, data map and mini app model are passed to openHomeAction
            // together with the view held in ad. Any exception, including a null entry or a value
            // of another type, is caught and only printed.
            12 -> {
                val adapter = ctx as HomeFragmentAdapter;
                val view1 = ad as View?;
                val entry = obj as Map.Entry<*, *>?;
                try {
                    val fragment = adapter.context;
                    val dynamicClickModel = entry!!.value as DynamicClickModel;
                    val type = dynamicClickModel.getActionType();
                    val clickUrl = dynamicClickModel.getClickUrl();
                    val anyResponseMap = dynamicClickModel.getDataMap();
                    AppUtils.openHomeAction(fragment, view1, dynamicClickModel.getMiniAppModel(), type, clickUrl, dynamicClickModel.getEventName(), anyResponseMap, true);
                } catch (e3: Exception) {
                    e3.printStackTrace();
                }
            }
            // Kind 13 hands c_2.s the context from ctx, the event name guest_share_miniapp_click
            // and a MiniAppActionTask in mode 0 built from the context, view and mini app model.
            13 -> {
                val fragment = ctx as Context?;
                val view2 = ad as View?;
                val miniAppModel = obj as MiniAppModel?;
                org.jalnefen.inputmethod.payboard.utils.merged.c_2.s(fragment, "guest_share_miniapp_click", MiniAppActionTask(fragment, view2, miniAppModel, 0));
            }
            // Kind 14 opens the private group chat for the row's group. It then plays
            // ElasticAction on the row whether or not a screen was opened.
            14 -> {
                val adapter = ctx as DashboardPayAdapter;
                val group = ad as UserGroupData;
                val holder = obj as PayItemViewHolder;
                val dashboardPayListener = adapter.listener;
                val fragment = dashboardPayListener.fragment;
                val intent = Intent(fragment.getContext(), GenericActivityForFragment::class.java);
                intent.putExtra("FRAGMENT_TO_OPEN", "privateGroupChat");
                intent.putExtra("groupId", group.getId().toLong());
                val context = fragment.getContext();
                // getContext() is null when the fragment is not attached. In that case no screen
                // opens, but the animation below still runs.
                if (context != null) {
                    context.startActivity(intent);
                }
                ElasticAction.showElasticAction(holder.itemView);
            }
            // Kind 15 mirrors kind 14 for a connection row. It opens the contact chat with
            // chatPairData and FLAG_ACTIVITY_CLEAR_TOP, as kind 4 does.
            15 -> {
                val adapter = ctx as DashboardPayAdapter;
                val pair = ad as ConnectionData;
                val holder = obj as PayItemViewHolder;
                val dashboardPayListener2 = adapter.listener;
                val fragment = dashboardPayListener2.fragment;
                val intent = Intent(fragment.getContext(), GenericActivityForFragment::class.java);
                intent.putExtra("FRAGMENT_TO_OPEN", "contactChat");
                intent.putExtra("chatPairData", pair);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                val context = fragment.getContext();
                if (context != null) {
                    context.startActivity(intent);
                }
                ElasticAction.showElasticAction(holder.itemView);
            }
            // Kind 16 opens the omni card in UPI_PAY mode with the business's transactionId. A
            // null id skips that call, but the row animation still plays.
            16 -> {
                val businessData = ctx as BusinessListNew;
                val holder = ad as PayItemViewHolder;
                val dashboardPayAdapter = obj as DashboardPayAdapter;
                val string3 = businessData.transactionId;
                if (string3 != null) {
                    val dashboardPayListener3 = dashboardPayAdapter.listener;
                    // getContext()!! throws when the fragment is not attached at click time.
                    AppUtils2.openOmniCard(dashboardPayListener3.fragment.getContext()!!, "UPI_PAY", string3);
                }
                ElasticAction.showElasticAction(holder.itemView);
            }
            // Kind 17 opens the phone contact screen with the contact under the phoneContact
            // extra. putExtra only accepts it because PhoneContact fits one of Intent's Parcelable
            // or Serializable overloads.
            17 -> {
                val adapter = ctx as DashboardPayAdapter;
                val androidContact = ad as PhoneContact;
                val holder = obj as PayItemViewHolder;
                val dashboardPayListener4 = adapter.listener;
                val fragment = dashboardPayListener4.fragment;
                val intent = Intent(fragment.getContext(), GenericActivityForFragment::class.java);
                intent.putExtra("FRAGMENT_TO_OPEN", "phoneContact");
                intent.putExtra("phoneContact", androidContact);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                fragment.getActivity()?.startActivity(intent);
                ElasticAction.showElasticAction(holder.itemView);
            }
            // Kind 18 wraps the adapter, the ObjectRef and the holder in a DeferredAction with
            // mode 1. It passes that action to performNavigationAction with the event
            // guest_mini_app_open. adapter.context must be a FragmentActivity or the cast throws.
            18 -> {
                val adapter = ctx as DaldeNixRecentAdapter;
                val action = ad as Ref.ObjectRef<*>;
                val holder = obj as MiniAppViewHolder3;
                val deferredAction = DeferredAction(adapter, action, holder, 1);
                ViewUtils.performNavigationAction(adapter.context as androidx.fragment.app.FragmentActivity, "guest_mini_app_open", deferredAction);
            }
            // Kind 19 handles a drawer item. Items that need login are deferred through c_2.s;
            // other items go straight to the adapter's handleClick.
            19 -> {
                val drawerModel = ctx as DrawerModel;
                val drawerAdapter = ad as DrawerAdapter;
                val viewHolder = obj as DrawerViewHolder;
                // The close is posted to the main looper rather than run in place, so the rest of
                // this branch, including handleClick, runs before CloseDrawerRunnable does.
                Handler(Looper.getMainLooper()).post(CloseDrawerRunnable(drawerAdapter));
                // The deferred path uses the item's event name plus _GUEST. For example,
                // open_wallet becomes open_wallet_GUEST, and a null event name yields null_GUEST.
                // DeferredAction gets the adapter, item and holder in mode 2.
                if (drawerModel.isLoginRequired()) {
                    val eventName = drawerModel.getEventName() + "_GUEST";
                    val deferredAction = DeferredAction(drawerAdapter, drawerModel, viewHolder, 2);
                    org.jalnefen.inputmethod.payboard.utils.merged.c_2.s(drawerAdapter.context, eventName, deferredAction);
                } else {
                    drawerAdapter.handleClick(drawerModel, viewHolder);
                }
            }
            // Kind 20 chooses the target for openHomeAction. A non-empty className wins; otherwise
            // the application's applicationURL is used, falling back to its browserUrl when that
            // is null, or null when there is no application. For example, an empty className with
            // a null applicationURL and a set browserUrl gives the browser URL.
            20 -> {
                val adapter = ctx as MerchandiseCarouselAdapter;
                val merchandiseMiniAppModel = ad as MerchandiseMiniAppModel;
                val imageView = obj as ImageView?;
                // The event is logged only when eventName is non-null, but that same eventName,
                // null or not, is still passed to openHomeAction.
                if (merchandiseMiniAppModel.eventName != null) {
                    PayBoardIndicApplication.logFirebaseEvent(merchandiseMiniAppModel.eventName);
                }
                val s6 = if (merchandiseMiniAppModel.application != null) (if (merchandiseMiniAppModel.application.getApplicationURL() == null) merchandiseMiniAppModel.application.getBrowserUrl() else merchandiseMiniAppModel.application.getApplicationURL()) else null;
                val target = if (!TextUtils.isEmpty(merchandiseMiniAppModel.className)) merchandiseMiniAppModel.className else s6;
                val context = adapter.context;
                val type2 = merchandiseMiniAppModel.type;
                val anyResponseMap2 = merchandiseMiniAppModel.dataMap;
                AppUtils.openHomeAction(context, imageView, merchandiseMiniAppModel.application, type2, target, merchandiseMiniAppModel.eventName, anyResponseMap2, true);
            }
            // Kind 21 handles the make-default checkbox. When the box is already checked, it is
            // unchecked at once with no dialog. Otherwise a confirmation showing the processing
            // fees appears, and CompoundButtonToggleListener with mode 1 receives the answer.
            21 -> {
                val adapter = ctx as WithdrawOptionsAdapter;
                val holder = ad as WithdrawalViewHolder;
                val userWithDrawalOptionsDTO = obj as UserWithDrawalOptionsDTO?;
                if (holder.makeDefaultCheckBox.isChecked()) {
                    val checkBox = holder.makeDefaultCheckBox;
                    checkBox.setChecked(!checkBox.isChecked());
                    return;
                }
                val context2 = adapter.context;
                // String.format inserts the fee into the localized message using the default
                // locale. userWithDrawalOptionsDTO must be non-null on this path, or !! throws.
                DialogUtils.showSweetDialogWithButtons(context2, String.format(ResourceUtils.getString(R.string.confirm_set_default_account_with_fees, context2), userWithDrawalOptionsDTO!!.getProcessingFees()), CompoundButtonToggleListener(holder, 1));
            }
            // Kind 22 removes a product post's bookmark. It plays the adapter's pop animation on
            // the clicked view when one is set and sends a BOOKMARK activity with value false for
            // the post id when online. It then updates the icon, the post and the list whether or
            // not the request was sent.
            22 -> {
                val adapter = ctx as PostAdapter;
                val post = ad as SandookPostDTO;
                val viewHolder = obj as ProductViewHolder;
                val popAnimation = adapter.popAnimation;
                if (popAnimation != null) {
                    view.startAnimation(popAnimation);
                }
                val userActivityRequestDto = UserActivityRequestDto();
                // The post id is widened with toLong to fit the identifier setter.
                userActivityRequestDto.setIdentifier(post.getPostId().toLong());
                userActivityRequestDto.setActivitySource(AppConstants.ActivitySource.MALL_91_PRODUCT.toString());
                userActivityRequestDto.setActivityType(AppConstants.ActivityType.BOOKMARK.toString());
                userActivityRequestDto.setActivityTypeValue(false);
                val postDTOApiResultCallback = ApiResultCallback(adapter, userActivityRequestDto);
                if (AppUtils.isNetworkAvailable(PayBoardIndicApplication.getInstance())) {
                    // The request's result goes to ApiResultCallback, which holds the adapter and
                    // the request, through ApiResponseHandler with the value 8.
                    ServiceFactory.create(PayBoardApi::class.java).recordUserActivity(userActivityRequestDto).enqueue(ApiResponseHandler(postDTOApiResultCallback, 8));
                } else {
                    Toast.makeText(PayBoardIndicApplication.getInstance(), PayBoardIndicApplication.getInstance().getResources().getString(R.string.no_internet_message), Toast.LENGTH_SHORT).show();
                }
                // These local changes are made before any response arrives, so the icon is reset
                // and the row removed even when offline.
                viewHolder.bookmarkIcon.setImageResource(R.drawable.ic_bookmark_o_grey);
                post.setBookmarked(false);
                val list = adapter.items;
                // The range check keeps removeAt from throwing when the holder has no valid
                // position; a holder with no position reports -1, which this check rejects.
                val position = viewHolder.getAdapterPosition();
                if (position >= 0 && list.size > position) {
                    list.removeAt(position);
                    adapter.notifyItemRemoved(position);
                }
            }
            else -> {
                // Kinds outside 0 to 22: ctx is an optional Activity, ad an optional
                // ActionCallback2 and obj a Dialog. With a null activity nothing happens, and the
                // dialog is not even dismissed. Otherwise READ_CONTACT_CONSENT_DENIED is logged,
                // the callback's onComplete runs if a callback is present, and the dialog is
                // dismissed last.
                val activity = ctx as Activity?;
                val callback = ad as ActionCallback2?;
                val alertDialog = obj as Dialog;
                if (activity != null) {
                    PayBoardIndicApplication.logFirebaseEvent("READ_CONTACT_CONSENT_DENIED");
                    if (callback != null) {
                        callback.onComplete();
                    }
                    alertDialog.dismiss();
                }
            }
        }
    }
}
