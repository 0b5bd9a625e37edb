/*
 * Builds and shows the app's dialogs: plain and confirm alerts, custom layouts with Lottie result
 * animations, a rating bottom sheet, bidding, pincode, repost, gifting, chat-lock and
 * minting-power dialogs, and thank-you notes that close themselves. Each call creates a fresh
 * dialog, sets its content view, fills texts and fonts, and attaches listener objects that get the
 * dialog, the caller's callback and a small integer kind. Results go back only through those
 * callbacks (StatusListener, ActionCallback, SimpleCallback and others). Many methods first check
 * AppUtils.isActivityAlive. Several are thin wrappers over showAlertDialog and showConfirmDialog.
 * The only shared state is the lazily created instance that getInstance returns for the three
 * instance methods.
 */
package org.jalnefen.inputmethod.payboard.utils;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.FragmentActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.lsjwzh.widget.materialloadingprogressbar.CircleProgressBar;
import com.money91.R;
import com.elrevik.common.models.adda.BiddingDetailDTO;
import com.elrevik.common.models.chat.model.FBChatMessage;
import com.elrevik.common.models.chat.model.RatingRequest;
import com.elrevik.common.models.videodetail.SupportGift;
import com.elrevik.common.utils.AppConstants;

import java.util.ArrayList;

import fonts.FontManager;
import resources.ResourceUtils;
import app.callbacks.ConfirmDialogListener;
import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;
import org.jalnefen.inputmethod.payboard.adda91.AddaBiddingRefreshCallback;
import org.jalnefen.inputmethod.payboard.adda91.AddaCallback;
import org.jalnefen.inputmethod.payboard.chat.ui.fragments.ChatActionCallback;
import org.jalnefen.inputmethod.payboard.mvvm.ui.DailyTask;
import org.jalnefen.inputmethod.payboard.mvvm.viewmodel.Adda91BusinessViewModel;
import org.jalnefen.inputmethod.payboard.ui.native_detail_screen.RepostCountCallback;

/**
 * Every method except three is static. The instance methods showConfirmationDialogButton3,
 * showConfirmationDialog and showThankYouDialogWithDismiss need an object, normally the one from
 * getInstance.
 */
public final class DialogUtils {

    /**
     * The Dialog Utils.
     */
    public static DialogUtils dialogUtils;

    /**
     * Show Rating Dialog.
     *
     * @param record_id record id
     * @param order_id  order id
     * @param context   context
     */
    public static void showRatingDialog(long record_id, long order_id, Context context, String expertName, String action) {
        // Builds a bottom sheet that cannot be cancelled, so the user leaves it only through
        // whatever the submit listener does.
        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(context);
        // The layout is inflated with a null parent, so layout params on its root element are not
        // applied. The sheet's container gives the view its size instead.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_agent_rating, null);
        TextView agentName = view.findViewById(R.id.agentName);
        Button submitButton = view.findViewById(R.id.submitButton);
        RatingBar ratingBar = view.findViewById(R.id.ratingBar);
        CircleProgressBar progressBar = view.findViewById(R.id.progress_bar);

        agentName.setText(expertName);
        // The request carries order id, record id and action from the caller. The rating value is
        // not set here; the submit listener gets the RatingBar and reads it when the button is
        // pressed.
        RatingRequest ratingRequest = new RatingRequest();
        ratingRequest.setOrder_id(order_id);
        ratingRequest.setRecord_id(record_id);
        ratingRequest.setAction(action);
        // The progress bar, the button and the sheet itself are also handed over, so the listener
        // can show progress, guard the button and close the sheet.
        submitButton.setOnClickListener(new RatingSubmitListener(ratingRequest, ratingBar,
                progressBar, submitButton, context, bottomSheetDialog));


        // Order matters: the content view must be set, and the sheet shown, before
        // view.getParent() returns the sheet's container. The two lines below rely on that.
        bottomSheetDialog.setCancelable(false);
        bottomSheetDialog.setContentView(view);
        bottomSheetDialog.show();
        ((View) view.getParent()).setBackgroundColor(context.getResources().getColor(android.R.color.transparent));
        // Forces the sheet fully open instead of the default peek height, so a tall rating layout
        // is not clipped on first show.
        BottomSheetBehavior.from((View) view.getParent()).setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    /**
     * Shows a bid entry dialog. It reads next bid, max bid and the user's balance from the DTO and
     * hands everything to ActionClickListener, which receives the view model and the refresh
     * callback.
     */
    public static void showBiddingDialog(FragmentActivity activity, BiddingDetailDTO biddingDetailDTO, Adda91BusinessViewModel viewModel, AddaBiddingRefreshCallback callback) {
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_bidding);
        // Width fills the screen and height wraps the content. This has to run after
        // setContentView, or the window's size is reset.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        AppCompatImageView ivCancel = dialog.findViewById(R.id.ivClose);
        // The close icon uses the shared dismiss listener class with kind 8. Each dialog passes
        // its own kind number.
        ivCancel.setOnClickListener(new DialogDismissListener2(dialog, 8));

        RelativeLayout progressBar = dialog.findViewById(R.id.rl_progress_bar);

        EditText etEnterAmount = dialog.findViewById(R.id.etEnterAmount);

        TextView txtBiddingBtn = dialog.findViewById(R.id.txtBiddingBtn);
        txtBiddingBtn.setTypeface(FontManager.getInstance().getTypeface(activity));

        TextView txtMaxBiddingAmount = dialog.findViewById(R.id.txtMaxBiddingAmount);
        txtMaxBiddingAmount.setTypeface(FontManager.getInstance().getMediumTypeface(activity));

        TextView txtMaxBiddingAmountValue = dialog.findViewById(R.id.txtMaxBiddingAmountValue);
        txtMaxBiddingAmountValue.setTypeface(FontManager.getInstance().getMediumTypeface(activity));

         TextView txtTotalRoviToken = dialog.findViewById(R.id.txtTotalRoviToken);
         TextView txtTotalRoviTokenValue = dialog.findViewById(R.id.txtTotalRoviTokenValue);
         txtTotalRoviToken.setTypeface(FontManager.getInstance().getMediumTypeface(activity));
         txtTotalRoviTokenValue.setTypeface(FontManager.getInstance().getMediumTypeface(activity));

        // getNextBidValue and getMaxBidValue must be non-null, or toString throws. The next bid
        // only becomes the hint, so the field starts empty and the user still has to type an
        // amount.
        etEnterAmount.setHint(biddingDetailDTO.getNextBidValue().toString());
        txtMaxBiddingAmountValue.setText(biddingDetailDTO.getMaxBidValue().toString());
        // The balance is optional. When it is null the value view keeps whatever text the layout
        // gives it.
        if (biddingDetailDTO.getUserFiatBalance() !=null) {
            txtTotalRoviTokenValue.setText(biddingDetailDTO.getUserFiatBalance().toString());
        }
        // The button's listener gets the EditText and the progress layout, so it reads the entered
        // amount only at click time and can show progress while the bid goes through the view
        // model.
        txtBiddingBtn.setOnClickListener(new ActionClickListener(dialog, activity, etEnterAmount, progressBar, biddingDetailDTO, viewModel, callback));

        // There is no isActivityAlive check here, so the caller must make sure the activity is
        // still running.
        dialog.show();

    }


