/*
 * Receives the WhatsApp login result, the link-data lookup outcome, the Play install referrer
 * setup and an active or inactive status, and forwards each to the registration fragment it was
 * built with. Link data and referrer results lead to the fragment's processReferralLink or
 * handleRedirectUrl, which continue the referral flow. The status callbacks reset the fragment's
 * errorDialogShown flag. Most callbacks return early when the fragment has no activity, so results
 * that arrive after it is detached are dropped. The referrer path reads from the fragment's
 * installReferrerClient and stores a model that onDataReceived updates when one exists.
 */
package app.registration;

import android.util.Base64;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;
import com.elrevik.common.models.DeepLinkModel;
import com.elrevik.common.models.PlayInstallReferrerModelCustom;
import com.elrevik.common.models.VerifiedVia;
import com.elrevik.common.utils.UserPrefs;
import com.prirador.dto.PriradorResponse;

import app.ui.binding.FormBinding;

import callbacks.JsonCallback;

import java.nio.charset.Charset;

import kotlin.text.Charsets;

import org.json.JSONObject;
import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;
import org.jalnefen.inputmethod.payboard.ui.registration.AuthenticationWhatsAppFragment;
import org.jalnefen.inputmethod.payboard.utils.AppUtils2;
import org.jalnefen.inputmethod.payboard.utils.StatusListener;

/**
 * One object serves as the prirador result, install referrer, link data and status callback for a
 * single registration fragment.
 */
public final class InstallReferrerHandler implements JsonCallback, InstallReferrerStateListener, StatusListener, com.prirador.views.ResponseCallback {
    public final AuthenticationWhatsAppFragment registrationFragment;

    public InstallReferrerHandler(AuthenticationWhatsAppFragment registrationFragment) {
        this.registrationFragment = registrationFragment;
    }

    /**
     * Unlike most callbacks here, it does not check that the fragment is attached. A null response
     * or null WhatsApp id is ignored; otherwise the footer is shown and the id is passed on to
     * start the WhatsApp login.
     */
    @Override
    public void onResponse(PriradorResponse response) {
        if (response != null) {
            String token = response.getWaId();
            if (token != null) {
                AuthenticationWhatsAppFragment fragment = this.registrationFragment;
                FormBinding binding = fragment.binding;
                View view = binding != null ? binding.footerLayout : null;
                if (view != null) {
                    view.setVisibility(View.VISIBLE);
                }
                fragment.loginViaWhatsApp(token);
            }
        }
    }

    /**
     * Resets errorDialogShown, then asks the fragment for an OTP by phone, passing false.
     */
    @Override
    public void onActive() {
        AuthenticationWhatsAppFragment fragment = this.registrationFragment;
        if (fragment.getActivity() == null) {
            return;
        }
        fragment.errorDialogShown = false;
        fragment.requestOtp(VerifiedVia.PHONE, false);
    }

    /**
     * Only resets errorDialogShown; no request is made.
     */
    @Override
    public void onInactive() {
        AuthenticationWhatsAppFragment fragment = this.registrationFragment;
        if (fragment.getActivity() == null) {
            return;
        }
        fragment.errorDialogShown = false;
    }

    /**
     * Adds the fragment's ccuidValue to the received JSON under ccUID before parsing. The passed
     * object is therefore changed for the caller too, and the stored short-URL data includes the
     * value.
     */
    @Override
    public void onDataReceived(JSONObject it) {
        AuthenticationWhatsAppFragment fragment = this.registrationFragment;
        if (fragment.getActivity() == null) {
            return;
        }
        try {
            it.put("ccUID", fragment.ccuidValue);
            DeepLinkModel deepLinkModel = AppUtils2.parseDeepLink(it);
            // The JSON text, now including ccUID, is copied into the referrer model only if
            // referrer setup has already created one.
            PlayInstallReferrerModelCustom referrerModel = fragment.installReferrerModel;
            if (referrerModel != null) {
                referrerModel.setDataFromShortUrl(String.valueOf(it));
            }

            // When parsing yields no model, nothing is saved and processReferralLink is not called
            // here. Only this success path, the exception path and onFailure reach it.
            if (deepLinkModel != null) {
                fragment.deepLinkModel = deepLinkModel;
                // The source is read from the model just stored, and the link is marked handled
                // before processReferralLink runs.
                UserPrefs.getInstance().setCcuid(fragment.getActivity(), fragment.ccuidValue);
                UserPrefs.getInstance().setSource(fragment.getActivity(), fragment.deepLinkModel.getSource());
                UserPrefs.getInstance().markDeepLinkHandled(fragment.getActivity());
                UserPrefs.getInstance().getCcuid(fragment.getActivity());
                PayBoardIndicApplication.logFirebaseEvent("M91_LINK_DATA_API_SUCCESS");
                fragment.processReferralLink();
            }
        } catch (Exception e) {
            e.printStackTrace();
            PayBoardIndicApplication.logFirebaseEvent("M91_LINK_DATA_API_EXCEPTION");
            this.registrationFragment.processReferralLink();
        }

    }

