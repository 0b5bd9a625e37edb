/*
 * Connects an OneAppWebViewFragment to its inflated layout. The constructor looks up each required
 * view by id under source, casts it to its widget type and stores it in a fragment field; three of
 * these fields are separate WebViews. The retry button also gets a click listener. unbind removes
 * only that listener, and the fragment's view fields keep their references.
 */
package org.jalnefen.inputmethod.payboard.ui.one_app;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.money91.R;

import org.jalnefen.inputmethod.payboard.chat.ui.activities.ScreenClickListener;

public class OneAppWebViewFragment_ViewBinding implements Unbinder {
    /**
     * Kept only so unbind can detach the listener that the constructor attaches.
     */
    public final View btnRetryView;

    @UiThread
    public OneAppWebViewFragment_ViewBinding(OneAppWebViewFragment target, View source) {
        target.webview = binding.ViewBinder.castView(binding.ViewBinder.findRequiredView(source, R.id.webview, "field 'webview'"), R.id.webview, "field 'webview'", WebView.class);
        target.webviewCache = binding.ViewBinder.castView(binding.ViewBinder.findRequiredView(source, R.id.webview_cache, "field 'webviewCache'"), R.id.webview_cache, "field 'webviewCache'", WebView.class);
        target.webviewRZP = binding.ViewBinder.castView(binding.ViewBinder.findRequiredView(source, R.id.webview_razorpay, "field 'webviewRZP'"), R.id.webview_razorpay, "field 'webviewRZP'", WebView.class);
        target.ivAppIcon = binding.ViewBinder.castView(binding.ViewBinder.findRequiredView(source, R.id.iv_app_icon, "field 'ivAppIcon'"), R.id.iv_app_icon, "field 'ivAppIcon'", ImageView.class);
        target.rlSplash = binding.ViewBinder.castView(binding.ViewBinder.findRequiredView(source, R.id.rl_splash, "field 'rlSplash'"), R.id.rl_splash, "field 'rlSplash'", RelativeLayout.class);
        target.rlProgressBar = binding.ViewBinder.castView(binding.ViewBinder.findRequiredView(source, R.id.rl_progress_bar, "field 'rlProgressBar'"), R.id.rl_progress_bar, "field 'rlProgressBar'", RelativeLayout.class);
        target.tvErrorMessageRetryLayout = binding.ViewBinder.castView(binding.ViewBinder.findRequiredView(source, R.id.tv_error_message_retry_layout, "field 'tvErrorMessageRetryLayout'"), R.id.tv_error_message_retry_layout, "field 'tvErrorMessageRetryLayout'", TextView.class);
        target.rlRetry = binding.ViewBinder.castView(binding.ViewBinder.findRequiredView(source, R.id.rl_retry, "field 'rlRetry'"), R.id.rl_retry, "field 'rlRetry'", RelativeLayout.class);
        // The retry button is looked up once and used twice: it is cast into target.btnRetry and
        // also kept as btnRetryView for the listener.
        View view = binding.ViewBinder.findRequiredView(source, R.id.btn_retry, "field 'btnRetry' and method 'onClick'");
        target.btnRetry = binding.ViewBinder.castView(view, R.id.btn_retry, "field 'btnRetry'", Button.class);
        btnRetryView = view;
        // The click listener receives both this binding and the fragment.
        btnRetryView.setOnClickListener(new ScreenClickListener(this, target, 18));
        target.flContainerForVoiceView = binding.ViewBinder.castView(binding.ViewBinder.findRequiredView(source, R.id.container_for_voice_view, "field 'flContainerForVoiceView'"), R.id.container_for_voice_view, "field 'flContainerForVoiceView'", FrameLayout.class);
        target.rlNativeBack = binding.ViewBinder.castView(binding.ViewBinder.findRequiredView(source, R.id.rlNativeBack, "field 'rlNativeBack'"), R.id.rlNativeBack, "field 'rlNativeBack'", RelativeLayout.class);
        target.rlNativeBackParent = binding.ViewBinder.castView(binding.ViewBinder.findRequiredView(source, R.id.rlNativeBackParent, "field 'rlNativeBackParent'"), R.id.rlNativeBackParent, "field 'rlNativeBackParent'", RelativeLayout.class);
        target.ivOpenToolTip = binding.ViewBinder.castView(binding.ViewBinder.findRequiredView(source, R.id.ivOpenToolTip, "field 'ivOpenToolTip'"), R.id.ivOpenToolTip, "field 'ivOpenToolTip'", ImageView.class);
    }

    @Override
    @UiThread
    public void unbind() {
        btnRetryView.setOnClickListener(null);
    }
}
