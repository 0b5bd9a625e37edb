/*
 * Backs a profile form where the user edits name, nick name, birth date, gender, pincode, city,
 * occupation, referral code and profile picture, and then submits everything in one updateUser
 * request. onViewCreated builds the city adapter, reads the launch arguments and loads the current
 * user. Each tap goes through onViewClicked, which opens pickers and dialogs whose results are
 * written into the shared fields city, occupation, gender and calendar. Picking an image runs as a
 * permission check, then a camera or gallery intent, then onActivityResult, then
 * uploadProfileImage, and request codes 101 and 102 link these steps. Network calls show
 * rlProgressBar and pass their responses to callback objects that receive this fragment.
 */
package org.jalnefen.inputmethod.payboard.ui;

import android.app.Activity;
import android.view.WindowManager;
import okhttp3.MediaType;

import okhttp3.MultipartBody;

import okhttp3.RequestBody;

import okhttp3.ResponseBody;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.PopupMenu;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import club.brarovex.neopop.PopFrameLayout;

import org.jalnefen.inputmethod.payboard.customwidgets.SimpleDividerItemDecoration;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.money91.R;
import com.elrevik.common.models.CityModel;
import com.elrevik.common.models.DeepLinkModel;
import com.elrevik.common.models.Occupation;
import com.elrevik.common.models.UpdateUserRequestModel;
import com.elrevik.common.models.UserSetting;
import com.elrevik.common.rest.PayBoardApi;
import com.elrevik.common.utils.AppConstants;
import com.elrevik.common.utils.CommunityDataHolder;

import network.RetrofitProvider;


import resources.ResourceUtils;

import app.registration.CityOccupationAdapter;
import app.registration.SelectRowAdapter;

import config.AppConfig;

import listeners.SelectionListener;

import fonts.FontManager;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;


import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;
import org.jalnefen.inputmethod.payboard.utils.AppUtils;
import org.jalnefen.inputmethod.payboard.utils.AppUtils3;
import org.jalnefen.inputmethod.payboard.utils.DialogCloseListener;
import org.jalnefen.inputmethod.payboard.utils.DialogHelper;
import org.jalnefen.inputmethod.payboard.utils.OccupationItemClickListener;
import org.jalnefen.inputmethod.payboard.utils.UserDataCallback;

public class EditProfileFragment extends BaseLayoutFragment implements SelectionListener {
    public static final int NONE = 0;
    @BindView(R.id.btn_next)
    PopFrameLayout btnNext;

    @BindView(R.id.edit_first_name)
    EditText editFirstName;

    @BindView(R.id.edit_last_name)
    EditText editLastName;

    @BindView(R.id.edit_nick_name)
    EditText editNickName;

    @BindView(R.id.edit_pincode)
    EditText editPincode;

    @BindView(R.id.edit_referral_code)
    EditText editReferralCode;

    @BindView(R.id.iv_profile_pic)
    ImageView ivProfilePic;

    @BindView(R.id.ll_nick_name)
    RelativeLayout ll_nick_name;
    @BindView(R.id.ll_referral_code)
    LinearLayout ll_referral_code;

    @BindView(R.id.rl_progress_bar)
    RelativeLayout rlProgressBar;

    @BindView(R.id.tv_city)
    TextView tvCity;

    @BindView(R.id.tv_date)
    TextView tvDate;

    @BindView(R.id.tvExpDate)
    TextView tvExpDate;

    @BindView(R.id.tv_gender)
    TextView tvGender;

    @BindView(R.id.tv_month)
    TextView tvMonth;

    @BindView(R.id.tv_occupation)
    TextView tvOccupation;

    @BindView(R.id.tv_referral_condition)
    TextView tvReferralCondition;

    @BindView(R.id.tvSubscribe)
    TextView tvSubscribe;

    @BindView(R.id.tv_year)
    TextView tvYear;

    @BindView(R.id.userTypeIv)
    ImageView userTypeIv;

    @BindView(R.id.userTypeLay)
    RelativeLayout userTypeLay;

