/*
 * Keeps the child views of one chat list row, so a RecyclerView row can be filled without looking
 * views up again each time it is bound. The constructor takes a row type number and the inflated
 * row view, and a switch looks up only the views that the layout for that type carries; every
 * other field stays null. Several type numbers share one arm because their layouts use the same
 * view ids. A few arms also set the starting visibility of upload, audio and lock views. Binding
 * code reads the public fields directly, so it may touch only the fields its row type fills.
 */
package org.jalnefen.inputmethod.payboard.firebasechat;

import android.graphics.Paint;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.money91.R;

import org.jalnefen.inputmethod.payboard.utils.SmartTextView;

/**
 * One class serves every row type. The fields are grouped by the switch arm that fills them, and a
 * holder built for one type leaves every other group null. The fields are public and not final, so
 * code holding the instance can read or reassign any of them. The holder does not keep the type
 * number it was built with, so two types that share an arm give holders that cannot be told apart.
 */
public final class ChatMessageViewHolder extends RecyclerView.ViewHolder {

    // Document rows (ChatAdapter.bindMessageOpp4); no row type inflates them, so they stay null.
    public TextView dateOppDoc, oppDocChatTime, oppDocFileErrorText, oppDocForwarded, oppDocName, oppDocSize, oppDocText;
    public ImageView oppDocDownloadIcon, oppDocLogo, oppDocNotchIcon, oppDocThumbImage;
    public ProgressBar oppDocDownloadProgress;
    public LinearLayout oppDocLayout, oppDocReplyLayout, oppDocDetailsLayout;
    public FrameLayout oppDocHighlightLayout, oppDocSelectLayout;
    public View oppDocMarginView;

    // ========== BLOCK 0 & 7: Common ==========
    public TextView commonMessage, commonDate;

    // ========== BLOCK 1: Me text ==========
    public TextView meChatTime, dateMeText;
    /**
     * Typed as the project's SmartTextView, so the view behind txt_chatme must be that class. The
     * generic findViewById casts on assignment and would otherwise throw ClassCastException while
     * the holder is built.
     */
    public SmartTextView meChatText;
    public ImageView meNotchIcon;
    /**
     * Filled only for type 1, together with its notch icon and margin view; the type 22 deleted
     * row has its own meDeletedLayout group instead.
     */
    public ConstraintLayout meLayout;
    public View meMarginView;
    public CardView meYoutubeFrame;
    public ImageView meYoutubeImage, meYoutubeButton;
    public FrameLayout meHighlightLayout, meSelectLayout;
    public TextView meForwarded;
    /**
     * Filled only for type 1 and set to GONE there at creation, so a type 1 row shows the
     * locked-text strip only if later code makes it visible again.
     */
    public LinearLayout meLockedTextLayout;
    public ImageView meLockedTextIcon;
    public RelativeLayout meReplyLayout;

    // ========== BLOCK 2: Opp text ==========
    public TextView oppChatTime, oppName, oppForwarded, oppLockCaptionText;
    /**
     * Filled only for type 2, from txt_chatoppu. Like meChatText, that view must really be a
     * SmartTextView or construction throws.
     */
    public SmartTextView oppChatText;
    public ImageView oppNotchIcon, oppYoutubeImage, oppYoutubeButton, oppLockedTextIcon;
    public CardView oppYoutubeFrame;
    public ConstraintLayout oppLayout;
    public View oppMarginView;
    public FrameLayout oppSelectLayout, oppHighlightLayout;
    public TextView dateOppText;
    public RelativeLayout oppReplyLayout;
    /**
     * Only oppLockedTextLayout is hidden at creation. oppLockFullLayout and oppLockCaptionText
     * keep whatever visibility the row layout gives them.
     */
    public LinearLayout oppLockedTextLayout, oppLockFullLayout;

    // ========== BLOCK 3: Me game ==========
    public TextView meGameChatTime, dateMeGame;
    /**
     * Game rows of types 3 and 4 get only text, time, date and image views. No notch, reply,
     * highlight or select views are looked up for them, so those stay null on game holders.
     */
    public TextView meGameChatText;
    public ImageView meGameImage;

    // ========== BLOCK 4: Opp game ==========
    public TextView oppGameChatTime, dateOppGame;
    /**
     * Filled only for type 4, mirroring the type 3 fields above but from the game_chatOppu ids.
     */
    public TextView oppGameChatText;
    public ImageView oppGameImage;

    // ========== BLOCK 5, 8, 21 & 25: Me media ==========
    public TextView dateMeMedia, mediaLockTime;
    /**
     * Filled by every me media arm: types 5, 8, 21 and 25.
     */
    public ImageView meMediaImage, meMediaDownloadIcon, meMediaPlayIcon;
    public ProgressBar meMediaDownloadProgress;
    public LinearLayout meMediaLayout, meMediaReplyLayout;
    public RelativeLayout meMediaContainer;
    /**
     * meMediaNotchIconBlue is filled for types 5, 8 and 25 but not 21, so an uploading holder has
     * it null. cancelUploadIcon is filled for all four types, and it starts visible only for type
     * 21.
     */
    public ImageView meMediaNotchIconBlue, cancelUploadIcon;
    /**
     * Null on type 21 holders, because the uploading arm never looks up viewMarginBlueMedia.
     */
    public View meMediaMarginViewBlue;
    /**
     * Must be a SmartTextView in the layout for all four me media types, since each of their arms
     * assigns media_chatme here.
     */
    public SmartTextView meMediaChatText;
    /**
     * The audio time and duration views are looked up for all four me media types, whether or not
     * the row ends up showing audio.
     */
    public TextView meMediaChatTime, meMediaAudioTime, meMediaAudioDuration;
    public FrameLayout meMediaHighlightLayout;
    /**
     * Null on type 21 holders; only types 5, 8 and 25 look up selectLayoutMeMedia, while
     * meMediaHighlightLayout just above is filled for all four.
     */
    public FrameLayout meMediaSelectLayout;
    /**
     * Null on type 21 holders, for the same reason as the select layout.
     */
    public TextView meMediaForwardedText;