    /**
     * The lookup failed, so the referral flow continues without link data.
     */
    @Override
    public void onFailure() {
        AuthenticationWhatsAppFragment fragment = this.registrationFragment;
        if (fragment.getActivity() == null) {
            return;
        }
        PayBoardIndicApplication.logFirebaseEvent("M91_LINK_DATA_API_FAIL");
        fragment.processReferralLink();
    }

    /**
     * Logs even when detached; only the toast needs an activity.
     */
    @Override
    public void onInstallReferrerServiceDisconnected() {
        AuthenticationWhatsAppFragment fragment = this.registrationFragment;
        String referrerKey = fragment.installReferrerKey;
        PayBoardIndicApplication.logFirebaseEvent("PLAY_INSTALL_LIB_DISCONNECTED");
        FragmentActivity activity = fragment.getActivity();
        if (activity != null) {
            Toast.makeText(activity, "onInstallReferrerServiceDisconnected", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * The referrer is read only on OK. The other two listed codes are just logged, and any other
     * code falls through the switch with no effect.
     */
    @Override
    public void onInstallReferrerSetupFinished(int responseCode) {
        AuthenticationWhatsAppFragment fragment = this.registrationFragment;
        String referrerKey = fragment.installReferrerKey;

        if (fragment.getActivity() == null) {
            return;
        }
        switch (responseCode) {
            case InstallReferrerClient.InstallReferrerResponse.OK:
                try {
                    InstallReferrerClient client = fragment.installReferrerClient;
                    ReferrerDetails response = client.getInstallReferrer();
                    // The model keeps the referrer string together with its click and
                    // install-begin timestamps, both in seconds as the library reports them.
                    fragment.installReferrerModel = new PlayInstallReferrerModelCustom(response.getInstallReferrer(), response.getReferrerClickTimestampSeconds(), response.getInstallBeginTimestampSeconds());

                    // The Base64 step has its own try. An encoding exception, including one from a
                    // null referrer string, is logged under a separate event and the URL check
                    // still runs.
                    try {
                        referrerKey = fragment.installReferrerKey;
                        String installReferrerValue = response.getInstallReferrer();
                        Charset charset = Charsets.UTF_8;
                        byte[] bytes = installReferrerValue.getBytes(charset);
                        byte[] encoded = Base64.encode(bytes, 0);
                        new String(encoded, charset);
                    } catch (Exception e) {
                        e.printStackTrace();
                        referrerKey = fragment.installReferrerKey;
                        PayBoardIndicApplication.logFirebaseEvent("PLAY_INSTALL_BASE64_EXCEPTION");
                    }

                    // Only a referrer that is itself an http or https URL goes to
                    // handleRedirectUrl; a query-style value such as utm_source=x goes no further
                    // here.
                    if (URLUtil.isHttpUrl(response.getInstallReferrer()) || URLUtil.isHttpsUrl(response.getInstallReferrer())) {
                        referrerKey = fragment.installReferrerKey;
                        PayBoardIndicApplication.logFirebaseEvent("PLAY_REFERRER_VALID_URL");
                        AuthenticationWhatsAppFragment.handleRedirectUrl(fragment, response.getInstallReferrer());
                    } else {
                        referrerKey = fragment.installReferrerKey;
                    }

                    // The connection is ended only when every step above succeeds. An exception
                    // skips this and is logged as PLAY_INSTALL_LIB_OK_EXCEPTION instead.
                    InstallReferrerClient connectedClient = fragment.installReferrerClient;
                    if (connectedClient != null) {
                        connectedClient.endConnection();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    referrerKey = fragment.installReferrerKey;
                    PayBoardIndicApplication.logFirebaseEvent("PLAY_INSTALL_LIB_OK_EXCEPTION");
                }
                break;
            case InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED:
                referrerKey = fragment.installReferrerKey;
                PayBoardIndicApplication.logFirebaseEvent("PLAY_INSTALL_LIB_NOT_SUPPORTED");
                break;
            case InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE:
                referrerKey = fragment.installReferrerKey;
                PayBoardIndicApplication.logFirebaseEvent("PLAY_INSTALL_LIB_UNAVAILABLE");
                break;
        }
    }
}
