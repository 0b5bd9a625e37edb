/*
 * Runs a step-tracking screen. It binds to a messenger-backed step service while tracking is on,
 * and it shows today's steps, distance, calories and walking time from the local step database and
 * preferences. Play and pause taps flip isPlayButtonActive and then call togglePlayback, which
 * starts or stops the service. onPause forces the paused state and onResume restores only the
 * isPlaying flag. Walking seconds live in totalWalkingSeconds, which is loaded from and saved to
 * the "pay_board_user_data" preferences. A session record is written to the database in onStop
 * when steps were counted between resume and pause.
 */
package stepcount;

import kotlin.text.StringsKt;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.background.StringResolver;
import app.dispatch.TaskDispatcher;
import app.lockscreen.TaggedCallback;
import app.ui.binding.BottomDialogBinding;


import com.money91.R;
import com.elrevik.common.appdb.database.AppDB;
import com.elrevik.common.models.StepCountEntities;
import com.elrevik.common.utils.CommunityDataHolder;
import com.elrevik.common.utils.ScrollStateAware;
import com.elrevik.common.utils.UserPrefs;

import resources.ResourceUtils;

import java.util.Calendar;
import java.util.Locale;


import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;
import org.jalnefen.inputmethod.payboard.mvvm.ui.DailyTaskResponseObserver;
import org.jalnefen.inputmethod.payboard.stepcount.stepCountBaseCode.MessengerService;
import org.jalnefen.inputmethod.payboard.ui.BaseLayoutFragment;
import org.jalnefen.inputmethod.payboard.utils.AppUtils;
import org.jalnefen.inputmethod.payboard.utils.DialogUtils;

import fonts.FontManager;
import resources.ResourceLookup;

import app.dispatch2.MessageHandler;

public final class StepCountFragment extends BaseLayoutFragment implements View.OnClickListener {
    public static final int DEFAULT_VALUE = 0;
    public BottomDialogBinding binding;
    /**
     * Gate for the service: togglePlayback sets it before calling startStepService, which does
     * nothing while it is false, and stopStepService clears it after unbinding.
     */
    public boolean isTracking;
    public Messenger serviceMessenger;
    /**
     * The state the user asked for; onClick flips it, and onPause and showGoalReached clear it,
     * before togglePlayback reads it to pick the play or pause branch.
     */
    public boolean isPlayButtonActive;
    /**
     * Loaded from preferences in onViewCreated, zeroed on a new day, and written back to the same
     * key by stopStepService.
     */
    public int totalWalkingSeconds;
    public boolean isPlaying;
    /**
     * Saved in onPause before isPlaying is cleared, so onResume can restore the flag.
     */
    public boolean wasPlayingOnPause;
    /**
     * Reset on every resume; onStop subtracts it from sessionStopTime to get the session length.
     */
    public long sessionStartTime;
    public long sessionStopTime;
    /**
     * Kept so stopStepService can remove the exact task that startStepService posted; each start
     * posts a new one and replaces this reference.
     */
    public TaskDispatcher timerRunnable;
    public final Handler handler = new Handler();
    /**
     * Passed as replyTo in the message stopStepService sends before unbinding.
     */
    public final Messenger replyMessenger = new Messenger(new MessageHandler(this, 2));
    public final StepServiceConnection serviceConnection = new StepServiceConnection(this);

    /**
     * Picks the format by size. For example, 45 gives "45 Sec", 125 gives 2 minutes and 5 seconds
     * ("2 Min 5 Sec"), and 3725 gives 1 hour, 2 minutes and 5 seconds ("1 H:02 M:05 S"). Negative
     * input falls into the first branch.
     */
    public static String formatDuration(int timeInSeconds) {
        int hours = timeInSeconds / 3600;
        int minutes = timeInSeconds % 3600 / 60;
        int seconds = timeInSeconds % 60;
        String formatted;
        if (timeInSeconds <= 59) {
            formatted = timeInSeconds + " Sec";
        } else if (minutes >= 1 && hours < 1) {
            formatted = minutes + " Min " + seconds + " Sec";
        } else if (hours >= 1) {
            formatted = String.format(Locale.getDefault(), "%d H:%02d M:%02d S", hours, minutes, seconds);
        } else {
            formatted = "";
        }
        return formatted;
    }

