/*
 * Lets a registering user pick a city and submit it. Tapping the city field opens a full-screen
 * search dialog whose list is backed by cityList through the shared adapter. Typing in the dialog
 * goes to CountrySearchWatcher, each search enqueues a city request answered by
 * CityCountryCallback, and picking a row sets selectedCity through CityItemClickListener. The next
 * button then sends selectedCity in an update-user request, which RegistrationCallback handles.
 * The dialog, list view, adapter and selection are public fields so that those helper classes can
 * read and change them.
 */
package org.jalnefen.inputmethod.payboard.ui.registration;

import android.app.Dialog;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import network.RetrofitProvider;

import butterknife.BindView;
import butterknife.OnClick;

import app.registration.CityOccupationAdapter;
import app.registration.CountrySearchWatcher;
import app.registration.DismissClickListener;

import com.money91.R;
import com.elrevik.common.models.CityModel;
import com.elrevik.common.models.UpdateUserRequestModel;
import com.elrevik.common.rest.PayBoardApi;

import fonts.FontManager;

import java.util.ArrayList;

import org.jalnefen.inputmethod.payboard.ui.BaseLayoutFragment;
import org.jalnefen.inputmethod.payboard.utils.AppUtils;
import org.jalnefen.inputmethod.payboard.utils.DialogUtils;

public class EnterCityFragment extends BaseLayoutFragment {
    public static final int DEFAULT_POSITION = 0;
    /**
     * A new dialog is created on each tap of the city field, and CityItemClickListener dismisses
     * it.
     */
    public Dialog cityDialog;
    public ListView cityListView;

    @BindView(R.id.rl_progress_bar)
    RelativeLayout rlProgressBar;

    @BindView(R.id.tv_app_name)
    TextView tvAppName;

    @BindView(R.id.tv_city)
    TextView tvCity;

    /**
     * Final, so the adapter built in onViewCreated keeps pointing at this same list. Results must
     * be refilled into it in place.
     */
    public final ArrayList<CityModel> cityList = new ArrayList<>();
    public CityOccupationAdapter cityAdapter;

    /**
     * Null until a city row is tapped. The next button refuses to submit while it is null.
     */
    public CityModel selectedCity;

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_enter_city;
    }


    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FontManager.getInstance();
        tvAppName.setTypeface(Typeface.createFromAsset(getActivity().getAssets(), "fonts/cocon-regular.otf"));
        // Built once per view and reused by every search dialog opened afterwards, so earlier
        // results stay in cityList between dialogs.
        cityAdapter = new CityOccupationAdapter(getActivity(), cityList, 0);
    }


    @OnClick({R.id.tv_city, R.id.btn_next})
    public void onViewClicked(View vw) {
        boolean valid = true;
        switch (vw.getId()) {
            case R.id.tv_city:
                // Builds a fresh full-screen dialog with the slide style, no title bar and a
                // status bar tinted with the main color.
                cityDialog = new Dialog(getActivity(), R.style.FullScreenDialogSlideAnim);
                cityDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                cityDialog.getWindow().setStatusBarColor(getResources().getColor(R.color.color_main));
                cityDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                cityDialog.setContentView(R.layout.layout_search_city);
                cityDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
                RelativeLayout backBtn = cityDialog.findViewById(R.id.backBtn);
                backBtn.setOnClickListener(new DismissClickListener(this));
                EditText etCity = cityDialog.findViewById(R.id.et_city);
                etCity.addTextChangedListener(new CountrySearchWatcher(this, 1));
                cityListView = cityDialog.findViewById(R.id.listView);
                cityListView.setAdapter(cityAdapter);
                // An empty query loads the initial list as soon as the dialog is set up, before
                // any typing.
                loadCities("");
                cityListView.setOnItemClickListener(new CityItemClickListener(this));
                cityDialog.show();
                break;
            case R.id.btn_next:
                // valid starts true and is cleared only by this check. Without a city, a toast is
                // shown and no request is sent.
                if (selectedCity == null) {
                    Toast.makeText(getActivity(), R.string.please_select_city, Toast.LENGTH_SHORT).show();
                    valid = false;
                }
                if (valid) {
                    // Without a network, the no-internet dialog is shown instead and the progress
                    // overlay stays hidden.
                    if (AppUtils.isNetworkAvailable(getActivity())) {
                        UpdateUserRequestModel requestModel = new UpdateUserRequestModel();
                        requestModel.setCity(selectedCity);
                        AppUtils.hideKeyboard(getActivity());
                        // RegistrationCallback hides this overlay again on a response or a
                        // failure, as long as the fragment is still attached.
                        rlProgressBar.setVisibility(View.VISIBLE);
                        PayBoardApi apiInterface = RetrofitProvider.getClient(getActivity()).create(PayBoardApi.class);
                        apiInterface.updateUser(requestModel).enqueue(new RegistrationCallback(this));
                    } else DialogUtils.getInstance().showNoInternetDialog(getActivity());
                }
                break;
            default: //Do Nothing
        }
    }

    /**
     * Runs one city search. The query goes to searchCity, and the results are delivered to
     * CityCountryCallback, which receives this fragment with mode 0.
     */
    public final void loadCities(String query) {
        if (AppUtils.isNetworkAvailable(getActivity())) {
            AppUtils.hideKeyboard(getActivity());
            rlProgressBar.setVisibility(View.VISIBLE);
            PayBoardApi apiInterface = RetrofitProvider.getClient(getActivity()).create(PayBoardApi.class);
            apiInterface.searchCity(query).enqueue(new CityCountryCallback(this, 0));
        } else DialogUtils.getInstance().showNoInternetDialog(getActivity());
    }
}
