package org.jalnefen.inputmethod.payboard.ui.one_app;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.elrevik.common.models.MiniAppModel;
import com.google.gson.Gson;
import com.money91.R;
import com.razorpay.PaymentResultListener;
import com.razorpay.Razorpay;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;
import org.jalnefen.inputmethod.payboard.utils.AppUtils;
import org.jalnefen.inputmethod.payboard.utils.MyLocationListener;
import org.jalnefen.inputmethod.payboard.ui.customwidget.LatLongPickerActivity;
import org.json.JSONObject;

import android.app.DownloadManager;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.webkit.CookieManager;
import android.webkit.PermissionRequest;
import android.webkit.URLUtil;
import android.widget.Toast;

import app.media2.MediaDownloadTask;

import org.jalnefen.inputmethod.payboard.ui.GenericActivityForFragment;
import org.jalnefen.inputmethod.payboard.ui.customwidget.ScannedBarcodeActivity;
import org.jalnefen.inputmethod.payboard.utils.AppActionUtils;
import org.jalnefen.inputmethod.payboard.utils.ImageDownloadTask;
import org.jalnefen.inputmethod.payboard.utils.OneAppJsBridge;
import org.jalnefen.inputmethod.payboard.utils.WebMessageBridge;
import org.json.JSONException;
import org.json.JSONObject;

import resources.ResourceUtils;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.speech.RecognitionListener;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.speech.tts.TextToSpeech;
import android.util.Base64;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.elrevik.common.models.MusicSelectionDTO;
import com.elrevik.common.utils.AppConstants;
import com.elrevik.common.utils.UserPrefs;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.jalnefen.inputmethod.payboard.ui.customwidget.VoiceWaveView;
import org.jalnefen.inputmethod.payboard.ui.status_camera.pix.Options;
import org.jalnefen.inputmethod.payboard.ui.status_camera.pix.Pix;
import org.jalnefen.inputmethod.payboard.utils.musicplayer.MediaPlayerNative;

/**
 * Shows a mini app (or any web section of the app) in a WebView: the page of the MINI_APP_MODEL
 * argument, else MINI_APP_URL, else {@link #link}. Back goes through the page history first,
 * and the page's file chooser is answered through the host activity's results.
 */
public class OneAppWebViewFragment extends Fragment {

    /** Request code of the page's file chooser. */
    public static final int requestCode = 1990;

    /** The scheme of a site address (SwitchMapHolder's map). */
    public enum SITE_TYPE { HTTP, HTTPS }

    /** The page's function that gets the addresses of the files it asked for (JavascriptRunnable). */
    public String jsFunctionName;

    public WebView webview;
    public View rlProgressBar;
    public View rlRetry;
    public TextView tvErrorMessageRetryLayout;
    public ProgressBar progressBar;

    /** Page to load when the arguments name none; setting it later loads it at once. */
    private String link;
    /** The address the page is on, as last reported. */
    public String currentUrl;

    public Context activityContext;
    /** Images of the current share batch: how many are saved, how many are expected. */
    public int downloadedCount;
    public int totalCount;
    public final ArrayList<Uri> imageUris = new ArrayList<>();
    public boolean isSharing;
    public boolean shareFinished;

