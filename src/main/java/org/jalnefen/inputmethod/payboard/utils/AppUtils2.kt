/*
 * Static helpers, exposed to Java through @JvmStatic, that start screens with intents, turn
 * deep-link JSON into a DeepLinkModel, build localized wallet, payment and share texts, store chat
 * mutes and app sessions in AppDB, and send ad-tracking requests whose answers are ignored.
 * Localized text is resolved through StringResolver only when the application context is
 * ScrollStateAware; otherwise it falls back to an empty string. State is shared through UserPrefs,
 * the "pay_board_user_data" preferences and fields on AppUtils3, such as the Google sign-in
 * client, which signInWithGoogle must set before startGoogleSignIn reads it. Several helpers start
 * an asynchronous request and return before it answers, so only later calls see the stored result.
 */
package org.jalnefen.inputmethod.payboard.utils

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.app.Activity
import android.app.KeyguardManager
import android.content.ClipData
import android.content.ClipDescription
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.graphics.Color
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.os.PersistableBundle
import android.provider.ContactsContract
import android.telephony.TelephonyManager
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.RelativeSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewAnimationUtils
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import callbacks.ResultCallback
import app.receiver.ResultCallback2
import com.facebook.FacebookSdk
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.gson.Gson
import com.selderix.privacy.DeviceInfoCollector
import com.money91.R
import com.elrevik.common.appdb.database.AppDB
import com.elrevik.common.appdb.entities.session.SessionType
import com.elrevik.common.appdb.utils.Utils
import com.elrevik.common.custom_views.AutoclickerDetector
import com.elrevik.common.models.DashboardTabEnum
import com.elrevik.common.models.DeepLinkModel
import com.elrevik.common.models.MiniAppModel
import com.elrevik.common.models.app_home.HomeDataActionType
import com.elrevik.common.models.chat.model.ChatMarker
import com.elrevik.common.models.chat.model.CommunityDeeplinkDTO
import com.elrevik.common.models.chat.model.ConnectionData
import com.elrevik.common.models.chat.model.FBChatMessage
import com.elrevik.common.models.chat.model.GroupDetailDTO
import com.elrevik.common.models.chat.model.JoinGroupFromInviteRequestDTO
import com.elrevik.common.models.chat.model.JoinPrivateGroupDTO
import com.elrevik.common.models.chat.model.PaymentRequestStatus
import com.elrevik.common.models.chat.model.UserGroupData
import com.elrevik.common.models.chat.model.channel_model.ChannelData
import com.elrevik.common.models.chat.model.channel_model.MuteDuration
import com.elrevik.common.models.mallFeed.SaleProductDTO
import com.elrevik.common.models.videodetail.NativePostModel
import com.elrevik.common.models.wallet.WalletHistoryType
import com.elrevik.common.models.wallet.WalletType
import com.elrevik.common.models.withdraw_models.ExchangeOption
import com.elrevik.common.models.scratch_card.ScratchcardDTO
import com.elrevik.common.rest.PayBoardApi
import com.elrevik.common.utils.AppConstants.ResultType
import com.elrevik.common.utils.RequestCodes
import com.elrevik.common.utils.ScrollStateAware
import com.elrevik.common.utils.UserPrefs
import fonts.FontManager
import resources.ResourceUtils
import app.background.StringResolver
import org.jalnefen.inputmethod.payboard.rest.ApiClient
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import services.ServiceFactory
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.FileInputStream
import java.io.FileOutputStream
import java.net.URLEncoder
import java.nio.channels.FileChannel
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.HashMap
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import org.json.JSONException
import org.json.JSONObject
import org.jalnefen.inputmethod.indic.PayBoardIndicApplication
import org.jalnefen.inputmethod.payboard.ui.GenericActivityForFragment
import org.jalnefen.inputmethod.payboard.ui.cryptowallet.RecoverRoviWalletBottomSheet
import org.jalnefen.inputmethod.payboard.ui.dashboard.DashBoardActivity
import org.jalnefen.inputmethod.payboard.ui.one_app.OneAppWebViewActivity

object AppUtils2 {
    /**
     * Routes an exchange option by its action. OTHER_BROWSER with a non-empty url opens a chooser.
     * NATIVE_WEB_VIEW opens the wallet mini app for miniAppId. NATIVE_ACTION opens dashboard home
     * tab 2 with the url and closes the calling activity. Any other action, or OTHER_BROWSER with
     * an empty url, does nothing.
     */
    @JvmStatic
    fun handleExchangeOption(exchangeOption: ExchangeOption, activity: Activity) {
        if (exchangeOption.action == HomeDataActionType.OTHER_BROWSER && exchangeOption.url.isNotEmpty()) {
            val url = exchangeOption.url
            AppActionUtils.openUrlChooser(activity, url)
            return
        } else if (exchangeOption.action == HomeDataActionType.NATIVE_WEB_VIEW) {
            // With no miniAppId, or while offline, the call ends quietly and shows no message.
            if (exchangeOption.miniAppId != null && AppUtils.isNetworkAvailable(activity)) {
                AppUtils2.refreshWalletMiniApp(exchangeOption.miniAppId.toLong(), activity, exchangeOption.url)
            }
        } else if (exchangeOption.action == HomeDataActionType.NATIVE_ACTION) {
            // The dashboard is started from the application context, which works because
            // openDashboardTab adds FLAG_ACTIVITY_NEW_TASK.
            val context = PayBoardIndicApplication.getInstance()
            AppUtils2.openDashboardTab(context, 2, exchangeOption.url)
            // finish() runs after the start request, so the dashboard replaces this screen rather
            // than sitting on top of it.
            activity.finish()
        }
    }

    /**
     * Returns the cached user deep link when one is stored. Otherwise it asks the server with a
     * synchronous execute(), which blocks the calling thread. Any exception, including a network
     * failure, yields "".
     */
    @JvmStatic
    fun fetchUserDeepLink(): String {
        var deepLink = ""
        val savedDeepLink = UserPrefs.getUserDeepLink(PayBoardIndicApplication.getInstance())
        // The stored text "null" counts as absent. When the response has no body, body?.string()
        // is null, and toString() turns that into the text "null", which is then saved below. This
        // check makes the next call ask the server again.
        if (savedDeepLink != null && !TextUtils.isEmpty(savedDeepLink) && savedDeepLink != "null") {
            return UserPrefs.getUserDeepLink(PayBoardIndicApplication.getInstance())
        }
        val call = ServiceFactory.create(PayBoardApi::class.java).getUserDeepLinkByAppName()
        try {
            val body = call.execute().body()
            // The server answers with a JSON string literal, so the double quotes are removed to
            // leave the bare link.
            val link = body?.string().toString().replace("\"", "")
            if (link.isNotEmpty()) {
                UserPrefs.setUserDeepLink(PayBoardIndicApplication.getInstance(), link)
            }
            deepLink = link
        } catch (e: Exception) {
        }
        return deepLink
    }

    /**
     * Returns the stored guest-login flag from UserPrefs unchanged; nothing else is checked.
     */
    @JvmStatic
    fun isUserAuthenticated(context: Context): Boolean {
        val isGuestLogin = UserPrefs.isGuestLogin(context)
        return isGuestLogin
    }

    /**
     * getPackageInfo throws when a package is absent. If the first client is missing, the inner
     * catch tries the second client. If that one also throws, the outer catch falls back to the
     * web link that any browser can open.
     */
    @JvmStatic
    fun openTelegram(context: Context, telegramId: String) {
        var i: Intent
        try {
            try {
                context.packageManager.getPackageInfo("org.telegram.messenger", 0)
            } catch (e: Exception) {
                context.packageManager.getPackageInfo("org.thunderdog.challegram", 0)
            }
            i = Intent(Intent.ACTION_VIEW, Uri.parse("tg://resolve?domain=examplechannel"))
        } catch (e: Exception) {
            i = Intent(Intent.ACTION_VIEW, Uri.parse("http://www.telegram.me/examplechannel"))
        }
        // FLAG_ACTIVITY_NEW_TASK lets this start from a non-activity context such as the
        // application.
        i.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or
                Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED
        context.startActivity(i)
    }

    /**
     * Builds a Google sign-in client that asks for an ID token and stores it in
     * AppUtils3.signInClient. It signs that client out first, so the previously chosen account is
     * cleared before any new sign-in. With signIn false, only the client is prepared.
     */
    @JvmStatic
    fun signInWithGoogle(activity: Activity, signIn: Boolean) {
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken("YOUR_SERVER_CLIENT_ID.apps.googleusercontent.com")
            .build()
        val mGoogleSignInClient = GoogleSignIn.getClient(activity, gso)
        AppUtils3.signInClient = mGoogleSignInClient
        AppUtils3.signInClient!!.signOut()
        if (signIn) {
            // startGoogleSignIn reads the client stored just above with !!, which is why it comes
            // after the assignment.
            AppUtils2.startGoogleSignIn(activity)
        }
    }