    // Audio me (shared block 5, 8, 21, 25)
    public ConstraintLayout meAudioLayout;
    /**
     * meAudioLockIcon is only looked up; its visibility is left as the layout sets it. The
     * enclosing meAudioLayout is forced GONE in every me media arm.
     */
    public ImageView meAudioProfileImage, meAudioPlayIcon, meAudioLockIcon;
    /**
     * Looked up by all four me media arms. It gets no listener or range here, so any seeking
     * behaviour comes from code that binds the row.
     */
    public AppCompatSeekBar meAudioSeekBar;
    /**
     * Set to GONE in every me media arm, so a me media row starts with its lock overlay hidden.
     */
    public LinearLayout meLockedLayout;

    // ========== BLOCK 6, 9 & 26: Opp media ==========
    public TextView dateOppMedia, oppMediaName, oppLockCaption;
    /**
     * oppLockIcon comes from lockOImage and keeps its layout visibility. Only its parent,
     * oppLockedLayout, is hidden at creation.
     */
    public ImageView oppMediaImage, oppMediaDownloadIcon, oppMediaPlayIcon, oppMediaNotchIcon, oppLockIcon;
    public SmartTextView oppMediaChatText;
    public TextView oppMediaChatTime, oppMediaAudioTime, oppMediaAudioDuration;
    public ProgressBar oppMediaDownloadProgress;
    public LinearLayout oppMediaLayout, oppMediaReplyLayout;
    /**
     * oppMediaContainer is forced VISIBLE at creation. oppLockFullMediaLayout keeps whatever
     * visibility the layout gives it.
     */
    public RelativeLayout oppMediaContainer, oppLockFullMediaLayout;
    /**
     * Filled for types 6, 9 and 26. Unlike the me side, every opp media type looks up its margin
     * view and notch icon.
     */
    public View oppMediaMarginView;
    public FrameLayout oppMediaHighlightLayout;
    public FrameLayout oppMediaSelectLayout;
    public TextView oppMediaForwarded;

    // Audio opp (shared block 6,9,26)
    public ConstraintLayout oppAudioLayout;
    /**
     * Filled only for the opp media types. oppAudioLayout, which holds these, starts GONE.
     */
    public ImageView oppAudioPlayIcon, oppAudioProfileImage;
    public AppCompatSeekBar oppAudioSeekBar;
    /**
     * Hidden at creation for types 6, 9 and 26, matching meLockedLayout on the me side.
     */
    public LinearLayout oppLockedLayout;

    // ========== BLOCK 10: Shopping detail ==========
    public TextView shoppingDate, shoppingDetailText, shoppingDetailTitle, shoppingCompleteOrder,
            shoppingCodButton, shoppingCodText, shoppingProductMessage;
    /**
     * Filled only for type 10. The order and COD "buttons" of that type are typed as TextView in
     * this group.
     */
    public ImageView shoppingDetailImage;

    // ========== BLOCK 11: Product complete ==========
    public TextView shoppingCompleteDate, shoppingCompleteMessage;
    public RelativeLayout productDescriptionLayout;
    public ImageView productCompleteImage, productCompleteUserImage;
    /**
     * Filled only for type 11. productCompleteMrp also gets strike-through when the holder is
     * created.
     */
    public TextView productCompleteName, productCompletePrice, productCompleteMrp;
    /**
     * Found from buyButtonSC for type 11; the cast succeeds only if that view is a Button or a
     * subclass.
     */
    public Button productCompleteBuyButton;

    // ========== BLOCK 12: COD ==========
    public TextView codCompleteDate, codCompleteMessage;
    /**
     * Filled only for type 12, along with its date and message views.
     */
    public LinearLayout codParentLayout;

    // ========== BLOCK 13: Banner ==========
    public TextView bannerDate;
    public ImageView bannerImage;
    public Button bannerActionButton;
    /**
     * Filled only for type 13. The how-it-works text inside this layout is looked up but not kept
     * in a field.
     */
    public RelativeLayout bannerHowItWorksLayout;

    // ========== BLOCK 14/20: Product list ==========
    public TextView productListDate, productListTitle;
    /**
     * Filled for types 14 and 20. The holder only finds this nested RecyclerView; it sets no
     * adapter or layout manager on it.
     */
    public RecyclerView productListRecycler;

    // ========== BLOCK 15: Confirm order ==========
    public TextView confirmDate, confirmProductTitle, confirmCancelOrder, confirmOrder,
            confirmMessage, confirmPrice, confirmOrderState;
    public ImageView confirmProductImage;
    /**
     * Filled only for type 15. The cancel and confirm order controls of that type are typed as
     * TextView.
     */
    public ConstraintLayout confirmLayout;

