/*
 * Adapts one Retrofit Callback<ResponseBody> to many result handlers. responseType, fixed at
 * construction, chooses the branch in both onResponse and onFailure and the type that target is
 * cast to. Codes 0 to 8 expect, in order, a ScratchCardClickHandler, KycStatusHandler,
 * KycCallback, UriCallback, JsonCallback, ChatFragmentActions, a target tied to a ChatPresenter,
 * MediaUploadListener and InstallReferrerHandler; any other code writes into a
 * Ref.ObjectRef<String?>. Bodies are parsed with Gson or JSONObject, and results or failures are
 * pushed into the handler rather than returned. Two branches also save values to the
 * pay_board_user_data preferences.
 */
package org.jalnefen.inputmethod.payboard.utils

import com.google.gson.Gson

import com.money91.R
import com.elrevik.common.models.FeedDataModels.FeedLiteModel
import com.elrevik.common.models.GenericResponseModel
import com.elrevik.common.models.KYCResponseDTO
import com.elrevik.common.models.app_home.TradeHomeDTO
import com.elrevik.common.models.chat.model.KYCStatus
import com.elrevik.common.models.scratch_card.RewardDTO
import com.elrevik.common.models.winners.MediaResponse
import com.elrevik.common.utils.UserPrefs
import app.state.ArrayUtils
import kotlin.jvm.internal.Ref
import okhttp3.ResponseBody
import org.json.JSONObject
import org.jalnefen.inputmethod.indic.PayBoardIndicApplication
import org.jalnefen.inputmethod.payboard.chat.ui.activities.ChatPresenter
import org.jalnefen.inputmethod.payboard.chat.ui.fragments.KycStatusHandler
import org.jalnefen.inputmethod.payboard.listeners.MediaUploadListener
import app.home.ScratchCardClickHandler
import app.registration.InstallReferrerHandler
import callbacks.JsonCallback
import chat.ChatFragmentActions
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

