package org.jalnefen.inputmethod.payboard.ui.registration

import android.content.Context
import androidx.fragment.app.FragmentActivity
import app.checks.AesDecryptor
import callbacks.ResultCallback3
import com.elrevik.common.models.AuthenticationModel
import com.elrevik.common.models.EncModel
import com.elrevik.common.models.PlayInstallReferrerModelCustom
import com.elrevik.common.models.UserSettings
import com.elrevik.common.models.VerifiedVia
import com.elrevik.common.rest.PayBoardApi
import com.elrevik.common.utils.UserPrefs
import com.google.gson.Gson
import network.RetrofitProvider
import org.jalnefen.inputmethod.payboard.utils.AppUtils
import org.jalnefen.inputmethod.payboard.utils.SignupResponseCallback

/**
 * The sign-up call of the login screens: the phone number (or, for WhatsApp login, the WhatsApp
 * id) goes with the device, country, install referrer and deep-link source to
 * PayBoard/rest/authenticate/signupEncToken, AES-encrypted with the session keys like the OTP
 * verification. SignupResponseCallback stores the returned profile and tells [callback].
 */
object SignupRequest {

    @JvmStatic
    fun send(
        context: Context?,
        receiveOtpOverCall: Boolean,
        phone: String?,
        countryId: Int,
        verifiedVia: VerifiedVia,
        installReferrer: PlayInstallReferrerModelCustom?,
        callback: ResultCallback3,
        waId: String?,
        ccuid: String?,
        source: String?
    ) {
        val activity = context as? FragmentActivity ?: return
        val model = AuthenticationModel()
        model.setPhone(phone)
        model.setCountryId(countryId)
        UserPrefs.getInstance()
        model.setCountryCode(UserPrefs.getCountry(activity)?.phoneCode)
        model.setDeviceId(AppUtils.getDeviceId(activity))
        model.setDeviceType("Android")
        model.setAppName(activity.packageName)
        model.setAppPrivateStoragePath(activity.filesDir.absolutePath)
        model.setPublicKey(UserPrefs.getPublicKey(activity))
        model.setReceiveOtpOverCall(receiveOtpOverCall)
        model.setPlayInstallReferrerModelCustom(installReferrer)
        model.setWaId(waId)
        model.setCcUid(ccuid)
        model.setUserSource(source)
        model.setSource(source)
        val settings = UserSettings()
        settings.setLanguage(UserPrefs.getLanguage(activity))
        settings.setNotificationEnabled(true)
        settings.setVerifiedVia(verifiedVia)
        model.setUserSettings(settings)

        val requestData = Gson().toJson(model, AuthenticationModel::class.java)
        val keys = UserPrefs.getAesKeysModel(activity)
        val requestDataEnc = AesDecryptor.encrypt(keys.getAES_KEY(), keys.getINIT_VECTOR(), keys.getCIPHER(), requestData)
        RetrofitProvider.getRetrofitWithTimeout(activity, 20L)
            .create(PayBoardApi::class.java)
            .signupEncToken(EncModel(requestDataEnc))
            .enqueue(
                SignupResponseCallback(
                    callback, verifiedVia, source, requestData, phone, requestDataEnc, activity
                )
            )
    }
}
