/*
 * Shows the user's favourite apps as a four-column grid in a popup over the keyboard, with fixed
 * action tiles around them. The constructor inflates the layout, rebuilds the popup window, binds
 * the views with Butter Knife and starts apiGetMyApps, which fetches the list asynchronously
 * through Retrofit. On a reply whose JSON status is 200, the list is replaced by the server data.
 * addNativeActionApps then puts the settings and launch tiles first and the add-more tile last,
 * removeOneApp takes out entries pointing to the main app's page, and a
 * DashboardFavAppGenericAdapter displays the result. No network, an error reply or a failed call
 * ends in showErrorLayout with a retry button.
 */
package org.jalnefen.inputmethod.payboard.ui.popupwindows;

import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.inputmethod.keyboard.MainKeyboardView;
import com.elrevik.common.models.InAppType;
import com.elrevik.common.models.MyFavAppsResponse;
import com.elrevik.common.models.OneAppModel;
import com.google.gson.Gson;
import com.money91.R;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.ResponseBody;

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;
import com.garrolix.base.custom_view.customwidgets.GridItemDecoration;
import org.jalnefen.inputmethod.payboard.listeners.KeyBoardUpdateListener;
import org.jalnefen.inputmethod.payboard.rest.ApiClient;
import org.jalnefen.inputmethod.payboard.rest.ApiService;
import org.jalnefen.inputmethod.payboard.ui.adapter.DashboardFavAppGenericAdapter;
import org.jalnefen.inputmethod.payboard.utils.AppUtils;
import org.jalnefen.inputmethod.payboard.utils.UtilityMethods;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;


public class PayBoardSettingDashBoard extends PayBoardPopupwindowBase implements View.OnClickListener  {



    /**
     * Filled by ButterKnife.bind in the constructor, so this and the other bound views can be used
     * only after that call.
     */
    @BindView(R.id.popup_recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.rl_progress_bar)
    RelativeLayout rlProgressBar;

    @BindView(R.id.tv_error_message_retry_layout)
    TextView tvErrorMessageRetryLayout;

    @BindView(R.id.rl_retry)
    RelativeLayout rlRetry;

    @BindView(R.id.btn_retry)
    Button btnRetry;

    KeyBoardUpdateListener mKeyBoardUpdateListener;

    /**
     * Starts empty and is replaced outright by the server list on a 200 reply; the adapter
     * receives that same list object.
     */
    ArrayList<OneAppModel> favAppsList = new ArrayList<>();

    DashboardFavAppGenericAdapter genericAdapter;

    private GridLayoutManager layoutManager;

    /**
     * Order matters here. mPopupView must be inflated before initializePopUpWindow and
     * ButterKnife.bind. recyclerView must be bound before its layout manager is set. apiGetMyApps
     * runs last because it uses the bound progress and retry views.
     */
    public PayBoardSettingDashBoard(Context context, MainKeyboardView keyBoardView, KeyBoardUpdateListener keyBoardUpdateListener) {
        super(context, keyBoardView);
        mPopupView = LayoutInflater.from(context).inflate(R.layout.popup_setting_layout, null);
        initializePopUpWindow();
        mKeyBoardUpdateListener = keyBoardUpdateListener;
        ButterKnife.bind(this, mPopupView);

        // Four tiles per row; GridItemDecoration spaces them by the dimen_3 dimension, truncated
        // to whole pixels.
        layoutManager = new GridLayoutManager(context, 4);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new GridItemDecoration((int) context.getResources().getDimension(R.dimen.dimen_3)));