    /**
     * Show alert dialog.
     *
     * @param context context
     * @param title   title
     * @param message message
     */
    public static void showAlertDialog(Context context, String title, String message) {

        // Uses the framework AlertDialog, not the appcompat one, so it takes the platform dialog
        // theme.
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
        alertDialogBuilder.setTitle(title);
        alertDialogBuilder.setMessage(message);
        alertDialogBuilder.setCancelable(true);

        // The OK button is tied to ConfirmDialogListener with kind 10. Callers of this method get
        // no callback from the button.
        alertDialogBuilder.setPositiveButton(ResourceUtils.getString(R.string.ok, context),
                new ConfirmDialogListener(10));
        // The builder is set up first, but show is reached only for a live activity. A finishing
        // screen gets no dialog and no error.
        if (!AppUtils.isActivityAlive(context)) {
            return;
        }
        alertDialogBuilder.show();
    }

    /** The alert dialog under the name the JS bridge's tasks use. */
    public static void showAlert(Context context, String title, String message) {
        // Pure alias: same arguments, same behaviour as showAlertDialog.
        showAlertDialog(context, title, message);
    }

    /** The alert dialog whose OK button also runs onOk, when one is given. */
    public static void showAlert(Context context, String title, String message, DialogInterface.OnClickListener onOk) {
        // With no OK handler this takes the plain path, whose OK button uses
        // ConfirmDialogListener.
        if (onOk == null) {
            showAlertDialog(context, title, message);
            return;
        }
        // Checked before building anything, so a dead screen costs no builder work.
        if (!AppUtils.isActivityAlive(context)) {
            return;
        }
        // The caller's onOk gets the dialog and the button id. AlertDialog closes itself after a
        // button click, so onOk does not need to dismiss.
        new AlertDialog.Builder(context).setTitle(title).setMessage(message).setCancelable(true)
                .setPositiveButton(ResourceUtils.getString(R.string.ok, context), onOk).show();
    }

    /**
     * Show Confirm Dialog.
     *
     * @param context        context
     * @param title          title
     * @param message        message
     * @param positiveText   positive text
     * @param negativeText   negative text
     * @param on_status      on status
     * @param is_cancellable is cancellable
     */
    public static void showConfirmDialog(Context context, String title, String message,
                                         String positiveText, String negativeText, final StatusListener on_status,
                                         boolean is_cancellable) {

        // A null context makes this a no-op, and so does a context whose activity is no longer
        // alive. The listener is never called in either case.
        if (context != null) {
            if (!AppUtils.isActivityAlive(context)) {
                return;
            }

            // Uses the appcompat AlertDialog, unlike showAlertDialog, so it follows the app's
            // appcompat theme.
            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(context);
            builder.setTitle(title);
            builder.setMessage(message);
            // Both buttons use DialogButtonListener4 with the same StatusListener. Kind 4 is the
            // positive button and kind 5 the negative, so one class serves both.
            builder.setPositiveButton(positiveText, new DialogButtonListener4(on_status, 4));
            builder.setNegativeButton(negativeText, new DialogButtonListener4(on_status, 5));
            // When is_cancellable is false, back and outside touches are ignored, and only the two
            // buttons close the dialog.
            builder.setCancelable(is_cancellable);
            builder.show();
        }
    }

