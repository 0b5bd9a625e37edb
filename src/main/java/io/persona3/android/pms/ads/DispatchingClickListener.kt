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
     * Each branch casts ctx, ad and obj to the types that kind expects, so a listener built with
     * the wrong types for its kindId throws ClassCastException only when clicked, not when
     * constructed.
     */
    override fun onClick(view: View) {
        when (kindId) {
            4 -> {
                val fragment = ctx as ChatListFragment;
                val pair = ad as ConnectionData?;
                val group = obj as UserGroupData?;
                // Both panels are hidden before deciding what to open, even when neither a pair
                // nor a group is present and nothing opens.
                val contentPanel = fragment.binding?.contentPanel;
                if (contentPanel != null) {
                    contentPanel.setVisibility(8);
                }
                val frameLayout = fragment.binding?.helperView;
                if (frameLayout != null) {
                    frameLayout.setVisibility(8);
                }
                // A connection pair takes precedence over a group when both are set.
                if (pair != null) {
                    val intent2 = Intent(fragment.getContext(), GenericActivityForFragment::class.java);
                    intent2.putExtra("FRAGMENT_TO_OPEN", "contactChat");
                    intent2.putExtra("chatPairData", pair);
                    intent2.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    fragment.getActivity()?.startActivity(intent2);
                } else if (group != null) {
                    val intent3 = Intent(fragment.getContext(), GenericActivityForFragment::class.java);
                    intent3.putExtra("FRAGMENT_TO_OPEN", "privateGroupChat");
                    // The group id is widened to Long, so the receiving screen must read "groupId"
                    // as a long extra.
                    intent3.putExtra("groupId", group.getId().toLong());
                    fragment.getActivity()?.startActivity(intent3);
                }
            }
            6 -> {
                val miniAppModel = ctx as MiniAppModel;
                val utilityCardAdapter = ad as UtilityCardAdapter;
                val viewHolder = obj as UtilityCardViewHolder;
                if (miniAppModel.getType().equals(HomeDataActionType.UTILITY_REFER)) {
                    val appHomeDTO = utilityCardAdapter.appHomeDTO;
                    // A network state already held by the adapter is shown directly, with no
                    // request.
                    if (appHomeDTO.getUserNetworkDTO() != null) {
                        utilityCardAdapter.showNetworkStateDialog(appHomeDTO.getUserNetworkDTO());
                    } else {
                        // The progress bar is shown before the network check, so with no
                        // connection only the toast appears and the bar stays visible until
                        // something else hides it.
                        viewHolder.progressBar.setVisibility(View.VISIBLE);
                        val applicationURL = miniAppModel.getApplicationURL();
                        val networkStateCallback = NetworkStateCallback(utilityCardAdapter, viewHolder);
                        if (AppUtils.isNetworkAvailable(PayBoardIndicApplication.getInstance())) {
                            val call = ServiceFactory.create(PayBoardApi::class.java).fetchUrl(applicationURL);
                            try {
                                // Failures of the call arrive through the callback; the catch only
                                // covers an exception thrown while enqueueing.
                                call.enqueue(ApiResponseHandler(networkStateCallback, 1));
                            } catch (e: Exception) {
                                e.printStackTrace();
                            }
                        } else {
                            Toast.makeText(PayBoardIndicApplication.getInstance(), ResourceUtils.getString(R.string.no_internet_message, PayBoardIndicApplication.getInstance()), 0).show();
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
                    // Types other than refer, scratch, pay and gift fall through with no action.
                    val isPay = miniAppModel.getType().equals(HomeDataActionType.UTILITY_PAY);
                    val context = utilityCardAdapter.context;
                    if (isPay) {
                        try {
                            PayBoardIndicApplication.logFirebaseEvent("UTILITY_CARD_PAY_CLICK");
                            AppUtils2.openOmniCard(context, "SCAN_QR", null);
                        } catch (e2: Exception) {
                            e2.printStackTrace();
                        }
                    } else if (miniAppModel.getType().equals(HomeDataActionType.UTILITY_GIFT)) {
                        PayBoardIndicApplication.logFirebaseEvent("UTILITY_CARD_GIFT_CLICK");
                        val intent = Intent(context, GenericActivityForFragment::class.java);
                        intent.putExtra("FRAGMENT_TO_OPEN", "appInvitation");
                        context.startActivity(intent);
                    }
                }
            }
            7 -> {
                val networkStateResponseModel = ctx as NetworkStateResponseModel?;
                val utilityCardAdapter = ad as UtilityCardAdapter;
                val dialog = obj as Dialog;
                // With no network state the dialog is left open and nothing happens.
                if (networkStateResponseModel != null) {
                    PayBoardIndicApplication.logFirebaseEvent("network_card_open_referearn");
                    val context = utilityCardAdapter.context;
                    val intent2 = Intent(context, GenericActivityForFragment::class.java);
                    intent2.putExtra("FRAGMENT_TO_OPEN", "ReferEarnFragment");
                    // NEW_TASK is added because the adapter context may not be an Activity.
                    intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent2.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(intent2);
                    dialog.dismiss();
                }
            }
            8 -> {
                val holder = ctx as HomeItemViewHolder2;
                val community = ad as Community;
                val adapter = obj as CommunityAdapter;
                // The progress bar is shown before the confirm dialog, so CommunityActionHandler
                // or the dialog's dismissal must hide it.
                holder.progressBar.setVisibility(View.VISIBLE);
                // Members are asked to leave and others to join; the last argument of
                // CommunityActionHandler, 1 or 0, selects which.
                if (community.isGroupMember()) {
                    val fragment = adapter.communityAction.fragment;
                    // Each string is null when the fragment is detached, and the dialog is still
                    // requested with those nulls.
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
                // When the fragment is detached the chat is not opened, but the press animation
                // still plays.
                if (context != null) {
                    context.startActivity(intent);
                }
                ElasticAction.showElasticAction(holder.itemView);
            }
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
            16 -> {
                val businessData = ctx as BusinessListNew;
                val holder = ad as PayItemViewHolder;
                val dashboardPayAdapter = obj as DashboardPayAdapter;
                val string3 = businessData.transactionId;
                // Payment opens only when the business has a transaction id; the fragment context
                // must be present then, or !! throws.
                if (string3 != null) {
                    val dashboardPayListener3 = dashboardPayAdapter.listener;
                    AppUtils2.openOmniCard(dashboardPayListener3.fragment.getContext()!!, "UPI_PAY", string3);
                }
                ElasticAction.showElasticAction(holder.itemView);
            }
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
            18 -> {
                val adapter = ctx as DaldeNixRecentAdapter;
                val action = ad as Ref.ObjectRef<*>;
                val holder = obj as MiniAppViewHolder3;
                val deferredAction = DeferredAction(adapter, action, holder, 1);
                ViewUtils.performNavigationAction(adapter.context as androidx.fragment.app.FragmentActivity, "guest_mini_app_open", deferredAction);
            }
            20 -> {
                val adapter = ctx as MerchandiseCarouselAdapter;
                val merchandiseMiniAppModel = ad as MerchandiseMiniAppModel;
                val imageView = obj as ImageView?;
                if (merchandiseMiniAppModel.eventName != null) {
                    PayBoardIndicApplication.logFirebaseEvent(merchandiseMiniAppModel.eventName);
                }
                // The application URL is preferred over the browser URL; with no application both
                // are skipped and the link is null.
                val s6 = if (merchandiseMiniAppModel.application != null) (if (merchandiseMiniAppModel.application.getApplicationURL() == null) merchandiseMiniAppModel.application.getBrowserUrl() else merchandiseMiniAppModel.application.getApplicationURL()) else null;
                // A non-empty class name wins over any URL as the target.
                val target = if (!TextUtils.isEmpty(merchandiseMiniAppModel.className)) merchandiseMiniAppModel.className else s6;
                val context = adapter.context;
                val type2 = merchandiseMiniAppModel.type;
                val anyResponseMap2 = merchandiseMiniAppModel.dataMap;
                AppUtils.openHomeAction(context, imageView, merchandiseMiniAppModel.application, type2, target, merchandiseMiniAppModel.eventName, anyResponseMap2, true);
            }
            21 -> {
                val adapter = ctx as WithdrawOptionsAdapter;
                val holder = ad as WithdrawalViewHolder;
                val userWithDrawalOptionsDTO = obj as UserWithDrawalOptionsDTO?;
                // A checked box is unchecked at once with no dialog; only unchecked boxes ask for
                // confirmation.
                if (holder.makeDefaultCheckBox.isChecked()) {
                    val checkBox = holder.makeDefaultCheckBox;
                    checkBox.setChecked(!checkBox.isChecked());
                    return;
                }
                val context2 = adapter.context;
                // The fee is inserted into the localized text with String.format, so the resource
                // must hold a matching placeholder; the DTO must not be null here.
                DialogUtils.showSweetDialogWithButtons(context2, String.format(ResourceUtils.getString(R.string.confirm_set_default_account_with_fees, context2), userWithDrawalOptionsDTO!!.getProcessingFees()), CompoundButtonToggleListener(holder, 1));
            }
            22 -> {
                val adapter = ctx as PostAdapter;
                val post = ad as SandookPostDTO;
                val viewHolder = obj as ProductViewHolder;
                val popAnimation = adapter.popAnimation;
                if (popAnimation != null) {
                    view.startAnimation(popAnimation);
                }
                val userActivityRequestDto = UserActivityRequestDto();
                userActivityRequestDto.setIdentifier(post.getPostId().toLong());
                userActivityRequestDto.setActivitySource(AppConstants.ActivitySource.MALL_91_PRODUCT.toString());
                userActivityRequestDto.setActivityType(AppConstants.ActivityType.BOOKMARK.toString());
                // Sending false for the bookmark activity records an un-bookmark.
                userActivityRequestDto.setActivityTypeValue(false);
                val postDTOApiResultCallback = ApiResultCallback(adapter, userActivityRequestDto);
                if (AppUtils.isNetworkAvailable(PayBoardIndicApplication.getInstance())) {
                    ServiceFactory.create(PayBoardApi::class.java).recordUserActivity(userActivityRequestDto).enqueue(ApiResponseHandler(postDTOApiResultCallback, 8));
                } else {
                    Toast.makeText(PayBoardIndicApplication.getInstance(), PayBoardIndicApplication.getInstance().getResources().getString(R.string.no_internet_message), 0).show();
                }
                // The icon and model are updated without waiting for the request, and are not
                // restored if it fails or no network is available.
                viewHolder.bookmarkIcon.setImageResource(R.drawable.ic_bookmark_o_grey);
                post.setBookmarked(false);
                val list = adapter.items;
                // The size check keeps removeAt from throwing when the holder has no valid
                // position; a holder with no position reports -1, which would pass this check and
                // make removeAt throw.
                if (list.size > viewHolder.getAdapterPosition()) {
                    list.removeAt(viewHolder.getAdapterPosition());
                    adapter.notifyItemRemoved(viewHolder.getAdapterPosition());
                }
            }
        }
    }
}