        apiGetMyApps();
    }

    /**
     * shows error layout as per the message and is cancellable or not.
     *
     * @param msgId       error message to be shown.
     * @param showRefresh if true show refresh button else hide it.
     */
    final void showErrorLayout(String msgId, boolean showRefresh) {
        // The retry button appears only when showRefresh is true; the retry layout and its message
        // are shown either way.
        if (showRefresh) {
            btnRetry.setVisibility(View.VISIBLE);
        } else {
            btnRetry.setVisibility(View.GONE);
        }

        rlRetry.setVisibility(View.VISIBLE);
        tvErrorMessageRetryLayout.setText(msgId);
    }

    /***
     * Removes the entries that point to the main app's own page.
     */
    final void removeOneApp() {
        // Walks the list by index and removes matches in place. URLs are compared
        // case-insensitively, and entries with a null URL are left alone.
        for (int i = 0; i < favAppsList.size(); i++) {
            if (favAppsList.get(i).getApplicationURL() != null && favAppsList.get(i).getApplicationURL().equalsIgnoreCase("https://www.mainapp.example/")) {
                favAppsList.remove(i);
            }
        }
    }

    /**
     * Api call for get all fav apps added by user
     */
    private void apiGetMyApps() {

        // Without a network the request is never sent, and the no-internet message with retry
        // appears instead.
        if (AppUtils.isNetworkAvailable(mContext)) {
            // The progress view is shown and any earlier error is hidden before the request goes
            // out.
            rlProgressBar.setVisibility(View.VISIBLE);
            rlRetry.setVisibility(View.GONE);

            Call<ResponseBody> call = ApiClient.getClient(mContext).create(ApiService.class).getAllFavApps();
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    // The reply is ignored when mPopupView is null or not VISIBLE, so it then
                    // changes no views.
                    if (null != mPopupView && mPopupView.getVisibility() == View.VISIBLE) {
                        rlProgressBar.setVisibility(View.GONE);
                        if (response != null && response.body() != null) {
                            try {
                                // The body is read as a string and parsed with Gson into
                                // MyFavAppsResponse; reading can throw IOException, which is only
                                // printed.
                                String responseData = response.body().string();
                                Gson gson = new Gson();
                                MyFavAppsResponse myFavAppsResponse = gson.fromJson(responseData, MyFavAppsResponse.class);
                                // Only an httpStatus of 200 inside the JSON updates the grid; any
                                // other value leaves the progress hidden and shows nothing else.
                                if (myFavAppsResponse.getHttpStatus() == 200) {
                                    // Replaces the list object rather than filling the old one, so
                                    // the native tiles below are added to the server's list.
                                    favAppsList = myFavAppsResponse.getData();

                                    // Add native action fav apps before show on adapter
                                    addNativeActionApps();

                                    // Checked after addNativeActionApps has run, so the three
                                    // native tiles count toward this size.
                                    if (favAppsList.size() == 0){

                                        showErrorLayout(mPopupView.getResources().getString(R.string.no_fav_apps_yet), false);
                                    }else {
                                        // Runs before the adapter is built, so removed entries
                                        // never reach the grid.
                                        removeOneApp();
                                        //Prepare adapter
                                        genericAdapter = new DashboardFavAppGenericAdapter(mContext,
                                                favAppsList, rlProgressBar, mKeyBoardUpdateListener);
                                        recyclerView.setAdapter(genericAdapter);
                                    }

                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        } else {
                            // A reply without a body goes to AppUtils: handleErrorBody when an
                            // error body exists, handleResponseBodyNull otherwise. Either way the
                            // generic error with retry follows.
                            if (response.errorBody() != null) {
                                AppUtils.handleErrorBody(mContext, response);
                                showErrorLayout(mPopupView.getResources().getString(R.string.oops_something_went_wrong), true);
                            } else {
                                AppUtils.handleResponseBodyNull(mContext);
                                showErrorLayout(mPopupView.getResources().getString(R.string.oops_something_went_wrong), true);
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    // The transport-failure path uses the same visibility guard as onResponse,
                    // then shows the generic error with retry.
                    if (null != mPopupView && mPopupView.getVisibility() == View.VISIBLE) {
                        rlProgressBar.setVisibility(View.GONE);
                        showErrorLayout(mPopupView.getResources().getString(R.string.oops_something_went_wrong), true);
                    }

                }
            });
        } else {
            showErrorLayout(mPopupView.getResources().getString(R.string.oops_no_internet), true);
        }

    }

    /***
     * add more fav apps item.
     * add launch parent app and setting app as a default items.
     */
    final void addNativeActionApps() {
        // Insertion order fixes the layout. Settings goes to index 0, launch to index 1, and
        // add-more is appended last. For example, a server list [A, B] becomes [settings, launch,
        // A, B, add-more].
        OneAppModel actionAppModel = new OneAppModel();
        // Each tile is flagged as a native action and given an InAppType, an image id and a
        // localized name and display name; no URL is set on it.
        actionAppModel.setNativeActionActionApp(true);
        actionAppModel.setInAppType(InAppType.SETTINGS);
        actionAppModel.setImageId(R.drawable.fav_setting);
        actionAppModel.setName(mContext.getResources().getString(R.string.keyboard_setting));
        actionAppModel.setDisplayName(mContext.getResources().getString(R.string.keyboard_setting));
        favAppsList.add(0, actionAppModel);


        // Launch parent app
        OneAppModel launchParentAppModel = new OneAppModel();
        launchParentAppModel.setNativeActionActionApp(true);
        launchParentAppModel.setInAppType(InAppType.LAUNCH_PARENT_APP);
        launchParentAppModel.setImageId(R.mipmap.ic_launcher);
        launchParentAppModel.setName(mContext.getResources().getString(R.string.launch_payboard));
        launchParentAppModel.setDisplayName(mContext.getResources().getString(R.string.launch_payboard));
        favAppsList.add(1, launchParentAppModel);


        // Add more favourite apps
        OneAppModel addFavAppModel = new OneAppModel();
        addFavAppModel.setNativeActionActionApp(true);
        addFavAppModel.setInAppType(InAppType.ADD_MORE_FAV_PWA);
        addFavAppModel.setImageId(R.drawable.add_daldenix);
        addFavAppModel.setName(mContext.getResources().getString(R.string.settings_add_fav_app_english));
        addFavAppModel.setDisplayName(mContext.getResources().getString(R.string.settings_add_fav_app_english));
        favAppsList.add(addFavAppModel);
    }

    /**
     * Returns the display size in pixels.
     */
    @Override
    public Point getDisplayDimensions(Context context) {
        // Same measurement as the base class. It is also reached from the base constructor through
        // initializePopUpWindow, where x sets the popup width.
        Point size = new Point();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
            wm.getDefaultDisplay().getSize(size);
        } else {
            Display defaultDisplay = wm.getDefaultDisplay();
            size.x = defaultDisplay.getWidth();
            size.y = defaultDisplay.getHeight();
        }
        return size;
    }



    /**
     * Switches the keyboard language or opens the language settings.
     */
    @Override
    public void onClick(View view) {

        // Only these two ids do anything. The configure case calls enableQwerty before opening the
        // settings activity from the application instance.
        switch (view.getId()) {

            case R.id.change_keyboard:
                mKeyBoardUpdateListener.handleLanguageSwitch();
                break;

            case R.id.configure_keyboard_lang:
                mKeyBoardUpdateListener.enableQwerty();
                UtilityMethods.launchSettingActivity(PayBoardIndicApplication.getInstance());
                break;
        }
    }

}
