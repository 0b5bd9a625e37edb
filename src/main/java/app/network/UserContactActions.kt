/*
 * Turns a tap on a network member into an outgoing contact by launching a dialer, SMS or WhatsApp
 * intent through the owning fragment. The caller passes the member and an integer action code.
 * performAction logs an analytics event chosen by the fragment's usersType. For SMS and WhatsApp
 * it also builds a referral message from the stored deep link before starting the activity. The
 * fragment supplies the context as well as the usersType, so the SMS and WhatsApp paths do nothing
 * while it has no activity.
 */
package app.network

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.widget.Toast

import com.money91.R
import com.elrevik.common.models.referearn.ActiveUser
import com.elrevik.common.utils.ScrollStateAware
import com.elrevik.common.utils.UserPrefs

import app.background.StringResolver

import java.net.URLEncoder

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication

/**
 * Holds only the fragment reference. JvmField exposes it as a plain public field to Java callers.
 */
internal class UserContactActions(@JvmField val fragment: NetworkLevelUsersFragment) {

    @SuppressLint("QueryPermissionsNeeded")
    fun performAction(user: ActiveUser?, actionType: Int) {
        if (actionType == 1) {//Call action performed
            if (fragment.usersType == "activeUser")
                PayBoardIndicApplication.logFirebaseEvent("mynetwork_call_active_user")
            else if (fragment.usersType == "inActiveUser")
                PayBoardIndicApplication.logFirebaseEvent("mynetwork_call_inactive_user")

            // The dialer's data is set only when a number exists, so with no user or no number it
            // opens with an empty number.
            val intent = Intent(Intent.ACTION_DIAL)
            if (user != null && user.phoneNumber != null)
                intent.data = Uri.parse("tel:" + user.phoneNumber)
            fragment.startActivity(intent)
        } else if (actionType == 2) {//SMS action performed
            // Needs both an attached activity, for requireActivity and resources, and a phone
            // number; otherwise the tap is ignored without feedback.
            if (fragment.activity != null && user != null && user.phoneNumber != null) {
                if (fragment.usersType == "activeUser")
                    PayBoardIndicApplication.logFirebaseEvent("mynetwork_sms_active_user")
                else if (fragment.usersType == "inActiveUser")
                    PayBoardIndicApplication.logFirebaseEvent("mynetwork_sms_inactive_user")

                val deepLinkUrl = UserPrefs.getUserDeepLink(PayBoardIndicApplication.getInstance())
                // A missing deep link becomes an empty string, so the template's placeholder is
                // still filled.
                var message = ""
                if (deepLinkUrl != null) message = deepLinkUrl

                if (fragment.usersType == "activeUser") {
                    // The string resource is a format string whose single placeholder receives the
                    // deep link.
                    message = String.format(
                        fragment.requireActivity().getString(R.string.active_user_share_message),
                        message
                    )
                } else {
                    message = String.format(
                        fragment.requireActivity().getString(R.string.inactive_user_share_message),
                        message
                    )
                }

                // Any exception while building or launching the SMS intent, such as no app
                // handling smsto, is caught and nothing is shown to the user.
                try {
                    val smsIntent = Intent(
                        Intent.ACTION_SENDTO,
                        Uri.parse("smsto:" + user.phoneNumber)
                    )

                    // "sms_body" is the extra that SMS apps read to prefill the text for an smsto
                    // URI.
                    smsIntent.putExtra("sms_body", message)
                    fragment.startActivity(smsIntent)
                } catch (e: Exception) {
                }
            }
        } else if (actionType == 3) {//WhatsApp action performed
            if (fragment.activity != null) {
                if (fragment.usersType == "activeUser")
                    PayBoardIndicApplication.logFirebaseEvent("mynetwork_whatsapp_active_user")
                else if (fragment.usersType == "inActiveUser")
                    PayBoardIndicApplication.logFirebaseEvent("mynetwork_whatsapp_inactive_user")

                val deepLinkUrl = UserPrefs.getUserDeepLink(PayBoardIndicApplication.getInstance())
                var message = ""
                if (deepLinkUrl != null) message = deepLinkUrl

                if (fragment.usersType == "activeUser") {
                    message = String.format(
                        fragment.requireActivity().getString(R.string.active_user_share_message),
                        message
                    )
                } else {
                    message = String.format(
                        fragment.requireActivity().getString(R.string.inactive_user_share_message),
                        message
                    )
                }

                // Read up front so resolveActivity below can check that a handler exists; a null
                // manager means no launch.
                val pm = fragment.activity?.packageManager
                if (user != null && user.phoneNumber != null) {
                    try {
                        val sendIntent = Intent("android.intent.action.VIEW")
                        // Only the message is URL-encoded, and the number is inserted as stored.
                        // For example, phone 919800000000 with "Join now" gives
                        // ...send?phone=919800000000&text=Join+now.
                        val url =
                            "https://api.whatsapp.com/send?phone=" + user.phoneNumber + "&text=" + URLEncoder.encode(
                                message,
                                "UTF-8"
                            )

                        // getPackageInfo throws NameNotFoundException when the package is absent,
                        // and that exception is turned into this flag.
                        var installed = false
                        try {
                            fragment.requireActivity().packageManager.getPackageInfo(
                                "com.whatsapp",
                                0
                            )
                            installed = true
                        } catch (e: PackageManager.NameNotFoundException) {
                            installed = false
                        }

                        if (installed) {
                            sendIntent.setPackage("com.whatsapp")
                        } else {
                            // Reached only when the consumer app is absent, so the business app
                            // package is tried next.
                            var installed_w4b = false
                            try {
                                fragment.requireActivity().packageManager.getPackageInfo(
                                    "com.whatsapp.w4b",
                                    0
                                )
                                installed_w4b = true
                            } catch (e: PackageManager.NameNotFoundException) {
                                installed_w4b = false
                            }

                            // If neither app is installed, no package is set, and the VIEW intent
                            // on the https URL may resolve to a browser instead.
                            if (installed_w4b)
                                sendIntent.setPackage("com.whatsapp.w4b")
                        }
                        sendIntent.data = Uri.parse(url)
                        if (pm != null) {
                            // The activity starts only when some handler resolves the intent;
                            // otherwise nothing happens and no error is shown.
                            if (sendIntent.resolveActivity(pm) != null) {
                                fragment.startActivity(sendIntent)
                            }
                        }
                    } catch (ex: PackageManager.NameNotFoundException) {
                        if (fragment.activity != null) {
                            val context = fragment.activity
                            // Localized error text, falling back to the bundled resource
                            val errorText = if (context != null) {
                                val appContext: Context? = context.applicationContext
                                // The localized lookup uses the application's languageStrings only
                                // when the app context is ScrollStateAware. A null result falls
                                // back to the bundled resource, and any other context yields empty
                                // text.
                                val localized = if (appContext != null && appContext is ScrollStateAware) {
                                    StringResolver.lookup(
                                        appContext,
                                        R.string.whatsapp_error,
                                        (appContext as PayBoardIndicApplication).languageStrings
                                    ) as String?
                                        ?: context.resources.getString(R.string.whatsapp_error)
                                } else {
                                    ""
                                }
                                // Converts literal backslash-n sequences from the string table
                                // into real line breaks before the toast shows them.
                                localized.replace("\\n", "\n")
                            } else {
                                null
                            }
                            Toast.makeText(
                                fragment.activity,
                                errorText, Toast.LENGTH_LONG
                            ).show()
                        }
                    }
                }
            }
        } else if (actionType == 4) {//Call action for KYC users
            // Same dialer flow as code 1, but it logs the _kyc event names so these calls are
            // counted separately.
            if (fragment.usersType == "activeUser")
                PayBoardIndicApplication.logFirebaseEvent("mynetwork_call_active_user_kyc")
            else if (fragment.usersType == "inActiveUser")
                PayBoardIndicApplication.logFirebaseEvent("mynetwork_call_inactive_user_kyc")

            val intent = Intent(Intent.ACTION_DIAL)
            if (user != null && user.phoneNumber != null)
                intent.data = Uri.parse("tel:" + user.phoneNumber)
            fragment.startActivity(intent)
        }
    }
}