    /**
     * Both branches resolve a localized label in the same way, then change the button image, flags
     * and service state.
     */
    public final void togglePlayback() {
        String label = "";
        if (isPlayButtonActive) {
            Context context = getContext();
            if (context != null) {
                Context applicationContext = context.getApplicationContext();
                // If the application context is not ScrollStateAware, the label stays empty and
                // only the newline replacement runs on it.
                if (applicationContext != null && applicationContext instanceof ScrollStateAware) {
                    label = StringResolver.resolve(applicationContext, R.string.label_pause_key,
                            ((PayBoardIndicApplication) applicationContext).languageStrings);
                    // When the language-string resolver has no entry, a second lookup with the
                    // same resource id supplies the label.
                    if (label == null) {
                        label = com.fasterxml.jackson.databind.node.b_2.i(context, R.string.label_pause_key,
                                "context.resources.getString(resName)");
                    }
                }
                // Turns literal backslash-n sequences in the resolved text into real line breaks.
                label = StringsKt.replace(label, "\\n", "\n", false);
            }
            binding.tvPlay.setText(label);
            binding.ivPlayPause.setImageResource(R.drawable.pause_button);
            isPlaying = true;
            // Must be set before startStepService, because that method returns without binding
            // unless isTracking is true.
            isTracking = true;
            startStepService();
            PayBoardIndicApplication.logEvent("step_paly_button_click");
        } else {
            Context context = getContext();
            if (context != null) {
                Context applicationContext = context.getApplicationContext();
                if (applicationContext != null && applicationContext instanceof ScrollStateAware) {
                    label = StringResolver.resolve(applicationContext, R.string.play_fit91,
                            ((PayBoardIndicApplication) applicationContext).languageStrings);
                    if (label == null) {
                        label = com.fasterxml.jackson.databind.node.b_2.i(context, R.string.play_fit91,
                                "context.resources.getString(resName)");
                    }
                }
                label = StringsKt.replace(label, "\\n", "\n", false);
            }
            binding.tvPlay.setText(label);
            binding.ivPlayPause.setImageResource(R.drawable.play_fit_button);
            isPlaying = false;
            // Unbinds and saves walking time only if tracking was on; otherwise it just sends the
            // stop message when a service messenger exists.
            stopStepService();
            PayBoardIndicApplication.logEvent("step_pause_button_click");
        }
    }

    /**
     * Fills the step, distance and calorie text and the arcs from one step count. Returns early
     * when the fragment is not attached, since the goal lookups need the activity.
     */
    public final void updateStepProgress(int steps) {
        if (getActivity() == null) {
            return;
        }
        binding.tvStep.setText(String.valueOf(steps));
        // Distance assumes 2.5 feet per step, calories 0.045 per step.
        double stepsValue = steps;
        // Example: 1000 steps give 2500 ft; 2500 / 3.281 is formatted as "761.96", shown as
        // "761.96 M". 2000 steps give 1523.92 m, shown as "1.52 KM".
        double feet = stepsValue * 2.5;
        // Feet are cast to int before conversion, so fractional feet are dropped. Locale.US keeps
        // a dot as the decimal separator, which Double.parseDouble needs.
        String meters = String.format(Locale.US, "%.2f", (int) feet / 3.281);
        double parsedMeters = Double.parseDouble(meters);
        String distance;
        if (parsedMeters > 999.0) {
            // Uses the default locale here, so the kilometre text may use a comma separator.
            String kilometers = String.format("%.2f", parsedMeters / 1000);
            distance = kilometers.concat(" KM");
        } else {
            distance = parsedMeters + " M";
        }
        binding.tvDistance.setText(distance);
        double calories = stepsValue * 0.045;
        int caloriesValue = (int) calories;
        // Above 999, integer division gives whole thousands, e.g. 1500 shows "1 KC". Below that,
        // 45 shows "45  Cal".
        String caloriesLabel = caloriesValue > 999 ? caloriesValue / 1000 + " KC" : caloriesValue + "  Cal";
        binding.tvCalBurn.setText(caloriesLabel);
        // Example: a daily goal of 10000 gives a divisor of 450 after the long cast, so 1000 steps
        // (45 calories) give 0.1.
        float caloriesFraction = (float) calories / (long) (UserPrefs.getMaxStepsPerDay(getActivity()) * 0.045);
        binding.seekArcCal.setProgress(caloriesFraction);
        // The unit factors cancel, so this equals steps divided by the daily goal.
        float distanceFraction = (float) (feet / 3.281 / (UserPrefs.getMaxStepsPerDay(getActivity()) * 2.5 / 3.281));
        binding.seekArcDistance.setProgress(distanceFraction);
        // Casting steps to float first avoids integer division. With a goal of 10000, 5000 steps
        // give 0.5, which selects the mid image. The bands are 0, below 0.33, 0.33 up to 0.66, and
        // 0.66 or more.
        float goalFraction = (float) steps / UserPrefs.getMaxStepsPerDay(getActivity());
        if (goalFraction <= 0.0F) {
            binding.ivStatus.setImageResource(R.drawable.start);
        } else if (goalFraction > 0.0F && goalFraction < 0.33) {
            binding.ivStatus.setImageResource(R.drawable.begining);
        } else {
            double fraction = goalFraction;
            if (fraction >= 0.33 && fraction < 0.66) {
                binding.ivStatus.setImageResource(R.drawable.mid);
            } else if (fraction >= 0.66) {
                binding.ivStatus.setImageResource(R.drawable.end);
            }
        }
    }

