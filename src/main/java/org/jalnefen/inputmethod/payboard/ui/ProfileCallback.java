/*
 * Routes dialog button events (onActive, onInactive) and request results (onSuccess, onFailure)
 * through one integer type, but a type means something different in each method, so the target's
 * class depends on which callback fires. For dialogs on the splash screen, type 0 opens the app's
 * Play Store page or finishes, and type 1 retries the profile fetch after a no-internet prompt.
 * Type 2 tracks that fetch: success marks the profile checked and tries to start playback, and
 * failure shows an error. For results on the edit profile screen, type 0 refreshes the VIP badge,
 * type 1 fills the form, and a type 1 failure offers a retry dialog.
 */
package org.jalnefen.inputmethod.payboard.ui;

import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.money91.R;
import com.elrevik.common.rest.PayBoardApi;
import com.elrevik.common.utils.DateUtils;
import com.elrevik.common.utils.UserPrefs;

import app.background.StringResolver;

import fonts.FontManager;
import app.receiver.ResultCallback2;
import network.RetrofitProvider;
import resources.ResourceUtils;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;
import org.jalnefen.inputmethod.payboard.utils.AppActionUtils;
import org.jalnefen.inputmethod.payboard.utils.AppUtils;
import org.jalnefen.inputmethod.payboard.utils.DialogUtils;
import org.jalnefen.inputmethod.payboard.utils.StatusListener;
import org.jalnefen.inputmethod.payboard.utils.UserDataCallback;

public final class ProfileCallback implements ResultCallback2, StatusListener {

    public final int type;

    public final Object target;