    /**
     * A null url is ignored. Any other string is parsed as given and handed to whatever app
     * handles ACTION_VIEW for it.
     */
    @JvmStatic
    fun openUrl(context: Context, url: String?) {
        if (url == null) return

        val i = Intent(Intent.ACTION_VIEW)
        i.data = Uri.parse(url)
        context.startActivity(i)
    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in; the user still places the call,
     * so no call permission is involved.
     */
    @JvmStatic
    fun dialPhone(context: Context, number: String?) {
        if (number == null) return
        val i = Intent(Intent.ACTION_DIAL)
        i.data = Uri.parse("tel:$number")
        context.startActivity(i)
    }

    /**
     * The second parameter is used as the mailto address: Uri.fromParts puts it after "mailto:",
     * and a null value does nothing.
     */
    @JvmStatic
    fun sendEmail(context: Context, number: String?) {
        if (number == null) return

        val i = Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", number, null))
        var app = context.applicationContext
        // The chooser title is empty unless the application is ScrollStateAware. In that case
        // StringResolver looks the string up with the app's languageStrings, and the plain
        // resource is used if that returns null. The cast assumes the ScrollStateAware application
        // is a PayBoardIndicApplication.
        val chooserText: String = if (app == null || app !is ScrollStateAware) {
            ""
        } else {
            StringResolver.getString(app, R.string.send_email_, (app as PayBoardIndicApplication)?.languageStrings) ?: context.resources.getString(R.string.send_email_)
        }
        // Translated strings can hold a literal backslash-n, which is turned into a real line
        // break before display.
        context.startActivity(Intent.createChooser(i, chooserText.replace("\\n", "\n")))
    }

    /**
     * Reads the number of the contact picked in a contact-picker result and normalizes it. Dashes
     * and spaces are removed, then one leading "0" is dropped, then a leading "+91" is dropped.
     * For example, "+91 98765-43210" becomes "+919876543210" and then "9876543210"; "098765 43210"
     * becomes "9876543210". Returns null for no row, a null activity or null data (the !! throws
     * and is caught), or any other exception.
     */
    @JvmStatic
    fun getPhoneFromContact(activity: FragmentActivity?, data: Intent?): String? {
        try {
            val contactData = data?.data
            val projection = arrayOf(ContactsContract.CommonDataKinds.Phone.NUMBER)
            val cur: Cursor? = activity?.contentResolver?.query(contactData!!, projection, null, null, null)

            if (cur != null && cur.moveToFirst()) {
                val phoneIndex = cur.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)
                var phoneNo: String = cur.getString(phoneIndex)
                phoneNo = phoneNo.replace("-", "").replace(" ", "")
                // The "0" check runs before the "+91" check, so "0+91..." loses both prefixes,
                // while "+910..." keeps its 0.
                if (phoneNo.startsWith("0")) {
                    phoneNo = phoneNo.substring(1)
                }
                if (phoneNo.startsWith("+91")) {
                    phoneNo = phoneNo.substring(3)
                }
                cur.close()
                return phoneNo
            }
            cur?.close()
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        return null
    }

    /**
     * Opens the mini app in OneAppWebViewActivity with native back enabled and the three-dots menu
     * hidden on native back. SINGLE_TOP reuses an instance already on top, and NEW_TASK allows
     * callers that pass an application context.
     */
    @JvmStatic
    fun openMiniApp(miniAppModel: MiniAppModel, context: Context){
        val intent = Intent(context, OneAppWebViewActivity::class.java)
        intent.putExtra("MINI_APP_MODEL", miniAppModel)
        intent.putExtra("ENABLE_NATIVE_BACK", true)
        intent.putExtra("HIDE_THREE_DOTS_ON_NATIVE_BACK", true)
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    /**
     * If the external app resolves to a launch intent, it is started with the app type, screen
     * type, mobile number, optional url case and country code as extras. Otherwise its store
     * listing is opened, with the same values joined by "|" in the referrer parameter.
     */
    @JvmStatic
    fun buildOmniCardIntent(context: Context, screenType: String?, urlCase: String?) {
        val mobile = UserPrefs.getMobileNumber(context)
        val countryCode = context.getSharedPreferences(
            "pay_board_user_data",
            Context.MODE_PRIVATE
        ).getString("COUNTRY_CODE", null)
        // getLaunchIntentForPackage returns null when the package is not installed, and that is
        // the test that chooses between the two branches.
        val i = context.packageManager.getLaunchIntentForPackage("com.eroute.omnicard")
        if (i != null) {
            i.putExtra("app_type", "Pay_91")
            i.putExtra("screen_type", screenType)
            i.putExtra("mobile", mobile)
            urlCase?.let {
                i.putExtra("us_case", it)
            }
            i.putExtra("country_code", countryCode)
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(i)
        } else {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.data =
                Uri.parse("market://details?id=com.eroute.omnicard&referrer=Pay_91|$screenType|$mobile|${countryCode}|$urlCase")
            context.startActivity(intent)
        }
    }

    /**
     * The sheet gets AppUtils3.walletAppId and is shown only from GenericActivityForFragment or
     * DashBoardActivity, whose supportFragmentManager hosts it. From any other activity nothing
     * appears.
     */
    @JvmStatic
    fun showRecoverWalletSheet(activity: Activity){
        val recoverWalletBottomSheet = RecoverRoviWalletBottomSheet()
        recoverWalletBottomSheet.walletAppId = AppUtils3.walletAppId
        if (activity is GenericActivityForFragment){
            recoverWalletBottomSheet.show(activity.supportFragmentManager, "RecoverRoviWalletBottomSheet")
        }else if (activity is DashBoardActivity){
            recoverWalletBottomSheet.show(activity.supportFragmentManager, "RecoverRoviWalletBottomSheet")
        }
    }

    //region Deep links
    @JvmStatic
    fun parseDeepLink(jsonObject: JSONObject): DeepLinkModel? {
        // Fills a fresh model through parseReferralData. Parse errors are printed and swallowed,
        // so fields set before the failing key stay set. Returns null when the model reports that
        // nothing was filled.
        val deepLinkModel = DeepLinkModel()
        try {
            parseReferralData(jsonObject, deepLinkModel)
        } catch (ex: JSONException) {
            ex.printStackTrace()
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        if (deepLinkModel.isDeepLinkModelNull()) {
            return null
        }
        // A mini app url from the link is also placed in the static
        // PayBoardIndicApplication.deepLinkMiniAppUrl, where other code can read it without the
        // model.
        if (!TextUtils.isEmpty(deepLinkModel.miniAppModel?.applicationURL)) {
            PayBoardIndicApplication.deepLinkMiniAppUrl = deepLinkModel.miniAppModel?.applicationURL
        }

        return deepLinkModel
    }

    /**
     * Works in three phases. First, keys that are read whenever present. Then one branch of an
     * else-if chain, where the first match wins: a JSON with groupId, hashId and itemId that also
     * has miniapp fills only the invite request. Last, the referral keys, which combine with any
     * branch.
     */
    @Throws(JSONException::class)
    private fun parseReferralData(jsonObject: JSONObject, deepLinkModel: DeepLinkModel) {
        if (jsonObject.has("fragmentToOpen")) {
            deepLinkModel.fragmentToOpen = jsonObject.getString("fragmentToOpen")
        }
        if (jsonObject.has("appsFlyerLandingPage")) {
            deepLinkModel.appsFlyersDeeplinkValue = jsonObject.getString("appsFlyerLandingPage")
        }
        if (jsonObject.has("basketGroupId")) {
            deepLinkModel.basketGroupId = jsonObject.getLong("basketGroupId")
        }
        if (jsonObject.has("groupId") && jsonObject.has("isPrivateChatGroup")) {
            deepLinkModel.joinPrivateGroupDTO = JoinPrivateGroupDTO()
            // The group id arrives as text and toLong() throws NumberFormatException when it is
            // not numeric. That is not a JSONException, so it escapes to parseDeepLink's generic
            // catch and the later keys are never read.
            deepLinkModel.joinPrivateGroupDTO!!.groupId = jsonObject.getString("groupId").toLong()
        }
        // A link holding groupId, isPrivateChatGroup, hashId and itemId fills both the
        // private-group DTO above and this invite request.
        if (jsonObject.has("groupId") && jsonObject.has("hashId") && jsonObject.has("itemId")) {
            deepLinkModel.inviteRequestDTO = JoinGroupFromInviteRequestDTO()
            deepLinkModel.inviteRequestDTO!!.groupId = jsonObject.getString("groupId").toLong()
            deepLinkModel.inviteRequestDTO!!.referralUserHashId = jsonObject.getString("hashId")
            // An empty itemId leaves itemId unset, because toLong() on "" would throw.
            if (!TextUtils.isEmpty(jsonObject.getString("itemId"))) {
                deepLinkModel.inviteRequestDTO!!.itemId =
                    jsonObject.getString("itemId").toLong()
            }
        }else if (jsonObject.has("source") && jsonObject.has("ccUID")) {
            // Errors in this and the following branches are caught locally, so parsing still
            // reaches the referral keys at the end.
            try {
                deepLinkModel.source = jsonObject.getString("source")
                deepLinkModel.ccuid = jsonObject.getString("ccUID")
            } catch (ex: java.lang.Exception) {
                ex.printStackTrace()
            }
        }else if(jsonObject.has("miniapp")){
            try {
                // The whole top-level object is given to Gson, not the "miniapp" value, so
                // MiniAppModel fields are read from the link's top-level keys.
                deepLinkModel.miniAppModel = Gson().fromJson(jsonObject.toString(), MiniAppModel::class.java)
            } catch (ex: java.lang.Exception) {
                ex.printStackTrace()
            }
        }else if(jsonObject.has("openDashboard") && jsonObject.getBoolean("openDashboard") && jsonObject.has("tabPosition")){
            deepLinkModel.dashboardTabPosition = jsonObject.getInt("tabPosition")
        }else if(jsonObject.has("postId") && jsonObject.has("feedCardViewType")){
            try {
                // As with the mini app, the whole link object is parsed as a NativePostModel.
                deepLinkModel.nativePostModel = Gson().fromJson(jsonObject.toString(), NativePostModel::class.java)
            } catch (ex: java.lang.Exception) {
                ex.printStackTrace()
            }
        }else if(jsonObject.has("CHANNEL_OBJ")){
            try {
                // CHANNEL_OBJ may be a string holding JSON or a nested object; getString returns
                // JSON text either way, and Gson parses that text.
                deepLinkModel.channelData = Gson().fromJson(jsonObject.getString("CHANNEL_OBJ"), ChannelData::class.java)
            } catch (ex: java.lang.Exception) {
                ex.printStackTrace()
            }
        }else if(jsonObject.has("groupData")){
            try {
                deepLinkModel.userGroupData = Gson().fromJson(jsonObject.getString("groupData"), UserGroupData::class.java)
            } catch (ex: java.lang.Exception) {
                ex.printStackTrace()
            }
        }else if(jsonObject.has("groupDetailDTO")){
            try {
                deepLinkModel.groupDetailDTO = Gson().fromJson(jsonObject.getString("groupDetailDTO"), GroupDetailDTO::class.java)
            } catch (ex: java.lang.Exception) {
                ex.printStackTrace()
            }
        } else if (jsonObject.has("dashboardTabEnum")){
            try {
                // subTabEnum is required here. If it is missing, getString throws after
                // dashboardTabEnum has already been set, and the exception is only printed.
                deepLinkModel.dashboardTabEnum = jsonObject.getString("dashboardTabEnum")
                deepLinkModel.subTabEnum = jsonObject.getString("subTabEnum")
            } catch (ex: java.lang.Exception) {
                ex.printStackTrace()
            }
        }
        else if (jsonObject.has("groupType") && jsonObject.has("groupId")){
            // Only the COMMUNITY group type is handled, and it also needs "title". Any other
            // groupType leaves the model unchanged.
            if (jsonObject.getString("groupType") == "COMMUNITY"){
                try {
                    val groupId = jsonObject.getString("groupId")
                    val groupType = jsonObject.getString("groupType")
                    val groupName = jsonObject.getString("title")
                    deepLinkModel.communityDeeplink = CommunityDeeplinkDTO(groupId, groupType, groupName)
                } catch (ex: java.lang.Exception) {
                    ex.printStackTrace()
                }
            }
        }
        // Empty referral values are skipped. rCode is the parameter that getUserIdentifier adds to
        // shared links.
        if (jsonObject.has("referralId") && !TextUtils.isEmpty(jsonObject.getString("referralId"))) {
            deepLinkModel.refererId = jsonObject.getString("referralId")
        }
        if (jsonObject.has("rCode") && !TextUtils.isEmpty(jsonObject.getString("rCode"))) {
            deepLinkModel.rCode = jsonObject.getString("rCode")
        }
    }

    //endregion

    //region PaymentRequestStatusUtils
    @JvmStatic
    fun getPaymentStatusColor(status: String?): Int {
        when (status) {
            PaymentRequestStatus.PENDING.status -> return Color.parseColor("#6b6b6b")
            PaymentRequestStatus.COMPLETED.status -> return Color.parseColor("#DAA71D")
            PaymentRequestStatus.CANCEL_BY_SENDER.status -> return Color.parseColor("#B00020")
            PaymentRequestStatus.CANCEL_BY_RECEIVER.status -> return Color.parseColor("#B00020")
        }
        return 0
    }

    /**
     * Each known status resolves its own string the same way sendEmail resolves its title. A null
     * or unknown status, or an application that is not ScrollStateAware, gives "".
     */
    @JvmStatic
    fun getPaymentStatusText(context: Context, status: String?): String {
        var statusText = ""
        when (status) {
            PaymentRequestStatus.PENDING.status -> {
                var app = context.applicationContext
                if (app == null || app !is ScrollStateAware) {
                    statusText = ""
                }else{
                    statusText = StringResolver.getString(app, R.string.unpaid, (app as PayBoardIndicApplication)?.languageStrings) ?: context.resources.getString(R.string.unpaid)
                }
            }
            PaymentRequestStatus.COMPLETED.status -> {
                var app = context.applicationContext
                if (app == null || app !is ScrollStateAware) {
                    statusText = ""
                }else{
                    statusText = StringResolver.getString(app, R.string.paid, (app as PayBoardIndicApplication)?.languageStrings) ?: context.resources.getString(R.string.paid)
                }
            }
            PaymentRequestStatus.CANCEL_BY_SENDER.status -> {
                var app = context.applicationContext
                if (app == null || app !is ScrollStateAware) {
                    statusText = ""
                }else{
                    statusText = StringResolver.getString(app, R.string.cancel_by_sender, (app as PayBoardIndicApplication)?.languageStrings) ?: context.resources.getString(R.string.cancel_by_sender)
                }
            }
            PaymentRequestStatus.CANCEL_BY_RECEIVER.status -> {
                var app = context.applicationContext
                if (app == null || app !is ScrollStateAware) {
                    statusText = ""
                }else{
                    statusText = StringResolver.getString(app, R.string.cancel_by_receiver, (app as PayBoardIndicApplication)?.languageStrings) ?: context.resources.getString(R.string.cancel_by_receiver)
                }
            }
        }
        return statusText.replace("\\n", "\n")
    }
    //endregion

    @JvmStatic
    fun clearUserPrefs(activity: Activity) {
        UserPrefs.setPublicKey(activity, null)
        UserPrefs.setPublicKeyV2(activity, null)
        UserPrefs.setPrivateKeyDevicePart(activity, null)
        UserPrefs.setPrivateKeyGooglePart(activity, null)
    }

    /**
     * Rotates to an absolute angle over 200 ms: 180° to expand and 0° to collapse. Calling it
     * twice with the same flag therefore leaves the arrow where it is rather than turning it
     * further.
     */
    @JvmStatic
    fun rotateArrow(v: ImageView, expand: Boolean) {
        v.clearAnimation()
        v.animate()
            .setDuration(200)
            .rotation(if (expand) 180f else 0f)
    }

    /**
     * Opens the messaging app with the number and body filled in; nothing is sent automatically. A
     * null activity or number does nothing, and any failure to start, such as no app handling
     * smsto, is swallowed.
     */
    @JvmStatic
    fun sendSms(activity: FragmentActivity?, number: String?, message: String?) {
        if(activity == null){
            return
        }
        if (number == null) return
        try {
            val uri = Uri.parse("smsto:$number")
            val smsIntent = Intent(Intent.ACTION_SENDTO, uri)
            smsIntent.putExtra("sms_body", message)
            activity.startActivity(smsIntent)
        } catch (e: java.lang.Exception) {

        }
    }

    /**
     * Styles a wallet row by matching walletType against the exact enum names SHOPPING, BOARD_COIN
     * and PAYBOARD. Any other string, including a different casing, gets the red gems style. It
     * returns early when the label or icon view is null, while the card background is optional.
     */
    @JvmStatic
    fun formatWalletType(
        context: Context,
        walletType: String,
        tvWalletType: TextView?,
        ivWalletIcon: ImageView?,
        llCard: View?
    ) {
        if (tvWalletType == null || ivWalletIcon == null) return
        when (walletType) {
            WalletHistoryType.SHOPPING.name -> {
                tvWalletType.setTextColor(context.resources.getColor(R.color.text_green))
                ivWalletIcon.setImageResource(R.drawable.ic_shopping_wallet)
                llCard?.background =
                    context.resources.getDrawable(R.drawable.light_green_background)
            }
            WalletHistoryType.BOARD_COIN.name -> {
                tvWalletType.setTextColor(Color.parseColor("#e5a300"))
                ivWalletIcon.setImageResource(R.drawable.ic_mcash_winner)
                llCard?.background =
                    context.resources.getDrawable(R.drawable.light_yellow_background)
            }
            WalletHistoryType.PAYBOARD.name -> {
                tvWalletType.setTextColor(context.resources.getColor(R.color.wallet_amount_text_color))
                ivWalletIcon.setImageResource(R.drawable.ic_wallet_winner)
                llCard?.background = context.resources.getDrawable(R.drawable.light_blue_background)
            }
            else -> {
                tvWalletType.setTextColor(context.resources.getColor(R.color.red_ff29))
                ivWalletIcon.setImageResource(R.drawable.ic_gems_wallet)
                llCard?.background = context.resources.getDrawable(R.drawable.light_red_background)
            }
        }
    }

    /**
     * Expiry compares elapsed time in whole truncated units with a strict ">". For ONE_MINUTE, 90
     * s elapsed converts to 1 minute, which is not over 1, so the mute expires only from 120 s.
     * Likewise EIGHT_HOURS expires from 9 hours and ONE_WEEK from 8 days. ALWAYS never expires,
     * and any other duration counts as expired at once. A startTime in the future gives a negative
     * elapsed time, so the mute is not expired.
     */
    @JvmStatic
    fun isMuteExpired(muteDuration: MuteDuration, startTime: Long): Boolean {
        when (muteDuration) {
            MuteDuration.ONE_MINUTE -> {
                val currentTime = System.currentTimeMillis()
                val muteElapseTime = currentTime - startTime
                val muteElapseMinutes = TimeUnit.MILLISECONDS.toMinutes(muteElapseTime)
                if (muteElapseMinutes > 1) {
                    return true
                }
            }
            MuteDuration.ALWAYS -> {
            }
            MuteDuration.EIGHT_HOURS -> {
                val currentTime = System.currentTimeMillis()
                val muteElapseTime = currentTime - startTime
                val muteElapseMinutes = TimeUnit.MILLISECONDS.toHours(muteElapseTime)
                if (muteElapseMinutes > 8) {
                    return true
                }
            }
            MuteDuration.ONE_WEEK -> {
                val currentTime = System.currentTimeMillis()
                val muteElapseTime = currentTime - startTime
                val muteElapseMinutes = TimeUnit.MILLISECONDS.toDays(muteElapseTime)
                if (muteElapseMinutes > 7) {
                    return true
                }
            }
            else -> return true
        }
        return false
    }

    /**
     * Throws if signInWithGoogle has not stored a client yet. The result comes back to the
     * activity's onActivityResult with request code 1010.
     */
    @JvmStatic
    fun startGoogleSignIn(activity: Activity) {
        val signInClient: GoogleSignInClient = AppUtils3.signInClient!!
        val signInIntent = signInClient.signInIntent
        activity.startActivityForResult(signInIntent, 1010)
    }

    /**
     * Fades the status bar from its current colour to the colour resource colorId over 300 ms.
     * ArgbEvaluator interpolates each channel, and StatusBarColorListener receives each frame. An
     * invalid resource id throws from getColor, which is outside the try block.
     */
    @JvmStatic
    fun animateStatusBarColor(activity: FragmentActivity, colorId: Int) {
        val window = activity.window
        val colorFrom = window?.statusBarColor!!
        val colorTo: Int = ContextCompat.getColor(activity, colorId)
        try {
            val colorAnimation = ValueAnimator.ofObject(ArgbEvaluator(), colorFrom, colorTo)
            colorAnimation.duration = 300 // milliseconds
            colorAnimation.addUpdateListener(StatusBarColorListener(activity))
            colorAnimation.start()
        } catch (ex: Exception) {
            ex.stackTrace
        }
    }

    /**
     * Passes fromUserClick = false so each chat stays silent, then shows a single toast at the
     * end. The toast appears even for an empty set.
     */
    @JvmStatic
    fun muteAll(muteDuration: MuteDuration, activity: Activity, data: Set<ChatMarker>) {
        for (item in data) {
            AppUtils2.muteChat(muteDuration, activity, item, false)
        }
        Toast.makeText(activity, R.string.mute_toast_message, Toast.LENGTH_LONG).show()
    }

    /**
     * Stores the duration's enum name and the current time as the mute start: by xmppUserId for a
     * ConnectionData and by id for a UserGroupData. Other ChatMarker types store nothing but still
     * get the toast when fromUserClick is set.
     */
    @JvmStatic
    fun muteChat(
        muteDuration: MuteDuration,
        activity: Activity,
        chatMarker: ChatMarker,
        fromUserClick: Boolean
    ) {
        if (chatMarker is ConnectionData) {
            AppDB.getInstance(activity).connectionsDataDao()
                .updateUserMuteDuration(muteDuration.name, chatMarker.xmppUserId, System.currentTimeMillis())
        } else if (chatMarker is UserGroupData) {
            AppDB.getInstance(activity).chatGroupDao()
                .updateUserMuteDuration(muteDuration.name, chatMarker.id, System.currentTimeMillis())
        }
        if (fromUserClick) Toast.makeText(activity, R.string.mute_toast_message, Toast.LENGTH_LONG).show()
    }

    @JvmStatic
    fun unmuteChat(activity: FragmentActivity, chatMarker: ChatMarker) {
        // Uses the same type dispatch as muteChat, so a chat is unmuted through the DAO that holds
        // its mute.
        if (chatMarker is ConnectionData) {
            AppDB.getInstance(activity).connectionsDataDao()
                .updateUserUnMuteDuration(chatMarker.xmppUserId)
        } else if (chatMarker is UserGroupData) {
            AppDB.getInstance(activity).chatGroupDao()
                .updateUserUnMuteDuration(chatMarker.id)
        }
    }

    /**
     * Records one session running from closeSessionTime to now. It does nothing while autoclicking
     * is detected. All times are epoch milliseconds, so MAX_SESSION_TIME is in milliseconds too.
     */
    @JvmStatic
    fun recordSession(
        openSessionTime: Long,
        closeSessionTime: Long,
        sessionType: SessionType,
        MAX_SESSION_TIME: Long
    ) {
        if (AutoclickerDetector.isAutoclickDetect()) {
            return
        }
        val currentTime = System.currentTimeMillis()
        var makeSessionTime = (currentTime - closeSessionTime)
        var dateTime = System.currentTimeMillis()
        val sessionTime = dateTime - openSessionTime
        dateTime = System.currentTimeMillis()
        val appSessionTime = dateTime - closeSessionTime
        val appSessionType = sessionType.toString()
        // The length is capped only when both the time since open and the time since close exceed
        // the maximum. With a 30-minute maximum, opening 40 minutes ago and closing 35 minutes ago
        // records 30 minutes. Opening 20 minutes ago and closing 35 minutes ago records 35,
        // because only one of the two is over the limit.
        if (sessionTime > MAX_SESSION_TIME && appSessionTime > MAX_SESSION_TIME) {
            makeSessionTime = MAX_SESSION_TIME
        }
        var context = PayBoardIndicApplication.getInstance()
        Utils.createSessionBeanAndInsert(
            context,
            null,
            closeSessionTime,
            System.currentTimeMillis(),
            makeSessionTime,
            sessionType
        )
    }

    @JvmStatic
    fun reportAdClick(adNetWork: String){
        // A fire-and-forget report: the request is enqueued and both callbacks are empty, so
        // neither success nor failure reaches the caller.
        val payBoardApi = ApiClient.getClient(PayBoardIndicApplication.getInstance()).create(PayBoardApi::class.java)
        val deviceId = AppUtils.getDeviceId(PayBoardIndicApplication.getInstance())
        val osVersion = DeviceInfoCollector.getInstance(PayBoardIndicApplication.getInstance()).androidCodename
        val deviceModel = DeviceInfoCollector.getInstance(PayBoardIndicApplication.getInstance()).model
        val pincode = UserPrefs.getPincode(PayBoardIndicApplication.getInstance())
        val appData = PayBoardIndicApplication.getInstance()
        // The name sent is the first name if set; otherwise the nick name and last name together;
        // otherwise the nick name alone; otherwise a masked mobile number.
        val userName = if (!TextUtils.isEmpty(UserPrefs.getFirstName(appData))) {
            UserPrefs.getFirstName(appData)
        } else if (!TextUtils.isEmpty(UserPrefs.getNickName(appData)) && !TextUtils.isEmpty(UserPrefs.getLastName(appData))) {
            val nickName = UserPrefs.getNickName(appData)
            val lastName = UserPrefs.getLastName(appData)
            "$nickName $lastName"
        } else if (!TextUtils.isEmpty(UserPrefs.getNickName(appData))) {
            UserPrefs.getNickName(appData)
        } else {
            var number = UserPrefs.getMobileNumber(appData)
            if (number != null) {
                // Keeps the characters from index 7 onward behind seven asterisks, so "9876543210"
                // is sent as "*******210". substring(7) needs at least seven characters.
                number  = number.substring(7)
                "*******$number"
            } else "***** *****"
        }
        val phoneNumber = UserPrefs.getMobileNumber(PayBoardIndicApplication.getInstance())
        val uuid = UserPrefs.getUserId(PayBoardIndicApplication.getInstance())
        payBoardApi.trackAdNetworkClick(adNetWork, deviceId, osVersion, deviceModel, pincode, userName, phoneNumber, uuid).enqueue(
            object : Callback<ResponseBody> {
                override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                }

                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                }
            }
        )
    }

    @JvmStatic
    fun reportAdServed(adNetWork: String){
        // Unlike the click and request reports, this one goes through ServiceFactory rather than
        // ApiClient.
        var adServedResponse: String? = null
        val payBoardApi = ServiceFactory.create(PayBoardApi::class.java)
        try {
            val isAdServed = PayBoardIndicApplication.getInstance().getSharedPreferences(
                "pay_board_user_data",
                Context.MODE_PRIVATE
            ).getBoolean("IS_AD_SERVED", false)
            // The flag only ever goes from false to true; once set, the write is skipped, and any
            // preference error is swallowed.
            if (isAdServed == false){
                val prefrenceEditor =
                    PayBoardIndicApplication.getInstance()
                        .getSharedPreferences("pay_board_user_data", Context.MODE_PRIVATE).edit()
                prefrenceEditor.putBoolean("IS_AD_SERVED", true)
                prefrenceEditor.apply()
            }
        }
        catch (e: java.lang.Exception){
        }
        val deviceId = AppUtils.getDeviceId(PayBoardIndicApplication.getInstance())
        val osVersion = DeviceInfoCollector.getInstance(PayBoardIndicApplication.getInstance()).androidCodename
        val deviceModel = DeviceInfoCollector.getInstance(PayBoardIndicApplication.getInstance()).model
        val pincode = UserPrefs.getPincode(PayBoardIndicApplication.getInstance())
        val versionName = ResourceUtils.getVersionName(PayBoardIndicApplication.getInstance())
        val phoneNumber = UserPrefs.getMobileNumber(PayBoardIndicApplication.getInstance())
        val uuid = UserPrefs.getUserId(PayBoardIndicApplication.getInstance())
        // The callback runs after this method has returned, when the response body is read into
        // adServedResponse.
        payBoardApi.trackAdNetworkServed(adNetWork, deviceId, osVersion, deviceModel, pincode, versionName, phoneNumber, uuid).enqueue(
            object : Callback<ResponseBody> {
                override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                    adServedResponse = response.body()?.string()
                }

                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                }
            }
        )
        val servedResponse = adServedResponse
    }

    /**
     * Sends the same device, location, version and user fields as the served report, to the
     * impression endpoint, and ignores the outcome.
     */
    @JvmStatic
    fun reportAdRequest(adNetWork: String){
        val payBoardApi = ApiClient.getClient(PayBoardIndicApplication.getInstance()).create(PayBoardApi::class.java)
        val deviceId = AppUtils.getDeviceId(PayBoardIndicApplication.getInstance())
        val osVersion = DeviceInfoCollector.getInstance(PayBoardIndicApplication.getInstance()).androidCodename
        val deviceModel = DeviceInfoCollector.getInstance(PayBoardIndicApplication.getInstance()).model
        val pincode = UserPrefs.getPincode(PayBoardIndicApplication.getInstance())
        val versionName = ResourceUtils.getVersionName(PayBoardIndicApplication.getInstance())
        val phoneNumber = UserPrefs.getMobileNumber(PayBoardIndicApplication.getInstance())
        val uuid = UserPrefs.getUserId(PayBoardIndicApplication.getInstance())
        payBoardApi.trackAdNetworkImpression(adNetWork, deviceId, osVersion, deviceModel, pincode, versionName, phoneNumber, uuid).enqueue(
            object : Callback<ResponseBody> {
                override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                }

                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                }
            }
        )
    }

    /**
     * A null context returns without calling the listener at all. The wallet type name, or null,
     * is sent to getUserKycDocument, and the listener receives the result only through
     * ApiCallbackAdapter.
     */
    @JvmStatic
    fun fetchWalletHistory(context: Context?, walletType: WalletType?, listener: ResultCallback) {
        if(context == null){
            return
        }
        val payBoardApi = ApiClient.getClient(context).create(PayBoardApi::class.java)
        payBoardApi.getUserKycDocument(walletType?.name).enqueue(
            ApiCallbackAdapter(
                listener, 3
            )
        )
    }


    /**
     * Opens the WhatsApp click-to-chat link with the message URL-encoded. The intent is pinned to
     * the consumer app if it is installed, otherwise to the business app. If neither is installed
     * it stays unpinned, so a browser can handle it. It starts only when resolveActivity finds a
     * handler; otherwise nothing happens.
     */
    @JvmStatic
    fun shareOnWhatsapp(activity: FragmentActivity, number:String, message: String) {
        try {
            val pm: PackageManager? = activity.packageManager
            val sendIntent = Intent("android.intent.action.VIEW")
            val url = "https://api.whatsapp.com/send?phone=$number&text=" + URLEncoder.encode(message, "UTF-8")

            // getPackageInfo throws NameNotFoundException when the package is absent, and that
            // exception becomes false here.
            val isWhatsappInstalled = try {
                activity.packageManager.getPackageInfo("com.whatsapp", 0);true
            } catch (e: PackageManager.NameNotFoundException) {false}
            if (isWhatsappInstalled) {
                sendIntent.setPackage("com.whatsapp")
            } else {
                val isWhatsapp4bInstalled = try {
                    activity.packageManager.getPackageInfo("com.whatsapp.w4b", 0);true
                } catch (e: PackageManager.NameNotFoundException) {false}
                if (isWhatsapp4bInstalled) {
                    sendIntent.setPackage("com.whatsapp.w4b")
                }
            }
            sendIntent.data = Uri.parse(url)
            if (pm?.let { sendIntent.resolveActivity(it) } != null) {
                activity.startActivity(sendIntent)
            }
        } catch (e: PackageManager.NameNotFoundException) {
            try {
                val uri = Uri.parse("smsto:$number")
                val smsIntent = Intent(Intent.ACTION_SENDTO, uri)
                smsIntent.putExtra("sms_body", message)
                activity.startActivity(smsIntent)
            } catch (e: java.lang.Exception) {

            }
        }
    }

    /**
     * Enlarges the first case-sensitive match of the substring by 1.1x and gives it the
     * FontManager typeface. For "Pay 50 now" and "50", start is 4 and end is 6. Both inputs null
     * gives "". A null substring, or no match, gives the source unchanged. A non-null substring
     * needs a non-null source, because of source!!.
     */
    @JvmStatic
    fun highlightSubstring(context: Context, source: String?, substringToHighlight: String?): SpannableString {
        if (source == null && substringToHighlight == null) {
            return SpannableString("")
        }
        if (substringToHighlight == null) {
            return SpannableString(source)
        }
        var start = source!!.indexOf(substringToHighlight, startIndex = 0)
        var end = start + substringToHighlight.length
        if (start < 0) {
            return SpannableString(source)
        }
        val spanText = SpannableString(source)
        try {
            spanText.setSpan(
                RelativeSizeSpan(1.1f),
                start,
                end,
                0
            )

            // Both spans use the same start and end, so the size and font change cover exactly the
            // same characters. A failure while loading the typeface is printed, and the span
            // applied so far is kept.
            val myFont: Typeface = FontManager.getInstance().getTypeface(context)

            spanText.setSpan(
                CustomTypefaceSpan(myFont),
                start,
                end,
                0
            )
        }catch (e: Exception){
            e.printStackTrace()
        }
        return spanText
    }

    /**
     * With a secure lock screen, starts the system credential check, whose result reaches
     * onActivityResult under requestId. With no lock screen, shows a dialog whose action goes
     * through PasswordSettingLauncher. If isKeyguardSecure holds but isDeviceSecure does not,
     * nothing happens.
     */
    @JvmStatic
    fun requestDeviceCredential(activity: Activity, requestId: Int) {
        val km = activity.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
        if (km.isKeyguardSecure) {
            if (km.isDeviceSecure) {
                val authIntent = km.createConfirmDeviceCredentialIntent("", null)
                activity.startActivityForResult(authIntent, requestId)
            }
        } else {
            DialogUtils.showSecurityShieldDialog(
                activity,
                ResourceUtils.getString(R.string.enable_security, activity), ResourceUtils.getString(
                    R.string.security_title,
                    activity
                )
                , ResourceUtils.getString(R.string.set_device_lock, activity),
                ResultType.SECURITY,
                PasswordSettingLauncher(activity)
            )
        }
    }

    /**
     * Runs a 220 ms circular reveal or hide on the toolbar. Its centre is at cx = width − d/2 −
     * overflow width, where d is the action button's minimum width (d·1 − d/2 reduces to d/2 in
     * integer pixels). For example, width 1080, d 144 and overflow 108 give 1080 − 72 − 108 = 900.
     * The radius equals cx, so the circle just reaches the left edge.
     */
    @JvmStatic
    fun revealToolbar(context: Context, myView: Toolbar, show: Boolean) {
        val width = myView.width
        // A width or height of 0 means the view has not been laid out yet, so fixed pixel values
        // stand in for the width and for cy.
        var cx = (if (width == 0) {
            1080
        } else {
            width
        }) - (
                (context.resources.getDimensionPixelSize(R.dimen.abc_action_button_min_width_material) * 1) - context.resources.getDimensionPixelSize(
                    R.dimen.abc_action_button_min_width_material
                ) / 2) - context.resources.getDimensionPixelSize(
            R.dimen.abc_action_button_min_width_overflow_material
        )
        var cy = myView.height / 2
        if (cy == 0) {
            cy = 77
        }
        val anim = if (show) {
            ViewAnimationUtils.createCircularReveal(myView, cx, cy, 0f, cx.toFloat())
        } else {
            ViewAnimationUtils.createCircularReveal(myView, cx, cy, cx.toFloat(), 0f)
        }
        anim.duration = 220.toLong()
        anim.addListener(ToolbarHideListener(myView, show))
        // The view must be visible before a reveal starts or nothing would be drawn. Hiding leaves
        // visibility to ToolbarHideListener, which receives the show flag.
        if (show) {
            myView.visibility = View.VISIBLE
        }
        anim.start()
    }

    /**
     * Trims whitespace and control characters (anything up to ' '), then looks up the exact
     * trimmed key. If there is no entry or the name is empty, the trimmed number is returned. A
     * blank input returns "".
     */
    @JvmStatic
    fun resolveContactName(mContactList: HashMap<String, String>, phoneNumber: String): String {
        var contactNumber = phoneNumber
        contactNumber = contactNumber.trim { it <= ' ' }
        if (!TextUtils.isEmpty(contactNumber)) {
            val contactName = mContactList[contactNumber]
            if (TextUtils.isEmpty(contactName)) {
                return contactNumber
            }
            if (contactName != null) {
                return contactName
            }
        }
        return ""
    }

    /**
     * Copies the file into the app's external files folder under M91/kyc_documents, creating the
     * folders as needed. A file of the same name is overwritten, since FileOutputStream truncates.
     * Returns the copy's absolute path, or null when anything throws, such as a missing source
     * file.
     */
    @JvmStatic
    fun copyKycDocument(sourcePath: String, fileName: String): String? {
        try {
            val sourceFile = File(sourcePath)
            val externalFilesDir = PayBoardIndicApplication.getInstance().getExternalFilesDir(null)
            val appFolder = File(externalFilesDir, "M91")
            if (!appFolder.exists()) {
                appFolder.mkdirs()
            }
            val kycDocumentsFolder = File(appFolder.absolutePath + "/kyc_documents")
            kycDocumentsFolder.mkdirs()
            val destinationFile = File(kycDocumentsFolder, fileName)
            val src: FileChannel = FileInputStream(sourceFile).channel
            val dst: FileChannel = FileOutputStream(destinationFile).channel
            // A single transferFrom call copies up to src.size() bytes, starting at position 0 of
            // the destination.
            dst.transferFrom(src, 0, src.size())

            return destinationFile.absolutePath

        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        return null
    }

    /** A sensitive clip (Android 7.0 and later) is neither shown nor suggested by the system and keyboards. */
    @JvmStatic
    @JvmOverloads
    fun copyToClipboard(context: Context, text: String?, sensitive: Boolean = false) {
        val clipboard =
            context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("label", text)
        // ClipDescription.setExtras needs API 24, so older systems get a plain clip without the
        // flag.
        if (sensitive && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            clip.description.extras = PersistableBundle().apply { putBoolean(ClipDescription.EXTRA_IS_SENSITIVE, true) }
        }
        clipboard.setPrimaryClip(clip)
        // The confirmation toast is shown for every copy, sensitive or not.
        Toast.makeText(
            context,
            context.resources.getString(R.string.copied_to_clipboard),
            Toast.LENGTH_SHORT
        )
            .show()
    }

    /**
     * Returns the stored mini app 137 with the product's clickUrl as its applicationURL; that
     * change is made on the fetched object and is not saved. With nothing stored, it returns an
     * empty MiniAppModel at once and starts the featured-app fetch.
     */
    @JvmStatic
    fun getMallMiniApp(saleProductDTO: SaleProductDTO): MiniAppModel {
        var miniAppModel = MiniAppModel()
        if (AppDB.getInstance(PayBoardIndicApplication.getInstance()).miniAppModelDao().fetMiniAppData(137L) != null) {
            val miniAppInfo = AppDB.getInstance(PayBoardIndicApplication.getInstance()).miniAppModelDao()
                .fetMiniAppData(137L)
            miniAppModel = miniAppInfo
            miniAppInfo.applicationURL = saleProductDTO.clickUrl
        } else {
            AppUtils.fetchFeaturedApp(PayBoardIndicApplication.getInstance(),
                object : ObjCallback<ArrayList<MiniAppModel>?> {
                    override fun onReceive(responseList: ArrayList<MiniAppModel>?) {
                        if (responseList != null) {
                            for (miniApp in responseList) {
                                // Only the entry with id 137 is used; the other featured apps in
                                // the list are ignored.
                                if (miniApp.id == 137L) {
                                    miniApp.applicationURL = saleProductDTO.clickUrl
                                    // The answer comes after the return: the fetched app takes the place
                                    // of the returned one on the product, and is stored for later calls.
                                    saleProductDTO.miniAppModel = miniApp
                                    AppDB.getInstance(PayBoardIndicApplication.getInstance()).miniAppModelDao().insertData(miniApp)
                                }
                            }
                        }
                    }

                    // On failure nothing changes, so the product keeps whatever mini app it had
                    // before.
                    override fun onFailure(errorCode: Int) {
                    }
                })
        }
        return miniAppModel
    }

    @JvmStatic
    fun runIfOnline(context: Context, listener: ResultCallback2) {
        if (AppUtils.isNetworkAvailable(context)) {
            // The request this once sent (phoneUnitsV2) is not among the app's endpoints any more;
            // being online is what the caller waits for.
            listener.onSuccess()
        } else {
            // Offline, the toast text is the localized no-internet message, or "" when the
            // application is not ScrollStateAware. The toast is shown before onFailure runs.
            val noNetworkString: String = if (context == null) {
                ""
            }else{
                var app = context.applicationContext
            if (app == null || app !is ScrollStateAware) {
                ""
            }else{
            StringResolver.getString(app, R.string.no_internet_message, (app as PayBoardIndicApplication)?.languageStrings) ?: context.resources.getString(
                R.string.no_internet_message
            ) }.replace("\\n", "\n")}
            val toast = Toast.makeText(context, noNetworkString, Toast.LENGTH_SHORT)
            toast.show()
            listener.onFailure()
        }
    }

    /**
     * Picks a format string by wallet type, using the same keys as formatWalletType, with every
     * other value falling to gems. The amount is the single format argument. When the application
     * is not ScrollStateAware the format is "", and so is the result. String.format uses the
     * default locale, so decimal separators follow the device language.
     */
    @JvmStatic
    fun formatWalletAmount(
        context: Context,
        walletType: String,
        amount: Double
    ): String {
        return when (walletType){
            WalletHistoryType.SHOPPING.name -> {
                var pointString = ""
                val app = context.applicationContext
                if (app != null && app is ScrollStateAware) {
                    pointString = StringResolver.getString(app, R.string.value_shopping_points, (app as PayBoardIndicApplication)?.languageStrings) ?: context.resources.getString(R.string.value_shopping_points)
                }
                String.format(pointString.replace("\\n", "\n"), amount)
            }
            WalletHistoryType.BOARD_COIN.name -> {
                var pointString = ""
                val app = context.applicationContext
                if (app != null && app is ScrollStateAware) {
                    pointString = StringResolver.getString(app, R.string.value_mpoints, (app as PayBoardIndicApplication)?.languageStrings) ?: context.resources.getString(R.string.value_mpoints)
                }
                String.format(pointString.replace("\\n", "\n"), amount)
            }
            WalletHistoryType.PAYBOARD.name -> {
                var pointString = ""
                val app = context.applicationContext
                if (app != null && app is ScrollStateAware) {
                    pointString = StringResolver.getString(app, R.string.value_wallet, (app as PayBoardIndicApplication)?.languageStrings) ?: context.resources.getString(R.string.value_wallet)
                }
                String.format(pointString.replace("\\n", "\n"), amount)
            }
            else -> {
                var pointString = ""
                val app = context.applicationContext
                if (app != null && app is ScrollStateAware) {
                    pointString = StringResolver.getString(app, R.string.value_gems, (app as PayBoardIndicApplication)?.languageStrings) ?: context.resources.getString(R.string.value_gems)
                }
                String.format(pointString.replace("\\n", "\n"), amount)
            }
        }
    }

    /**
     * Returns the SIM country, then the network country (not on CDMA phones), each only when it
     * has exactly two letters. Otherwise it returns the default locale's country, which can be ""
     * when the locale has no region. "IN" is returned only if reading the locale throws, and a
     * null context returns null.
     */
    @JvmStatic
    fun getCountryCode(context: Context?): String? {
        if (context == null) {
            return null
        }
        var countryCode: String? = null
        try {
            val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            //first try getting the ISO according to the SIM
            val simIso = tm.simCountryIso
            if (simIso != null && simIso.length == 2) {
                // Locale.US keeps the upper-casing independent of the device language, so "in"
                // always becomes "IN" even where 'i' has a different capital form.
                countryCode = simIso.uppercase(Locale.US)
                return countryCode
            }
            //if that fails getting the country
            //according to the carriers network
            if (tm.phoneType != TelephonyManager.PHONE_TYPE_CDMA) {
                val networkIso = tm.networkCountryIso
                if (networkIso != null && networkIso.length == 2) {
                    countryCode = networkIso.uppercase(Locale.US)
                    return countryCode
                }
            }
        } catch (ex: java.lang.Exception) {
            ex.printStackTrace()
        }
        var ow: Locale?
        return try {
            ow = Locale.getDefault()
            ow?.country
        } catch (ex: java.lang.Exception) {
            ex.printStackTrace()
            "IN"
        }
    }

    @JvmStatic
    fun getSyncedDate(): String? {
        // 0, the default, means no server date has been stored yet.
        val lastTimeCurrentTimeSyncedFromServer: Long = PayBoardIndicApplication.getInstance().getSharedPreferences(
            "pay_board_user_data",
            Context.MODE_PRIVATE
        ).getLong(
            "LAST_TIME_CURRENT_TIME_SYNCED_FROM_SERVER",
            0
        )

        var formattedDateString: String? = PayBoardIndicApplication.getInstance()?.getSharedPreferences(
            "pay_board_user_data",
            Context.MODE_PRIVATE
        )?.getString(
            "FORMATTED_DATE_SYNCED_FROM_SERVER",
            ""
        )?.replace("\"","")


        // The server is asked again when nothing was stored or the stored value is 30 minutes old
        // or more. Until it answers, the method keeps returning the value already stored.
        if (lastTimeCurrentTimeSyncedFromServer <= 0 || System.currentTimeMillis() - lastTimeCurrentTimeSyncedFromServer >= TimeUnit.MINUTES.toMillis(
                30) ) {
            val application = PayBoardIndicApplication.getInstance()
            val payBoardApi = ApiClient.getClient(application).create(PayBoardApi::class.java)
            // The server's date is stored with the time it was fetched; this call still returns the
            // stored (or local) date, and later calls read the new one.
            payBoardApi.formattedDateFromServer.enqueue(object : Callback<ResponseBody> {
                override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                    // An empty body leaves the stored values and their timestamp unchanged, so the
                    // next call asks again.
                    val date = response.body()?.string()?.replace("\"", "") ?: return
                    application.getSharedPreferences("pay_board_user_data", Context.MODE_PRIVATE).edit()
                        .putString("FORMATTED_DATE_SYNCED_FROM_SERVER", date)
                        .putLong("LAST_TIME_CURRENT_TIME_SYNCED_FROM_SERVER", System.currentTimeMillis())
                        .apply()
                }

                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                }
            })

        }
        // With no stored date, today's date is formatted as a two-digit day, full month name and
        // four-digit year. format receives only the millisecond value, so the day is rendered in
        // the device's default time zone and locale, not UTC.
        if (formattedDateString.isNullOrEmpty()){
            val calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
            formattedDateString = SimpleDateFormat("dd MMMM yyyy").format(calendar.timeInMillis)
        }
        return formattedDateString
    }

    /**
     * Builds an intent but does not start it. CLEAR_TOP brings an existing dashboard forward and
     * removes the screens above it. NEW_TASK is not added, so a caller starting it from a
     * non-activity context must add it.
     */
    @JvmStatic
    fun buildChatIntent(position: Int, context: Context): Intent{
        val intent = Intent(context, DashBoardActivity::class.java)
        intent.putExtra("TAB_TO_OPEN", DashboardTabEnum.CHAT.name)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.putExtra("SUB_TAB_POSITION", position)
        return intent
    }

    /**
     * MINI_APP_URL is added only for a non-null url, so a null url leaves the extra absent.
     * NEW_TASK lets handleExchangeOption start this from the application context.
     */
    @JvmStatic
    fun openDashboardTab(context: Context, position: Int, url: String?){
        val intent = Intent(context, DashBoardActivity::class.java)
        intent.putExtra("HOME_TAB_TO_OPEN", position)
        url?.let {
            intent.putExtra("MINI_APP_URL", it)
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    /**
     * Inflates the layout with no parent, so the root's layout params are ignored, and returns the
     * view for the caller to place. The flag text appears only when the stored country has a flag.
     */
    @JvmStatic
    fun getProfileImageView(context: Context): View {
        val view = LayoutInflater.from(context).inflate(R.layout.profile_image_layout, null)
        val tvShortName = view.findViewById<TextView>(R.id.tv_short_name)!!
        val ivUserPic = view.findViewById<ImageView>(R.id.iv_user_pic)!!
        val tvFlag = view.findViewById<TextView>(R.id.flag)!!
        val country = UserPrefs.getCountry(context)
        if (country.flag != null) {
            tvFlag.visibility = View.VISIBLE
            tvFlag.text = country.flag
        } else {
            tvFlag.visibility = View.GONE
        }
        ivUserPic?.visibility = View.GONE
        // With a picture url the photo is loaded and shown. Without one, the initials are the
        // first letter of the nick name plus the first letter of a non-blank last name,
        // upper-cased: "ab" and "cd" give "AC". An empty nick name string fails on nickName[0].
        if (UserPrefs.getProfilePicUrl(context) != null) {
            AppUtils.loadProfileImage(context, ivUserPic, UserPrefs.getProfilePicUrl(context))
            ivUserPic.visibility = View.VISIBLE
            tvShortName.visibility = View.GONE
        } else {
            val nickName = UserPrefs.getNickName(FacebookSdk.getApplicationContext())
            var shortName = if (nickName != null) nickName[0].toString() else ""
            val lastName = UserPrefs.getLastName(FacebookSdk.getApplicationContext())
            if (lastName != null && lastName.trim { it <= ' ' }.isNotEmpty()) {
                shortName += lastName[0]
            }
            // With no initials at all, the picture view is shown even though no image was loaded
            // into it.
            if (shortName.isEmpty()) {
                ivUserPic.visibility = View.VISIBLE
                tvShortName.visibility = View.GONE
            } else {
                tvShortName?.text = shortName.uppercase()
                tvShortName?.typeface = FontManager.getInstance().getBoldTypeface(context)
                ivUserPic.visibility = View.GONE
                tvShortName.visibility = View.VISIBLE
            }
        }
        return view
    }

    /**
     * Fills userNameForPublicGrp in place, and only when it is empty. The owner's own messages get
     * the "You" string; others get the sender name, or otherwise a name derived from the phone
     * number. If none of these applies, it stays empty.
     */
    @JvmStatic
    fun fillUserNameForGroup(context: Context, channelMessage: FBChatMessage, ownerUserId: String?){
        if(channelMessage.userNameForPublicGrp.length == 0){
            if (ownerUserId != null && ownerUserId == channelMessage.userId) {
                channelMessage.userNameForPublicGrp = context.resources.getString(R.string.You)
            } else if (channelMessage.senderName.isNotEmpty()) {
                channelMessage.userNameForPublicGrp = channelMessage.senderName
            } else if (!channelMessage.userPhoneNumber.isNullOrEmpty()) {
                channelMessage.userNameForPublicGrp = AppUtils.getNameFromPhone(channelMessage.userPhoneNumber)
            }
        }
    }

    /**
     * Returns the text before the first whitespace run after trimming, so "  hello big world "
     * gives "hello". Blank input splits into one empty word and gives "".
     */
    @JvmStatic
    fun getFirstWord(input: String?): String {
        if (input != null) {
            val words: Array<String> = input.trim().split("\\s+".toRegex()).toTypedArray()
            if (words.isNotEmpty()) {
                return words[0]
            }
        }
        return ""
    }

    /**
     * With a stored deep link, the template receives the referral code and then the link;
     * otherwise it receives only the referral code. If the application is not ScrollStateAware the
     * template is "", and so is the message.
     */
    @JvmStatic
    fun buildShareMessage(context: Context): String {
        var shareMessage = ""
        if (!TextUtils.isEmpty(UserPrefs.getUserDeepLink(context))) {
            var referralMessage = ""
            val app = context.applicationContext
            if (app != null && app is ScrollStateAware) {
                referralMessage = StringResolver.getString(app, R.string.app_share_message_with_user_specific_link, (app as PayBoardIndicApplication)?.languageStrings) ?: context.resources.getString(R.string.app_share_message_with_user_specific_link)
            }
            shareMessage =
                String.format(
                    referralMessage.replace("\\n", "\n"), UserPrefs.getReferralCode(context),
                    UserPrefs.getUserDeepLink(context)
                )
        } else {
            var referralMessage = ""
            val app = context.applicationContext
            if (app != null && app is ScrollStateAware) {
                referralMessage = StringResolver.getString(app, R.string.app_share_message, (app as PayBoardIndicApplication)?.languageStrings) ?: context.resources.getString(R.string.app_share_message)
            }
            shareMessage = String.format(referralMessage.replace("\\n", "\n"), UserPrefs.getReferralCode(context))
        }
        return shareMessage
    }

    /**
     * Returns UTC midnight of the current UTC day, in epoch milliseconds. In a zone ahead of UTC,
     * such as UTC+5:30, at 02:00 local time the UTC day is still the previous one, so the result
     * is that earlier midnight.
     */
    @JvmStatic
    fun getStartOfTodayMillis(): Long {
        val calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
        calendar.time = calendar.time
        calendar[Calendar.HOUR_OF_DAY] = 0
        calendar[Calendar.MINUTE] = 0
        calendar[Calendar.SECOND] = 0
        calendar[Calendar.MILLISECOND] = 0
        return calendar.timeInMillis
    }

    @JvmStatic
    fun refreshWalletMiniApp(walletMiniAppId: Long, context: Context, url: String?){
        // Two fixed rows, keyed by RequestCodes values, are removed from the mini app table first,
        // whichever branch follows.
        AppDB.getInstance(PayBoardIndicApplication.getInstance()).miniAppModelDao().deleteMiniAppData(RequestCodes.requestCodeSecond.toLong())
        AppDB.getInstance(PayBoardIndicApplication.getInstance()).miniAppModelDao().deleteMiniAppData(RequestCodes.requestCodeThird.toLong())
        // The cached wallet mini app is reused only when last_wallet_mini_app is positive, less
        // than one day old, and the row exists. The default of -1 means never, which fails the
        // first test. Otherwise the app is loaded through openMiniAppWithCallback, and
        // MiniAppCallback keeps the context and url for when it answers.
        if ((context.getSharedPreferences("pay_board_user_data", Context.MODE_PRIVATE).getLong("last_wallet_mini_app", -1)) > 0 && System.currentTimeMillis() - (context.getSharedPreferences("pay_board_user_data",
                Context.MODE_PRIVATE).getLong("last_wallet_mini_app", -1)) < TimeUnit.DAYS.toMillis(1) && AppDB.getInstance(context).miniAppModelDao().fetMiniAppData(walletMiniAppId) != null){
            val miniApp = AppDB.getInstance(context).miniAppModelDao().fetMiniAppData(walletMiniAppId)
            // A given url replaces the cached applicationURL only for this launch; the row itself
            // is not updated.
            if(url != null){
                miniApp.applicationURL = url
            }
            openMiniApp(miniApp, context)
        }else {
            AppUtils.openMiniAppWithCallback(
                walletMiniAppId, MiniAppCallback(
                    context,
                    url
                ), context, false
            )
        }
    }

    /**
     * 11, 12 and 13 take "th"; otherwise the suffix follows the last digit. So 21 gives "st", 12
     * gives "th" and 102 gives "nd". Only the exact values 11 to 13 are special, so 112 gives
     * "nd". Negative input gives "th", since Kotlin's % keeps the sign.
     */
    @JvmStatic
    fun getOrdinalSuffix(day: Int): String {
        if (day in 11..13) {
            return "th"
        }
        when (day % 10) {
            1 -> return "st"
            2 -> return "nd"
            3 -> return "rd"
            else -> return "th"
        }
    }


    // The same helpers under the names some callers use.

    /** The object itself, for callers that reach the helpers through an instance. */
    val sharedHelper: AppUtils2
        get() = this

    /** The scratch card chosen on the home screen; kept in AppUtils3.scratchCard. */
    var scratchCard: ScratchcardDTO?
        get() = AppUtils3.scratchCard
        set(value) {
            // The value lives only in AppUtils3, so reads and writes through either name see the
            // same card.
            AppUtils3.scratchCard = value
        }

    /**
     * Same behaviour as buildOmniCardIntent: it starts the app or its store page and returns
     * nothing.
     */
    @JvmStatic
    fun openOmniCard(context: Context, screenType: String?, urlCase: String?) = buildOmniCardIntent(context, screenType, urlCase)

    @JvmStatic
    fun getDaySuffix(day: Int): String = getOrdinalSuffix(day)

    @JvmStatic
    fun saveImageAs(sourcePath: String, fileName: String): String? = copyKycDocument(sourcePath, fileName)

    /**
     * Runs only revealToolbar's circular reveal or hide on the given toolbar; the soft keyboard is
     * not touched.
     */
    @JvmStatic
    fun toggleKeyboard(context: Context, myView: Toolbar, show: Boolean) = revealToolbar(context, myView, show)

    @JvmStatic
    fun setWalletViews(context: Context, walletType: String, tvWalletType: TextView?, ivWalletIcon: ImageView?, llCard: View?) =
        formatWalletType(context, walletType, tvWalletType, ivWalletIcon, llCard)

    @JvmStatic
    fun getRewardText(context: Context, walletType: String, amount: Double): String = formatWalletAmount(context, walletType, amount)

    /**
     * Opens a dashboard home tab with an optional mini app url, not a browser.
     */
    @JvmStatic
    fun openLink(context: Context, position: Int, url: String?) = openDashboardTab(context, position, url)

    @JvmStatic
    fun getShareMessage(context: Context): String = buildShareMessage(context)

    /**
     * The sharer's tag added after a shared post's deep link: the referral code as the link's
     * "rCode" parameter (parseReferralData reads "rCode" back from the opened link), so the app
     * credits the user whose share brought the new user in. Empty when no referral code is stored.
     */
    @JvmStatic
    fun getUserIdentifier(): String {
        val code = UserPrefs.getReferralCode(PayBoardIndicApplication.getInstance())
        // The result begins with "?", so it is meant for a link that has no query yet; a stored
        // code "AB12" gives "?rCode=AB12".
        return if (code.isNullOrEmpty()) "" else "?rCode=$code"
    }

    /** Reads the advertising id in the background and stores it (see fetchGAdId1). */
    @JvmStatic
    fun fetchGAdId() {
        // A new scope is created on each call and not kept or cancelled, so the work runs on the
        // IO dispatcher while this returns immediately.
        CoroutineScope(Dispatchers.IO).launch { fetchGAdId1() }
    }

    /** Empties the served-ads table in the background (see clearAdServedTable1). */
    @JvmStatic
    fun clearAdServedTable() {
        // Like fetchGAdId, this returns before the table is emptied, so a read right after the
        // call may still see old rows.
        CoroutineScope(Dispatchers.IO).launch { clearAdServedTable1() }
    }
}
