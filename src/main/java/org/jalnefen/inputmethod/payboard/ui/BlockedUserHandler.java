/*
 * Holds one untyped target and serves several unrelated callbacks, and each callback casts that
 * target to the type it needs. The blocked-user dialog and showMessage expect a SplashActivity,
 * onEditingFinished expects an ImageEditActivity, and onSuccess expects a QrClickListener whose
 * context is an ImageEditActivity. Each instance must therefore be built with the target that its
 * caller's method expects. runAsyncTask gives this handler to a DownloadTask, and onSuccess loads
 * the support gift image into the editor's lock image.
 */
package org.jalnefen.inputmethod.payboard.ui;

import android.graphics.Color;
import android.os.AsyncTask;
import android.view.View;

import com.bumptech.glide.Glide;
import com.money91.R;
import com.elrevik.common.models.BlockedUserUsingWrongMediumDTO;
import com.elrevik.common.models.videodetail.SupportGift;
import com.elrevik.common.rest.PayBoardApi;
import com.elrevik.common.utils.UserPrefs;

import app.background.StringResolver;
import app.callbacks.ConfirmDialogListener;
import editor.EditorListener;
import providers.ValueProvider;
import resources.ResourceUtils;
import callbacks.SuccessCallback;
import services.ServiceFactory;

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;
import org.jalnefen.inputmethod.payboard.architecture.viewmodel.ChatViewModel;
import org.jalnefen.inputmethod.payboard.utils.DialogUtils;
import org.jalnefen.inputmethod.payboard.utils.DownloadTask;
import org.jalnefen.inputmethod.payboard.utils.ImageEditActivity;
import org.jalnefen.inputmethod.payboard.utils.QrClickListener;

public final class BlockedUserHandler extends DownloadHelper implements SuccessCallback, EditorListener, ValueProvider {
    /**
     * Created lazily by getInstance through the no-argument constructor, so the shared instance's
     * target stays null.
     */
    public static BlockedUserHandler instance = null;
    public Object target;

    public BlockedUserHandler(Object target) {
        this.target = target;
    }

    public BlockedUserHandler() {

    }


    public static BlockedUserHandler getInstance() {
        if (instance == null) {
            instance = new BlockedUserHandler();
        }
        return instance;
    }

    public static long lastShown;

    /**
     * Reports the blocked user to the server together with the app's private files directory path,
     * then clears the stored session, then shows an OK dialog with the sorry and not-allowed
     * texts. The report is only enqueued, so the session is cleared and the dialog is shown
     * without waiting for the server's response.
     */
    public void showBlockedUserDialog() {
        SplashActivity activity = (SplashActivity) target;

        PayBoardApi restService = ServiceFactory.createService(PayBoardApi.class);
        BlockedUserUsingWrongMediumDTO userUsingWrongMedium = new BlockedUserUsingWrongMediumDTO();

        userUsingWrongMedium.setAppPrivateStoragePath(PayBoardIndicApplication.getInstance().getFilesDir().getAbsolutePath());

        restService.updateBlockedUserUsingWrongMedium(userUsingWrongMedium).enqueue(new io.sentry.hints.h_2(11));

        UserPrefs.getInstance().clearSessionData(PayBoardIndicApplication.getInstance());

        DialogUtils.showOkDialog(activity,
                ResourceUtils.getString(R.string.sorry_with_exclamation, activity),
                ResourceUtils.getString(R.string.not_allowed_to_use_app, activity), new ConfirmDialogListener(1));


    }


    /**
     * Runs the download of url on AsyncTask's shared thread pool instead of the default serial
     * executor, so it can run beside other AsyncTasks. The task receives this handler together
     * with the application.
     */
    public void runAsyncTask(PayBoardIndicApplication activity, String url) {
        new DownloadTask(this, activity).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, url);
    }

    @Override
    public void onTextChanged(String text) {

    }

    /**
     * Marks the splash screen's link as processed before showing the error text; target must be a
     * SplashActivity here.
     */
    public void showMessage(String text) {
        SplashActivity activity = ((SplashActivity) target);
        activity.linkProcessed = true;
        activity.showErrorOnce(text);
    }


    /**
     * Returns the image editor to its non-editing state. Swiping between images works again and
     * the text input is emptied. The text background becomes fully transparent (alpha 0), and the
     * colour picker and the delete, undo, text, sticker and overlay layouts are hidden.
     */
    @Override
    public void onEditingFinished() {
        ImageEditActivity.isEditingImage = false;
        ((ImageEditActivity) target).imagePager.setSwipeable(true);
        ((ImageEditActivity) target).addTextEditText.setText("");
        ((ImageEditActivity) target).colorPicker.setVisibility(View.GONE);
        ((ImageEditActivity) target).textBackground.setColor(Color.argb(0, 0, 0, 0));
        ((ImageEditActivity) target).deleteLayout.setVisibility(View.GONE);
        ((ImageEditActivity) target).undoImage.setVisibility(View.GONE);
        ((ImageEditActivity) target).textLayout.setVisibility(View.GONE);
        ((ImageEditActivity) target).stickerImage.setVisibility(View.GONE);
        ((ImageEditActivity) target).parentLayout.setVisibility(View.GONE);
        ((ImageEditActivity) target).addTextParent.setVisibility(View.GONE);
    }

    @Override
    public Object get() {
        return target;
    }

    public void onCancelled() {

    }

    /**
     * Does nothing unless ChatViewModel holds a support gift with an image URL. In that case Glide
     * loads the URL with the chat placeholder into lockImage, reaching the ImageEditActivity
     * through the QrClickListener target's context. The result argument is not used.
     */
    @Override
    public void onSuccess(Object result) {
        //set image
        SupportGift supportGift = ChatViewModel.supportGift;
        if (supportGift != null && supportGift.getImageURL() != null) {
            StringResolver.withPlaceholder(R.drawable.ic_chat_placeholder_one_on_one, Glide.with(PayBoardIndicApplication.getInstance())
                    .load(ChatViewModel.supportGift.getImageURL()))
                    .into(
                            ((ImageEditActivity) ((QrClickListener) target).context).lockImage);
        }
    }

    public void onPaused() {

    }

    public void onStarted() {

    }
}
