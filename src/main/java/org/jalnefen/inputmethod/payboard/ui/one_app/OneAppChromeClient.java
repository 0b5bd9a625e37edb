package org.jalnefen.inputmethod.payboard.ui.one_app;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.webkit.GeolocationPermissions;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.money91.R;

import java.util.ArrayList;

import org.jalnefen.inputmethod.payboard.utils.AppUtils;
import org.jalnefen.inputmethod.payboard.utils.OneAppJsBridge;
import org.jalnefen.inputmethod.payboard.utils.WebMessageBridge;

import resources.ResourceUtils;

public class OneAppChromeClient extends WebChromeClient {

    public View customView;


    public CustomViewCallback customViewCallback;
    public int originalOrientation;
    public int originalUiVisibility;


    @Override
    public final Bitmap getDefaultVideoPoster() {
        if (this.customView == null) {
            return null;
        }
        return BitmapFactory.decodeResource(this.fragment.getActivity().getResources(), 2130837573);
    }

    public final OneAppWebViewFragment fragment;

    public OneAppChromeClient(OneAppWebViewFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
        this.fragment.popupWebView = new WebView(this.fragment.context);
        this.fragment.popupWebView.setWebViewClient(new OneAppWebViewClient(this));
        this.fragment.popupWebView.getSettings().setJavaScriptEnabled(true);
        // Listed app ids get the tamashaWebSDKAndroid bridge, all others get JSBridgePlugin
        final Object bridge;
        final String bridgeName;
        if (this.fragment.appModel.getId() == 264 || this.fragment.appModel.getId() == 256 || this.fragment.appModel.getId() == 253 || this.fragment.appModel.getId() == 269 || this.fragment.appModel.getId() == 265) {
            bridge = new WebMessageBridge(this.fragment);
            bridgeName = "tamashaWebSDKAndroid";
            this.fragment.popupWebView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        } else {
            bridge = new OneAppJsBridge(this.fragment, this.fragment.popupWebView);
            bridgeName = "JSBridgePlugin";
            this.fragment.popupWebView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        }
        this.fragment.popupWebView.addJavascriptInterface(bridge, bridgeName);
        this.fragment.popupWebView.getSettings().setDatabaseEnabled(true);
        // Like the mini app's own web view, the pop-up reads no files or content of the phone
        this.fragment.popupWebView.getSettings().setAllowFileAccess(false);
        this.fragment.popupWebView.getSettings().setAllowContentAccess(false);
        this.fragment.popupWebView.getSettings().setDomStorageEnabled(true);
        this.fragment.popupWebView.getSettings().setPluginState(WebSettings.PluginState.ON);
        this.fragment.popupWebView.getSettings().setSupportMultipleWindows(true);
        this.fragment.popupWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        final WebViewClient pageClient = this.fragment.webViewClient;
        this.fragment.popupWebView.setWebViewClient(new WebViewClient() {
            // The pop-up keeps the bridge only while it shows a page of the mini app's own site
            @Override
            public boolean shouldOverrideUrlLoading(WebView popup, String url) {
                if (isMiniAppSite(url)) {
                    popup.addJavascriptInterface(bridge, bridgeName);
                } else {
                    popup.removeJavascriptInterface(bridgeName);
                }
                return false;
            }

            @Override
            public void onPageStarted(WebView popup, String url, Bitmap favicon) {
                pageClient.onPageStarted(popup, url, favicon);
            }

            @Override
            public void onPageFinished(WebView popup, String url) {
                pageClient.onPageFinished(popup, url);
            }
        });
        this.fragment.popupWebView.setWebChromeClient(new OneAppWebChromeClient(this.fragment));
        AlertDialog.Builder onCreateWindowWbsBuilder = new AlertDialog.Builder(this.fragment.getActivity());
        onCreateWindowWbsBuilder.setTitle("Loading..");
        onCreateWindowWbsBuilder.setMessage("Page Loading please wait ");
        onCreateWindowWbsBuilder.setCancelable(false);


        this.fragment.popupWebView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        this.fragment.webview.addView(this.fragment.popupWebView);
        ((WebView.WebViewTransport) resultMsg.obj).setWebView(this.fragment.popupWebView);
        this.fragment.popupWebView.setVisibility(View.INVISIBLE);
        resultMsg.sendToTarget();
        return true;
    }

