package app.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

/**
 * Handles SmsRetriever results and rebroadcasts the extracted code only inside this app.
 */
public final class SmsBroadcastReceiver extends BroadcastReceiver {

    /**
     * Read by MultiCallbackAdapter (code) and RegisterSmsReceiverAction
     * (registrationState) to make sure the class is loaded; they carry no state.
     */
    public static int code;
    public static int registrationState;

    public static final int SUCCESS_CODE = CommonStatusCodes.SUCCESS;

    /** Action of the in-app broadcast that carries the code in the "otp" extra. */
    public static final String OTP_RECEIVED_ACTION = "OTP";


    @Override
    public final void onReceive(Context context, Intent intent) {
        if (intent == null) return;

        final String action = intent.getAction();
        if (SmsRetriever.SMS_RETRIEVED_ACTION.equals(action)) {
            Bundle extras = intent.getExtras();
            Status status = (Status) extras.get(SmsRetriever.EXTRA_STATUS);
            int statusCode = status.getStatusCode();
            // Only the success status is handled; every other status code is ignored.
            switch (statusCode) {
                case CommonStatusCodes.SUCCESS:
                    String message = (String) extras.get(SmsRetriever.EXTRA_SMS_MESSAGE);
                    if (message != null) {
                        // Newlines become spaces because the regex dot below does not match line
                        // breaks.
                        message = message.replaceAll("\n", " ");
                        // Extract the one-time code from the message and broadcast it locally.
                        Intent smsIntent = new Intent(OTP_RECEIVED_ACTION);
                        // Limits delivery of the broadcast to this app's own package.
                        smsIntent.setPackage(context.getPackageName());
                        // Keeps the first run of 4 to 6 digits, e.g. "Code 4821.\nBye" gives
                        // "4821"; with no such run the whole message is sent unchanged.
                        smsIntent.putExtra("otp", message.replaceFirst(".*?(\\d{4,6}+).*", "$1"));
                        context.sendBroadcast(smsIntent);
                    }
                    break;
            }
        }
    }
}
