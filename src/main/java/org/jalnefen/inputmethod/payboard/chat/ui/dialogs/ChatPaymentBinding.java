package org.jalnefen.inputmethod.payboard.chat.ui.dialogs;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.elrevik.common.custom_views.EditTextLocalized;
import com.elrevik.common.custom_views.TextViewLocalized;
import com.money91.R;

/**
 * The views of dialog_chat_payment (ChatPaymentDialog: pay or request coins in a chat). The field
 * names are the ones the dialog and its callbacks use.
 */
public final class ChatPaymentBinding {

    public final ConstraintLayout rootContainer;
    /** Close button. */
    public final ImageView btnDeleteAudio;
    /** The people paid / asked, as avatars. */
    public final RecyclerView btnPlayPauseAudio;
    /** Amount input. */
    public final EditTextLocalized barVisualizerRecording;
    /** "About" (note) input. */
    public final EditTextLocalized barVisualizerRecorded;
    /** Coin icon. */
    public final ImageView btnSendAudio;
    /** Coin name. */
    public final TextViewLocalized seekBar;
    /** Available balance / coin quantity. */
    public final TextView recordedTime;
    /** "Each member gets ..." line (several recipients). */
    public final TextViewLocalized recordingTime;
    /** Pay / Request button. */
    public final View recordedTimeLabel;
    /** The button's text. */
    public final TextViewLocalized recordingTimeLabel;
    /** Progress overlay. */
    public final RelativeLayout rootLayout;

    private ChatPaymentBinding(View root) {
        rootContainer = (ConstraintLayout) root;
        btnDeleteAudio = root.findViewById(R.id.ivClosePayment);
        btnPlayPauseAudio = root.findViewById(R.id.rvPaymentMembers);
        barVisualizerRecording = root.findViewById(R.id.etPaymentAmount);
        barVisualizerRecorded = root.findViewById(R.id.etPaymentAbout);
        btnSendAudio = root.findViewById(R.id.ivPaymentCoin);
        seekBar = root.findViewById(R.id.tvPaymentCoinName);
        recordedTime = root.findViewById(R.id.tvPaymentBalance);
        recordingTime = root.findViewById(R.id.tvPaymentSplit);
        recordedTimeLabel = root.findViewById(R.id.btnPaymentSend);
        recordingTimeLabel = root.findViewById(R.id.tvPaymentSend);
        rootLayout = root.findViewById(R.id.rlPaymentProgress);
    }

    public static ChatPaymentBinding bind(View root) {
        return new ChatPaymentBinding(root);
    }
}
