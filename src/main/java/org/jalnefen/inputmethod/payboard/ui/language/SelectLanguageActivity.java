/*
 * Runs the language selection screen. onCreate requests the country list when the shared list is
 * empty, applies the saved locale, binds the views and requests the regions. fetchLanguages loads
 * the languages for the chosen region or country into the static languages list through
 * LanguagesResponseCallback. The Next button calls confirmLanguage, which syncs that language's
 * strings with a LanguageSaveCallback. saveSelectedLanguage stores the choice locally and loads
 * the home tabs for signed-out users, and sends it to the server through updateLanguage for
 * signed-in ones. The static list and the adapter's selectedPosition are the state every step
 * indexes.
 */
package org.jalnefen.inputmethod.payboard.ui.language;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.money91.R;
import com.elrevik.common.models.DeepLinkModel;
import com.elrevik.common.models.Language;
import com.elrevik.common.models.LanguageRegion;
import com.elrevik.common.models.UpdateLanguageRequestModel;
import com.elrevik.common.rest.PayBoardApi;
import com.elrevik.common.utils.UserPrefs;

import network.RetrofitProvider;

import java.util.ArrayList;
import java.util.Locale;

import language.CountryListClickListener;
import language.DelegatingCallback;
import language.LanguageAdapter;
import language.LanguageCallback;

import okhttp3.ResponseBody;

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;
import org.jalnefen.inputmethod.payboard.ui.BaseActivity;
import org.jalnefen.inputmethod.payboard.utils.ApiResponseCallback;
import org.jalnefen.inputmethod.payboard.utils.AppUtils;
import org.jalnefen.inputmethod.payboard.utils.AppUtils2;
import org.jalnefen.inputmethod.payboard.utils.AppUtils3;
import org.jalnefen.inputmethod.payboard.utils.DialogUtils;
import org.jalnefen.inputmethod.payboard.utils.StatusListener;

import retrofit2.Call;

import fonts.FontManager;

public class  SelectLanguageActivity extends BaseActivity {
    @BindView(R.id.cursor)
    View cursor;
    /**
     * The country id that fetchLanguages sends when it is not fetching by region; it starts at 66.
     */
    public int countryId = 66;
    @BindView(R.id.search_bar)
    LinearLayoutCompat searchBar;
    @BindView(R.id.search_bar_hint)
    TextView search_bar_hint;
    @BindView(R.id.language_layout)
    LinearLayoutCompat languageLayout;
    /**
     * Filled in onCreate from the launching intent's DEEP_LINK_MODEL extra if not already set.
     */
    public DeepLinkModel deepLinkModel;
    /**
     * Static, so one list is shared by every instance; fetchLanguages clears it and
     * LanguagesResponseCallback refills it.
     */
    public static ArrayList<Language> languages = new ArrayList<>();

    @BindView(R.id.rl_progress_bar)
    RelativeLayout rlProgressBar;
    @BindView(R.id.tv_app_name)
    TextView tvAppName;
    @BindView(R.id.tv_select_country)
    TextView tv_select_country;
    /**
     * Null until the first language list arrives, which is why onClick checks it.
     */
    public LanguageAdapter languageAdapter;
    /**
     * Static and final, so one list is shared by every instance; no code in this class fills it.
     */
    public static final ArrayList<LanguageRegion> regionList = new ArrayList<>();
    @BindView(R.id.contry_recycler_view)
    RecyclerView contry_recycler_view;
    /**
     * Must be set before fetchLanguages(true), which makes no request while it is null.
     */
    public LanguageRegion selectedRegion;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * Stores the code on the application first, then branches on whether an auth token is saved.
     */
    public static void saveSelectedLanguage(SelectLanguageActivity activity, String languageCode) {
        PayBoardIndicApplication.getInstance().setLanguageCode(languageCode);
        UserPrefs userPrefs = UserPrefs.getInstance();
        Context applicationContext = activity.getApplicationContext();
        userPrefs.getClass();
        if (UserPrefs.getAuthToken(applicationContext) == null) {
            // Relies on selectedPosition being a valid index into languages, which onClick checks
            // before confirming.
            Language language = languages.get(activity.languageAdapter.selectedPosition);
            UserPrefs userPrefs1 = UserPrefs.getInstance();
            Context applicationContext1 = activity.getApplicationContext();
            userPrefs1.getClass();
            UserPrefs.setLanguage(applicationContext1, language);
            // Shows the overlay for the home-tabs call; LanguageUpdateCallback's update path
            // repeats these steps once the server has confirmed the language.
            activity.rlProgressBar.setVisibility(View.VISIBLE);
            PostLanguageNavigator postLanguageNavigator = new PostLanguageNavigator(activity);
            ArrayList contactList = AppUtils.contactList;
            RetrofitProvider.getRetrofit(activity).create(PayBoardApi.class).getHomeTabs().enqueue(new ApiResponseCallback(postLanguageNavigator, activity, 0));
        } else {
            // Signed-in users have the choice sent to the server, where LanguageUpdateCallback
            // kind 0 saves it and continues.
            activity.updateLanguage();
        }
    }