    public ProfileCallback(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public void onActive() {
        final int type = this.type;
        final Object target = this.target;
        // Types 0 to 2 expect a SplashActivity; any other type expects the ProfileImageCallback of a
        // failed profile image upload.
        switch (type) {

            // Type 0's positive button opens the app's Play Store page, and its negative button
            // (onInactive) finishes the activity.
            case 0: {
                AppActionUtils.openAppOnPlayStore((SplashActivity) target);
                break;
            }

            // Retry from the no-internet prompt. The shown flag is cleared so the prompt can
            // appear again, and the profile is requested only if it has not been checked yet. The
            // UserDataCallback reports to a type 2 ProfileCallback. That callback's onSuccess
            // falls into the default branch and sets profileChecked, and its onFailure shows an
            // error.
            case 1: {
                SplashActivity activity = (SplashActivity) target;
                activity.noInternetShown = false;
                if (!activity.profileChecked) {
                    // Without a network the request is skipped and an error message is shown
                    // instead.
                    if (AppUtils.isNetworkAvailable(activity)) {
                        PayBoardApi restService = RetrofitProvider.getClient(activity).create(PayBoardApi.class);
                        restService.getUser().enqueue(new UserDataCallback(activity, new ProfileCallback(activity, 2)));
                    } else {
                        activity.showErrorOnce("profile get: no internet available");
                    }
                }
                // Runs whether or not the profile was checked: config is fetched once the splash
                // link is processed. BlockedUserHandler.showMessage is one place that sets this
                // flag.
                if (activity.linkProcessed) {
                    activity.fetchConfig();
                }
                break;
            }

            // Type 2's positive button only retries playback and leaves profileChecked untouched.
            case 2: {
                ((SplashActivity) target).startPlaybackIfReady();
                break;
            }

            default: {
                // "Try again" after a failed profile image upload: the same file is uploaded again.
                ProfileImageCallback action = (ProfileImageCallback) target;
                action.fragment.uploadProfileImage(action.tag);
                break;
            }
        }
    }

    @Override
    public void onInactive() {
        final int type = this.type;
        final Object target = this.target;
        // Types 0 to 2 all finish the splash screen, and type 1 clears its no-internet flag first.
        // Other types have no case and do nothing.
        switch (type) {

            case 0: {
                ((SplashActivity) target).finish();
                break;
            }

            case 1: {
                SplashActivity activity = (SplashActivity) target;
                activity.noInternetShown = false;
                activity.finish();
                break;
            }

            case 2: {
                ((SplashActivity) target).finish();
                break;
            }
        }
    }

    @Override
    public void onFailure() {
        final int type = this.type;
        final Object target = this.target;
        switch (type) {

            // Type 0 ignores request failures.
            case 0: {
                break;
            }

            case 1: {
                // A detached fragment has no activity to host a dialog, so nothing is shown.
                // Otherwise the dialog's DialogCallback reloads the profile on retry or finishes
                // the activity on cancel.
                final EditProfileFragment fragment = (EditProfileFragment) target;
                final FragmentActivity activity = fragment.getActivity();
                if (activity == null) {
                    return;
                }
                // Provide option to try again
                DialogUtils.getInstance().showSomethingWrongDialog(activity, new DialogCallback(fragment, activity));
                break;
            }

            // Types other than 0 and 1, including the type 2 instance built for the splash profile
            // request, report the failure only while the splash activity is still running.
            default: {
                SplashActivity activity = (SplashActivity) target;
                if (activity.isRunning()) {
                    activity.showErrorOnce("profile get: on failure");
                }
                break;
            }
        }
    }

    @Override
    public void onSuccess() {
        final int type = this.type;
        final Object target = this.target;
        switch (type) {

            case 0: {
                // Type 0 refreshes the VIP badge views only while the fragment is attached,
                // because they need its activity.
                final EditProfileFragment fragment = (EditProfileFragment) target;
                if (fragment.getActivity() != null) {
                    AppUtils.bindVipBadge(fragment.getActivity(), fragment.userTypeLay, fragment.userTypeIv, fragment.tvExpDate, fragment.tvSubscribe);
                }
                break;
            }

            case 1: {
                // Type 1 fills the edit form from stored user data. Each field is set only when
                // its value is stored, so a missing value leaves the view unchanged.
                final EditProfileFragment fragment = (EditProfileFragment) target;
                if (fragment.getActivity() != null) {
                    // The URL is also kept on the fragment, and Glide shows placeholder_img while
                    // the image loads.
                    if (UserPrefs.getInstance().getProfilePicUrl(fragment.getActivity()) != null) {
                        fragment.profileImageUrl = UserPrefs.getInstance().getProfilePicUrl(fragment.getActivity());
                        StringResolver.withPlaceholder(R.drawable.placeholder_img, Glide.with(fragment.getActivity())
                                .load(UserPrefs.getInstance().getProfilePicUrl(fragment.getActivity())))
                                .into(fragment.ivProfilePic);
                    }
                    if (UserPrefs.getInstance().getNickName(fragment.getActivity()) != null) {
                        fragment.editNickName.setTypeface(FontManager.getInstance().getTypeface(fragment.getActivity()));
                        fragment.editNickName.setText(UserPrefs.getInstance().getNickName(fragment.getActivity()));
                    }
                    // A nick name chosen by the user can no longer be edited
                    UserPrefs.getInstance();
                    // Read directly from the pay_board_user_data preferences in private mode (0).
                    // A missing key defaults to true, which keeps the field editable.
                    if (!fragment.getActivity().getSharedPreferences("pay_board_user_data", 0)
                            .getBoolean("IS_RANDOM_NICK_NAME", true)) {
                        fragment.editNickName.setEnabled(false);
                    }
                    // Hide the referral input once a referrer code is stored
                    UserPrefs.getInstance();
                    // An empty stored code counts as no code, just like a missing key.
                    if (!TextUtils.isEmpty(fragment.getActivity().getSharedPreferences("pay_board_user_data", 0)
                            .getString("REFERRER_CODE", null))) {
                        fragment.ll_referral_code.setVisibility(View.GONE);
                        fragment.editReferralCode.setVisibility(View.GONE);
                        fragment.tvReferralCondition.setVisibility(View.GONE);
                    } else {
                        fragment.editReferralCode.setVisibility(View.VISIBLE);
                        fragment.tvReferralCondition.setVisibility(View.VISIBLE);
                        fragment.ll_referral_code.setVisibility(View.VISIBLE);
                        // With no stored code, the fragment's own referral code is prefilled; an
                        // empty one leaves the field as it is.
                        if (!TextUtils.isEmpty(fragment.referCode)) {
                            fragment.editReferralCode.setText(fragment.referCode);
                        }
                    }
                    if (UserPrefs.getInstance().getFirstName(fragment.getActivity()) != null) {
                        fragment.editFirstName.setTypeface(FontManager.getInstance().getTypeface(fragment.getActivity()));
                        fragment.editFirstName.setText(UserPrefs.getInstance().getFirstName(fragment.getActivity()));
                    }
                    if (UserPrefs.getInstance().getLastName(fragment.getActivity()) != null) {
                        fragment.editLastName.setTypeface(FontManager.getInstance().getTypeface(fragment.getActivity()));
                        fragment.editLastName.setText(UserPrefs.getInstance().getLastName(fragment.getActivity()));
                    }
                    UserPrefs.getInstance();
                    // Gender is read from the application's preferences. Any stored value other
                    // than male, in any letter case, is kept and shown as female.
                    if (PayBoardIndicApplication.getInstance().getSharedPreferences("pay_board_user_data", 0)
                            .getString("GENDER", null) != null) {
                        UserPrefs.getInstance();
                        if (PayBoardIndicApplication.getInstance().getSharedPreferences("pay_board_user_data", 0)
                                .getString("GENDER", null).equalsIgnoreCase("male")) {
                            fragment.gender = "male";
                            fragment.tvGender.setTypeface(FontManager.getInstance().getTypeface(fragment.getActivity()));
                            fragment.tvGender.setText(ResourceUtils.getString(R.string.male, fragment.getActivity()));
                        } else {
                            fragment.gender = "female";
                            fragment.tvGender.setTypeface(FontManager.getInstance().getTypeface(fragment.getActivity()));
                            fragment.tvGender.setText(ResourceUtils.getString(R.string.female, fragment.getActivity()));
                        }
                    }
                    if (UserPrefs.getInstance().getPincode(fragment.getActivity()) != null) {
                        fragment.editPincode.setTypeface(FontManager.getInstance().getTypeface(fragment.getActivity()));
                        fragment.editPincode.setText(UserPrefs.getInstance().getPincode(fragment.getActivity()));
                    }
                    // The city is read through the application context rather than the fragment's
                    // activity; its name is shown and the object is kept on the fragment.
                    if (UserPrefs.getInstance().getCity(PayBoardIndicApplication.getInstance()) != null) {
                        fragment.city = UserPrefs.getInstance().getCity(PayBoardIndicApplication.getInstance());
                        fragment.tvCity.setTypeface(FontManager.getInstance().getTypeface(fragment.getActivity()));
                        fragment.tvCity.setText(fragment.city.getName());
                    }
                    // Fill the date of birth pickers
                    UserPrefs.getInstance();
                    String dob = fragment.getActivity().getSharedPreferences("pay_board_user_data", 0).getString("DOB", null);
                    Calendar calendar = fragment.calendar;
                    // With no stored date, the calendar keeps the date it already held. An
                    // unparsable date prints the stack trace and also leaves the calendar
                    // unchanged.
                    if (dob != null) {
                        try {
                            calendar.setTime(DateUtils.DATE_FORMAT.parse(dob));
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }
                    // Years run from 1950 through the current year inclusive, so the list holds
                    // the current year minus 1949 entries.
                    fragment.years = new ArrayList<>();
                    int currentYear = Calendar.getInstance().get(Calendar.YEAR);
                    for (int year = 1950; year <= currentYear; year++) {
                        fragment.years.add(String.valueOf(year));
                    }
                    fragment.months = new ArrayList<>();
                    String[] months = {"January", "February", "March", "April", "May", "June", "July", "August",
                            "September", "October", "November", "December"};
                    // The names follow Calendar.MONTH order, so index 0 is January and
                    // calendar.get(Calendar.MONTH) below can index the list directly.
                    fragment.months = new ArrayList<>(Arrays.asList(months));
                    fragment.days = new ArrayList<>();
                    // The day count follows the calendar's current month and year. For example,
                    // February of a leap year gives 29 entries and January gives 31.
                    int daysInMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
                    for (int day = 1; day <= daysInMonth; day++) {
                        fragment.days.add(String.valueOf(day));
                    }
                    fragment.tvYear.setTypeface(FontManager.getInstance().getTypeface(fragment.getActivity()));
                    fragment.tvMonth.setTypeface(FontManager.getInstance().getTypeface(fragment.getActivity()));
                    fragment.tvDate.setTypeface(FontManager.getInstance().getTypeface(fragment.getActivity()));
                    // The three labels show the date the calendar holds after the optional DOB
                    // parse.
                    fragment.tvYear.setText(String.valueOf(calendar.get(Calendar.YEAR)));
                    fragment.tvMonth.setText(String.valueOf(fragment.months.get(calendar.get(Calendar.MONTH))));
                    fragment.tvDate.setText(String.valueOf(calendar.get(Calendar.DAY_OF_MONTH)));
                    // Edit mode is switched off once the form is filled.
                    fragment.setEditMode(false);
                }
                break;
            }

            // Reached by type 2 from the splash profile request. The profile is marked checked
            // first, so the flag is already set when startPlaybackIfReady runs.
            default: {
                SplashActivity activity = (SplashActivity) target;
                activity.profileChecked = true;
                activity.startPlaybackIfReady();
                break;
            }
        }
    }

}
