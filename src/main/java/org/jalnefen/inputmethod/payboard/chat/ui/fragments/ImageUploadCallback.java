package org.jalnefen.inputmethod.payboard.chat.ui.fragments;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import app.ui.binding.AdLayoutBinding;
import org.jalnefen.inputmethod.payboard.ui.dashboard.ViewUtils;
import org.jalnefen.inputmethod.payboard.utils.ImageEditActivity;
import org.jalnefen.inputmethod.payboard.utils.SuccessFailureListener;

/**
 * Result of a chat image upload. Both outcomes hide the chat loader; on success the
 * image is added to the selection and {@link ImageEditActivity} is opened.
 */
public final class ImageUploadCallback implements SuccessFailureListener {

    public final ChatFragment fragment;
    public final String imageUrl;
    public final FragmentActivity activity;

    /**
     * Holds the fragment, not a copy of its state, so the selection and the binding are read when
     * the callback fires.
     */
    public ImageUploadCallback(ChatFragment fragment, String url, FragmentActivity host) {
        this.fragment = fragment;
        this.imageUrl = url;
        this.activity = host;
    }

    /**
     * Hides the loader, adds the uploaded image to the selection and starts
     * {@link ImageEditActivity} for a result.
     */
    @Override
    public void onSuccess() {
        ChatFragment ref = fragment;
        AdLayoutBinding data = ref.binding;
        // The binding is null once the fragment's view is gone. Hiding is skipped then, but the
        // image is still added and the editor still opens.
        if (data != null && data.relativeHeader != null) {
            ViewUtils.hide(data.relativeHeader);
        }

        // The whole selection is sent in the intent, so adding first puts the new image in the
        // edit list.
        ref.selectedImagePaths.add(imageUrl);

        Intent intent = new Intent(activity, ImageEditActivity.class);
        intent.putExtra("images", ref.selectedImagePaths);
        intent.putExtra("isComment", true);
        intent.putExtra("viewType", ref.getViewModel().chatType);
        intent.putExtra("groupType", ref.getViewModel().groupType);
        // The fragment's result handling must match request code 137 to receive the edited images.
        ref.startActivityForResult(intent, 137);
    }

    /**
     * Hides the loader.
     */
    @Override
    public void onFailure() {
        AdLayoutBinding data = fragment.binding;
        if (data != null && data.relativeHeader != null) {
            ViewUtils.hide(data.relativeHeader);
        }
    }
}
