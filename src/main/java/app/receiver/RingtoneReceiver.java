/*
 * Abstract BroadcastReceiver base exposing one static Ringtone field shared by all subclasses.
 */
package app.receiver;

import android.content.BroadcastReceiver;
import android.media.Ringtone;

public abstract class RingtoneReceiver extends BroadcastReceiver {

    public static Ringtone ringtone;
}