    /**
     * When the goal is met while playing, clearing the active flag and toggling playback leads
     * to the paused state.
     */
    public final void showGoalReached() {
        // Both overlay layers are shown together; onViewCreated hides both when the goal is not
        // met.
        binding.bottomDialogWithoutAlpha.setVisibility(View.VISIBLE);
        binding.bottomDialogWithAlpha.setVisibility(View.VISIBLE);
        // The card takes the taps, so they do not reach the views beneath it.
        binding.bottomDialogWithoutAlpha.setClickable(true);
        // Forces the step arc to full even if today's count is above the goal.
        binding.seekArcStep.setProgress(1.0F);
        if (isPlaying) {
            isPlayButtonActive = false;
            togglePlayback();
        }
    }

    @Override
    public final void onClick(View view) {
        if (view.getId() == R.id.play_container) {
            // XOR with true inverts the flag, so each tap alternates between play and pause.
            isPlayButtonActive ^= true;
            togglePlayback();
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewDataBinding inflated = DataBindingUtil.inflate(inflater, R.layout.fit91_fragment, container, false);
        // Every other method uses binding without a null check, so they rely on this having run
        // first.
        binding = (BottomDialogBinding) inflated;
        return binding.getRoot();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Must be read before isPlaying is cleared on the next line.
        wasPlayingOnPause = isPlaying;
        isPlaying = false;
        // onStop, which follows onPause, uses this with sessionStartTime to size the saved
        // session.
        sessionStopTime = System.currentTimeMillis();
        isPlayButtonActive = false;
        // With the flag cleared, this takes the pause branch: it shows the play label and stops
        // the service.
        togglePlayback();
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is checked and the request code is not compared. startStepService
        // still does nothing unless isTracking is already true.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startStepService();
        } else {
            FragmentActivity activity = getActivity();
            FragmentActivity hostActivity = getActivity();
            String message = "";
            if (hostActivity != null) {
                Context applicationContext = hostActivity.getApplicationContext();
                if (applicationContext != null && applicationContext instanceof ScrollStateAware) {
                    message = StringResolver.resolve(applicationContext, R.string.phone_state_permission_msg,
                            ((PayBoardIndicApplication) applicationContext).languageStrings);
                    if (message == null) {
                        message = ResourceLookup.getCheckedString(hostActivity, R.string.phone_state_permission_msg,
                                "context.resources.getString(resName)");
                    }
                }
                message = StringsKt.replace(message, "\\n", "\n", false);
            }
            // The dialog is shown even when no message text was resolved, using an empty string.
            // "Settings" opens this app's settings page (TaggedCallback 2); cancelling closes the screen.
            DialogUtils.showConfirmDialog(activity, "", message, ResourceUtils.getStringValue(R.string.setting, activity),
                    ResourceUtils.getStringValue(R.string.cancel, activity), new TaggedCallback(this, 2), false);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Only the flag is restored; the service is not rebound here, and the button keeps the
        // paused state that onPause set.
        if (wasPlayingOnPause) {
            isPlaying = true;
        }
        sessionStartTime = System.currentTimeMillis();
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Steps counted since the last saved session, read from user preferences.
        int sessionSteps = UserPrefs.getStepsIn(getActivity());
        // A record is written only for a positive duration and at least one step; otherwise
        // nothing is stored and the pending count is kept.
        if (sessionStopTime > sessionStartTime && sessionSteps > 0) {
            StepCountEntities entities = new StepCountEntities();
            entities.setTimeDifference(sessionStopTime - sessionStartTime);
            entities.setSteps(sessionSteps);
            entities.setCurrentTime(System.currentTimeMillis());
            // Marked as not yet sent so it can be picked up for upload later.
            entities.setDataSendToServer(false);
            AppDB.getInstance(requireActivity()).stepCountDao().insertStepCountData(entities);
            AppUtils.onStepDataSaved();
            // Zeroing the pending count keeps the same steps from being saved again by the next
            // onStop.
            UserPrefs.setStepsIn(0, getActivity());
        }
        // Runs whether or not a record was saved.
        stopStepService();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Context activity = getActivity();
        Typeface typeface = Typeface.createFromAsset(activity.getAssets(), "fonts/space_grotesk_medium.ttf");
        binding.tvSeekArc.setTypeface(typeface);
        Context activity1 = getActivity();
        Typeface typeface1 = Typeface.createFromAsset(activity1.getAssets(), "fonts/space_grotesk_medium.ttf");
        binding.tvPlay.setTypeface(typeface1);
        binding.playContainer.setOnClickListener(this);
        Typeface typeface2 = FontManager.getDefaultTypeface(getActivity());
        binding.tvStepCmpMsg.setTypeface(typeface2);
        int largeTextSize = requireActivity().getResources().getDimensionPixelSize(R.dimen.dimen_25);
        int smallTextSize = requireActivity().getResources().getDimensionPixelSize(R.dimen.dimen_15);
        String firstPart = ResourceUtils.getString(R.string.step_comp_msg1, getActivity());
        String secondPart = ResourceUtils.getString(R.string.step_comp_msg2, getActivity());
        SpannableString firstSpan = new SpannableString(firstPart);
        // The first part is larger and green, the second is smaller and white, and the two are
        // joined with a space.
        firstSpan.setSpan(new AbsoluteSizeSpan(largeTextSize), 0, firstPart.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        firstSpan.setSpan(new ForegroundColorSpan(Color.argb(255, 13, 222, 122)), 0, firstPart.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        SpannableString secondSpan = new SpannableString(secondPart);
        secondSpan.setSpan(new AbsoluteSizeSpan(smallTextSize), 0, secondPart.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        secondSpan.setSpan(new ForegroundColorSpan(Color.argb(255, 255, 255, 255)), 0, secondPart.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        CharSequence completionText = TextUtils.concat(firstSpan, " ", secondSpan);
        binding.tvStepCmpMsg.setText(completionText);
        Context activity3 = getActivity();
        Typeface typeface3 = Typeface.createFromAsset(activity3.getAssets(), "fonts/space_grotesk_bold.ttf");
        binding.tvStep.setTypeface(typeface3);
        Typeface typeface4 = FontManager.getDefaultTypeface(getActivity());
        binding.tvCalBurn.setTypeface(typeface4);
        Typeface typeface5 = FontManager.getDefaultTypeface(getActivity());
        binding.tvDistance.setTypeface(typeface5);
        Typeface typeface6 = FontManager.getDefaultTypeface(getActivity());
        binding.timeText.setTypeface(typeface6);
        Typeface typeface7 = FontManager.getDefaultTypeface(getActivity());
        binding.tvRoviRwd.setTypeface(typeface7);
        // A wider stroke for the main step arc than the layout default.
        binding.seekArcStep.setProgressWidth(60.0F);
        Context prefsContext = getActivity();
        totalWalkingSeconds = prefsContext.getSharedPreferences("pay_board_user_data", Context.MODE_PRIVATE).getInt("total_walking_time_in_second", 0);
        // If the last visit was not today, the display and walking time are zeroed, and rows older
        // than the start of today are deleted.
        if (!DateUtils.isToday(AppDB.getInstance(requireActivity()).stepCountDao().fetchLastVisitedTime())) {
            updateStepProgress(0);
            Context resetContext = getActivity();
            SharedPreferences.Editor editor = resetContext.getSharedPreferences("pay_board_user_data", Context.MODE_PRIVATE).edit();
            editor.putInt("total_walking_time_in_second", 0);
            editor.apply();
            totalWalkingSeconds = 0;
            // Deletes using the start of today as the boundary, so only the current day's data
            // survives.
            AppDB.getInstance(requireActivity()).stepCountDao()
                    .deleteOldData(AppUtils.getStartOfDay(Calendar.getInstance().getTime()).getTime());
            binding.timeText.setText("0 sec");
        } else {
            // Today's steps are counted from midnight to now.
            updateStepProgress(AppDB.getInstance(requireActivity()).stepCountDao()
                    .fetchStepsCountForToday(AppUtils.getStartOfDay(Calendar.getInstance().getTime()).getTime(),
                    System.currentTimeMillis()));
            Context timeContext = getActivity();
            String walkingTime = formatDuration(timeContext.getSharedPreferences("pay_board_user_data", Context.MODE_PRIVATE)
                    .getInt("total_walking_time_in_second", 0));
            binding.timeText.setText(walkingTime);
            float todaySteps = AppDB.getInstance(requireActivity()).stepCountDao()
                    .fetchStepsCountForToday(AppUtils.getStartOfDay(Calendar.getInstance().getTime()).getTime(),
                    System.currentTimeMillis());
            float stepsFraction = todaySteps / UserPrefs.getMaxStepsPerDay(getActivity());
            binding.seekArcStep.setProgress(stepsFraction);
            // Shares one day of seconds: 3600 walked seconds give about 0.042.
            float dayFraction = totalWalkingSeconds / 86400.0F;
            binding.seekArcTime.setProgress(dayFraction);
        }
        // The observer is tied to the view lifecycle, so it stops receiving updates after
        // onDestroyView.
        LiveData stepsData = CommunityDataHolder.stepsLiveData;
        LifecycleOwner owner = getViewLifecycleOwner();
        stepsData.observe(owner, new DailyTaskResponseObserver(this, 1));
        // Activity recognition is a runtime permission from API 29 (Q); earlier versions start the
        // service directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // 0 is PackageManager.PERMISSION_GRANTED.
            if (ContextCompat.checkSelfPermission(requireActivity(), "android.permission.ACTIVITY_RECOGNITION") == 0) {
                startStepService();
            } else if (ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(),
                    "android.permission.ACTIVITY_RECOGNITION")) {
                // Both branches send the same request with code 215, and the answer arrives in
                // onRequestPermissionsResult.
                requestPermissions(new String[]{"android.permission.ACTIVITY_RECOGNITION"}, 215);
            } else {
                requestPermissions(new String[]{"android.permission.ACTIVITY_RECOGNITION"}, 215);
            }
        } else {
            startStepService();
        }
        long stepsToday = AppDB.getInstance(requireActivity()).stepCountDao()
                .fetchStepsCountForToday(AppUtils.getStartOfDay(Calendar.getInstance().getTime()).getTime(), System.currentTimeMillis());
        // Reaching or passing the daily goal shows the goal overlay and pauses tracking if it is
        // playing.
        if (stepsToday >= UserPrefs.getMaxStepsPerDay(getActivity())) {
            showGoalReached();
        } else {
            binding.bottomDialogWithAlpha.setVisibility(View.GONE);
            binding.bottomDialogWithoutAlpha.setVisibility(View.GONE);
        }
    }

    public final void startStepService() {
        if (isTracking) {
            if (getActivity() != null) {
                StepServiceConnection connection = serviceConnection;
                if (connection != null) {
                    // Flag 1 is Context.BIND_AUTO_CREATE, so binding also creates the service if
                    // it is not running.
                    requireActivity().bindService(new Intent(getActivity(), MessengerService.class), connection, 1);
                }
            }
            isTracking = true;
            if (binding.tvStep != null && getActivity() != null) {
                // Refreshes the display from the database so the screen is current as tracking
                // starts.
                updateStepProgress(AppDB.getInstance(requireActivity()).stepCountDao()
                        .fetchStepsCountForToday(AppUtils.getStartOfDay(Calendar.getInstance().getTime()).getTime(),
                        System.currentTimeMillis()));
            }
            isPlaying = true;
            // Posts the timer task once now. removeCallbacks in stopStepService can cancel it only
            // through this stored reference.
            handler.post(timerRunnable = new TaskDispatcher(this, 29));
        }
    }

    public final void stopStepService() {
        if (serviceMessenger != null) {
            // Sent first, whenever a messenger exists, even when tracking is already off.
            Message message = Message.obtain(null, 4);
            try {
                serviceMessenger.send(message);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The rest runs only while tracking, so unbindService is not called for a connection
            // that was never bound by this flow.
            if (this.isTracking) {
                if (serviceMessenger != null) {
                    try {
                        Message replyMessage = Message.obtain(null, 2);
                        // Gives the service a messenger to answer on.
                        replyMessage.replyTo = replyMessenger;
                        serviceMessenger.send(replyMessage);
                    } catch (RemoteException e) {}
                }
                requireActivity().unbindService(serviceConnection);
                this.isTracking = false;
                isPlaying = false;
                Context activity = getActivity();
                int walkingSeconds = totalWalkingSeconds;
                // Persists the running total so onViewCreated can reload it on the same day.
                SharedPreferences.Editor editor = activity.getSharedPreferences("pay_board_user_data", Context.MODE_PRIVATE).edit();
                editor.putInt("total_walking_time_in_second", walkingSeconds);
                editor.apply();
                handler.removeCallbacks(timerRunnable);
            }
        }
    }

    @Override
    public final int getLayoutId() {
        return 0;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
    }
}
