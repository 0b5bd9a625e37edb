package org.jalnefen.inputmethod.payboard.ui.one_app;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Vibrator;
import android.speech.tts.TextToSpeech;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.money91.R;
import com.elrevik.common.models.DashboardTabEnum;
import com.elrevik.common.utils.UserPrefs;

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;
import org.jalnefen.inputmethod.payboard.ui.GenericActivityForFragment;
import org.jalnefen.inputmethod.payboard.ui.dashboard.DashBoardActivity;
import org.jalnefen.inputmethod.payboard.ui.earnings.EarningActivity;
import org.jalnefen.inputmethod.payboard.utils.AppUtils;

// Runs one of the fragment's UI actions on the UI thread, picked by the action index.
public final class OneAppDispatchRunnable implements Runnable {

    public final int action;
    public final OneAppWebViewFragment fragment;

    @Override
    public final void run() {
        OneAppWebViewFragment fragment = this.fragment;
        switch (action) {
            case 0:
                {
                    if (fragment.getActivity() != null) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            ((Vibrator) fragment.getActivity().getSystemService("vibrator")).vibrate(android.os.VibrationEffect.createOneShot(150L, android.os.VibrationEffect.DEFAULT_AMPLITUDE));
                        } else {
                            ((Vibrator) fragment.getActivity().getSystemService("vibrator")).vibrate(150L);
                        }
                    }
                    return;
                }
            case 1:
                {
                    if (fragment.getActivity() != null) {
                        Context activity = fragment.getActivity();
                        Intent intent = new Intent(activity, GenericActivityForFragment.class);
                        intent.putExtra("FRAGMENT_TO_OPEN", "Shop91ParentFrag");
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        activity.startActivity(intent);
                    }
                    return;
                }
            case 2:
                {
                    if (fragment.getActivity() != null) {
                        Context activity = fragment.getActivity();
                        Intent intent = new Intent(activity, GenericActivityForFragment.class);
                        intent.putExtra("FRAGMENT_TO_OPEN", "NewGroupListFragment");
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        activity.startActivity(intent);
                    }
                    return;
                }
            case 3:
                {
                    if (fragment.getActivity() != null && fragment.popupWebView != null) {
                        fragment.closePopupWebView();
                    }
                    return;
                }
            case 4:
                {
                    if (fragment.getActivity() != null) {
                        fragment.showLoader(false);
                    }
                    return;
                }
            case 5:
                {
                    if (fragment.getActivity() != null) {
                        if (UserPrefs.getInstance().getUserDetails(PayBoardIndicApplication.getInstance()) != null) {
                            try {
                                Context context = fragment.context;
                                Intent intent = new Intent(context, GenericActivityForFragment.class);
                                intent.putExtra("FRAGMENT_TO_OPEN", "DiscountLMallTabFragment");
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                context.startActivity(intent);
                            } catch (Exception e) {}
                        }
                    }
                    return;
                }
            case 6:
                {
                    if (fragment.getActivity() != null) {
                        FragmentActivity activity = fragment.getActivity();
                        if (!UserPrefs.getInstance().isGuestUser(activity)) {
                            Intent intent = new Intent(fragment.getActivity(), EarningActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            fragment.getActivity().startActivity(intent);
                            PayBoardIndicApplication.logEvent("WALLET_FROM_JS");
                        }
                    }
                    return;
                }
            case 7:
                {
                    if (fragment.getActivity() != null) {
                        FragmentActivity activity = fragment.getActivity();
                        Intent intent = new Intent(activity, DashBoardActivity.class);
                        intent.putExtra("TAB_TO_OPEN", DashboardTabEnum.CASHBACK.name());
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.putExtra("SUB_TAB_POSITION", 0);
                        fragment.getActivity().startActivity(intent);
                    }
                    return;
                }
            case 8:
                {
                    if (fragment.getActivity() != null) {
                        TextToSpeech textToSpeech = fragment.textToSpeech;
                        if (textToSpeech != null && textToSpeech.isSpeaking()) {
                            fragment.textToSpeech.stop();
                        }
                    }
                    return;
                }
            case 9:
                {
                    if (fragment.getActivity() != null) {
                        if (!AppUtils.hasCameraAndMediaPermissions(fragment.getActivity().getApplicationContext())) {
                            fragment.requestPermissions(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                                    ? new String[]{"android.permission.CAMERA", "android.permission.READ_MEDIA_AUDIO",
                                    "android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO"}
                                    : new String[]{"android.permission.CAMERA",
                                    "android.permission.WRITE_EXTERNAL_STORAGE",
                                    "android.permission.READ_EXTERNAL_STORAGE"}, 147);
                        } else {
                            fragment.openMediaPicker();
                        }
                    }
                    return;
                }
            default:
                {
                    // Stop any speech output and restart voice recognition
                    TextToSpeech textToSpeech = fragment.textToSpeech;
                    if (textToSpeech != null && textToSpeech.isSpeaking()) {
                        fragment.textToSpeech.stop();
                    }
                    fragment.isListening = true;
                    fragment.speechResultReceived = false;
                    fragment.speechRecognizer.stopListening();
                    fragment.setVoiceUiVisible(true);
                    fragment.speechRecognizer.startListening(fragment.speechRecognizerIntent);
                    fragment.ivMic.setImageResource(R.drawable.ic_mic_yellow_blurb);
                    View view = fragment.voiceWaveView;
                    if (view != null) {
                        view.setVisibility(View.VISIBLE);
                        fragment.voiceWaveView.startWaveAnimation();
                    }
                    return;
                }
        }
    }

    public OneAppDispatchRunnable(OneAppWebViewFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }
}