    // ========== BLOCK 16: Generic action ==========
    public TextView genericDate, genericMessage, genericTitle, genericAction1, genericAction2;
    public ImageView genericImage;
    /**
     * Filled only for type 16. genericAction1 and genericAction2 sit inside this layout and are
     * typed as TextView.
     */
    public LinearLayout genericActionLayout;

    // ========== BLOCK 17: Agent confirm ==========
    public TextView agentConfirmDate, agentConfirmTitle, agentPriceText, agentNameValue,
            agentMobileValue, agentAddressValue, agentOrderState, agentCancelOrder, agentConfirmOrder;
    public ImageView agentConfirmImage;
    /**
     * Filled only for type 17, together with the agent name, mobile and address value views.
     */
    public ProgressBar agentOrderProgress;
    public LinearLayout agentInfoLayout;

    // ========== BLOCK 18: Shopping channel ==========
    public TextView shoppingChannelDate, shoppingProductTitle, shoppingProductTime,
            shoppingPriceText, shoppingPriceCut;
    public ImageView shoppingProductImage;
    /**
     * Filled only for type 18. shoppingPriceCut in the same group is drawn with strike-through
     * from creation on.
     */
    public Button shoppingBuyButton;

    // ========== BLOCK 22: Me deleted ==========
    public TextView meDeletedTime, dateMeDeleted;
    public ImageView meDeletedNotchIcon;
    public ConstraintLayout meDeletedLayout;
    /**
     * Filled only for type 22. The deleted-message text view itself is looked up but not kept in a
     * field.
     */
    public View meDeletedMarginView;

    // ========== BLOCK 23: Opp deleted ==========
    public TextView oppDeletedTime, dateOppDeleted, oppDeletedName;
    public ImageView oppDeletedNotchIcon;
    public ConstraintLayout oppDeletedLayout;
    /**
     * Filled only for type 23. oppDeletedName gives the opp deleted row a sender name, which the
     * me deleted row lacks.
     */
    public View oppDeletedMarginView;

    // ========== BLOCK 24: Mini app ==========
    public TextView dateMiniApp, miniAppName, miniAppDescription, miniAppOpenDescription, miniAppTime;
    public ImageView miniAppImage;
    /**
     * Filled only for type 24.
     */
    public ConstraintLayout miniAppLayout;

    // ========== BLOCK 27/29: Me pay ==========
    public TextView datePayMe, paymeTitle, meTokenName, payMeText, payChatMeTime, aboutPayMine, paymentStatus;
    public View viewMarginBluePay;
    public ImageView coinMeIcon;
    public ConstraintLayout amountLayoutMe;
    /**
     * Filled for types 27 and 29. The outer payLayout of these rows is not kept in a field.
     */
    public Button cancelButton;

    // ========== BLOCK 28/30: Opp pay ==========
    public TextView datePayOpp, txtNamePay, toNamePay, tokenNameOpp, payOppText, payChatOppTime, aboutPayOpp, paymentStatusOpp;
    public View viewMarginPay;
    public ImageView coinOppIcon;
    public ConstraintLayout amountLayoutOpp;
    public LinearLayout buttonLayout;
    /**
     * Filled for types 28 and 30. Unlike the me side, the opp pay row has both a cancel and a pay
     * button, grouped in buttonLayout.
     */
    public Button cancelButtonOpp, payButtonOpp;

    // ========== BLOCK -1: NS opp text ==========
    public TextView nsName, nsOppDate, nsOppTime, nsOppText;

