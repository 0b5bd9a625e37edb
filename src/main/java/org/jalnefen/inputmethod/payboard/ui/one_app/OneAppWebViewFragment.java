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

import java.util.ArrayList;

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;
import org.jalnefen.inputmethod.payboard.utils.AppUtils;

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

/**
 * Shows a mini app (or any web section of the app) in a WebView: the page of the MINI_APP_MODEL
 * argument, else MINI_APP_URL, else {@link #link}. Back goes through the page history first,
 * and the page's file chooser is answered through the host activity's results.
 */
public class OneAppWebViewFragment extends Fragment {

    /** Request code of the page's file chooser. */
    public static final int requestCode = 1990;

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
        if (webview == null || TextUtils.isEmpty(callbackName)) {
            return;
        }
        String json = new Gson().toJson(supportedApps);
        webview.evaluateJavascript("javascript: " + callbackName + "(" + json + ")", null);
    }

    /** Calls the page's result function with one JSON value. */
    public void sendJsResult(String json) {
        if (webview == null || getActivity() == null || TextUtils.isEmpty(jsCallbackName)) {
            return;
        }
        webview.evaluateJavascript("javascript: " + jsCallbackName + "(" + json + ")", null);
    }

    /** Goes one page back in the page history; false when there is none. */
    public boolean handleBackPressed() {
        if (webview != null && webview.canGoBack()) {
            webview.goBack();
            return true;
        }
        return false;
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
        if (requestCode != OneAppWebViewFragment.requestCode || filePathCallback == null) {
            return;
        }
        filePathCallback.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, data));
        filePathCallback = null;
    }

    /** A result that only carries the picked data: handled like a file chooser result. */
    public void handleResultIntent(Intent data) {
        handleActivityResult(requestCode, data != null ? Activity.RESULT_OK : Activity.RESULT_CANCELED, data);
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



    // ---- Location for the page ----



    // ---- Speech, text to speech, media picker and music player for the page ----



    // ---- The page's bridge: pop-up web view, callbacks, sharing and the other page calls ----

    /** Read (and nothing more) by each case of OneAppJsActionTask. */
    public static int initMarker;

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
        if (webview == null || getActivity() == null || TextUtils.isEmpty(callback)) {
            return;
        }
        webview.evaluateJavascript("javascript: " + callback + "(" + JSONObject.quote(value) + ")", null);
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
        if (Build.VERSION.SDK_INT < 29 && !AppUtils.hasStorageAccess(getActivity().getApplicationContext())) {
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
        if (downloadManager != null) {
            downloadManager.enqueue(request);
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
        } else if (!onLocationActivityResult(requestCode, resultCode, data)) {
            // the location and speech sections' screens (their handlers, bridge-loc and bridge-speech)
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
                    startActivityForResult(new Intent(getActivity(), ScannedBarcodeActivity.class).addFlags(67108864), 139);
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
                // the location and speech sections' requests (their handlers, bridge-loc and bridge-speech)
                if (!onLocationPermissionResult(requestCode, granted)) {
                    handleSpeechSectionPermission(requestCode, granted);
                }
        }
    }


}