    @OnClick({R.id.btn_next})
    public void onClick(View view) {
        // Ignores taps until the language list has produced an adapter and holds the selected position.
        if (view.getId() == R.id.btn_next&& languageAdapter != null && languageAdapter.selectedPosition < languages.size()) {
            confirmLanguage(languages.get(languageAdapter.selectedPosition).getLanguage_code());

        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Requested only while the shared list is empty; LanguageUpdateCallback with kind 1
        // appends the result.
        if (PayBoardIndicApplication.countryList.isEmpty() && AppUtils.isNetworkAvailable(this)) {
            AppUtils2 appUtils2 = AppUtils3.sharedHelper;
            String countryCode = AppUtils2.getCountryCode(SelectLanguageActivity.this);
            // A null code is replaced so the request always carries a country code.
            if (countryCode == null) {
                countryCode = "IN";
            }
            RetrofitProvider.getRetrofit(SelectLanguageActivity.this).create(PayBoardApi.class).getCountryListByCode(countryCode).enqueue(new LanguageUpdateCallback(this, 1));
        }
        // The locale is applied before setContentView so the layout inflates with the saved
        // language's strings.
        applySavedLocale();
        setContentView(R.layout.activity_select_language);
        // Views must be bound before the code below touches them.
        ButterKnife.bind(this);

        // Read only while deepLinkModel is unset; a failed cast is printed and the field stays
        // null.
        if (this.deepLinkModel == null && getIntent().hasExtra("DEEP_LINK_MODEL")) {
            try {
                this.deepLinkModel = (DeepLinkModel) getIntent().getSerializableExtra("DEEP_LINK_MODEL");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        Animation loadAnimation = AnimationUtils.loadAnimation(SelectLanguageActivity.this, R.anim.blink);
        cursor.startAnimation(loadAnimation);
        TextView textView = search_bar_hint;
        FontManager.getInstance().getClass();
        textView.setTypeface(FontManager.getHintTypeface(SelectLanguageActivity.this));
        FontManager.getInstance().getClass();
        btnNext.setTypeface(FontManager.getButtonTypeface(SelectLanguageActivity.this));
        FontManager.getInstance().getClass();
        tvAppName.setTypeface(FontManager.getHeadingTypeface(SelectLanguageActivity.this));
        FontManager.getInstance().getClass();
        tv_select_country.setTypeface(FontManager.getHeadingTypeface(SelectLanguageActivity.this));
        // Both lists show two columns.
        recyclerView.setLayoutManager(new GridLayoutManager(SelectLanguageActivity.this, 2));
        contry_recycler_view.setLayoutManager(new GridLayoutManager(SelectLanguageActivity.this, 2));
        languageLayout.setVisibility(View.VISIBLE);
        // Offline, the overlay stays hidden and nothing is loaded, with no error dialog here.
        if (AppUtils.isNetworkAvailable(SelectLanguageActivity.this)) {
            rlProgressBar.setVisibility(View.VISIBLE);
            // The regions response goes to LanguagesLoadCallback with this activity.
            RetrofitProvider.getRetrofit(SelectLanguageActivity.this).create(PayBoardApi.class).fetchRegions().enqueue(new LanguagesLoadCallback(this));
        }
        searchBar.setOnClickListener(new CountryListClickListener(this));
    }

    /**
     * Offline, an error dialog is shown whose action is a DelegatingCallback holding the language,
     * with kind 1.
     */
    public final void confirmLanguage(String selectedLanguage) {
        if (AppUtils.isNetworkAvailable(SelectLanguageActivity.this)) {
            rlProgressBar.setVisibility(View.VISIBLE);
            AppUtils.syncLanguageStrings(SelectLanguageActivity.this, selectedLanguage, new LanguageSaveCallback(SelectLanguageActivity.this, selectedLanguage));
            return;
        }
        showError(getString(R.string.something_went_wrong), new DelegatingCallback(this, selectedLanguage, 1));
    }


    /**
     * Sets the saved language's lower-cased code as the resources' locale; for example, a saved
     * code "HI" becomes new Locale("hi").
     */
    public final void applySavedLocale() {
        UserPrefs.getInstance().getClass();
        Language language = UserPrefs.getLanguage(SelectLanguageActivity.this);
        Resources resources = getResources();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        Configuration configuration = resources.getConfiguration();
        configuration.locale = new Locale(language.getLanguage_code().toLowerCase());
        resources.updateConfiguration(configuration, displayMetrics);
        // The app-wide locale (appcompat 1.3 has no per-app locale API) follows the chosen language.
        Locale.setDefault(configuration.locale);
    }

    /**
     * fetchByRegion picks the region endpoint with selectedRegion's id; otherwise the country
     * endpoint is used with countryId.
     */
    public final void fetchLanguages(boolean fetchByRegion) {
        if (AppUtils.isNetworkAvailable(SelectLanguageActivity.this)) {
            rlProgressBar.setVisibility(View.VISIBLE);
            // The language layout is hidden while loading, and onBackPressed shows it again.
            languageLayout.setVisibility(View.GONE);


            final PayBoardApi api =RetrofitProvider.getRetrofit(SelectLanguageActivity.this).create(PayBoardApi.class);
            final Call<ResponseBody> apiCall ;
            if (fetchByRegion){
                LanguageRegion selectedRegion=this.selectedRegion;
                if ( selectedRegion==null){
                    return;

                }
                apiCall = api.fetchLanguageByRegionId(selectedRegion.getId());

            }
            else {
                apiCall = api.fetchLanguageByCountryId(this.countryId);

            }
            // The list is cleared and the adapter notified before the request, so the old entries
            // vanish at once and the new ones arrive in LanguagesResponseCallback.
            languages.clear();
            if ( languageAdapter!=null){
                languageAdapter.notifyDataSetChanged();
            }
            apiCall.enqueue(new LanguagesResponseCallback(this,fetchByRegion));
            return;
        }
        // Offline, the dialog's LanguageCallback keeps the same fetchByRegion flag.
        showError(getString(R.string.no_internet_message), new LanguageCallback(this, fetchByRegion));
    }

    @Override
    public final void onBackPressed() {
        // A hidden language layout means a fetch hid it, so back restores it instead of leaving
        // the screen.
        if (languageLayout.getVisibility() == View.GONE) {
            languageLayout.setVisibility(View.VISIBLE);
        } else {
            super.onBackPressed();
        }
    }

    public final void updateLanguage() {
        if (AppUtils.isNetworkAvailable(SelectLanguageActivity.this)) {
            rlProgressBar.setVisibility(View.VISIBLE);
            // selectedPosition must index languages; onClick checks this before the flow starts.
            Language language = languages.get(languageAdapter.selectedPosition);
            UpdateLanguageRequestModel updateLanguageRequestModel = new UpdateLanguageRequestModel();
            updateLanguageRequestModel.setLanguage(language);
            // Kind 0 sends the reply to LanguageUpdateCallback's update path.
            RetrofitProvider.getRetrofit(SelectLanguageActivity.this).create(PayBoardApi.class).updateUserSettings(updateLanguageRequestModel).enqueue(new LanguageUpdateCallback(SelectLanguageActivity.this, 0));
            return;
        }
        DialogUtils.getInstance().getClass();
        DialogUtils.showNoInternetDialog(SelectLanguageActivity.this);
    }

    /**
     * Wraps the given listener in a DelegatingCallback of kind 0 and passes it as the error
     * dialog's action.
     */
    public final void showError(String str, StatusListener statusListener) {
        DialogUtils instance = DialogUtils.getInstance();
        DelegatingCallback delegatingCallback = new DelegatingCallback(this, statusListener, 0);
        instance.getClass();
        DialogUtils.showErrorDialog(this, str, delegatingCallback);
    }
}
