package org.jalnefen.inputmethod.payboard.ui.one_app;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.provider.AlarmClock;
import android.text.TextUtils;

/**
 * The JS bridge's setAlarm: asks the phone's clock app to set an alarm at hour:minute (silent
 * unless ring is set) and tells the page's callback "success", or "fail" when no clock app
 * takes the request.
 */
public final class SetAlarmTask implements Runnable {
    public final OneAppWebViewFragment fragment;
    public final int hour;
    public final int minute;
    public final String callback;
    public final boolean vibrate;
    public final boolean ring;

    public SetAlarmTask(OneAppWebViewFragment fragment, int hour, int minute, String callback, boolean vibrate, boolean ring) {
        this.fragment = fragment;
        this.hour = hour;
        this.minute = minute;
        this.callback = callback;
        this.vibrate = vibrate;
        this.ring = ring;
    }

    @Override
    public final void run() {
        OneAppWebViewFragment fragment = this.fragment;
        if (fragment.getActivity() == null) {
            return;
        }
        Intent intent = new Intent(AlarmClock.ACTION_SET_ALARM);
        intent.putExtra(AlarmClock.EXTRA_HOUR, hour);
        intent.putExtra(AlarmClock.EXTRA_MINUTES, minute);
        intent.putExtra(AlarmClock.EXTRA_VIBRATE, vibrate);
        intent.putExtra(AlarmClock.EXTRA_SKIP_UI, true);
        if (!ring) {
            intent.putExtra(AlarmClock.EXTRA_RINGTONE, AlarmClock.VALUE_RINGTONE_SILENT);
        }
        String result;
        try {
            fragment.getActivity().startActivity(intent);
            result = "success";
        } catch (ActivityNotFoundException e) {
            result = "fail";
        }
        if (fragment.webview != null && !TextUtils.isEmpty(callback)) {
            fragment.webview.evaluateJavascript("javascript: " + callback + "(\"" + result + "\")", null);
        }
    }
}
