/*
 * Runs one of five small UI jobs on OneAppWebViewFragment, picked by the action. Action 0 shares
 * shareText; 1 shows the filled mic icon; 2 stops listening and hides the voice UI; 3 clears
 * isBusy; any other action grants the pending web permission request.
 */
package org.jalnefen.inputmethod.payboard.ui.one_app;

import android.content.Intent;
import android.view.View;

import com.money91.R;

public final class WebViewActionTask implements Runnable {
    public final OneAppWebViewFragment fragment;
    public final int action;

    public WebViewActionTask(OneAppWebViewFragment fragment, int action) {
        this.fragment = fragment;
        this.action = action;
    }

    @Override
    public final void run() {
        OneAppWebViewFragment fragment = this.fragment;
        switch (this.action) {
            case 0: {
                Intent sendIntent = new Intent();
                sendIntent.setAction("android.intent.action.SEND");
                sendIntent.setType("text/plain");
                // setPackage limits the share to that one app; if it is not installed,
                // startActivity throws ActivityNotFoundException before isSharedToWhatsApp is set.
                sendIntent.setPackage("com.whatsapp");
                sendIntent.putExtra("android.intent.extra.TEXT", fragment.shareText);
                fragment.startActivity(sendIntent);
                fragment.isSharedToWhatsApp = true;
                return;
            }
            case 1: {
                fragment.micIcon.setImageResource(R.drawable.ic_mic_yellow_full);
                fragment.micIcon.setVisibility(View.VISIBLE);
                return;
            }
            case 2: {
                // The recognizer is cancelled only while listening, but the views are hidden and
                // isSpeaking is cleared either way.
                if (fragment.isListening) {
                    fragment.speechRecognizer.cancel();
                    fragment.isListening = false;
                }
                fragment.listeningView.setVisibility(View.GONE);
                fragment.micIcon.setVisibility(View.GONE);
                fragment.isSpeaking = false;
                return;
            }
            case 3: {
                fragment.isBusy = false;
                return;
            }
            default: {
                if (fragment.permissionRequest != null) {
                    // Grants exactly the resources the request asked for; the request field is not
                    // cleared afterwards.
                    fragment.permissionRequest.grant(fragment.permissionRequest.getResources());
                }
            }
        }
    }
}