    /**
     * The selected city; checkValidation refuses to submit while it is null, and it is sent as-is
     * in the update request.
     */
    public CityModel city;
    public Occupation occupation;

    /**
     * Labels for the day, month and year pickers, read by showDatePicker. Each picker shows a
     * "something went wrong" toast instead of opening while its list is null. months is indexed
     * directly by Calendar.MONTH, so index 0 must hold the first month.
     */
    public ArrayList days;


    public ArrayList months;

    public boolean isForCityInput;
    public String referCode;
    public DeepLinkModel deepLinkModel;

    /**
     * The dialog currently open, either the city search or a date picker. Each opening replaces
     * the previous reference.
     */
    public Dialog currentDialog;
    public ListView cityListView;
    /**
     * MediaStore Uri that the camera writes into. launchImagePicker sets it and onActivityResult
     * reads it back for request 101, so it must outlive the camera round trip.
     */
    public Uri imageUri;

    public ArrayList years;
    public CityOccupationAdapter cityAdapter;
    public String profileImageUrl = null;
    public List occupations;
    public final ArrayList cityList = new ArrayList();
    /**
     * Holds the chosen date of birth. The date pickers show its day, month and year,
     * updateDateDisplay prints it, and the submit handler formats it with
     * CommunityDataHolder.DATE_FORMAT.
     */
    public final Calendar calendar = Calendar.getInstance();
    public String gender = "";
    /**
     * Set just before the update request is enqueued, so a second tap on submit while the request
     * is pending is refused by the check in onViewClicked.
     */
    public boolean updateInProgress = false;

    /**
     * Gathers every missing permission for the chosen source: media access for both sources, and
     * camera access as well for CAMERA. If any is missing, they are requested under 101 (camera)
     * or 102 (gallery), the same codes onRequestPermissionsResult handles. Otherwise the picker
     * opens at once. For example, a gallery tap with media access already granted leaves the list
     * empty and goes straight to launchImagePicker(GALLERY).
     */
    public static void requestImagePermissions( EditProfileFragment editProfileFragment,  AppConstants.IMAGE_FROM imageFrom) {
         FragmentActivity baseActivity= editProfileFragment.getActivity();
         ArrayList arrayList =new ArrayList();
        if (!AppUtils.hasMediaAccess(baseActivity, false)){
            arrayList.addAll(AppUtils.getMissingImagePermissions(baseActivity, false));
        }
        if (baseActivity != null){
            if (imageFrom == AppConstants.IMAGE_FROM.CAMERA){
                if (!AppUtils.hasCameraPermission(baseActivity)){
                    arrayList.add("android.permission.CAMERA");
                }
            }
        }
        switch (imageFrom) {
            case CAMERA:
                if (arrayList.size() != 0){
                    ActivityCompat.requestPermissions(baseActivity, (String[]) arrayList.toArray(new String[arrayList.size()]), 101);
                    break;
                }else{
                    editProfileFragment.launchImagePicker(AppConstants.IMAGE_FROM.CAMERA);
                    break;
                }
            case GALLERY:
                if (arrayList.size() != 0){
                    ActivityCompat.requestPermissions(baseActivity, (String[]) arrayList.toArray(new String[arrayList.size()]), 102);
                    break;
                }else{
                    editProfileFragment.launchImagePicker(AppConstants.IMAGE_FROM.GALLERY);
                    break;
                }
            default:
                break;
        }
    }

    @Override 
    public final void onResume() {
        super.onResume();
        AppUtils.bindVipBadge(getActivity(), this.userTypeLay, this.userTypeIv, this.tvExpDate, this.tvSubscribe);
    }

    public static void showSomethingWentWrong() {
        Toast.makeText(PayBoardIndicApplication.getInstance(), ResourceUtils.getString(R.string.something_went_wrong, PayBoardIndicApplication.getInstance()), Toast.LENGTH_SHORT).show();
    }

