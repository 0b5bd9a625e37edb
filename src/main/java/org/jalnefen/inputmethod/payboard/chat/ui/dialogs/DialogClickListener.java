/*
 * Click handler shared by two dialogs, with the mode choosing both the behaviour and the cast.
 * Mode 0 confirms the member selection: it builds one KYC record per selected connection, marks
 * those already in the local database as verified, and sends only the rest to AppUtils.submitKyc.
 * The full list then reaches MemberListCallback, either through KycStatusSync or directly when
 * nothing is pending. Mode 1 hides the selection dialog's root layout. Any other mode closes the
 * intro video dialog, saves the seen video ids, and may show the welcome gift dialog.
 */
package org.jalnefen.inputmethod.payboard.chat.ui.dialogs;

import chat.ui.adapters.ChatListAdapter;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import app.ui.binding.FeedItemBinding;

import com.elrevik.common.appdb.dao.KYCUserDao;
import com.elrevik.common.appdb.database.AppDB;
import com.elrevik.common.appdb.entities.KYCUsersEntity;
import com.elrevik.common.models.IntroVideoDto;
import com.elrevik.common.models.chat.model.ConnectionData;
import com.elrevik.common.utils.UserPrefs;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;
import org.jalnefen.inputmethod.payboard.ui.dashboard.ViewUtils;
import org.jalnefen.inputmethod.payboard.utils.AppUtils;
import org.jalnefen.inputmethod.payboard.utils.DialogHelper;
import org.jalnefen.inputmethod.payboard.utils.KycStatusSync;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
public final class DialogClickListener implements View.OnClickListener {
    public final DialogFragment fragment;
    /**
     * 0 and 1 require a ChatSelectMemberDialog and any other value an IntroVideoDialog; a
     * mismatched fragment throws ClassCastException when the view is tapped.
     */
    public final int mode;