    public static void showNewUiDialog(Context context, String title, String message,
                                       String okBtnTxt, String skipBtnTxt, final ActionCallback actionCallback) {
        // Custom dialog with title, message, a positive button, an optional skip button and a
        // close icon. Button presses go through DialogButtonListener3 to the ActionCallback.
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_new_ui);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A transparent decor view lets the layout's own shape show instead of the default window
        // frame.
        dialog.getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);
        // The dialog is shown before its views are bound. This works because findViewById only
        // needs setContentView, and the text is set a few lines later in the same frame.
        dialog.show();

        ImageView ivIcon = dialog.findViewById(R.id.iv_rovri_icon);
        ImageView ivCancel = dialog.findViewById(R.id.ivClose);
        Handler handler = new Handler();
        // The icon runnable is posted to this thread's Looper and runs 200 ms after the dialog is
        // shown, so the window is up before it starts. A thread without a Looper makes new
        // Handler() throw.
        handler.postDelayed(new YoYoAnimationRunnable(ivIcon, 0), 200);

        TextView tvTitle = dialog.findViewById(R.id.tv_dialog_title);
        TextView tvMessage = dialog.findViewById(R.id.dialogMSgText);
        TextView btnPostive = dialog.findViewById(R.id.btn_positive);
        TextView btnNeutral = dialog.findViewById(R.id.btn_neutral);
        ivCancel.setOnClickListener(new DialogDismissListener2(dialog, 1));

        // The skip button becomes visible and clickable only for non-empty text. With null or ""
        // it keeps the layout's default visibility and gets no listener.
        if (!TextUtils.isEmpty(skipBtnTxt)) {
            btnNeutral.setVisibility(View.VISIBLE);
            btnNeutral.setOnClickListener(new DialogButtonListener3(actionCallback, dialog, 0));
        }

        // Same listener class as the skip button, with kind 1 for positive and kind 0 for skip,
        // both sharing the caller's ActionCallback.
        btnPostive.setOnClickListener(new DialogButtonListener3(actionCallback, dialog, 1));
        tvTitle.setText(title);
        tvMessage.setText(message);
        btnPostive.setText(okBtnTxt);
        // Same emptiness test as above, so the label is set only on a button that was made
        // visible.
        if (!TextUtils.isEmpty(skipBtnTxt)) {
            btnNeutral.setText(skipBtnTxt);
        }
    }

    public static void showWarningDialog(Context context, String title, String message,
                                         String positiveText, String negativeText, final StatusListener on_status) {

        if (context != null) {
            // Unlike the confirm dialogs, this one has no liveness check and is always
            // cancellable. The gray warning icon is its only visual difference.
            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(context);
            builder.setTitle(title);
            builder.setMessage(message);
            builder.setIcon(R.drawable.ic_warning_gray_24);
            // Kinds 6 and 7 go to DialogButtonListener4, separate from the 4 and 5 that
            // showConfirmDialog uses.
            builder.setPositiveButton(positiveText, new DialogButtonListener4(on_status, 6));
            builder.setNegativeButton(negativeText, new DialogButtonListener4(on_status, 7));

            builder.setCancelable(true);
            builder.show();
        }
    }

    public static void showThemedConfirmDialog(Context context, String title, String message,
                                               String positiveText, String negativeText, final StatusListener on_status,
                                               boolean is_cancellable) {

        if (context != null) {
            if (!AppUtils.isActivityAlive(context)) {
                return;
            }

            // The Material light alert style is passed as the dialog's theme, so this dialog
            // ignores the activity's own alert theme.
            androidx.appcompat.app.AlertDialog.Builder alertDialogBuilder = new androidx.appcompat.app.AlertDialog.Builder(context, R.style.Theme_MaterialComponents_Light_Dialog_Alert);
            alertDialogBuilder.setTitle(title);
            alertDialogBuilder.setMessage(message);
            // Kinds 0 and 1 for positive and negative; the rest matches showConfirmDialog.
            alertDialogBuilder.setPositiveButton(positiveText, new DialogButtonListener4(on_status, 0));
            alertDialogBuilder.setNegativeButton(negativeText, new DialogButtonListener4(on_status, 1));
            alertDialogBuilder.setCancelable(is_cancellable);
            alertDialogBuilder.show();
        }
    }

    /**
     * Show Ok Dialog.
     *
     * @param context       context
     * @param title         title
     * @param message       message
     * @param clickListener onclicklistener
     */
    public static void showOkDialog(Context context, String title, String message,
                                    DialogInterface.OnClickListener clickListener) {
        // Returns before building anything when the activity is gone, so clickListener is never
        // called in that case.
        if (!AppUtils.isActivityAlive(context)) {
            return;
        }

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
        alertDialogBuilder.setTitle(title);
        alertDialogBuilder.setMessage(message);
        alertDialogBuilder.setCancelable(true);

        // clickListener may be null. AlertDialog still closes on OK, so passing null gives a
        // simple informational dialog.
        alertDialogBuilder.setPositiveButton(ResourceUtils.getString(R.string.ok, context), clickListener);
        alertDialogBuilder.show();
    }

    /**
     * <h>showNoInternetDialog</h>
     * <p>
     * This method is used to display No Internet connection dialog.
     *
     * @param context context
     */
    public static void showNoInternetDialog(final Context context) {
        // Only the guard against a null context is here. The liveness check happens inside
        // showAlertDialog.
        if (context != null) {
            showAlertDialog(context, ResourceUtils.getStringValue(R.string.no_internet_title, context),
                    ResourceUtils.getStringValue(R.string.no_internet_message, context));
        }
    }

    /**
     * No-internet dialog with retry and cancel: retry reaches the listener's onActive, cancel its
     * onInactive.
     */
    public static void showNoInternetDialog(final Context context, StatusListener on_onclick_val) {
        if (context != null) {
            // Reuses showConfirmDialog with retry and cancel labels and cancellable set to false,
            // so the user must pick one of the two buttons.
            showConfirmDialog(context, ResourceUtils.getStringValue(R.string.no_internet_title, context),
                    ResourceUtils.getStringValue(R.string.no_internet_message, context),
                    ResourceUtils.getStringValue(R.string.retry, context),
                    ResourceUtils.getStringValue(R.string.cancel, context), on_onclick_val, false);
        }
    }

    public static void showRepostDialog(FragmentActivity activity, String postId, RepostCountCallback callback) {
        // Three-step repost dialog. The views for all three constraint Groups, the result message
        // and the animation go to RepostClickListener, which receives everything it needs to
        // change what is shown after the yes press.
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_repost_ui);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);
        dialog.show();


        LottieAnimationView lottieImageView = dialog.findViewById(R.id.iv_result);
        TextView cancelText = dialog.findViewById(R.id.tv_cancel);
        Group groupOne = dialog.findViewById(R.id.group1);
        Group groupTwo = dialog.findViewById(R.id.group2);
        Group groupThree = dialog.findViewById(R.id.group3);
        Button btnYes = dialog.findViewById(R.id.btn_yes);
        TextView doneText = dialog.findViewById(R.id.tv_done);
        TextView messageText = dialog.findViewById(R.id.tv_result_msg);

        // Starting state: only group one is visible. Groups two and three stay hidden until the
        // yes listener changes them.
        groupOne.setVisibility(View.VISIBLE);
        groupThree.setVisibility(View.GONE);
        groupTwo.setVisibility(View.GONE);

        // The post id and RepostCountCallback go only to the yes listener. Cancel and done just
        // use the shared dismiss listener with kinds 5 and 6.
        btnYes.setOnClickListener(new RepostClickListener(groupOne, groupThree, groupTwo, activity, postId,
                dialog, callback, messageText, lottieImageView));
        cancelText.setOnClickListener(new DialogDismissListener2(dialog, 5));
        doneText.setOnClickListener(new DialogDismissListener2(dialog, 6));
    }

    /**
     * <h>showSomethingWrongDialog</h>
     * <p>
     * This method is used to display something went wrong dialog.
     *
     * @param activity       activity
     * @param on_onclick_val on onclick val
     */
    public static void showSomethingWrongDialog(FragmentActivity activity, StatusListener on_onclick_val) {
        // The activity is used both to look up the string and as the dialog context. A null
        // activity reaches showErrorDialog, which then does nothing.
        showErrorDialog(activity,
                ResourceUtils.getStringValue(R.string.something_went_wrong, activity), on_onclick_val);
    }

    /**
     * <h>showErrorDialog</h>
     * <p>
     * This method is used to display error dialog.
     *
     * @param context        context
     * @param message        message
     * @param on_onclick_val on onclick
     */
    public static void showErrorDialog(final Context context, String message, StatusListener on_onclick_val) {

        if (context != null) {
            // Title comes from R.string.error, the message from the caller, and the buttons are
            // retry and cancel. The dialog is not cancellable, so the listener hears about every
            // close that goes through a button.
            showConfirmDialog(context, ResourceUtils.getStringValue(R.string.error,
                    context), message, ResourceUtils.getStringValue(R.string.retry, context),
                    ResourceUtils.getStringValue(R.string.cancel, context), on_onclick_val, false);
        }
    }

    public static void showSecurityShieldDialog(Context context, String description, String
            title, String tryAgainText, AppConstants.ResultType resultype, StatusListener
                                                        statusListener) {

        // Shows a full-width result dialog with a title, a description, one button and an optional
        // shield animation.
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_security_shield);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);
        dialog.show();


        LottieAnimationView lottieImageView = dialog.findViewById(R.id.iv_security_shield);
        Button doneText = dialog.findViewById(R.id.goToButton);
        TextView titleText = dialog.findViewById(R.id.tv_title);
        TextView messageText = dialog.findViewById(R.id.descriptionText);

        doneText.setText(tryAgainText);
        messageText.setText(description);
        titleText.setText(title);
        // Only SECURITY loads a specific animation. Any other non-null type skips the switch and
        // plays whatever animation the layout's view already holds.
        if (resultype != null)
            switch (resultype) {
                case SECURITY:
                    lottieImageView.setAnimation(R.raw.security_shield);
                    break;
                default:
                    break;
            }
        // A null type hides the animation view entirely, and the text then fills the dialog by
        // itself.
        if (resultype != null) {
            lottieImageView.playAnimation();
        } else {
            lottieImageView.setVisibility(View.GONE);
        }
        // This overload takes the listener first and the dialog second, with kind 3. Argument
        // order appears to select a different DialogButtonListener constructor than the one the
        // retry dialogs use.
        doneText.setOnClickListener(new DialogButtonListener(statusListener, dialog, 3));
    }


    public static void showRetryDialog(FragmentActivity activity, String message, AppConstants.ResultType resultype,
                                StatusListener on_onclick_val) {
        // Returns before any dialog work when the activity is finishing, so the listener is never
        // called in that case.
        if (!AppUtils.isActivityAlive(activity)) {
            return;
        }
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_sweet_ui_retry);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);
        dialog.show();
        // Cancelling is turned off after show. It still takes effect, so back and outside taps do
        // nothing and the done button is the only way out.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        //set your animation
        LottieAnimationView lottieImageView = dialog.findViewById(R.id.iv_result);
        TextView doneText = dialog.findViewById(R.id.tv_done);
        // The button label is forced to OK whatever the layout says, while showSweetRetryDialog
        // keeps the layout's label.
        doneText.setText(R.string.ok);
        TextView messageText = dialog.findViewById(R.id.tv_result_msg);
        messageText.setText(message);
        // SUCCESS and FAIL pick an animation. WARNING or any other non-null type plays the view's
        // existing one, and null hides it below.
        if (resultype != null)
            switch (resultype) {
                case SUCCESS:
                    lottieImageView.setAnimation(R.raw.success);
                    break;
                case FAIL:
                    lottieImageView.setAnimation(R.raw.fail);
                    break;
                default:
                    break;
            }
        // A null type hides the animation. Any non-null type plays it.
        if (resultype != null) {
            lottieImageView.playAnimation();
        } else {
            lottieImageView.setVisibility(View.GONE);
        }
        // Dialog first, listener second, kind 2.
        doneText.setOnClickListener(new DialogButtonListener(dialog, on_onclick_val, 2));
    }

    public static void showGiftingSuccessDialog(FragmentActivity activity, String message, AppConstants.ResultType resultype, AddaCallback addaCallback) {


        // Gifting result dialog with two share buttons and a close icon. It cannot be cancelled,
        // so one of those three controls must close it.
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_gifting_success);
        // setCancelable is called before show, unlike showRetryDialog; both orders take effect.
        dialog.setCancelable(false);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);
        dialog.show();


        LottieAnimationView lottieImageView = dialog.findViewById(R.id.iv_result);
        TextView txtSendWhatsApp = dialog.findViewById(R.id.txtSendWhatsApp);
        TextView txtSendSMS = dialog.findViewById(R.id.txtSendSMS);

        TextView messageText =  dialog.findViewById(R.id.tv_result_msg);
        ImageView ivClose = dialog.findViewById(R.id.iv_close);

        messageText.setText(message);
        // SUCCESS uses success_bg here, not the success animation the sweet dialogs use. FAIL and
        // WARNING match the sweet dialogs.
        if (resultype != null)
            switch (resultype) {
                case SUCCESS:
                    lottieImageView.setAnimation(R.raw.success_bg);
                    break;
                case FAIL:
                    lottieImageView.setAnimation(R.raw.fail);
                    break;
                case WARNING:
                    lottieImageView.setAnimation(R.raw.warning);
                    break;
                default:
                    break;
            }
        if (resultype != null) {

            lottieImageView.playAnimation();
        } else {
            lottieImageView.setVisibility(View.GONE);

        }

        // Both share buttons go to DialogClickListener with the same AddaCallback. Kind 0 and kind
        // 1 tell them apart.
        txtSendWhatsApp.setOnClickListener(new DialogClickListener(addaCallback, dialog, 0));
        txtSendSMS.setOnClickListener(new DialogClickListener(addaCallback, dialog, 1));
        // The close icon only uses the shared dismiss listener, with kind 4, so the callback
        // receives nothing for it.
        ivClose.setOnClickListener(new DialogDismissListener2(dialog, 4));

    }

    public static void showSweetDialog(Context context, String message, AppConstants.ResultType resultype,
                                StatusListener on_onclick_val) {
        // Generic result dialog. Unlike showRetryDialog it has no liveness check and stays
        // cancellable, so it can close without the listener being called.
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_sweet_ui);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);
        dialog.show();


        //set your animation
        LottieAnimationView lottieImageView = dialog.findViewById(R.id.iv_result);
        TextView doneText = dialog.findViewById(R.id.tv_done);
        TextView messageText = dialog.findViewById(R.id.tv_result_msg);
        messageText.setText(message);
        // Three of the result types load their own animation. Any other non-null type plays what
        // the view already holds.
        if (resultype != null)
            switch (resultype) {
                case SUCCESS:
                    lottieImageView.setAnimation(R.raw.success);
                    break;
                case FAIL:
                    lottieImageView.setAnimation(R.raw.fail);
                    break;
                case WARNING:
                    lottieImageView.setAnimation(R.raw.warning);
                    break;
                default:
                    break;
            }
        if (resultype != null) {

            lottieImageView.playAnimation();
        } else {
            lottieImageView.setVisibility(View.GONE);
        }
        // Kind 1, while the retry variants use 0 and 2, with the dialog passed first.
        doneText.setOnClickListener(new DialogButtonListener(dialog, on_onclick_val, 1));
    }


    public static void showSweetDialogWithButtons(Context context, String message,
                                           StatusListener on_onclick_val) {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_sweet_ui_with_postitive_negative_btn);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);
        dialog.show();


        // This layout has an animation view, but nothing here sets or plays it, so it shows
        // whatever the layout defines.
        LottieAnimationView lottieImageView = dialog.findViewById(R.id.iv_result);
        TextView doneText = dialog.findViewById(R.id.tv_done);
        TextView messageText = dialog.findViewById(R.id.tv_result_msg);
        TextView cancelText = dialog.findViewById(R.id.tv_cancel);
        messageText.setText(message);

        // Done is kind 4 and cancel kind 5, both with the listener passed before the dialog.
        doneText.setOnClickListener(new DialogButtonListener(on_onclick_val, dialog, 4));
        cancelText.setOnClickListener(new DialogButtonListener(on_onclick_val, dialog, 5));
    }

    public static void showSweetRetryDialog(Context context, String message, AppConstants.ResultType
            resultype, StatusListener on_onclick_val) {
        // Same as showSweetDialog but with the retry layout, no WARNING case, kind 0, and the
        // layout's own button label.
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_sweet_ui_retry);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);
        dialog.show();


        //set your animation
        LottieAnimationView lottieImageView = dialog.findViewById(R.id.iv_result);
        TextView doneText = dialog.findViewById(R.id.tv_done);
        TextView messageText = dialog.findViewById(R.id.tv_result_msg);
        messageText.setText(message);
        // Only SUCCESS and FAIL set an animation; every other non-null type plays the view's
        // existing one.
        if (resultype != null)
            switch (resultype) {
                case SUCCESS:
                    lottieImageView.setAnimation(R.raw.success);
                    break;
                case FAIL:
                    lottieImageView.setAnimation(R.raw.fail);
                    break;
                default:
                    break;
            }
        if (resultype != null) {
            lottieImageView.playAnimation();
        } else {
            lottieImageView.setVisibility(View.GONE);
        }
        // Kind 0 with the dialog-first constructor. The dialog stays cancellable, so back closes
        // it without calling the listener.
        doneText.setOnClickListener(new DialogButtonListener(dialog, on_onclick_val, 0));
    }


    public static void showChatLockDialog(Context context, FBChatMessage msg, StatusListener listener) {
        // The pay button (ClickActionListener kind 0) calls listener.onActive() to unlock the message, then closes.
        final Dialog dialog = new Dialog(context);
        // Cancellable both by back and by an outside touch. Only the pay button, if wired below,
        // reports to the listener.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.chat_message_lock_dialog);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        Button payButton = dialog.findViewById(R.id.payButton);
        ImageView lockImg = dialog.findViewById(R.id.lockDImage);


        // The lock charge is a JSON string of a SupportGift. With no charges the dialog still
        // shows, but the pay button gets no listener.
        if (msg.getLockCharges() != null) {
            try {
                // Any parse failure, a null result or an error inside this block is caught and
                // ignored. The dialog then shows with the layout's default image and a pay button
                // that has no listener.
                SupportGift supportGift = new com.google.gson.Gson().fromJson(msg.getLockCharges(), SupportGift.class);
                if (supportGift.getImageURL() != null && !supportGift.getImageURL().isEmpty()) {
                    // Glide is bound to the application object, not the dialog's context, so the
                    // load follows the app's lifecycle and not the screen's. The placeholder shows
                    // until the image arrives.
                    Glide.with(PayBoardIndicApplication.getInstance())
                            .load(supportGift.getImageURL())
                            .apply(new RequestOptions().placeholder(R.drawable.ic_chat_placeholder_one_on_one))
                            .into(lockImg);
                }
                // Set after the image load starts, so a failure anywhere above skips this line.
                payButton.setOnClickListener(new ClickActionListener(0, listener, dialog));

            } catch (Exception e) {

            }
        }

        // Reached on every path, including when the charges were null or failed to parse.
        dialog.show();
    }


    public static void showPincodeDialog(FragmentActivity activity, boolean is_mandatory, SimpleCallback callback) {
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.layout_enter_pincode_dialog);
        // A DailyTask screen can always cancel the dialog.
        if ((activity instanceof DailyTask)) {
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
        } else {
            // Elsewhere cancellation follows is_mandatory directly: true allows back and outside
            // taps, false blocks them. For example, is_mandatory false outside DailyTask leaves
            // the update button as the only control the code here wires up.
            dialog.setCancelable(is_mandatory);
            dialog.setCanceledOnTouchOutside(is_mandatory);
        }

        TextView txtUpdate = dialog.findViewById(R.id.txtUpdate);
        TextView tvErrorMsg = dialog.findViewById(R.id.tvErrorMsg);
        // The error line starts hidden. The update listener receives it so it can show a message
        // for bad input.
        tvErrorMsg.setVisibility(View.GONE);
        EditText etPincode = dialog.findViewById(R.id.etPincode);
        ProgressBar progressBar = dialog.findViewById(R.id.progressBarPincode);
        // The update listener holds the input field, error view, progress bar, button, activity,
        // callback and dialog. Checking the pincode, showing progress and closing the dialog are
        // left to it.
        txtUpdate.setOnClickListener(new ActionClickListener(etPincode, tvErrorMsg, progressBar, txtUpdate, activity, callback, dialog));
        dialog.show();

    }


    /**
     * The daily task of kind vcc: tells what the task asks and, once the user accepts, reports
     * back through the callback so the task list is fetched again.
     */
    public static void showVccDialog(Context context, boolean is_cancellable, callbacks.SuccessCallback callback) {
        // Null or dead context: nothing is shown and the callback never runs.
        if (context == null || !AppUtils.isActivityAlive(context)) {
            return;
        }
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(context);
        builder.setTitle(resources.ResourceUtils.getString(R.string.vcc_task_title, context));
        builder.setMessage(resources.ResourceUtils.getString(R.string.vcc_task_message, context));
        // The OK press calls onSuccess with null, so the callback must accept a null argument and
        // must itself be non-null.
        builder.setPositiveButton(resources.ResourceUtils.getString(R.string.ok, context),
                (dialog, which) -> callback.onSuccess(null));
        // A null listener on cancel just closes the dialog, which AlertDialog does after any
        // button click, and the callback is not called.
        builder.setNegativeButton(resources.ResourceUtils.getString(R.string.cancel, context), null);
        builder.setCancelable(is_cancellable);
        builder.show();
    }

    /**
     * Lazily creates one shared instance on first call and returns it afterwards. The class has no
     * other fields, so the instance only exists to reach the instance methods.
     */
    public static DialogUtils getInstance() {
        if (null == dialogUtils) {
            dialogUtils = new DialogUtils();
        }
        return dialogUtils;
    }

    /**
     * A dialog of up to three buttons (the chat's delete: for me, cancel, for everyone): positive,
     * negative and, when its text is not null, neutral reach the listener's onShown, onCancelled
     * and onDismissed.
     */
    public void showConfirmationDialogButton3(Context context, String title, String message, String positiveText,
                                              String negativeText, String neutralText, ActionCallback listener) {
        // A null context returns silently with no callback, and this method does no liveness
        // check.
        if (context == null) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // Empty or null titles are skipped, so the dialog shows just the message, without an empty
        // title bar.
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        builder.setMessage(message);
        builder.setPositiveButton(positiveText, new DialogButtonClickListener2(listener, 0));
        builder.setNegativeButton(negativeText, new DialogButtonClickListener2(listener, 1));
        // Only a null neutral text drops the third button. An empty string still adds a button
        // with no label.
        if (neutralText != null) {
            builder.setNeutralButton(neutralText, new DialogButtonClickListener2(listener, 2));
        }
        builder.show();
    }

    /** A confirm dialog whose positive button runs onConfirm; the negative one only closes it. */
    public void showConfirmationDialog(Context context, String title, String message, String positiveText,
                                       String negativeText, Runnable onConfirm, boolean cancellable) {
        // Wraps onConfirm in a StatusListener whose onInactive does nothing, then delegates to the
        // static showConfirmDialog with the same cancellable flag. onConfirm must be non-null,
        // because onActive calls it without a check.
        showConfirmDialog(context, title, message, positiveText, negativeText, new StatusListener() {
            @Override
            public void onActive() {
                onConfirm.run();
            }

            @Override
            public void onInactive() {
            }
        }, cancellable);
    }


    public static void showMintingPowerDialog(Context context, ArrayList<String> arrayList, String mintingText) {

        // A null context returns at once. A null arrayList would fail later in the loop.
        if (context == null) {
            return;
        }
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.minting_power_dialog);
        // Neither back nor an outside tap closes it, so the accept button is the only way out.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);

        TextView tvAccept = dialog.findViewById(R.id.tvAccept);
        tvAccept.setTypeface(FontManager.getInstance().getTypeface(context));

        TextView tvTitle = dialog.findViewById(R.id.tvTitle);
        tvTitle.setTypeface(FontManager.getInstance().getTypeface(context));
        tvTitle.setText(mintingText);

        // Row numbers count only the rows added. For example, ["a", "", "b"] gives "1. a" and "2.
        // b", because the empty entry is skipped and i moves only after a row is added. A null
        // entry would throw in the test below.
        int i = 1;
        LinearLayout lnrDescription = dialog.findViewById(R.id.lnrDescription);
        for (String description : arrayList) {
            // The test is against the empty string only, so an entry of spaces still gets a
            // numbered row.
            if (!description.equalsIgnoreCase("")) {
                View rowItem = LayoutInflater.from(context).inflate(R.layout.layout_minting_text, null);
                TextView mintingPointText = rowItem.findViewById(R.id.mintingPointText);
                mintingPointText.setTypeface(FontManager.getInstance().getMediumTypeface(context));
                mintingPointText.setText(i + ".");

                TextView mintingValueText = rowItem.findViewById(R.id.mintingValueText);
                mintingValueText.setTypeface(FontManager.getInstance().getMediumTypeface(context));
                mintingValueText.setText(description);

                // Each row fills the width with weight 0 and an 8 dp top gap converted to pixels
                // for this context, so rows stack evenly whatever the screen density.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0f);
                params.setMargins(0, AppUtils.dpToPx(8, context), 0, 0);
                rowItem.setLayoutParams(params);
                lnrDescription.addView(rowItem);
                i++;
            }
        }
        // The accept listener is attached after the rows are built. Show comes last, after all
        // content is in place.
        tvAccept.setOnClickListener(new DialogDismissListener2(dialog, 3));

        dialog.show();

    }

    public static void showGiftDialog(FragmentActivity activity, String get_title, ChatActionCallback callback, String giftName) {
        // Full-screen style, a transparent window background and a custom window animation. The
        // animation is set through the window attributes after setContentView.
        Dialog dialog = new Dialog(activity, R.style.FullScreenDialogSlideAnim);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setContentView(R.layout.dialog_gifting);
        // Changing windowAnimations on the live attributes object before show is enough for the
        // enter animation to use it.
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        TextView txtMessage = dialog.findViewById(R.id.tv_support);
        TextView tvGiftClick = dialog.findViewById(R.id.tvGiftClick);

        txtMessage.setTypeface(FontManager.getInstance().getMediumTypeface(activity));
        tvGiftClick.setTypeface(FontManager.getInstance().getBoldTypeface(activity));

        // The send_gift string is a format pattern. Its placeholder takes giftName, and a null
        // name is formatted as "null".
        tvGiftClick.setText(String.format(ResourceUtils.getStringValue(R.string.send_gift, activity), giftName));

        tvGiftClick.setOnClickListener(new DialogClickListener(callback, dialog, 2));
        txtMessage.setText(get_title);
        // The dialog is fully built before this check, but show is skipped when the activity has
        // finished.
        if (!AppUtils.isActivityAlive(activity)) {
            return;
        }
        // The key listener is given the ChatActionCallback, so the back key can be reported to the
        // chat screen.
        dialog.setOnKeyListener(new BackKeyListener(callback));
        dialog.show();
    }

    /**
     * <h>showThankYouDialog</h>
     * <p>
     * This method is used to display thank you dialog.
     *
     * @param activity activity
     */
    public static void showThankYouDialog(FragmentActivity activity) {
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_thankyou);
        // No liveness check before showing, so the caller must call this while the activity is
        // running.
        dialog.show();
        Handler handler = new Handler();
        // Posts a task holding the dialog to run 3000 ms after it appears. new Handler() binds to
        // the calling thread's Looper, so call this from the main thread.
        // The thank-you note closes itself after three seconds (unless the screen went away).
        handler.postDelayed(() -> {
            // isShowing avoids a second dismiss if the user already closed it. The liveness check
            // avoids dismissing against a window whose activity is finishing.
            if (dialog.isShowing() && AppUtils.isActivityAlive(activity)) {
                dialog.dismiss();
            }
        }, 3000);
    }

    /**
     * <h>showThankYouDialogWithDismiss</h>
     * <p>
     * This method is used to display thank you dialog.
     *
     * @param context context
     */
    public final void showThankYouDialogWithDismiss(Context context, String msg, DialogInterface.OnDismissListener dismissListener) {
        // Same thank-you layout as showThankYouDialog, but full screen with a slide style, an
        // optional message and a dismiss listener.
        Dialog dialog = new Dialog(context, R.style.FullScreenDialogSlideAnim);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_thankyou);
        TextView txtMessage = dialog.findViewById(R.id.tv_support);
        // A null message keeps the layout's default text.
        if (msg != null) {
            txtMessage.setText(msg);
        }
        // Returns before show when the screen is gone. The dismiss listener is never attached, so
        // it will not run.
        if (!AppUtils.isActivityAlive(context)) {
            return;
        }
        dialog.show();
        // The listener is set after show, which still works, since dismissal cannot happen before
        // this line on the same thread. DismissListenerDelegate wraps the caller's listener, so it
        // runs for both the timed close and a manual close.
        dialog.setOnDismissListener(new DismissListenerDelegate(dismissListener));
        Handler handler = new Handler();
        // The dialog closes itself 3000 ms after showing, unless the screen is gone by then.
        handler.postDelayed(() -> {
            // The same guard as in showThankYouDialog, in the other order. Either way the timer
            // never dismisses a dialog that is already gone.
            if (AppUtils.isActivityAlive(context) && dialog.isShowing()) {
                dialog.dismiss();
            }
        }, 3000);
    }

}