// Routes a Retrofit result to the callback held in target; responseType picks how it is handled
class ResponseDispatcher(@JvmField val target: Any?, @JvmField val responseType: Int) : Callback<ResponseBody> {
    /**
     * An OkHttp body can be read only once, so every branch calls string() a single time and
     * parses that text.
     */
    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
        when(responseType) {
            0 -> {
                try {
                if(response.body()!=null && PayBoardIndicApplication.getInstance()!=null) {
                    val responseBody = response.body() as ResponseBody
                    // The text is kept in respStr because it is needed both for the "{}" check and
                    // for the Gson parse.
                    val respStr = responseBody.string()
                        // An empty JSON object marks the card as unavailable: its container gets
                        // the faded background and the shared scratchCardUnavailable flag is set.
                        // The parse below still runs on the same text.
                        if (respStr.equals("{}", ignoreCase = true)) {
                            if (target as ScratchCardClickHandler? != null) {
                                val dsc = (target as ScratchCardClickHandler).holder.parentContainer
                                dsc.setBackgroundResource(R.drawable.rounded_corner_deep_saffron_alpha_80)
                                ArrayUtils.scratchCardUnavailable = true
                            }
                        }
                        val rmp = Gson().fromJson(respStr, RewardDTO::class.java) as RewardDTO?
                        if(target as ScratchCardClickHandler?!=null && rmp!=null) {
                            (target as ScratchCardClickHandler).launchScratchCard(rmp)
                        }
                }
                else {
                    // A missing body or a missing application instance lands here; only an error
                    // body is inspected, and it is checked first for an invalid JWT.
                    val errNode = response.errorBody()
                    if(errNode!=null) {
                        try {
                            val respStr = errNode.string()
                            PayBoardIndicApplication.getInstance()
                            if (AppUtils.isInvalidJwtError(respStr)) {
                                // When token renewal returns true, registerAppId is called with
                                // the same target; a false result does nothing more.
                                val res = AppUtils3.renewTokens()
                                if(res) {
                                    AppUtils.registerAppId(target as ScratchCardClickHandler?)
                                }
                            }
                            else {
                                AppUtils.extractErrorMessage(PayBoardIndicApplication.getInstance(), respStr)
                            }
                        } catch(e:Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            } catch (e: Exception) {
                e.message
            }
            }
            1-> {
                try {
                    if(response.body()!=null) {
                        // Only a kyc_status equal to COMPLETED, ignoring case, counts as complete.
                        // Any other value, a missing data object or an exception reports
                        // INCOMPLETE.
                        val resp = Gson().fromJson((response.body() as ResponseBody).string(), TradeHomeDTO::class.java) as TradeHomeDTO?

                    if (resp?.data != null && resp.data.kyc_status != null && resp.data.kyc_status.equals(KYCStatus.COMPLETED.getStatus(), ignoreCase = true)) {
                        (target as KycStatusHandler?)?.handleKycStatus(KYCStatus.COMPLETED.getStatus())
                        // The completed status is also saved under KYCStatus in
                        // pay_board_user_data with mode 0 (private); apply writes asynchronously.
                        val editor = PayBoardIndicApplication.getInstance().getSharedPreferences("pay_board_user_data", 0).edit()
                        editor.putString("KYCStatus", KYCStatus.COMPLETED.getStatus())
                        editor.apply()
                    } else {
                        (target as KycStatusHandler?)?.handleKycStatus(KYCStatus.INCOMPLETE.getStatus())
                    }
                    }
                    else {
                        // With neither a body nor an error body, no status is reported at all.
                        if(response.errorBody() !=null) {
                            (target as KycStatusHandler?)?.handleKycStatus(KYCStatus.INCOMPLETE.getStatus())
                        }
                    }
                } catch (e: Exception) {
                    (target as KycStatusHandler?)?.handleKycStatus(KYCStatus.INCOMPLETE.getStatus())
                }
            }
            2->{
                try {
                    if(response.body()!=null) {
                        // Success needs non-empty data. resp!! cannot fail here, because
                        // isNullOrEmpty being false implies resp is not null.
                        val resp = Gson().fromJson((response.body() as ResponseBody).string(), KYCResponseDTO::class.java) as KYCResponseDTO?
                        if (!resp?.data.isNullOrEmpty() && (target as KycCallback?) != null) {
                            (target as KycCallback).onKycLoaded(resp!!.data)
                        } else {
                            if ((target as KycCallback?) != null) {
                                (target as KycCallback).onKycFailed()
                            }
                        }
                    }
                    else {
                        if(response.errorBody() !=null) {
                            if ((target as KycCallback?) != null) {
                                (target as KycCallback).onKycFailed()
                            }
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    if ((target as KycCallback?) != null) {
                        (target as KycCallback).onKycFailed()
                    }
                }
            }
            3->{
                try {
                    if (response.body() != null) {
                        val jobj = JSONObject((response.body() as ResponseBody).string())
                        // Success needs both HTTP 200 and a success field that is boolean true. A
                        // non-boolean success value throws JSONException and is caught as a
                        // failure. onUriReady always receives null.
                        if (response.code() == 200 && jobj.has("success") && jobj.getBoolean("success")) {
                            (target as UriCallback?)?.onUriReady(null)
                        } else {
                            (target as UriCallback?)
                                ?.onFailure()
                        }
                    } else {
                        (target as UriCallback?)
                            ?.onFailure()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    (target as UriCallback?)?.onFailure()
                }
            }
            4->{
                if((target as JsonCallback?)!=null) {
                    try {
                        if (response.body()!=null) {
                            // A body with no data object makes getJSONObject throw, which ends in
                            // onFailure; nothing is reported when target is null.
                            val jobj = JSONObject((response.body() as ResponseBody).string())
                            (target as JsonCallback).onDataReceived(jobj.getJSONObject("data"))
                        } else {
                            (target as JsonCallback).onFailure()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        (target as JsonCallback).onFailure()
                    }
                }
            }

            5->{
                if((target as ChatFragmentActions?)!=null) {
                    try {
                        // Only a present body yields text. An error body, no body at all, or an
                        // exception all pass null to onResult.
                        val body = response.body()
                        if (body != null) {
                            val respStr = (body as ResponseBody).string()
                            (target as ChatFragmentActions).onResult(respStr)
                        } else if (response.errorBody() != null) {
                            (target as ChatFragmentActions).onResult(null)
                        } else {
                            (target as ChatFragmentActions).onResult(null)
                        }
                    } catch (e: Exception) {
                        (target as ChatFragmentActions).onResult(null)
                    }
                }
            }

            6->{
                (target as com.fasterxml.jackson.databind.util.b_2?)?.let { callback ->
                    if(response.body()!=null && response.code() == 200) {
                        // The size check guards the FeedLiteModel lookup: the like flag and the
                        // current user id are set only when it passes. notifyItemChanged still
                        // runs whenever the response was a 200 with a body.
                        if(((callback.b as ChatPresenter).feedModels?.size ?: 0) > callback.c) {
                            ((callback.b as ChatPresenter).feedModels!![callback.c] as FeedLiteModel).userFriendsXAuthIdSet?.add(UserPrefs.getUserId((callback.b as ChatPresenter).context))
                            ((callback.b as ChatPresenter).feedModels!![callback.c] as FeedLiteModel).isLiked = true
                        }
                        (callback.b as ChatPresenter).notifyItemChanged(callback.c)
                    }
                    else {
                        callback.h()
                    }
                }
            }

            7->{
                try {
                    if (response.body() != null) {

                        // A parse failure and a missing body both report null, so the listener
                        // must handle a null MediaResponse.
                        val mediaDTO: MediaResponse? = Gson().fromJson((response.body() as ResponseBody).string(), MediaResponse::class.java) as MediaResponse?
                        (target as MediaUploadListener?)?.onMediaUploaded(mediaDTO)
                    } else {
                        (target as MediaUploadListener?)?.onMediaUploaded(null)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    (target as MediaUploadListener?)?.onMediaUploaded(null)
                }
            }

            8 -> {
                if(target!=null) {
                    try {
                        if(response.body()!=null) {
                            val jobj = JSONObject((response.body() as ResponseBody).string())
                            // The refer code is the data string. It is applied only while the
                            // registration fragment is attached to an activity; otherwise it is
                            // dropped.
                            val referCode = jobj.getString("data")
                            val rf = (target as InstallReferrerHandler).registrationFragment
                            if (rf.activity != null) {
                                rf.referCode = referCode
                                rf.autoFillReferCode()
                            }
                        }
                        else {
                            (target as InstallReferrerHandler).registrationFragment.activity
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        (target as InstallReferrerHandler).registrationFragment.activity
                    }
                }
            }

            else -> {
                // Any other code writes its result through target as a Ref.ObjectRef<String?>.
                // Nothing is written when the body or its data is null.
                val jsonModel: GenericResponseModel?
                if (response.body() != null) {
                    jsonModel = Gson().fromJson((response.body() as ResponseBody).string(), GenericResponseModel::class.java)  as GenericResponseModel?
                    if(jsonModel != null && jsonModel.data!=null) {
                        val editor = PayBoardIndicApplication.getInstance().getSharedPreferences("pay_board_user_data", 0).edit()
                        // The impression count is stored in pay_board_user_data under
                        // DAILY_ADS_SERVED_COUNT before impressionViewedId is placed in the ref.
                        editor.putInt("DAILY_ADS_SERVED_COUNT", jsonModel.data.adNetworkImpressionCount)
                        editor.apply()
                        (target as Ref.ObjectRef<String?>).element = jsonModel.data.impressionViewedId
                    }
                }

            }
        }
    }

    /**
     * Called for transport failures that have no HTTP response. Codes 1 to 5 and 7 report a
     * failure to their handler; code 0 and codes outside 0 to 8 do nothing here.
     */
    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        when(responseType) {
            0 -> {

            }

            1 -> {
                (target as KycStatusHandler?)?.handleKycStatus(KYCStatus.INCOMPLETE.getStatus())
            }
            2 -> {
                if ((target as KycCallback?) != null) {
                    (target as KycCallback).onKycFailed()
                }
            }
            3 -> {
                (target as UriCallback?)?.onFailure()
            }
            4 -> {
                if((target as JsonCallback?)!=null) {
                    // Only this failure path logs M91_LINK_DATA_API_FAILURE; body and parse
                    // failures in onResponse do not log it.
                    PayBoardIndicApplication.logFirebaseEvent("M91_LINK_DATA_API_FAILURE")
                    (target as JsonCallback?)!!.onFailure()
                }
            }
            5 -> {
                (target as ChatFragmentActions?)?.onResult(null)
            }
            6 -> {
                (target as com.fasterxml.jackson.databind.util.b_2?)?.h()
            }
            7 -> {
                (target as MediaUploadListener?)?.onMediaUploaded(null)
            }
            8 -> {
                if (target != null) {
                    (target as InstallReferrerHandler).registrationFragment.activity
                }
            }
        }
    }
}
