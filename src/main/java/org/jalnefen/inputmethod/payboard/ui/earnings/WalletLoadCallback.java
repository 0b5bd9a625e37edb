/*
 * Takes a string result for UploadPanCardFragment and updates its binding, but only while the
 * fragment is attached; if it is detached, the progress bar stays as it was. The progress bar is
 * hidden first. A non-empty value reveals leadingImage and overlayView and is stored as fileUrl
 * with every double-quote character removed, so x.pdf wrapped in quotes becomes x.pdf. An empty or
 * null value reveals fourthContainer instead.
 */
package org.jalnefen.inputmethod.payboard.ui.earnings;

import kotlin.text.StringsKt;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.elrevik.common.custom_views.TextViewLocalized;

import app.ui.binding.FormVariantBinding;
import chat.ChatFragmentActions;

public final class WalletLoadCallback implements ChatFragmentActions {
    public final UploadPanCardFragment fragment;
    public final FormVariantBinding binding;

    public WalletLoadCallback(UploadPanCardFragment fragment, FormVariantBinding binding) {
        this.fragment = fragment;
        this.binding = binding;
    }

    @Override
    public final void onResult(String value) {
        UploadPanCardFragment fragment = this.fragment;

        if (fragment.getActivity() == null)  {
            return;
        }
        FormVariantBinding binding = this.binding;
        ProgressBar progress = (ProgressBar) binding.innerView;

        progress.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(value)) {
            binding.leadingImage.setVisibility(View.VISIBLE);
            ((TextViewLocalized) binding.overlayView).setVisibility(View.VISIBLE);
            fragment.fileUrl = value != null ? StringsKt.replace(value, "\"", "", false) : null;
        } else {
            ((ImageView) binding.fourthContainer).setVisibility(View.VISIBLE);

        }
    }
}