    /**
     * Shows the current occupation name in the medium typeface. occupation must already be set,
     * because its name is read without a null check.
     */
    public static void updateOccupationView( EditProfileFragment editProfileFragment) {
        TextView textView= editProfileFragment.tvOccupation;
        FontManager fontManager= FontManager.getInstance();
        FragmentActivity baseActivity= editProfileFragment.getActivity();
        fontManager.getClass();
        textView.setTypeface(FontManager.getMediumTypeface(baseActivity));
        editProfileFragment.tvOccupation.setText(editProfileFragment.occupation.getName());
    }

    /**
     * Called with "" when the city dialog opens to fill the list, and again with the typed text on
     * each change. Without a network the dialog from DialogHelper.onCall is shown instead of
     * searching.
     */
    public final void searchCities(String str) {
        if (AppUtils.isNetworkAvailable(getActivity())) {
             AppUtils.hideKeyboard(getActivity());
            this.rlProgressBar.setVisibility(View.VISIBLE);
            RetrofitProvider.getInstance(getActivity()).create(PayBoardApi.class).searchCity(str).enqueue(new FragmentCallback(this, 0));
        } else {
            DialogHelper.getInstance().onCall(getActivity());
        }
    }

    /**
     * Loads the signed-in user through getUser. The Retrofit callback is a UserDataCallback that
     * wraps a ProfileCallback tagged 1. Without a network, the something-went-wrong dialog is
     * shown with a DialogCallback for this fragment.
     */
    public final void fetchUserProfile() {

        if (AppUtils.isNetworkAvailable(getActivity())) {
            this.rlProgressBar.setVisibility(View.VISIBLE);
            FragmentActivity baseFragmentActivity=getActivity();
            if (baseFragmentActivity != null){
                PayBoardApi payBoardApi=RetrofitProvider.getInstance(baseFragmentActivity).create(PayBoardApi.class);
                retrofit2.Call apiCall=payBoardApi.getUser();
                ProfileCallback profileCallback= new ProfileCallback(this, 1);
                UserDataCallback userDataCallback=new UserDataCallback(baseFragmentActivity, profileCallback);
                apiCall.enqueue(userDataCallback);
            }

        }

        else{
             FragmentActivity baseFragmentActivity = getActivity();
            if (baseFragmentActivity != null) {
                DialogHelper.getInstance().onSomethingWentWrong(baseFragmentActivity, new DialogCallback(this, baseFragmentActivity));
            }
        }
    }