    /**
     * switchId picks the arm. A value with no case, such as 19, leaves every field null without
     * any error. The same happens for any id a layout lacks, since findViewById then returns null.
     * Each assignment casts the result of the generic findViewById, so a view whose class does not
     * match its field throws ClassCastException here, when the row is created, instead of later
     * when it is bound. itemView must already be inflated from the layout that belongs to
     * switchId.
     */
    public ChatMessageViewHolder(int switchId, View itemView) {
        // Has to come first, as Java requires; ViewHolder then keeps the row in its own itemView
        // field.
        super(itemView);
        // Every arm ends in break. Without one, control would fall into the next arm and fill, or
        // overwrite, fields of another row type.
        switch (switchId) {

            // Types 0 and 7 run the same two lookups, so holders of either type expose the same
            // fields.
            case 0: // COMMON
                commonMessage = itemView.findViewById(R.id.commonMessage);
                commonDate = itemView.findViewById(R.id.date_textCommon);
                break;

            // Text sent by this user. It is the only type besides 2 that looks up reply,
            // highlight, select, forwarded and YouTube preview views.
            case 1: // ME TEXT
                // The assignment casts to SmartTextView, so the layout must use that class for
                // txt_chatme.
                meChatText = itemView.findViewById(R.id.txt_chatme);
                meChatTime = itemView.findViewById(R.id.txt_chatme_time);
                dateMeText = itemView.findViewById(R.id.date_textMeText);
                meNotchIcon = itemView.findViewById(R.id.ivNotchBlue);
                meLayout = itemView.findViewById(R.id.meLayout);
                meMarginView = itemView.findViewById(R.id.viewMarginBlue);
                meYoutubeFrame = itemView.findViewById(R.id.youtubeFramMe);
                meYoutubeImage = itemView.findViewById(R.id.youtubeImageMe);
                meYoutubeButton = itemView.findViewById(R.id.youtubeButtonMe);
                meSelectLayout = itemView.findViewById(R.id.selectLayoutMe);
                meReplyLayout = itemView.findViewById(R.id.meReplyLayout);
                meHighlightLayout = itemView.findViewById(R.id.highlightLayoutMe);
                meForwarded = itemView.findViewById(R.id.txt_me_forwarded);
                meLockedTextLayout = itemView.findViewById(R.id.lockedTLayout);
                // Hidden at creation so a plain text row does not start with the lock strip
                // showing. The null check keeps a layout without lockedTLayout from throwing
                // NullPointerException.
                if (meLockedTextLayout != null) meLockedTextLayout.setVisibility(View.GONE);
                meLockedTextIcon = itemView.findViewById(R.id.lockTImage);
                break;

            // Text from the other side. It mirrors type 1 and adds the sender name and the
            // full-lock views.
            case 2: // OPP TEXT
                oppChatText = itemView.findViewById(R.id.txt_chatoppu);
                oppChatTime = itemView.findViewById(R.id.txt_chatoppu_time);
                oppSelectLayout = itemView.findViewById(R.id.selectLayoutOpp);
                dateOppText = itemView.findViewById(R.id.date_textOppuText);
                oppNotchIcon = itemView.findViewById(R.id.ivNotchWhite);
                oppLayout = itemView.findViewById(R.id.oppuLayout);
                oppMarginView = itemView.findViewById(R.id.viewMargin);
                oppName = itemView.findViewById(R.id.txt_name);
                oppYoutubeFrame = itemView.findViewById(R.id.youtubeFramOppu);
                oppYoutubeImage = itemView.findViewById(R.id.youtubeImageOppu);
                oppYoutubeButton = itemView.findViewById(R.id.youtubeButtonOppu);
                oppReplyLayout = itemView.findViewById(R.id.oppReplyLayout);
                oppHighlightLayout = itemView.findViewById(R.id.highlightLayoutOpp);
                oppForwarded = itemView.findViewById(R.id.txt_opp_forwarded);
                oppLockedTextLayout = itemView.findViewById(R.id.lockedTOLayout);
                // Same starting state as the me side: the locked strip starts GONE, and a missing
                // view is skipped instead of throwing.
                if (oppLockedTextLayout != null) oppLockedTextLayout.setVisibility(View.GONE);
                oppLockedTextIcon = itemView.findViewById(R.id.lockTOImage);
                oppLockFullLayout = itemView.findViewById(R.id.lockFullLayout);
                oppLockCaptionText = itemView.findViewById(R.id.lockCaptionT);
                break;

            // Types 3 and 4 differ only in which side's ids they read.
            case 3: // ME GAME
                meGameChatText = itemView.findViewById(R.id.game_chatme);
                meGameChatTime = itemView.findViewById(R.id.game_chatme_time);
                meGameImage = itemView.findViewById(R.id.imageGameMe);
                dateMeGame = itemView.findViewById(R.id.date_textMeGame);
                break;

            case 4: // OPP GAME
                oppGameChatText = itemView.findViewById(R.id.game_chatOppu);
                oppGameChatTime = itemView.findViewById(R.id.game_chatOppu_time);
                oppGameImage = itemView.findViewById(R.id.imageGameOppu);
                dateOppGame = itemView.findViewById(R.id.date_textOppuGame);
                break;

            // The braces give this arm its own scope for the local uploadingdMeMediaPB. Without
            // them all switch arms share one block, and declaring the same local again in arms 8
            // and 21 would not compile.
            case 25, 5: { // ME MEDIA (normal + audio)
                meMediaImage = itemView.findViewById(R.id.meMediaImage);
                meMediaMarginViewBlue = itemView.findViewById(R.id.viewMarginBlueMedia);
                meMediaNotchIconBlue = itemView.findViewById(R.id.ivNotchBlueMedia);
                meMediaChatText = itemView.findViewById(R.id.media_chatme);
                meMediaChatTime = itemView.findViewById(R.id.media_chatme_time);
                meMediaAudioTime = itemView.findViewById(R.id.media_chatme_time_audio);
                meMediaAudioDuration = itemView.findViewById(R.id.media_chatme_audio_duration);
                dateMeMedia = itemView.findViewById(R.id.date_textMeMedia);
                meMediaDownloadIcon = itemView.findViewById(R.id.downLoadImageMeMedia);
                meMediaDownloadProgress = itemView.findViewById(R.id.downloadMeMediaPB);
                meMediaLayout = itemView.findViewById(R.id.meMediaLayout);
                meMediaPlayIcon = itemView.findViewById(R.id.playMeMedia);
                // The upload spinner is only a local here. It is hidden for non-uploading rows and
                // not stored, so code holding the holder cannot reach it through a field.
                ProgressBar uploadingdMeMediaPB = itemView.findViewById(R.id.uploadingdMeMediaPB);
                if (uploadingdMeMediaPB != null)
                    uploadingdMeMediaPB.setVisibility(View.GONE);
                cancelUploadIcon = itemView.findViewById(R.id.cancelUpload);
                if (cancelUploadIcon != null)
                    cancelUploadIcon.setVisibility(View.GONE);
                meMediaReplyLayout = itemView.findViewById(R.id.meMediaReplyLayout);
                meMediaHighlightLayout = itemView.findViewById(R.id.highlightLayoutMeMedia);
                meMediaSelectLayout = itemView.findViewById(R.id.selectLayoutMeMedia);
                meMediaForwardedText = itemView.findViewById(R.id.media_me_forwarded);
                meMediaContainer = itemView.findViewById(R.id.meMedia);
                // Every holder from this arm starts with the media container shown and the audio
                // layout hidden. Any switch to the audio layout has to happen outside this
                // constructor.
                if (meMediaContainer != null) meMediaContainer.setVisibility(View.VISIBLE);
                meAudioLayout = itemView.findViewById(R.id.llAudioLayoutMe);
                meAudioProfileImage = itemView.findViewById(R.id.profileImageAudioMe);
                meAudioPlayIcon = itemView.findViewById(R.id.audioPlayMe);
                if (meAudioLayout != null) meAudioLayout.setVisibility(View.GONE);
                meAudioSeekBar = itemView.findViewById(R.id.audioSeekBarMe);
                meAudioLockIcon = itemView.findViewById(R.id.lockAImage);
                meLockedLayout = itemView.findViewById(R.id.lockedLayout);
                // Hidden so a new row starts unlocked. Each lookup before a setVisibility call is
                // null-checked, so layouts lacking a view are tolerated.
                if (meLockedLayout != null) meLockedLayout.setVisibility(View.GONE);
                break;
            }

            // Types 26, 6 and 9 share one setup. There is no opp uploading arm, so opp holders
            // never have an upload spinner or cancel icon.
            case 26, 6, 9: // OPP MEDIA (normal + audio)
                oppMediaImage = itemView.findViewById(R.id.oppuMediaImage);
                oppMediaMarginView = itemView.findViewById(R.id.viewMarginWhiteMedia);
                oppMediaNotchIcon = itemView.findViewById(R.id.ivNotchWhiteMedia);
                oppMediaChatText = itemView.findViewById(R.id.media_chatoppu);
                oppMediaChatTime = itemView.findViewById(R.id.media_chatoppu_time);
                oppMediaAudioTime = itemView.findViewById(R.id.media_chatother_time_audio);
                oppMediaAudioDuration = itemView.findViewById(R.id.media_chatother_audio_duration);
                dateOppMedia = itemView.findViewById(R.id.date_textOppuMedia);
                oppMediaDownloadIcon = itemView.findViewById(R.id.downLoadImageOppuMedia);
                oppMediaDownloadProgress = itemView.findViewById(R.id.downloadOppuMediaPB);
                oppMediaLayout = itemView.findViewById(R.id.oppuMediaLayout);
                oppMediaPlayIcon = itemView.findViewById(R.id.playOppuMedia);
                oppMediaName = itemView.findViewById(R.id.nameOppuMedia);
                oppMediaReplyLayout = itemView.findViewById(R.id.oppMediaReplyLayout);
                oppMediaHighlightLayout = itemView.findViewById(R.id.highlightLayoutOppMedia);
                oppMediaSelectLayout = itemView.findViewById(R.id.selectLayoutOppMedia);
                oppMediaForwarded = itemView.findViewById(R.id.media_opp_forwarded);
                oppAudioLayout = itemView.findViewById(R.id.llAudioLayoutOther);
                oppAudioPlayIcon = itemView.findViewById(R.id.audioPlayOther);
                oppAudioProfileImage = itemView.findViewById(R.id.profileImageAudioOther);
                // The audio layout starts GONE here, like on the me side, while the media
                // container below is forced VISIBLE.
                if (oppAudioLayout != null) oppAudioLayout.setVisibility(View.GONE);
                oppAudioSeekBar = itemView.findViewById(R.id.audioSeekBarOther);
                oppMediaContainer = itemView.findViewById(R.id.oppuMedia);
                if (oppMediaContainer != null)
                    oppMediaContainer.setVisibility(View.VISIBLE);
                oppLockedLayout = itemView.findViewById(R.id.lockedOLayout);
                // Hidden at creation. The full-lock layout and caption looked up below keep their
                // layout visibility.
                if (oppLockedLayout != null) oppLockedLayout.setVisibility(View.GONE);
                oppLockIcon = itemView.findViewById(R.id.lockOImage);
                oppLockFullMediaLayout = itemView.findViewById(R.id.lockFullMLayout);
                oppLockCaption = itemView.findViewById(R.id.lockCaptionM);
                // mediaLockTime is declared among the me media fields but is filled only in this
                // arm, so me media holders always have it null.
                mediaLockTime = itemView.findViewById(R.id.media_lock_time);
                break;

            // Same two lookups as type 0.
            case 7: // COMMON
                commonMessage = itemView.findViewById(R.id.commonMessage);
                commonDate = itemView.findViewById(R.id.date_textCommon);
                break;

            // Repeats arm 5/25 line for line, braces included. A change to either arm has to be
            // copied to the other, or type 8 holders will differ from type 5 and 25 holders.
            case 8: { // ME MEDIA (same as block 5)
                meMediaImage = itemView.findViewById(R.id.meMediaImage);
                meMediaMarginViewBlue = itemView.findViewById(R.id.viewMarginBlueMedia);
                meMediaNotchIconBlue = itemView.findViewById(R.id.ivNotchBlueMedia);
                meMediaChatText = itemView.findViewById(R.id.media_chatme);
                meMediaChatTime = itemView.findViewById(R.id.media_chatme_time);
                meMediaAudioTime = itemView.findViewById(R.id.media_chatme_time_audio);
                meMediaAudioDuration = itemView.findViewById(R.id.media_chatme_audio_duration);
                dateMeMedia = itemView.findViewById(R.id.date_textMeMedia);
                meMediaDownloadIcon = itemView.findViewById(R.id.downLoadImageMeMedia);
                meMediaDownloadProgress = itemView.findViewById(R.id.downloadMeMediaPB);
                meMediaLayout = itemView.findViewById(R.id.meMediaLayout);
                meMediaPlayIcon = itemView.findViewById(R.id.playMeMedia);
                ProgressBar uploadingdMeMediaPB = itemView.findViewById(R.id.uploadingdMeMediaPB);
                if (uploadingdMeMediaPB != null)
                    uploadingdMeMediaPB.setVisibility(View.GONE);
                cancelUploadIcon = itemView.findViewById(R.id.cancelUpload);
                if (cancelUploadIcon != null)
                    cancelUploadIcon.setVisibility(View.GONE);
                meMediaReplyLayout = itemView.findViewById(R.id.meMediaReplyLayout);
                meMediaHighlightLayout = itemView.findViewById(R.id.highlightLayoutMeMedia);
                meMediaSelectLayout = itemView.findViewById(R.id.selectLayoutMeMedia);
                meMediaForwardedText = itemView.findViewById(R.id.media_me_forwarded);
                meMediaContainer = itemView.findViewById(R.id.meMedia);
                if (meMediaContainer != null) meMediaContainer.setVisibility(View.VISIBLE);
                meAudioLayout = itemView.findViewById(R.id.llAudioLayoutMe);
                meAudioProfileImage = itemView.findViewById(R.id.profileImageAudioMe);
                meAudioPlayIcon = itemView.findViewById(R.id.audioPlayMe);
                if (meAudioLayout != null) meAudioLayout.setVisibility(View.GONE);
                meAudioSeekBar = itemView.findViewById(R.id.audioSeekBarMe);
                meAudioLockIcon = itemView.findViewById(R.id.lockAImage);
                meLockedLayout = itemView.findViewById(R.id.lockedLayout);
                if (meLockedLayout != null) meLockedLayout.setVisibility(View.GONE);
                break;
            }

            // Product detail row; only type 10 fills this group.
            case 10: // SHOPPING DETAIL
                shoppingDate = itemView.findViewById(R.id.date_textShopping);
                shoppingDetailImage = itemView.findViewById(R.id.ivProductImage);
                shoppingDetailText = itemView.findViewById(R.id.detailsProductText);
                shoppingDetailTitle = itemView.findViewById(R.id.txtProductTitle);
                // Assigned to TextView fields even though the ids name buttons. This works because
                // Button extends TextView, but callers then see only TextView methods.
                shoppingCompleteOrder = itemView.findViewById(R.id.btnCompleteOrder);
                shoppingCodButton = itemView.findViewById(R.id.btnCOD);
                shoppingCodText = itemView.findViewById(R.id.CODText);
                shoppingProductMessage = itemView.findViewById(R.id.productMessageTextView);
                break;

            // Product-complete row; it is the only arm besides 18 that changes paint flags.
            case 11: // PRODUCT COMPLETE
                shoppingCompleteDate = itemView.findViewById(R.id.date_textShoppingComplete);
                shoppingCompleteMessage = itemView.findViewById(R.id.commonMessageShopping);
                productDescriptionLayout = itemView.findViewById(R.id.productDiscriptionLayout);
                productCompleteImage = itemView.findViewById(R.id.productImage);
                productCompleteName = itemView.findViewById(R.id.productName);
                productCompletePrice = itemView.findViewById(R.id.productPrice);
                productCompleteMrp = itemView.findViewById(R.id.productPriceMRP);
                // The OR keeps the flags already on the paint and adds only strike-through.
                // Because it runs once at creation, the line stays on for every row this holder is
                // later bound to, unless other code clears the flag.
                if (productCompleteMrp != null) {
                    productCompleteMrp.setPaintFlags(productCompleteMrp.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                }
                productCompleteBuyButton = itemView.findViewById(R.id.buyButtonSC);
                productCompleteUserImage = itemView.findViewById(R.id.userImage);
                TextView specialMsg = itemView.findViewById(R.id.specialMsg);
                break;

            case 12: // COD COMPLETE
                codCompleteDate = itemView.findViewById(R.id.date_textCODComplete);
                codCompleteMessage = itemView.findViewById(R.id.commonMessageCODShopping);
                codParentLayout = itemView.findViewById(R.id.codParentLayout);
                break;

            // Banner row. Only the date, image, action button and how-it-works layout are kept in
            // fields.
            case 13: // BANNER
                bannerDate = itemView.findViewById(R.id.date_textBanner);
                bannerImage = itemView.findViewById(R.id.bannerImageView);
                bannerActionButton = itemView.findViewById(R.id.btnBannerAction);
                TextView tvHowItWorks = itemView.findViewById(R.id.tv_how_it_works_banner);
                bannerHowItWorksLayout = itemView.findViewById(R.id.rl_how_it_works_banner);
                break;

            // Types 20 and 14 run the same three lookups.
            case 20, 14: // PRODUCT LIST
                productListDate = itemView.findViewById(R.id.date_product_list);
                productListTitle = itemView.findViewById(R.id.product_list_title);
                productListRecycler = itemView.findViewById(R.id.product_list_recycler_view);
                break;

            // Confirm-order row. The cancel and confirm controls are kept as TextView, like the
            // type 10 buttons.
            case 15: // CONFIRM ORDER
                confirmDate = itemView.findViewById(R.id.date_textConfirm);
                confirmProductImage = itemView.findViewById(R.id.ivConfirmProductImage);
                confirmProductTitle = itemView.findViewById(R.id.txtConfirmProductTitle);
                confirmCancelOrder = itemView.findViewById(R.id.btnCancelOrder);
                confirmOrder = itemView.findViewById(R.id.btnConfirmOrder);
                confirmMessage = itemView.findViewById(R.id.orderMessageTextView);
                confirmPrice = itemView.findViewById(R.id.txtPrice);
                confirmOrderState = itemView.findViewById(R.id.orderStateTextView);
                confirmLayout = itemView.findViewById(R.id.confirmLayout);
                break;

            // Generic action row. Its two actions are TextViews inside genericActionLayout.
            case 16: // GENERIC ACTION
                genericDate = itemView.findViewById(R.id.date_textGeneric);
                genericImage = itemView.findViewById(R.id.ivGenericImage);
                genericTitle = itemView.findViewById(R.id.txtGenericTitle);
                genericMessage = itemView.findViewById(R.id.genericMessageTextView);
                genericActionLayout = itemView.findViewById(R.id.bottomActionButtons);
                genericAction1 = itemView.findViewById(R.id.action1Button);
                genericAction2 = itemView.findViewById(R.id.action2Button);
                break;

            // Agent confirm row, with order state text, a progress bar and buyer detail values.
            case 17: // AGENT CONFIRM
                agentConfirmDate = itemView.findViewById(R.id.date_textagentConfirm);
                agentConfirmImage = itemView.findViewById(R.id.ivagentConfirmProductImage);
                agentConfirmTitle = itemView.findViewById(R.id.txtagentConfirmProductTitle);
                agentPriceText = itemView.findViewById(R.id.txtagentPrice);
                agentNameValue = itemView.findViewById(R.id.nameValueText);
                agentMobileValue = itemView.findViewById(R.id.mobileValueText);
                agentAddressValue = itemView.findViewById(R.id.addreshValueText);
                agentOrderState = itemView.findViewById(R.id.agentorderStateTextView);
                agentCancelOrder = itemView.findViewById(R.id.btnCancelagentOrder);
                agentConfirmOrder = itemView.findViewById(R.id.btnConfirmagentOrder);
                agentOrderProgress = itemView.findViewById(R.id.agentorderCardProgressBar);
                agentInfoLayout = itemView.findViewById(R.id.confirmagentInfoLayout);
                break;

            // Shopping channel row. It is the other arm that sets strike-through at creation.
            case 18: // SHOPPING CHANNEL
                shoppingChannelDate = itemView.findViewById(R.id.date_shoppingChannel);
                shoppingProductImage = itemView.findViewById(R.id.productImageView);
                shoppingProductTitle = itemView.findViewById(R.id.product_title);
                shoppingBuyButton = itemView.findViewById(R.id.buyButton);
                shoppingProductTime = itemView.findViewById(R.id.product_time);
                shoppingPriceText = itemView.findViewById(R.id.priceText);
                shoppingPriceCut = itemView.findViewById(R.id.priceTextCut);
                // Same flag OR as type 11, so the cut price keeps its other paint settings and
                // stays struck through while the holder is reused.
                if (shoppingPriceCut != null) {
                    shoppingPriceCut.setPaintFlags(shoppingPriceCut.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                }
                break;

            // Uploading arm. Unlike 5, 8 and 25, it makes the upload spinner and cancel icon
            // VISIBLE, and it never looks up the margin view, notch icon, select layout or
            // forwarded text, so those four fields stay null on type 21 holders.
            case 21: { // ME MEDIA UPLOADING
                meMediaImage = itemView.findViewById(R.id.meMediaImage);
                meMediaChatText = itemView.findViewById(R.id.media_chatme);
                meMediaChatTime = itemView.findViewById(R.id.media_chatme_time);
                meMediaAudioTime = itemView.findViewById(R.id.media_chatme_time_audio);
                meMediaAudioDuration = itemView.findViewById(R.id.media_chatme_audio_duration);
                dateMeMedia = itemView.findViewById(R.id.date_textMeMedia);
                meMediaDownloadIcon = itemView.findViewById(R.id.downLoadImageMeMedia);
                meMediaDownloadProgress = itemView.findViewById(R.id.downloadMeMediaPB);
                meMediaLayout = itemView.findViewById(R.id.meMediaLayout);
                meMediaPlayIcon = itemView.findViewById(R.id.playMeMedia);
                // The spinner shown here is kept only in a local. Only the cancel icon is stored
                // in a field.
                ProgressBar uploadingdMeMediaPB = itemView.findViewById(R.id.uploadingdMeMediaPB);
                if (uploadingdMeMediaPB != null)
                    uploadingdMeMediaPB.setVisibility(View.VISIBLE);
                cancelUploadIcon = itemView.findViewById(R.id.cancelUpload);
                if (cancelUploadIcon != null)
                    cancelUploadIcon.setVisibility(View.VISIBLE);
                meMediaReplyLayout = itemView.findViewById(R.id.meMediaReplyLayout);
                meMediaHighlightLayout = itemView.findViewById(R.id.highlightLayoutMeMedia);
                meMediaContainer = itemView.findViewById(R.id.meMedia);
                if (meMediaContainer != null) meMediaContainer.setVisibility(View.VISIBLE);
                meAudioLayout = itemView.findViewById(R.id.llAudioLayoutMe);
                meAudioProfileImage = itemView.findViewById(R.id.profileImageAudioMe);
                meAudioPlayIcon = itemView.findViewById(R.id.audioPlayMe);
                if (meAudioLayout != null) meAudioLayout.setVisibility(View.GONE);
                meAudioSeekBar = itemView.findViewById(R.id.audioSeekBarMe);
                meAudioLockIcon = itemView.findViewById(R.id.lockAImage);
                meLockedLayout = itemView.findViewById(R.id.lockedLayout);
                if (meLockedLayout != null) meLockedLayout.setVisibility(View.GONE);
                break;
            }

            // Me deleted row. It has notch, margin and layout views but no name.
            case 22: // ME DELETED
                meDeletedTime = itemView.findViewById(R.id.txt_me_deleted_time);
                dateMeDeleted = itemView.findViewById(R.id.date_textDeleted);
                meDeletedNotchIcon = itemView.findViewById(R.id.ivNotchBlueDelete);
                meDeletedLayout = itemView.findViewById(R.id.meLayoutDelete);
                meDeletedMarginView = itemView.findViewById(R.id.viewMarginBlueDelete);
                TextView meTextDeleted = itemView.findViewById(R.id.txt_chatme_del_me);
                break;

            // Opp deleted row. It adds oppDeletedName next to the same set of views the me side
            // has.
            case 23: // OPP DELETED
                oppDeletedTime = itemView.findViewById(R.id.txt_opp_deleted_time);
                dateOppDeleted = itemView.findViewById(R.id.date_textOppuDeletedText);
                oppDeletedNotchIcon = itemView.findViewById(R.id.ivOppDeletedNotchWhite);
                oppDeletedLayout = itemView.findViewById(R.id.oppuLayoutDelete);
                oppDeletedMarginView = itemView.findViewById(R.id.viewOppDeletedMargin);
                oppDeletedName = itemView.findViewById(R.id.txt_opp_deleted_name);
                TextView oppTextDeleted = itemView.findViewById(R.id.txt_chatoppu_del_opp);
                break;

            // Mini app row, filled only for type 24.
            case 24: // MINI APP
                dateMiniApp = itemView.findViewById(R.id.date_textMiniApp);
                miniAppImage = itemView.findViewById(R.id.imageMiniApp);
                miniAppName = itemView.findViewById(R.id.miniapp_name);
                miniAppDescription = itemView.findViewById(R.id.miniapp_description);
                miniAppOpenDescription = itemView.findViewById(R.id.miniappopen_description);
                miniAppTime = itemView.findViewById(R.id.miniapp_time);
                miniAppLayout = itemView.findViewById(R.id.miniAppLayout);
                break;

            // Types 27 and 29 fill the same me pay fields, so the holder alone cannot tell them
            // apart.
            case 27, 29: // ME PAY
                datePayMe = itemView.findViewById(R.id.date_pay_me);
                viewMarginBluePay = itemView.findViewById(R.id.viewMarginBluePay);
                ConstraintLayout payLayout = itemView.findViewById(R.id.payLayout);
                paymeTitle = itemView.findViewById(R.id.payme_title);
                meTokenName = itemView.findViewById(R.id.txtMeTokenName);
                payMeText = itemView.findViewById(R.id.txt_payme);
                coinMeIcon = itemView.findViewById(R.id.coinMeIV);
                payChatMeTime = itemView.findViewById(R.id.pay_chatme_time);
                aboutPayMine = itemView.findViewById(R.id.about_pay_mine);
                amountLayoutMe = itemView.findViewById(R.id.amountLayoutMe);
                // Typed as Button, so the view behind cancelBtn must be a Button or a subclass, or
                // construction throws.
                cancelButton = itemView.findViewById(R.id.cancelBtn);
                paymentStatus = itemView.findViewById(R.id.payment_status);
                break;

            // Types 28 and 30 fill the same opp pay fields, including sender and receiver name
            // views.
            case 28, 30: // OPP PAY
                datePayOpp = itemView.findViewById(R.id.date_pay_opp);
                viewMarginPay = itemView.findViewById(R.id.viewMarginPay);
                ConstraintLayout oppuLayoutPay = itemView.findViewById(R.id.oppuLayoutPay);
                txtNamePay = itemView.findViewById(R.id.txt_namePay);
                toNamePay = itemView.findViewById(R.id.txt_tonamePay);
                tokenNameOpp = itemView.findViewById(R.id.txtTokenNameOpp);
                payOppText = itemView.findViewById(R.id.txt_payopp);
                coinOppIcon = itemView.findViewById(R.id.coinOppIV);
                payChatOppTime = itemView.findViewById(R.id.pay_chatoppu_time);
                aboutPayOpp = itemView.findViewById(R.id.about_pay_opp);
                amountLayoutOpp = itemView.findViewById(R.id.amountLayoutOpp);
                // Holds cancelButtonOpp and payButtonOpp; all three are looked up for both opp pay
                // types.
                buttonLayout = itemView.findViewById(R.id.btnLayout);
                cancelButtonOpp = itemView.findViewById(R.id.cancelBtnOpp);
                payButtonOpp = itemView.findViewById(R.id.payBtnOpp);
                paymentStatusOpp = itemView.findViewById(R.id.payment_statusOpp);
                break;

            // A negative label works like any other: only the four NS fields are filled, and the
            // regular opp text fields stay null.
            case -1: // NS OPP TEXT
                nsName = itemView.findViewById(R.id.txtNSName);
                nsOppDate = itemView.findViewById(R.id.dateNSOppuText);
                nsOppTime = itemView.findViewById(R.id.txt_NSchatoppu_time);
                nsOppText = itemView.findViewById(R.id.txtNSchatoppu);
                break;

        }

    }
}