    public ValueCallback<Uri[]> filePathCallback;
    /** The page's function that receives the results of the work it asked for. */
    public String jsCallbackName;

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
        if (webview != null && !TextUtils.isEmpty(link)) {
            webview.loadUrl(link);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activityContext = context;
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_one_app_webview, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        webview = view.findViewById(R.id.webview);
        rlProgressBar = view.findViewById(R.id.rl_progress_bar);
        rlRetry = view.findViewById(R.id.rl_retry);
        tvErrorMessageRetryLayout = view.findViewById(R.id.tv_error_message_retry_layout);
        progressBar = view.findViewById(R.id.progress_bar);
        webviewRZP = view.findViewById(R.id.webview_razorpay);
        Button btnRetry = view.findViewById(R.id.btn_retry);
        if (btnRetry != null) {
            btnRetry.setOnClickListener(v -> loadStartPage());
        }

        WebSettings settings = webview.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        registerBridge();
        webview.setWebViewClient(webViewClient = new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                handleUrl(url);
                if (rlProgressBar != null) {
                    rlProgressBar.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                handleUrl(url);
                if (rlProgressBar != null) {
                    rlProgressBar.setVisibility(View.GONE);
                }
            }
        });
        webview.setWebChromeClient(new OneAppChromeClient(this));
        loadStartPage();
    }

    private void loadStartPage() {
        if (getActivity() == null) {
            return;
        }
        if (!AppUtils.isNetworkAvailable(getActivity())) {
            showError(ResourceUtils.getString(R.string.oops_no_internet, getActivity()));
            return;
        }
        if (rlRetry != null) {
            rlRetry.setVisibility(View.GONE);
        }
        String url = null;
        Bundle args = getArguments();
        if (args != null) {
            MiniAppModel model = (MiniAppModel) args.getSerializable("MINI_APP_MODEL");
            if (model != null) {
                url = model.getApplicationURL();
                if (!TextUtils.isEmpty(model.getName())) {
                    PayBoardIndicApplication.logFirebaseEvent(model.getName().replace(' ', '_') + "_open");
                }
            }
            if (TextUtils.isEmpty(url)) {
                url = args.getString("MINI_APP_URL");
            }
        }
        if (TextUtils.isEmpty(url)) {
            url = link;
        }
        if (TextUtils.isEmpty(url)) {
            showError(ResourceUtils.getString(R.string.something_went_wrong, getActivity()));
            return;
        }
        pageUrl = url;
        webview.loadUrl(url);
    }

    private void showError(String message) {
        if (rlProgressBar != null) {
            rlProgressBar.setVisibility(View.GONE);
        }
        if (rlRetry != null) {
            rlRetry.setVisibility(View.VISIBLE);
        }
        if (tvErrorMessageRetryLayout != null) {
            tvErrorMessageRetryLayout.setText(message);
        }
    }

    /** Keeps the address the page is on. */
    public void handleUrl(String url) {
        currentUrl = url;
    }

    /** Hands the UPI apps found on the phone to the page's callback, as a JSON list. */
    public void sendSupportedApps(String callbackName, ArrayList supportedApps) {
        callPageFunction(callbackName, new Gson().toJson(supportedApps));
    }

    /** Calls the page's result function with one JSON value. */
    public void sendJsResult(String json) {
        callPageFunction(jsCallbackName, json);
    }

    /** Goes one page back in the page history; false when there is none. */
    public boolean handleBackPressed() {
        if (webview != null && webview.canGoBack()) {
            webview.goBack();
            return true;
        }
        return false;
    }

    /** HomeScreenInstantApp's name for handleBackPressed. */
    public boolean onBackPressed() {
        return handleBackPressed();
    }

    /** Leaves the host screen and ends the app's process, as HomeScreenInstantApp's back press asks. */
    public void finishAndKillProcess() {
        Activity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    /** Leaves the mini app; with reload set, its start page is loaded again instead. */
    public void finishWebView(boolean reload) {
        if (reload) {
            loadStartPage();
            return;
        }
        if (webview != null) {
            webview.stopLoading();
        }
        Activity activity = getActivity();
        if (activity instanceof OneAppWebViewActivity) {
            activity.finish();
        }
    }

    /** Answers the page's file chooser with the picked files. */
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        if (handleUpiResult(requestCode, resultCode, data)) {
            return;
        }
        if (requestCode != OneAppWebViewFragment.requestCode || filePathCallback == null) {
            return;
        }
        filePathCallback.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, data));
        filePathCallback = null;
    }

    @Override
    public void onDestroyView() {
        if (webview != null) {
            webview.destroy();
            webview = null;
        }
        super.onDestroyView();
    }

    // ---- Payments: Razorpay, Cashfree and UPI apps for the page ----

    /** Razorpay's checkout of the page, shared with the host activity (null without an API key). */
    public Razorpay razorpay;
    /** The web view Razorpay's checkout shows in; shown while a payment is submitted. */
    public WebView webviewRZP;
    /** The Cashfree order being paid and the page's function told how it ended. */
    public String cashfreeOrderId;
    public String cashfreeCallbackName;
    /** The page's function told how a payment through a UPI app ended. */
    public String upiCallbackName;

    /**
     * Tells the page's function how a payment ended, as one JSON object: status ("SUCCESS",
     * "FAILED", ...), errorType, paymentId, data, signature, code, stackTrace and orderId (the
     * fields that are null are left out).
     */
    public void sendPaymentStatus(String callbackName, String status, String errorType, String paymentId, String data, String signature, int code, String stackTrace, String orderId) {
        if (webview == null || getActivity() == null || TextUtils.isEmpty(callbackName)) {
            return;
        }
        JSONObject result = new JSONObject();
        try {
            result.put("status", status);
            result.put("errorType", errorType);
            result.put("paymentId", paymentId);
            result.put("data", data);
            result.put("signature", signature);
            result.put("code", code);
            result.put("stackTrace", stackTrace);
            result.put("orderId", orderId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callPageFunction(callbackName, result.toString());
    }

    /** The end of a Razorpay payment, told to the page. */
    public void sendRazorpayCallback(String callbackName, String status, String errorType, String paymentId, String data, String signature, int code, String stackTrace, String orderId) {
        sendPaymentStatus(callbackName, status, errorType, paymentId, data, signature, code, stackTrace, orderId);
    }

    /**
     * The end of a Cashfree payment, told to the page; with orderDone the pending order
     * (cashfreeOrderId, cashfreeCallbackName) is forgotten, so a late result can't be told twice.
     */
    public void sendCashfreeCallback(String callbackName, String status, String errorType, String paymentId, String data, String signature, int code, String stackTrace, String orderId, boolean orderDone) {
        if (orderDone) {
            cashfreeOrderId = null;
            cashfreeCallbackName = null;
        }
        sendPaymentStatus(callbackName, status, errorType, paymentId, data, signature, code, stackTrace, orderId);
    }

    /**
     * The answer of Cashfree's payment screen (request code 9919): its txStatus, txMsg and
     * referenceId go to the page's function of the pending order; no answer is a cancel.
     */
    public void handleResultIntent(Intent data) {
        if (TextUtils.isEmpty(cashfreeCallbackName)) {
            return;
        }
        String status = data != null ? data.getStringExtra("txStatus") : null;
        if (TextUtils.isEmpty(status)) {
            status = "CANCELLED";
        }
        String orderId = data != null && data.hasExtra("orderId") ? data.getStringExtra("orderId") : cashfreeOrderId;
        boolean paid = "SUCCESS".equals(status);
        sendCashfreeCallback(cashfreeCallbackName, status, paid ? null : "PAYMENT_" + status,
                data != null ? data.getStringExtra("referenceId") : null, data != null ? data.getStringExtra("txMsg") : null,
                data != null ? data.getStringExtra("signature") : null, paid ? 0 : 994, null, orderId, true);
    }

    /**
     * The answer of the UPI app a page's payment link was opened in (request code 1990, while no
     * file chooser waits): the page's upiCallbackName gets {status, response}, status being the
     * app's Status (SUCCESS, FAILURE, ...), else CANCELLED or FAILED. False when no UPI payment waits.
     */
    public boolean handleUpiResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != OneAppWebViewFragment.requestCode || filePathCallback != null || TextUtils.isEmpty(upiCallbackName)) {
            return false;
        }
        String callbackName = upiCallbackName;
        upiCallbackName = null;
        String response = data != null ? data.getStringExtra("response") : null;
        String status = null;
        if (response != null) {
            for (String part : response.split("&")) {
                String[] pair = part.split("=", 2);
                if (pair.length == 2 && pair[0].trim().equalsIgnoreCase("Status")) {
                    status = pair[1].trim().toUpperCase();
                }
            }
        }
        if (TextUtils.isEmpty(status)) {
            status = resultCode == Activity.RESULT_CANCELED ? "CANCELLED" : "FAILED";
        }
        JSONObject result = new JSONObject();
        try {
            result.put("status", status);
            result.put("response", response);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callPageFunction(callbackName, result.toString());
        return true;
    }

    /** UPI apps found on the phone (OneAppJsActionTask's own listing), handed to the page. */
    public void onSupportedAppsReceived(String callbackName, ArrayList supportedApps) {
        sendSupportedApps(callbackName, supportedApps);
    }

    /** How the payment that a page's options were submitted for ended, told to the page. */
    public static final class RazorpaySubmitListener implements PaymentResultListener {
        public final RazorpayValidationListener request;

        public RazorpaySubmitListener(RazorpayValidationListener request) {
            this.request = request;
        }

        @Override
        public void onPaymentSuccess(String paymentId, JSONObject data) {
            OneAppWebViewFragment fragment = request.fragment;
            if (fragment.webviewRZP != null) {
                fragment.webviewRZP.setVisibility(View.GONE);
            }
            fragment.sendRazorpayCallback(request.requestId, "SUCCESS", null, paymentId, String.valueOf(data),
                    data != null ? data.optString("razorpay_signature", null) : null, 0, null, request.callbackName);
        }

        @Override
        public void onPaymentError(int code, String description, JSONObject data) {
            OneAppWebViewFragment fragment = request.fragment;
            if (fragment.webviewRZP != null) {
                fragment.webviewRZP.setVisibility(View.GONE);
            }
            fragment.sendRazorpayCallback(request.requestId, "FAILED", "PAYMENT_ERROR", null, description, null, code, null, request.callbackName);
        }
    }



    // ---- Location for the page ----

    /** Gets the device's location for the page (getLocation, requestLocation, getAddressByLocation). */
    public MyLocationListener locationListener;
    /** The page's function that receives the location it asked for. */
    public String locationCallbackName;
    /** The message the page sent with its location request. */
    public String locationRequestData;
    /** The page's function that receives the place picked in LatLongPickerActivity. */
    public String locationPickerCallback;

    /** Tells the page that its location request could not be answered, e.g. LOCATION_PERMISSION_DENIED. */
    public void onLocationError(String error) {
        sendEventToWebView(error);
    }

    /**
     * Results of what the page's location calls started: 141 the prompt to turn location on
     * (LocationDialogClickListener), 143 the place picked in LatLongPickerActivity. For
     * onActivityResult; true when requestCode was one of them.
     */
    public boolean onLocationActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 141:
                if (resultCode != Activity.RESULT_OK) {
                    sendEventToWebView("LOCATION_ON_CONSENT_DENIED");
                } else if (locationListener != null) {
                    locationListener.requestLocation(false, locationRequestData, null, this);
                }
                return true;
            case 143:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    callPage(locationPickerCallback, data.getStringExtra("LATLONG_RESULT"));
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Location permission answers: 142 asked after the page's consent dialog
     * (LocationPermissionDialogListener), 144 asked before the place picker. For
     * onRequestPermissionsResult; true when requestCode was one of them.
     */
    public boolean onLocationPermissionResult(int requestCode, boolean granted) {
        switch (requestCode) {
            case 142:
                if (!granted) {
                    onLocationError("LOCATION_PERMISSION_DENIED");
                } else if (locationListener != null) {
                    locationListener.requestLocation(true, locationRequestData, new WebViewCallbacks(this, 6), this);
                }
                return true;
            case 144:
                if (granted && getActivity() != null) {
                    startActivityForResult(new Intent(getActivity(), LatLongPickerActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP), 143);
                }
                return true;
            default:
                return false;
        }
    }

    // ---- Speech, text to speech, media picker and music player for the page ----

    /** Request code of the record-audio permission asked before the page's speech to text. */
    public static final int REQUEST_RECORD_AUDIO = 1148;
    /** Request code of the media permissions OneAppDispatchRunnable kind 9 asks before openMediaPicker. */
    public static final int REQUEST_MEDIA_PERMISSIONS = 147;
    /** Request codes of the page's image picker: the in-app picker, the camera, the gallery. */
    public static final int REQUEST_MEDIA_PICKER = 1149;
    public static final int REQUEST_IMAGE_CAMERA = 1150;
    public static final int REQUEST_IMAGE_GALLERY = 1151;
    /** Request code of the music screens (MusicSelectionList, MusicPlayList). */
    public static final int REQUEST_MUSIC = 126;

    public SpeechRecognizer speechRecognizer;
    public Intent speechRecognizerIntent;
    /** Set once the current listening gave the page a result. */
    public boolean speechResultReceived;
    public TextToSpeech textToSpeech;
    /** The page's flag with its last text to speak: listen for the user's reply once it is spoken. */
    public boolean ttsFlag;
    /** Set when the screen goes: later page calls speak no more. */
    public boolean isTtsDisabled;
    /** The recognizer is listening. */
    public boolean isListening;
    /** A voice exchange is on: the overlay shows, or the page's answer is awaited or spoken. */
    public boolean isSpeaking;
    /** The mic of the voice overlay; the blurb image while listening. */
    public ImageView ivMic;
    /** The mic shown while the page's answer is awaited or spoken. */
    public ImageView micIcon;
    /** The voice overlay. */
    public View listeningView;
    public VoiceWaveView voiceWaveView;
    /** The music player sheet (WebViewFragmentTask kind 6). */
    public MediaPlayerNative mediaPlayerNative;
    /** The page's function that receives the picked image (showCustomImagePicker). */
    public String imagePickerJs;

    /** Finds the voice views of the screen once; a tap on the overlay ends listening, the mic restarts it. */
    private void bindVoiceViews() {
        View root = getView();
        if (root == null || listeningView != null) {
            return;
        }
        listeningView = root.findViewById(R.id.listening_view);
        ivMic = root.findViewById(R.id.iv_mic);
        micIcon = root.findViewById(R.id.mic_icon);
        voiceWaveView = root.findViewById(R.id.voice_wave_view);
        listeningView.setOnClickListener(v -> new Handler(Looper.getMainLooper()).post(new WebViewActionTask(this, 2)));
        ivMic.setOnClickListener(v -> onGetSpeechToText(true));
    }

    /**
     * Starts listening for the page (its getSpeechToText, or a reply after its spoken answer); the
     * recognized text goes to the page's _AI.speechToTextCallback. A tap of the user on the mic
     * while listening stops instead. Asks for the record-audio permission first.
     */
    public void onGetSpeechToText(boolean fromUser) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            // The page calls from its own thread; the recognizer works on the main thread only.
            new Handler(Looper.getMainLooper()).post(() -> onGetSpeechToText(fromUser));
            return;
        }
        FragmentActivity activity = getActivity();
        if (activity == null || getView() == null) {
            return;
        }
        bindVoiceViews();
        if (fromUser && isListening) {
            new Handler(Looper.getMainLooper()).post(new WebViewActionTask(this, 2));
            return;
        }
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.RECORD_AUDIO}, REQUEST_RECORD_AUDIO);
            return;
        }
        if (speechRecognizer == null) {
            speechRecognizer = SpeechRecognizer.createSpeechRecognizer(activity);
            speechRecognizer.setRecognitionListener(new PageSpeechListener());
            speechRecognizerIntent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
            speechRecognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
            boolean english = UserPrefs.getInstance().getLanguage(activity).getLanguage_code().equalsIgnoreCase("en");
            speechRecognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, english ? "en-IN" : "hi-IN");
        }
        // Default kind: stops any speaking, shows the overlay and starts the recognizer.
        new Handler(Looper.getMainLooper()).post(new OneAppDispatchRunnable(this, 10));
    }

    /** Shows or hides the voice overlay; shown, a voice exchange is on. */
    public void setVoiceUiVisible(boolean visible) {
        bindVoiceViews();
        if (listeningView == null) {
            return;
        }
        listeningView.setVisibility(visible ? View.VISIBLE : View.GONE);
        if (visible) {
            isSpeaking = true;
            micIcon.setVisibility(View.GONE);
        } else {
            voiceWaveView.stopWaveAnimation();
            voiceWaveView.setVisibility(View.GONE);
        }
    }

    /**
     * Listening on starts the recognizer again; off ends the voice exchange (WebViewActionTask
     * kind 2), unless the page asked with its spoken text to hear the reply (ttsFlag).
     */
    public void setListeningState(boolean listening) {
        if (listening || ttsFlag) {
            onGetSpeechToText(false);
        } else {
            new Handler(Looper.getMainLooper()).post(new WebViewActionTask(this, 2));
        }
    }

    /** Hands what the recognizer heard to the page; without a result the voice exchange ends. */
    private final class PageSpeechListener implements RecognitionListener {
        @Override
        public void onReadyForSpeech(Bundle params) {
        }

        @Override
        public void onBeginningOfSpeech() {
        }

        @Override
        public void onRmsChanged(float rmsdB) {
        }

        @Override
        public void onBufferReceived(byte[] buffer) {
        }

        @Override
        public void onEndOfSpeech() {
            if (voiceWaveView != null) {
                voiceWaveView.stopWaveAnimation();
            }
        }

        @Override
        public void onError(int error) {
            isListening = false;
            if (!speechResultReceived) {
                new Handler(Looper.getMainLooper()).post(new WebViewActionTask(OneAppWebViewFragment.this, 2));
            }
        }

        @Override
        public void onResults(Bundle results) {
            isListening = false;
            ArrayList<String> matches = results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
            if (matches == null || matches.isEmpty() || TextUtils.isEmpty(matches.get(0))) {
                onError(SpeechRecognizer.ERROR_NO_MATCH);
                return;
            }
            speechResultReceived = true;
            setVoiceUiVisible(false);
            // The mic stays while the page's answer is awaited or spoken.
            new Handler(Looper.getMainLooper()).post(new WebViewActionTask(OneAppWebViewFragment.this, 1));
            new Handler(Looper.getMainLooper()).post(new JsCallbackTask(OneAppWebViewFragment.this,
                    matches.get(0).replace("\\", "\\\\").replace("\"", "\\\""), 1));
        }

        @Override
        public void onPartialResults(Bundle partialResults) {
        }

        @Override
        public void onEvent(int eventType, Bundle params) {
        }
    }

    /** The page's image picker without the gallery choice (kind 9): the app's camera and media picker. */
    public void openMediaPicker() {
        if (getActivity() == null) {
            return;
        }
        Pix.start(this, Options.init().setRequestCode(REQUEST_MEDIA_PICKER).setMode(Options.Mode.PICTURE));
    }

    /** The source sheet of the page's image picker: the camera or the gallery picks the image. */
    public static void pickImage(OneAppWebViewFragment fragment, AppConstants.IMAGE_FROM from) {
        if (fragment.getActivity() == null) {
            return;
        }
        boolean camera = from == AppConstants.IMAGE_FROM.CAMERA;
        Intent intent = camera ? new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                : new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
        try {
            fragment.startActivityForResult(intent, camera ? REQUEST_IMAGE_CAMERA : REQUEST_IMAGE_GALLERY);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(fragment.getActivity(), ResourceUtils.getString(R.string.something_went_wrong, fragment.getActivity()), Toast.LENGTH_SHORT).show();
        }
    }

    /** Hands a picked image to the page's imagePickerJs function as base64 JPEG data. */
    private void sendPickedImage(Bitmap bitmap) {
        if (bitmap == null) {
            return;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        String data = Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
        callPageFunction(imagePickerJs, "\"" + data + "\"");
    }

    /**
     * Results of this section's screens (the music screens, the image pickers), from the
     * fragment's onActivityResult.
     */
    public void handleSpeechSectionResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK || data == null || getActivity() == null) {
            return;
        }
        if (requestCode == REQUEST_MUSIC && mediaPlayerNative != null && data.hasExtra("songsList")) {
            mediaPlayerNative.setPlaylist((ArrayList<MusicSelectionDTO>) data.getSerializableExtra("songsList"));
        } else if (requestCode == REQUEST_IMAGE_CAMERA && data.getExtras() != null) {
            sendPickedImage((Bitmap) data.getExtras().get("data"));
        } else if (requestCode == REQUEST_IMAGE_GALLERY && data.getData() != null) {
            try (InputStream in = getActivity().getContentResolver().openInputStream(data.getData())) {
                sendPickedImage(BitmapFactory.decodeStream(in));
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else if (requestCode == REQUEST_MEDIA_PICKER) {
            ArrayList<String> paths = data.getStringArrayListExtra(Pix.IMAGE_RESULTS);
            if (paths != null && !paths.isEmpty()) {
                sendPickedImage(BitmapFactory.decodeFile(paths.get(0)));
            }
        }
    }

    /** Permissions this section asked for, from the fragment's onRequestPermissionsResult. */
    public void handleSpeechSectionPermission(int requestCode, boolean granted) {
        if (!granted) {
            return;
        }
        if (requestCode == REQUEST_RECORD_AUDIO) {
            onGetSpeechToText(false);
        } else if (requestCode == REQUEST_MEDIA_PERMISSIONS) {
            openMediaPicker();
        }
    }

    /** The screen goes: speaking, listening and music stop, and the page may speak no more. */
    @Override
    public void onDestroy() {
        isTtsDisabled = true;
        if (textToSpeech != null) {
            textToSpeech.stop();
            textToSpeech.shutdown();
            textToSpeech = null;
        }
        if (speechRecognizer != null) {
            speechRecognizer.destroy();
            speechRecognizer = null;
        }
        if (mediaPlayerNative != null && mediaPlayerNative.mediaPlayer != null) {
            MediaPlayerNative.handleControlClick(mediaPlayerNative);
        }
        super.onDestroy();
    }



    // ---- The page's bridge: pop-up web view, callbacks, sharing and the other page calls ----

    /** Read (and nothing more) by each case of OneAppJsActionTask. */
    public static int initMarker;
    /** Read by ScratchCardReceiver kind 0 (the web view's own tab index; nothing sets it). */
    public static int fragmentIndex;

    /** The host's context, kept from onAttach. */
    public Context context;
    /** Posts the page's calls to the main thread; made when first needed. */
    public Handler mainHandler;
    /** The client of the main web view; the pop-up web view gets it too. */
    public WebViewClient webViewClient;
    /** The web view a page opens with window.open, shown over the main one. */
    public WebView popupWebView;
    /** The mini app this fragment shows (the MINI_APP_MODEL argument), read under both names. */
    public MiniAppModel appModel;
    public MiniAppModel miniAppModel;
    /** The start page, loaded again on retry. */
    public String pageUrl;
    /** A page address waiting for fresh tokens; loaded once they are refreshed. */
    public String pendingUrl;
    /** Data the page handed in before the sign-in prompt; handed back to it after sign-in. */
    public String pendingData;
    /** The page's download request (downloadFile), done once the storage permission allows. */
    public String pendingCallback;
    /** The video to download and share (address) and its title (downloadVideoAndShare). */
    public String requestCallbackName;
    public String requestPayload;
    /** The page's callback names for the results it waits for. */
    public String contactsCallbackName;
    public String keysCallback;
    public String barcodeCallback;
    public String guestLoginCallback;
    public String agentCallback;
    public String privateKeyCallbackJs;
    public String adCallbackName;
    /** The site name the page signs in with. */
    public String loginSiteName;
    /** Set while the profile dialog is shown; cleared two seconds later (DelayedTask kind 3). */
    public boolean isProfileDialogShown;
    /** Cleared by WebViewActionTask kind 3. */
    public boolean isBusy;
    /** The page's camera/microphone request: kept until the camera permission is answered, then granted. */
    public PermissionRequest pendingPermissionRequest;
    public PermissionRequest permissionRequest;
    /** Text of a text-only share and whether it went to WhatsApp (the page is answered on return). */
    public String shareText;
    public boolean isSharedToWhatsApp;
    /** The native back bar, hidden in full screen. */
    public View rlNativeBackParent;

    /** A reload asked with the page address (UrlLoadRunnable); kept aside with the pending address. */
    public boolean forceReload;
    public boolean pendingForceReload;
    /** The payment's wait dialog and the page's download dialog (DialogDismissCallback, DownloadStatusCallback). */
    public android.app.Dialog progressDialog;
    public android.app.Dialog downloadDialog;
    /** The photo the camera of the page's file chooser writes (FileChooserResultHandler). */
    public Uri cameraImageUri;
    /** The shortcut menu's anchor (OneAppClickListener kind 1). */
    public ImageView ivOpenToolTip;
    /** The splash over the page until it shows, and a history to drop once the next page is loaded (OneAppWebViewClient2). */
    public View rlSplash;
    public boolean clearHistoryOnLoad;

    /** Before a page address is loaded (UrlLoadRunnable kind 0): the retry view goes and the loader shows. */
    public void prepareForLoad() {
        if (rlRetry != null) {
            rlRetry.setVisibility(View.GONE);
        }
        showLoader(true);
    }

    /** Tells the page's UPI callback how the payment ended (DialogDismissCallback: "failed"). */
    public void sendStatus(String status) {
        sendPaymentStatus(upiCallbackName, status, null, null, null, null, 0, null, null);
    }

    /** The permission asked for the page's file chooser: refused, the chooser gets no file. */
    public void updatePermissionState(boolean granted) {
        if (!granted && filePathCallback != null) {
            filePathCallback.onReceiveValue(null);
            filePathCallback = null;
        }
    }

    /** Stops listening for the page's speech to text (OneAppClickListener kind 0). */
    public void stopSpeechToText() {
        if (isListening && speechRecognizer != null) {
            speechRecognizer.stopListening();
        }
        isListening = false;
    }

    /** The mini app's site in the given scheme; withSlash adds the root path ("/"). */
    public String getSiteUrl(SITE_TYPE siteType, boolean withSlash) {
        String host = pageUrl != null ? Uri.parse(pageUrl).getHost() : null;
        String scheme = SwitchMapHolder.$SwitchMap$org$smc$inputmethod$payboard$ui$one_app$OneAppWebViewFragment$SITE_TYPE[siteType.ordinal()] == 1 ? "http" : "https";
        return scheme + "://" + host + (withSlash ? "/" : "");
    }

    /**
     * Registers the page's bridge and the chrome client, as OneAppChromeClient.onCreateWindow does
     * for the pop-up: the listed app ids get the tamashaWebSDKAndroid bridge, all others JSBridgePlugin.
     */
    private void registerBridge() {
        Bundle args = getArguments();
        if (args != null && args.getSerializable("MINI_APP_MODEL") instanceof MiniAppModel) {
            appModel = (MiniAppModel) args.getSerializable("MINI_APP_MODEL");
            miniAppModel = appModel;
        }
        if (getView() != null) {
            rlNativeBackParent = getView().findViewById(R.id.rlNativeBackParent);
        }
        long id = appModel != null ? appModel.getId() : 0;
        if (id == 264 || id == 256 || id == 253 || id == 269 || id == 265) {
            webview.addJavascriptInterface(new WebMessageBridge(this), "tamashaWebSDKAndroid");
        } else {
            webview.addJavascriptInterface(new OneAppJsBridge(this, webview), "JSBridgePlugin");
        }
        WebSettings settings = webview.getSettings();
        settings.setMediaPlaybackRequiresUserGesture(false);
        settings.setSupportMultipleWindows(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
    }

    private void runOnMain(Runnable task) {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        mainHandler.post(task);
    }

    /** Calls the given page function with one string argument. */
    private void callPage(String callback, String value) {
        callPageFunction(callback, JSONObject.quote(value));
    }

    /** Calls the named page function with one argument, given as JavaScript text; none when unnamed. */
    public void callPageFunction(String function, String argument) {
        if (webview == null || getActivity() == null || TextUtils.isEmpty(function)) {
            return;
        }
        webview.evaluateJavascript("javascript: " + function + "(" + argument + ")", null);
    }

    public void showLoader(boolean show) {
        if (rlProgressBar != null) {
            rlProgressBar.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    /** Removes the pop-up web view the page opened. */
    public void closePopupWebView() {
        if (popupWebView == null) {
            return;
        }
        if (webview != null) {
            webview.removeView(popupWebView);
        }
        popupWebView.destroy();
        popupWebView = null;
    }

    /** Keeps the address the page moved to. */
    public void updateCurrentUrl(String url) {
        handleUrl(url);
    }

    /** Tells the page of a native event, as a DOM event of that name. */
    public void sendEventToWebView(String event) {
        if (webview == null || getActivity() == null) {
            return;
        }
        webview.evaluateJavascript("javascript: window.dispatchEvent(new Event(" + JSONObject.quote(event) + "))", null);
    }

    /** Loads a page address in the main web view. */
    public void loadPage(String url) {
        if (webview == null || TextUtils.isEmpty(url)) {
            return;
        }
        if (url.equals(pendingUrl)) {
            pendingUrl = null;
        }
        webview.loadUrl(url);
    }

    /** Hands the data kept before the sign-in prompt back to the page's result function. */
    public void consumePendingData(String data) {
        pendingData = null;
        sendJsResult(JSONObject.quote(data));
    }

    /** Sets the page's cookies ("a=1; b=2") for the address it is on. */
    public void addCookies(String cookies) {
        String url = !TextUtils.isEmpty(currentUrl) ? currentUrl : pageUrl;
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(cookies)) {
            return;
        }
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        for (String cookie : cookies.split(";")) {
            if (!TextUtils.isEmpty(cookie.trim())) {
                cookieManager.setCookie(url, cookie.trim());
            }
        }
        cookieManager.flush();
    }

    /** Stops the page's work before the screen is left. */
    public void cleanUp() {
        closePopupWebView();
        if (webview != null) {
            webview.stopLoading();
        }
        if (mainHandler != null) {
            mainHandler.removeCallbacksAndMessages(null);
        }
    }

    /** The page asks to go home (gotToHome): leaves the mini app; with openHome the dashboard opens. */
    public void onGoToHomeFromJS(boolean openHome) {
        runOnMain(new WebViewFragmentTask(0, this, openHome));
    }

    /** Opens the video recorder once its permissions are granted (initZapbook). */
    public void onInitZapBook() {
        if (getActivity() == null) {
            return;
        }
        Intent intent = new Intent(getActivity(), GenericActivityForFragment.class);
        intent.putExtra("FRAGMENT_TO_OPEN", "ShootBroadCastVideoFragment");
        startActivity(intent);
    }

    public void openEmail(String email) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + email));
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(getActivity(), ResourceUtils.getString(R.string.something_went_wrong, getActivity()), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Shares text alone: a WhatsApp chat share answers the page's callback when the user comes
     * back; any other share (a WhatsApp status share is logged to the server) answers it at once.
     */
    public void shareMessageOnly(String message, String appPackageName, String callback, boolean isStatus) {
        shareText = message;
        jsCallbackName = callback;
        if (!isStatus && "com.whatsapp".equals(appPackageName)) {
            runOnMain(new WebViewActionTask(this, 0));
        } else {
            runOnMain(() -> {
                if (getActivity() != null) {
                    AppActionUtils.shareText(getActivity(), message, appPackageName, isStatus);
                    sendJsResult(JSONObject.quote("success"));
                }
            });
        }
    }

    /** Downloads the image (or gif/video) and shares it with the message; the page hears back on return. */
    public void shareWithImage(String imageUrl, String message, String appPackageName, String jid, String callback, boolean isStatus) {
        jsCallbackName = callback;
        runOnMain(() -> {
            if (getActivity() != null) {
                new ImageDownloadTask(imageUrl, message, appPackageName, getActivity(), false, isStatus, jid, null, this).execute();
            }
        });
    }

    /** Downloads each image and shares them together once all are saved (MediaDownloadTask kind 2). */
    public void shareMultipleItems(ArrayList<String> imageUrls, ArrayList<String> messages) {
        runOnMain(() -> {
            if (getActivity() == null || isSharing) {
                return;
            }
            isSharing = true;
            shareFinished = false;
            downloadedCount = 0;
            imageUris.clear();
            totalCount = imageUrls.size();
            shareText = TextUtils.join("\n", messages);
            if (progressBar != null) {
                progressBar.setMax(totalCount);
            }
            for (String url : imageUrls) {
                new MediaDownloadTask(this).execute(new String[]{url});
            }
        });
    }

    /** Downloads the video the page named (downloadVideoAndShare) and shares it; asks for storage first. */
    public void handleRequest(boolean askPermission) {
        if (getActivity() == null || TextUtils.isEmpty(requestCallbackName)) {
            return;
        }
        if (!AppUtils.hasStorageAccess(getActivity().getApplicationContext())) {
            if (askPermission) {
                ArrayList<String> missing = AppUtils.getMissingMediaPermissions(getActivity().getApplicationContext());
                requestPermissions(missing.toArray(new String[0]), 149);
            }
            return;
        }
        new ImageDownloadTask(requestCallbackName, requestPayload, null, getActivity(), false, false, null, null, this).execute();
    }

    /** Downloads the file the page asked for (downloadFile: an address, or JSON with "url" and "fileName"). */
    public void processPendingCallback(boolean permissionAnswered) {
        if (getActivity() == null || TextUtils.isEmpty(pendingCallback)) {
            return;
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q && !AppUtils.hasStorageAccess(getActivity().getApplicationContext())) {
            if (!permissionAnswered) {
                ArrayList<String> missing = AppUtils.getMissingMediaPermissions(getActivity().getApplicationContext());
                requestPermissions(missing.toArray(new String[0]), 150);
            } else {
                pendingCallback = null;
            }
            return;
        }
        String url = pendingCallback;
        String fileName = null;
        try {
            JSONObject request = new JSONObject(pendingCallback);
            url = request.optString("url", null);
            fileName = request.optString("fileName", null);
        } catch (JSONException notJson) {
            // a plain address
        }
        pendingCallback = null;
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (TextUtils.isEmpty(fileName)) {
            fileName = URLUtil.guessFileName(url, null, null);
        }
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);
        DownloadManager downloadManager = (DownloadManager) getActivity().getSystemService(Context.DOWNLOAD_SERVICE);
        download.DownloadCallback downloadCallback = new DownloadStatusCallback(this);
        if (downloadManager != null) {
            downloadManager.enqueue(request);
            downloadCallback.onStart();
        } else {
            downloadCallback.onFailure();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isSharedToWhatsApp) {
            isSharedToWhatsApp = false;
            sendJsResult(JSONObject.quote("success"));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 139 && resultCode == Activity.RESULT_OK && data != null) {
            callPage(barcodeCallback, data.getStringExtra("barcode_result"));
        } else if (requestCode == 498) {
            sendJsResult(JSONObject.quote(resultCode == Activity.RESULT_OK ? "success" : "fail"));
        } else if (!onLocationActivityResult(requestCode, resultCode, data)
                && !androidx.profileinstaller.a_2.onVideoPicked(this, requestCode, resultCode, data)) {
            // the speech section's screens
            handleSpeechSectionResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            granted &= result == PackageManager.PERMISSION_GRANTED;
        }
        switch (requestCode) {
            case 105:
                if (granted) {
                    onInitZapBook();
                }
                break;
            case 140:
                if (granted && getActivity() != null) {
                    startActivityForResult(new Intent(getActivity(), ScannedBarcodeActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP), 139);
                }
                break;
            case 148:
                permissionRequest = pendingPermissionRequest;
                pendingPermissionRequest = null;
                if (granted) {
                    new WebViewActionTask(this, 4).run();
                } else if (permissionRequest != null) {
                    permissionRequest.deny();
                }
                permissionRequest = null;
                break;
            case 149:
                if (granted) {
                    handleRequest(false);
                }
                break;
            case 150:
                processPendingCallback(true);
                break;
            default:
                // the location and speech sections' requests
                if (!onLocationPermissionResult(requestCode, granted)) {
                    handleSpeechSectionPermission(requestCode, granted);
                }
        }
    }


}