    @Override 
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
         Intent captureData;
        // Only RESULT_OK results are handled; cancelled picks, captures and contact
        // selections are ignored.
        if (resultCode == Activity.RESULT_OK){
            // Dispatches on the request code: 101 is the camera capture, 102 the gallery pick, 128
            // the contact pick, and 6709 the returned edited image.
            if (requestCode != 101){
                if (requestCode != 102){
                    if (requestCode != 128){
                        // the edited image comes back with its Uri under "output" and is uploaded
                        if (requestCode == 6709){
                            uploadProfileImage(AppConfig.getPathFromUri(getActivity(),(Uri)data.getParcelableExtra("output")));
                        }
                    }
                    else{
                         // a contact was picked for the referral code
                         FragmentActivity baseActivity = getActivity();
                         String phoneFromContact = AppUtils3.getPhoneFromContact(baseActivity, data);
                        if (!TextUtils.isEmpty(phoneFromContact)){
                            this.editReferralCode.setText(phoneFromContact);
                        }
                    }
                }
                else{
                    AppConfig.handleImageResult(getActivity(),resultCode,data,true);
                }
            }
            else{
                // The camera was given imageUri as its output target, so the result intent is
                // rebuilt around that Uri before it is passed to the same handler that the gallery
                // result uses.
                captureData= new Intent();
                captureData.setData(this.imageUri);
                AppConfig.handleImageResult(getActivity(), resultCode, captureData, true);
            }
        }
    }

    @Override 
    public final void onRequestPermissionsResult(int i, String[] strArr, int[] iArr) {

        super.onRequestPermissionsResult(i, strArr, iArr);
        // Re-checks the grants rather than reading iArr. Gallery (102) needs storage access only,
        // while camera (101) needs both camera and storage access; if a check fails, nothing
        // happens.
        if (i != 101) {
            if (i == 102 && AppUtils.hasStorageAccess(getActivity())) {
                launchImagePicker(AppConstants.IMAGE_FROM.GALLERY);
            }
        } else if (AppUtils.hasCameraPermission(getActivity()) && AppUtils.hasStorageAccess(getActivity())) {
            launchImagePicker(AppConstants.IMAGE_FROM.CAMERA);
        }
    }

    @Override 
    public final int getLayoutId() {
        return R.layout.fragment_edit_profile;
    }

    /** False while a filled profile is only shown; the inputs take text again once it is true. */
    public boolean editMode = true;

    /** Switches the text inputs between editable and shown-only. */
    public final void setEditMode(boolean editable) {
        editMode = editable;
        editFirstName.setEnabled(editable);
        editLastName.setEnabled(editable);
        editPincode.setEnabled(editable);
        editReferralCode.setEnabled(editable);
        // The nick name stays locked once the user has chosen one (IS_RANDOM_NICK_NAME false).
        boolean randomNickName = getActivity() == null || getActivity()
                .getSharedPreferences("pay_board_user_data", 0).getBoolean("IS_RANDOM_NICK_NAME", true);
        editNickName.setEnabled(editable && randomNickName);
    }

    @OnClick

    public void onViewClicked( View view) {

        if (getActivity() == null) {
            return;
        }
         // Any tap can reach this handler, so the view id selects the action.
         int i = view.getId();
        // A filled profile opens read-only; the first tap on it (other than submit) makes it
        // editable again.
        if (!editMode && i != R.id.btn_next) {
            setEditMode(true);
        }
        switch (i){
            case R.id.btn_next:
                // checkValidation runs first and shows its own toast on failure. It is skipped as
                // a gate only when it passes, and then only if no update is already in flight.
                boolean checkValidation = checkValidation();
                if (checkValidation && !this.updateInProgress) {
                    if (AppUtils.isNetworkAvailable(getActivity())) {
                        String nickName = this.editNickName.getText().toString();
                        String firstName = this.editFirstName.getText().toString();
                        String lastName = this.editLastName.getText().toString();
                        String referralCode = this.editReferralCode.getText().toString();
                        // The birth date always comes from calendar, whether the user picked a
                        // date or not.
                        String formattedDate = CommunityDataHolder.DATE_FORMAT.format(new Date(this.calendar.getTimeInMillis()));
                        String pincode = this.editPincode.getText().toString();
                        UpdateUserRequestModel updateUserRequestModel = new UpdateUserRequestModel();
                        // Nick name and image URL are set only when non-empty, so an absent value
                        // is not sent as an empty string. Every other field is set
                        // unconditionally.
                        if (!nickName.isEmpty()) {
                            updateUserRequestModel.setNickName(nickName);
                        }
                        if (this.profileImageUrl != null && !this.profileImageUrl.isEmpty()) {
                            updateUserRequestModel.setProfileImageUrl(this.profileImageUrl);
                        }
                        updateUserRequestModel.setFirstName(firstName);
                        updateUserRequestModel.setLastName(lastName);
                        updateUserRequestModel.setDateOfBirth(formattedDate);
                        updateUserRequestModel.setGender(this.gender);
                        updateUserRequestModel.setOccupation(this.occupation);
                        updateUserRequestModel.setCity(this.city);
                        updateUserRequestModel.setReferrerCode(referralCode);
                        UserSetting userSetting = new UserSetting();
                        userSetting.setPincode(pincode);
                        updateUserRequestModel.setUserSetting(userSetting);
                        AppUtils.hideKeyboard(getActivity());
                        this.rlProgressBar.setVisibility(View.VISIBLE);
                        PayBoardApi payBoardApi = RetrofitProvider.getInstance(getActivity()).create(PayBoardApi.class);
                        retrofit2.Call<ResponseBody> updateUser = payBoardApi.updateUser(updateUserRequestModel);
                        this.updateInProgress = true;
                        // The referral code is also passed to the callback together with the
                        // fragment.
                        updateUser.enqueue(new EditProfileUpdateCallback(this, referralCode));
                        return;
                    }
                    DialogHelper.getInstance().onCall(getActivity());
                    return;
                }
                return;
            case R.id.iv_profile_pic:
                 FragmentActivity hostActivity = getActivity();
                if (hostActivity != null) {
                     BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(hostActivity);
                     View inflate = LayoutInflater.from(hostActivity).inflate(R.layout.layout_image_from, null);
                     LinearLayout ll_camera = (LinearLayout) inflate.findViewById(R.id.ll_camera);
                     LinearLayout ll_gallery = (LinearLayout) inflate.findViewById(R.id.ll_gallery);
                    // Both rows share one listener class; the last argument tells them apart (0
                    // camera, 1 gallery), and the bottom sheet is passed along so the listener can
                    // work with it.
                    ll_camera.setOnClickListener(new ImageSourceClickListener(this, bottomSheetDialog, 0));
                    ll_gallery.setOnClickListener(new ImageSourceClickListener(this, bottomSheetDialog, 1));
                    bottomSheetDialog.setContentView(inflate);
                    bottomSheetDialog.show();
                    return;
                }
                return;
            case R.id.iv_select_contact:
                try {
                    // Opens a picker over phone-number rows. The result comes back under code 128,
                    // where a non-empty number is copied into the referral code field.
                    Intent intent = new Intent("android.intent.action.PICK");
                    intent.setType("vnd.android.cursor.dir/phone_v2");
                    startActivityForResult(intent, 128);
                    PayBoardIndicApplication.logFirebaseEvent("pick_referer_contact");
                    return;
                } catch ( ActivityNotFoundException e) {
                    Toast.makeText(getActivity(), ResourceUtils.getString(R.string.no_app_to_handle_this, getActivity()), Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                    return;
                }
            case R.id.tv_city:
                this.currentDialog = new Dialog(getActivity(), R.style.FullScreenDialogSlideAnim);
                this.currentDialog.getWindow().addFlags(Integer.MIN_VALUE);
                this.currentDialog.getWindow().setStatusBarColor(getResources().getColor(R.color.gray_24));
                this.currentDialog.requestWindowFeature(1);
                this.currentDialog.setContentView(R.layout.layout_search_city);
                // -1 is MATCH_PARENT for both dimensions, so the search dialog fills the screen.
                this.currentDialog.getWindow().setLayout(-1, -1);
                ((RelativeLayout) this.currentDialog.findViewById(R.id.backBtn)).setOnClickListener(new ClickHandler(this, 0));
                ((EditText) this.currentDialog.findViewById(R.id.et_city)).addTextChangedListener(new SearchTextWatcher(this, 1));
                this.cityListView = (ListView) this.currentDialog.findViewById(R.id.listView);
                // Reuses the adapter built in onViewCreated, so it keeps showing the same cityList
                // backing list that search results fill.
                this.cityListView.setAdapter(this.cityAdapter);
                // An empty query loads the first list before the user types anything.
                searchCities("");
                this.cityListView.setOnItemClickListener(new CityPickListener(this, 0));
                this.currentDialog.show();
                return;
            case R.id.tv_date:
                // Each of the three date fields opens the same picker; the Calendar field constant
                // selects which list it shows.
                showDatePicker(Calendar.DAY_OF_MONTH);
                return;
            case R.id.tv_gender:
                 TextView textView = this.tvGender;
                if (getActivity() != null) {
                     PopupMenu popupMenu = new PopupMenu(getActivity(), textView);
                    popupMenu.getMenuInflater().inflate(R.menu.menu_gender, popupMenu.getMenu());
                    // The menu titles are replaced with strings from ResourceUtils, not taken from
                    // the menu resource as they are.
                    popupMenu.getMenu().findItem(R.id.male).setTitle(ResourceUtils.getString(R.string.male, getActivity()));
                    popupMenu.getMenu().findItem(R.id.female).setTitle(ResourceUtils.getString(R.string.female, getActivity()));
                    popupMenu.setOnMenuItemClickListener(new GenderMenuListener(this));
                    popupMenu.show();
                    return;
                }
                return;
            case R.id.tv_month:
                showDatePicker(Calendar.MONTH);
                return;
            case R.id.tv_occupation:
                // Occupations are fetched lazily: the first tap with no list loaded starts
                // fetchOccupations(true) instead of opening the dialog.
                if (this.occupations != null) {
                    DialogHelper dialogHelper = DialogHelper.getInstance();
                    FragmentActivity activity = getActivity();
                    List occupationList = this.occupations;
                    BlockedUserHandler occupationHandler = new BlockedUserHandler(this);
                    Dialog dialog = new Dialog(activity, R.style.FullScreenDialogSlideAnim);
                    dialog.getWindow().addFlags(Integer.MIN_VALUE);
                    dialog.getWindow().setStatusBarColor(activity.getResources().getColor(R.color.gray_24));
                    // Keeps the soft keyboard hidden while the occupation list is shown.
                    dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                    dialog.setContentView(R.layout.layout_regions);
                    ((TextView) dialog.findViewById(R.id.text_title)).setText(ResourceUtils.getString(R.string.select_occupation, activity));
                    RelativeLayout backBtn = (RelativeLayout) dialog.findViewById(R.id.backBtn);
                    ListView listView = (ListView) dialog.findViewById(R.id.listView);
                    backBtn.setOnClickListener(new DialogCloseListener(dialog, 2));
                    // A chosen row goes through OccupationItemClickListener, which is given the
                    // dialog and a BlockedUserHandler built for this fragment.
                    listView.setOnItemClickListener(new OccupationItemClickListener(dialogHelper, occupationHandler, dialog));
                    // The same adapter class as for cities, built with mode 1 here where the city
                    // adapter uses 0.
                    listView.setAdapter(new CityOccupationAdapter(activity, occupationList, 1));
                    dialog.show();
                    return;
                } else {
                    fetchOccupations(true);
                    return;
                }
            case R.id.tv_year:
                showDatePicker(Calendar.YEAR);
                return;
            default:
                return;
        }
    }

    @Override 
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);

         Bundle args;
        // Hidden first; onResume later passes it to AppUtils.bindVipBadge together with the badge
        // views.
        this.userTypeLay.setVisibility(View.GONE);
         FragmentActivity hostActivity = getActivity();
         ProfileCallback profileCallback = new ProfileCallback(this, 0);
        AppUtils.fetchDashboardData(hostActivity,profileCallback);
        // Built here, before any tap, because the city dialog attaches this adapter when it opens.
        this.cityAdapter = new CityOccupationAdapter(getActivity(), this.cityList, 0);
        if (getArguments() != null) {
            args = getArguments();
            // Both the key and a true value are needed; a missing key leaves isForCityInput at its
            // default of false.
            if (args.containsKey("IS_FOR_CITY_INPUT") && args.getBoolean("IS_FOR_CITY_INPUT")) {
                this.isForCityInput = true;
            }
            if (args.containsKey("DEEP_LINK_MODEL")) {
                this.deepLinkModel = (DeepLinkModel) args.getSerializable("DEEP_LINK_MODEL");
            }
            if (args.containsKey("REFER_CODE")) {
                this.referCode = args.getString("REFER_CODE");
            }
        }
        // Runs last, after the arguments have been copied into fields.
        fetchUserProfile();
    }

    /**
     * The flag z is passed unchanged to the ApiCallback that handles the occupation response; the
     * tv_occupation tap passes true.
     */
    public final void fetchOccupations( boolean z) {
        if (AppUtils.isNetworkAvailable(getActivity())) {
             AppUtils.hideKeyboard(getActivity());
            this.rlProgressBar.setVisibility(View.VISIBLE);
            RetrofitProvider.getInstance(getActivity()).create(PayBoardApi.class).getOccupations().enqueue(new ApiCallback(this, z, 0));
        } else {
            DialogHelper.getInstance().onCall(getActivity());
        }
    }

    /**
     * Checks the fields in a fixed order and toasts only the first failure, returning false. For
     * example, nick name "abc" fails at the length check (3 < 4) before the first name is looked
     * at, and first name "R2D" fails because it contains a digit. Last name may be empty but must
     * be digit-free when given. Gender and occupation are checked by their displayed labels, city
     * by its field.
     */
    private boolean checkValidation() {
        String nickName = this.editNickName.getText().toString().trim();
        String firstName = this.editFirstName.getText().toString().trim();

        String lastName = this.editLastName.getText().toString().trim();

         String genderLabel = this.tvGender.getText().toString().trim();

         String pincode = this.editPincode.getText().toString();
         String trimmedPincode = pincode.trim();
         String occupationLabel = this.tvOccupation.getText().toString().trim();
        if (nickName.length() == 0) {
            Toast.makeText(getActivity(), ResourceUtils.getString(R.string.please_enter_nick_name, getActivity()), Toast.LENGTH_SHORT).show();
        } else if (nickName.length() < 4) {
            Toast.makeText(getActivity(), ResourceUtils.getString(R.string.please_enter_valid_nick_name, getActivity()), Toast.LENGTH_SHORT).show();
        } else if (firstName.length() == 0) {
            Toast.makeText(getActivity(), ResourceUtils.getString(R.string.please_enter_first_name, getActivity()), Toast.LENGTH_SHORT).show();
        } else if (firstName.matches(".*\\d.*")) {
            Toast.makeText(getActivity(), ResourceUtils.getString(R.string.please_enter_valid_first_name, getActivity()), Toast.LENGTH_SHORT).show();
        } else if (lastName.length() > 0 && lastName.matches(".*\\d.*")) {
            Toast.makeText(getActivity(), ResourceUtils.getString(R.string.please_enter_valid_last_name, getActivity()), Toast.LENGTH_SHORT).show();
        } else if (genderLabel.length() == 0) {
            Toast.makeText(getActivity(), ResourceUtils.getString(R.string.please_select_gender, getActivity()), Toast.LENGTH_SHORT).show();
        } else if (trimmedPincode.length() == 0 || !AppUtils.isValidPincode(pincode)) {
            Toast.makeText(getActivity(), ResourceUtils.getString(R.string.please_enter_valid_pincode, getActivity()), Toast.LENGTH_SHORT).show();
        } else if (this.city == null) {
            Toast.makeText(getActivity(), ResourceUtils.getString(R.string.please_select_city, getActivity()), Toast.LENGTH_SHORT).show();
        } else if (occupationLabel.length() == 0) {
            Toast.makeText(getActivity(), ResourceUtils.getString(R.string.please_select_occupation, getActivity()), Toast.LENGTH_SHORT).show();
        } else {
            return true;
        }
        return false;
    }

    public final void launchImagePicker( AppConstants.IMAGE_FROM imageFrom) {
         Intent intent;
         switch(imageFrom){

             case GALLERY:

                 intent = new Intent();

                 intent.setType("image/*");

                 intent.setAction("android.intent.action.GET_CONTENT");

                 startActivityForResult(Intent.createChooser(intent, "Select Picture"), 102);
                 break;

             case CAMERA:
                 AppUtils.hideVirtualKeyboardIfProvided(getActivity());
                ContentValues contentValues = new ContentValues();
                // The MediaStore title is a timestamp in the pattern yyyyMMdd_HHmmss, followed by
                // an underscore and the lower-cased app name.
                contentValues.put("title", new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + "_" + getResources().getString(R.string.app_name).toLowerCase());
                contentValues.put("description", "From your Camera");

                 // Inserting a row first gives the camera a content Uri to write the full-size
                 // photo into.
                 Uri uri=getActivity().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                this.imageUri = uri;

                intent = new Intent("android.media.action.IMAGE_CAPTURE");

                // "output" is the extra key under which the capture intent receives its target
                // Uri.
                intent.putExtra("output", this.imageUri);

                startActivityForResult(intent,101);
                break;

             default:
                 break;
        }
    }

    public final void showDatePicker(int field) {
        Dialog dialog = new Dialog(getActivity());
        this.currentDialog = dialog;
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.currentDialog.setContentView(R.layout.dialog_select_dob);
        this.currentDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
         RecyclerView recyclerView = (RecyclerView) this.currentDialog.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // For year and day, the list is searched for the entry equal to the current value, and the
        // view scrolls to it. If nothing matches, the list stays at the top.
        int position = 0;
        if (field == Calendar.YEAR) {
            if (this.years == null) {
                showSomethingWentWrong();
                return;
            }
            // The picker gets the field constant and this fragment as its SelectionListener, so a
            // chosen row is reported back to this fragment.
            recyclerView.setAdapter(new SelectRowAdapter(getActivity(), this.years, this.calendar.get(Calendar.YEAR), Calendar.YEAR, this));
            while (position < this.years.size()) {
                if (((String) this.years.get(position)).equalsIgnoreCase(String.valueOf(this.calendar.get(Calendar.YEAR)))) {
                    recyclerView.scrollToPosition(position);
                    break;
                }
                position++;
            }
        } else if (field != Calendar.MONTH) {
            if (field == Calendar.DAY_OF_MONTH) {
                if (this.days == null) {
                    showSomethingWentWrong();
                    return;
                }
                recyclerView.setAdapter(new SelectRowAdapter(getActivity(), this.days, this.calendar.get(Calendar.DAY_OF_MONTH), Calendar.DAY_OF_MONTH, this));
                while (true) {
                    if (position < this.days.size()) {
                        if (((String) this.days.get(position)).equalsIgnoreCase(String.valueOf(this.calendar.get(Calendar.DAY_OF_MONTH)))) {
                            recyclerView.scrollToPosition(position);
                            break;
                        }
                        position++;
                    } else {
                        break;
                    }
                }
            }
        } else if (this.months == null) {
            showSomethingWentWrong();
            return;
        } else {
            recyclerView.setAdapter(new SelectRowAdapter(getActivity(), this.months, this.calendar.get(Calendar.MONTH), Calendar.MONTH, this));
            // Months need no search: Calendar.MONTH is already the list index, so March (2)
            // scrolls to the third row.
            recyclerView.scrollToPosition(this.calendar.get(Calendar.MONTH));
        }
        recyclerView.addItemDecoration(new SimpleDividerItemDecoration(getResources().getDrawable(R.drawable.divider_light_gray)));
        this.currentDialog.show();
    }

    public final void updateDateDisplay() {
        this.tvYear.setText(String.valueOf(this.calendar.get(Calendar.YEAR)));
        // Relies on months being non-null and ordered by month index; for example, calendar month
        // 11 shows months.get(11).
        this.tvMonth.setText((CharSequence) this.months.get(this.calendar.get(Calendar.MONTH)));
        this.tvDate.setText(String.valueOf(this.calendar.get(Calendar.DAY_OF_MONTH)));
    }

    public final void uploadProfileImage( String str) {
        if (AppUtils.isNetworkAvailable(getActivity())) {
            this.rlProgressBar.setVisibility(View.VISIBLE);
            // The uploaded file name is the current epoch milliseconds plus ".jpg", sent as the
            // multipart part "media_file" together with the file at the given path.
            String fileName = new Date().getTime() + ".jpg";
            MediaType mediaType = MediaType.parse("image/*");
            File file = new File(str);
            String partName="media_file";
            MultipartBody.Part part = MultipartBody.Part.createFormData(partName, fileName, RequestBody.create(mediaType, file));
            // The local path is also passed to ProfileImageCallback along with this fragment.
            RetrofitProvider.getInstance(getActivity()).create(PayBoardApi.class).uploadFileToE2EServer(part).enqueue(new ProfileImageCallback(this, str));
            return;
        }
        DialogHelper.getInstance().onCall(getActivity());
    }
}