    /** True when the address has the scheme, host and port of the mini app's start page. */
    private boolean isMiniAppSite(String url) {
        Uri site = Uri.parse(String.valueOf(this.fragment.pageUrl));
        Uri page = Uri.parse(url);
        return site.getHost() != null && site.getHost().equalsIgnoreCase(page.getHost())
                && String.valueOf(site.getScheme()).equalsIgnoreCase(page.getScheme()) && site.getPort() == page.getPort();
    }

    @Override
    public final void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {


        AlertDialog.Builder locationBuilder = new AlertDialog.Builder(this.fragment.getActivity());
        locationBuilder.setTitle(ResourceUtils.getString(R.string.enable_location, this.fragment.getActivity()));
        locationBuilder.setMessage(ResourceUtils.getString(R.string.location_msg, this.fragment.getActivity())).setCancelable(true).setPositiveButton(ResourceUtils.getString(R.string.allow, this.fragment.getActivity()), new LocationDialogClickListener(this, callback, origin, 0)).setNegativeButton(ResourceUtils.getString(R.string.dont_allow, this.fragment.getActivity()), new LocationPermissionDialogListener(0, callback, origin));


        AlertDialog locationAlert = locationBuilder.create();
        locationAlert.show();
    }


    @Override
    public final void onGeolocationPermissionsHidePrompt() {
        super.onGeolocationPermissionsHidePrompt();
    }


    @Override
    public final void onPermissionRequest(PermissionRequest request) {

        this.fragment.getActivity().runOnUiThread(new PermissionRequestTask(0, this, request));

    }


    @Override
    public final void onHideCustomView() {
        ((FrameLayout) this.fragment.getActivity().getWindow().getDecorView()).removeView(this.customView);
        this.customView = null;
        this.fragment.getActivity().getWindow().getDecorView().setSystemUiVisibility(this.originalUiVisibility);
        this.fragment.getActivity().getWindow().clearFlags(1024);
        this.fragment.getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        this.fragment.getActivity().setRequestedOrientation(this.originalOrientation);
        this.customViewCallback.onCustomViewHidden();
        this.customViewCallback = null;
    }


    @Override
    public final void onShowCustomView(View view, CustomViewCallback callback) {

        if (this.customView != null) {
            onHideCustomView();
            return;
        }


        this.customView = view;
        this.originalUiVisibility = this.fragment.getActivity().getWindow().getDecorView().getSystemUiVisibility();
        this.originalOrientation = this.fragment.getActivity().getRequestedOrientation();
        this.customViewCallback = callback;

        ((FrameLayout) this.fragment.getActivity().getWindow().getDecorView()).addView(this.customView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));


        this.fragment.getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE);
        this.fragment.getActivity().getWindow().clearFlags(2048);
        this.fragment.getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        this.fragment.getActivity().setRequestedOrientation(this.originalOrientation);
    }


    @Override
    public final boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        if (AppUtils.hasCameraPermission(this.fragment.context.getApplicationContext()) && AppUtils.hasStorageAccess(this.fragment.context.getApplicationContext())) {
            this.fragment.filePathCallback = filePathCallback;
            FragmentActivity activity = this.fragment.getActivity();
            if (activity != null) {
                BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(activity);
                View inflate = LayoutInflater.from(activity).inflate(R.layout.layout_image_from, null);
                LinearLayout layoutCamera = (LinearLayout) inflate.findViewById(R.id.ll_camera);
                LinearLayout layoutGallery = (LinearLayout) inflate.findViewById(R.id.ll_gallery);
                layoutCamera.setOnClickListener(new ImageSourceClickListener(this.fragment, bottomSheetDialog, 0));
                layoutGallery.setOnClickListener(new ImageSourceClickListener(this.fragment, bottomSheetDialog, 1));
                bottomSheetDialog.setOnCancelListener(new FileChooserCancelListener(this.fragment));
                bottomSheetDialog.setContentView(inflate);
                bottomSheetDialog.show();
                bottomSheetDialog.setCancelable(true);
                bottomSheetDialog.setCanceledOnTouchOutside(true);
            }
            return true;
        } else {
            if (this.fragment.context != null) {
                ArrayList arrayList = new ArrayList();
                if (!AppUtils.hasStorageAccess(this.fragment.context.getApplicationContext())) {
                    arrayList.addAll(AppUtils.getMissingMediaPermissions(this.fragment.context.getApplicationContext()));
                }
                if (!AppUtils.hasCameraPermission(this.fragment.context.getApplicationContext())) {
                    arrayList.add("android.permission.CAMERA");
                }
                OneAppWebViewFragment fragment = this.fragment;

                fragment.requestPermissions((String[]) arrayList.toArray(new String[arrayList.size()]), 107);
            }
            return false;
        }
    }
}