    public DialogClickListener(DialogFragment dialogFragment, int mode) {
        this.mode = mode;
        this.fragment = dialogFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int mode = this.mode;
        DialogFragment dialogFragment = this.fragment;
        switch (mode) {
            case 0: {
                ChatSelectMemberDialog chatSelectMemberDialog = (ChatSelectMemberDialog) dialogFragment;
                Intrinsics.checkNotNullParameter(chatSelectMemberDialog, "this$0");
                ChatListAdapter chatListAdapter = chatSelectMemberDialog.adapter;
                if (chatListAdapter != null) {
                    ArrayList selectedConnections = chatListAdapter.selectedItems;
                    // With nothing selected the tap does nothing.
                    if (selectedConnections.size() > 0) {
                        FeedItemBinding feedItemBinding = chatSelectMemberDialog.binding;
                        if (feedItemBinding != null) {
                            RelativeLayout relativeLayout = (RelativeLayout) feedItemBinding.lnrComment;
                            if (relativeLayout != null) {
                                // lnrComment is shown before the KYC check runs, and nothing in
                                // this method hides it again.
                                ViewUtils.show(relativeLayout);
                            }
                        }
                        FragmentActivity activity = chatSelectMemberDialog.getActivity();
                        // The callback receives the live selection list, while the records below
                        // are built from this copy.
                        List selectedList = CollectionsKt.toList(selectedConnections);
                        MemberListCallback memberListCallback = new MemberListCallback(chatSelectMemberDialog, selectedConnections);
                        Iterable iterable = (Iterable) selectedList;
                        ArrayList kycEntities = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                        // Every member starts as unverified, and only the database lookup below
                        // can mark one as verified.
                        for (ConnectionData connectionData : (Iterable<ConnectionData>) iterable) {
                            KYCUsersEntity kYCUsersEntity = new KYCUsersEntity();
                            kYCUsersEntity.setXmppUserId(connectionData.getXmppUserId());
                            kYCUsersEntity.setKYCStatus(false);
                            kycEntities.add(kYCUsersEntity);
                        }
                        // Without an activity there is no database access, so neither the KYC
                        // request nor the callback runs.
                        if (activity != null) {
                            KYCUserDao kycUserDao = AppDB.getInstance(activity).kycUserDao();
                            ArrayList<String> userIds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(kycEntities, 10));
                            for (KYCUsersEntity kYCUsersEntity : (ArrayList<KYCUsersEntity>) kycEntities) {
                                userIds.add(kYCUsersEntity.getXmppUserId());
                            }
                            // A single DAO query covers all selected ids, instead of one query per
                            // member.
                            List<KYCUsersEntity> allKYCUsers = kycUserDao.getAllKYCUsers(userIds);
                            Intrinsics.checkNotNullExpressionValue(allKYCUsers, "roomDbKYCCheck");
                            // users already stored locally as verified need no server check
                            for (KYCUsersEntity kycUser : allKYCUsers) {
                                ArrayList matchingEntities = new ArrayList<>();
                                // Any row the DAO returns for an id marks every record with that
                                // id, so a duplicate selection is marked twice.
                                for (Object candidate : kycEntities) {
                                    KYCUsersEntity candidateEntity = (KYCUsersEntity) candidate;
                                    if (Intrinsics.areEqual(kycUser.getXmppUserId(), candidateEntity.getXmppUserId())) {
                                        matchingEntities.add(candidate);
                                    }
                                }
                                for (KYCUsersEntity matchingEntity : (ArrayList<KYCUsersEntity>) matchingEntities) {
                                    matchingEntity.setKYCStatus(true);
                                }
                            }
                            ArrayList pendingEntities = new ArrayList<>();
                            for (Object candidate : kycEntities) {
                                if (!((KYCUsersEntity) candidate).isKYCStatus()) {
                                    pendingEntities.add(candidate);
                                }
                            }
                            // Example: members A, B and C are selected and the database returns B,
                            // so only A and C are submitted.
                            if (!pendingEntities.isEmpty()) {
                                ArrayList pendingIds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(pendingEntities, 10));
                                for (KYCUsersEntity kYCUsersEntity : (ArrayList<KYCUsersEntity>) pendingEntities) {
                                    pendingIds.add(kYCUsersEntity.getXmppUserId());
                                }
                                // KycStatusSync gets the complete record list, not just the
                                // pending ones, together with the callback it should report to.
                                AppUtils.submitKyc(pendingIds, new KycStatusSync(activity, kycEntities, memberListCallback));
                            } else {
                                // When every member is already known locally, no network request
                                // is made and the callback runs at once.
                                memberListCallback.onSuccess(kycEntities);
                            }
                        }
                    }
                }
                return;
            }
            case 1: {
                ChatSelectMemberDialog chatSelectMemberDialog = (ChatSelectMemberDialog) dialogFragment;
                Intrinsics.checkNotNullParameter(chatSelectMemberDialog, "this$0");
                FeedItemBinding feedItemBinding = chatSelectMemberDialog.binding;
                if (feedItemBinding != null) {
                    RelativeLayout relativeLayout = feedItemBinding.rlRoot;
                    if (relativeLayout != null) {
                        ViewUtils.hide(relativeLayout);
                    }
                }
                return;
            }
            default: {
                IntroVideoDialog introVideoDialog = (IntroVideoDialog) dialogFragment;
                Intrinsics.checkNotNullParameter(introVideoDialog, "this$0");
                UserPrefs userPrefs = UserPrefs.getInstance();
                PayBoardIndicApplication instance = PayBoardIndicApplication.getInstance();
                ArrayList videos = introVideoDialog.introVideos;
                IntroVideoDto introVideoDto;
                String videoId;
                // A missing or empty list, or a null first element, yields no video id.
                if (videos != null && !videos.isEmpty() && (introVideoDto = (IntroVideoDto) videos.get(0)) != null) {
                    videoId = introVideoDto.getVideoId();
                } else {
                    videoId = null;
                }
                userPrefs.getClass();
                UserPrefs.addIntroVideoId(instance, videoId);
                ArrayList allVideos = introVideoDialog.introVideos;
                if (allVideos != null) {
                    Iterator iterator = allVideos.iterator();
                    while (iterator.hasNext()) {
                        IntroVideoDto versionVideo = (IntroVideoDto) iterator.next();
                        // only the first video for this version code is recorded
                        if (versionVideo.getVersionCode() == 168) {
                            UserPrefs versionPrefs = UserPrefs.getInstance();
                            PayBoardIndicApplication versionApplication = PayBoardIndicApplication.getInstance();
                            String versionVideoId = versionVideo.getVideoId();
                            versionPrefs.getClass();
                            UserPrefs.addIntroVideoId(versionApplication, versionVideoId);
                            break;
                        }
                    }
                }
                // dismissAllowingStateLoss does not throw when the fragment's state has already
                // been saved, which dismiss could.
                introVideoDialog.dismissAllowingStateLoss();
                if (introVideoDialog.getActivity() != null) {
                    UserPrefs giftPrefs = UserPrefs.getInstance();
                    Context activity = introVideoDialog.getActivity();
                    giftPrefs.getClass();
                    // The welcome gift is shown only if it has not been seen yet and a gift
                    // response has been stored under "pay_board_user_data".
                    if (!activity.getSharedPreferences("pay_board_user_data", 0).getBoolean("HAS_SEEN_WELCOME_GIFT", false)) {
                        UserPrefs responsePrefs = UserPrefs.getInstance();
                        Context responseActivity = introVideoDialog.getActivity();
                        responsePrefs.getClass();
                        if (responseActivity.getSharedPreferences("pay_board_user_data", 0).getString("WELCOME_GIFT_RESPONSE", null) != null) {
                            DialogHelper.showWelcomeGiftDialog(introVideoDialog.getActivity());
                        }
                    }
                }
                return;
            }
        }
    }
}
