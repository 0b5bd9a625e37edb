/*
 * A transparent activity that claims one daily task reward. onCreate reads a DailyTaskModel from
 * the "DAILY_TASK" extra, finishes if it is missing, binds the layout and calls requestClaimData
 * at once. requestClaimData shows the captcha panel, or encrypts a request with the stored AES
 * keys and observes the LiveData that the view model returns. The claimInProgress and
 * claimCompleted flags decide whether a new request may start. A thrown failure resets the
 * progress flag and goes to showError, whose retry button runs requestClaimData again.
 */
package org.jalnefen.inputmethod.payboard.mvvm.ui

import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import androidx.databinding.DataBindingUtil
import com.money91.R
import com.elrevik.common.custom_views.ButtonLocalized
import com.elrevik.common.custom_views.TextViewLocalized
import com.elrevik.common.models.AesKeysModel
import com.elrevik.common.models.EncModel
import com.elrevik.common.models.dailytask.DailyTaskModel
import com.elrevik.common.utils.ScrollStateAware
import com.elrevik.common.utils.UserPrefs
import app.checks.AesDecryptor
import app.ui.binding.RewardDialogBinding
import android.widget.Toast
import resources.ResourceUtils
import app.background.StringResolver
import org.json.JSONObject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.jalnefen.inputmethod.indic.PayBoardIndicApplication
import org.jalnefen.inputmethod.payboard.mvvm.viewmodel.DailyTaskClaimViewModel
import org.jalnefen.inputmethod.payboard.ui.BaseActivity
import org.jalnefen.inputmethod.payboard.utils.MediaUtils

/**
 * A transparent activity that shows progress while it calls the API to claim the daily task reward,
 * and an error with a retry button if that call fails.
 */
class DailyTaskClaimTransparent : BaseActivity(), View.OnClickListener {

    /**
     * Koin supplies this view model, and its loadData returns the LiveData that requestClaimData
     * observes.
     */
    private val viewModel: DailyTaskClaimViewModel by viewModel()
    @JvmField
    var dailyTask: DailyTaskModel? = null
    @JvmField
    var binding: RewardDialogBinding? = null
    @JvmField
    var progressLayout: RelativeLayout? = null
    @JvmField
    var errorLayout: RelativeLayout? = null
    @JvmField
    var errorText: TextViewLocalized? = null
    @JvmField
    var retryButton: ButtonLocalized? = null

    //used to prevent multiple claim requests at once.
    @JvmField
    var claimInProgress = false
    /**
     * While this is true, requestClaimData never sends another request.
     */
    @JvmField
    var claimCompleted = false

    override fun onClick(v: View?) {
        // A null view gives a null id, which falls into the else branch and does nothing.
        val viewId = v?.id
        when (viewId) {
            R.id.btn_retry -> {
                requestClaimData()
            }

            else -> {}
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The extra is cast with as?, so a value of the wrong type leaves dailyTask null and the
        // activity closes below.
        if (intent.hasExtra("DAILY_TASK")) {
            dailyTask =
                intent.getSerializableExtra("DAILY_TASK") as? DailyTaskModel?
        }
        if (dailyTask == null) {
            finish()
            Toast.makeText(this, ResourceUtils.getString(R.string.something_went_wrong, this), Toast.LENGTH_SHORT).show()
            return
        }

        // Every view field below comes from this binding, and requestClaimData needs them set
        // before it runs.
        binding = DataBindingUtil.setContentView(this, R.layout.daily_task_claim_transparent)
        progressLayout = binding?.rlProgressBar
        errorLayout = binding?.errorLayout
        retryButton = binding?.btnRetry
        retryButton?.setOnClickListener(this)
        errorText = binding?.tvErrorMessageRetry

        binding?.ivClose?.setOnClickListener {
            finish()
        }

        // Swallows clicks on the container.
        binding?.view?.setOnClickListener { }

        requestClaimData()

    }

    fun requestClaimData() {
        // All panels are hidden first, so that whichever branch follows shows just one of them.
        binding?.rlSuccess?.visibility = View.GONE
        errorLayout?.visibility = View.GONE
        progressLayout?.visibility = View.GONE
        if (dailyTask == null) return

        // A null needReCaptcha counts as true, so no request is sent and only the captcha panel is
        // shown. Only an explicit false goes on to the claim.
        if (dailyTask!!.needReCaptcha == null || dailyTask!!.needReCaptcha == true) {
            binding?.rlCaptcha?.visibility = View.VISIBLE
            return
        }

        // A second call, such as a repeated retry tap while a claim is running, returns here
        // without a request.
        if (!claimInProgress && !claimCompleted) {
            claimInProgress = true
        } else {
            return
        }
        progressLayout?.visibility = View.VISIBLE
        errorLayout?.visibility = View.GONE
        binding?.rlCaptcha?.visibility = View.GONE
        binding?.rlSuccess?.visibility = View.GONE

        val userPrefs = UserPrefs.getInstance()
        val aesKeyModel: AesKeysModel =
            UserPrefs.getAesKeysModel(PayBoardIndicApplication.getInstance())
        // The body holds the task id. It is serialised to a string and encrypted with the stored
        // key, IV and cipher before it is sent.
        val json = JSONObject()
        json.put("taskId", dailyTask?.taskId)
        json.put("authToken", null)
        //encrypting the request data
        val encryptedText: String = AesDecryptor.encrypt(
            aesKeyModel.getAES_KEY(),
            aesKeyModel.getINIT_VECTOR(),
            aesKeyModel.getCIPHER(),
            json.toString()
        )
        val encModel = EncModel(encryptedText)

        MediaUtils.launchMain {
            try {
                // LiveData.observe must be called on the main thread. The observer is tied to this
                // activity's lifecycle, so it stops when the activity is destroyed.
                val clotheLiveData = viewModel.loadData(encModel)
                clotheLiveData.observe(this@DailyTaskClaimTransparent, DailyTaskResponseObserver(this@DailyTaskClaimTransparent, 0))
            } catch (e: Exception) {
                // Clearing the flag lets the retry button start a fresh claim.
                claimInProgress = false
                PayBoardIndicApplication.logFirebaseEvent("daily_task_claim_failure")
                e.printStackTrace()
                var message: String? = e.message
                // When the exception has no message, the localized something_went_wrong text is
                // used, but only if the application context is a ScrollStateAware. Otherwise the
                // message stays empty.
                if (message == null) {
                    message = ""
                    val applicationContext = applicationContext
                    if (applicationContext != null && applicationContext is ScrollStateAware) {
                        message = StringResolver.resolve(
                            applicationContext,
                            R.string.something_went_wrong,
                            (applicationContext as PayBoardIndicApplication).languageStrings
                        )
                        if (message == null)
                            message = resources.getString(R.string.something_went_wrong)
                    }
                    val newMsg = message
                    if (newMsg != null)
                        // Literal backslash-n pairs in the resolved text become real line breaks,
                        // so "a\\nb" shows as two lines.
                        message = newMsg.replace("\\n", "\n")
                }
                showError(this@DailyTaskClaimTransparent, message)
            }
        }
    }

    companion object {
        /**
         * This shows the error panel with the retry button and hides the progress, captcha and
         * success panels. It is static, so it can be called with any instance.
         */
        @JvmStatic
        fun showError(activity: DailyTaskClaimTransparent, error: String?) {
            activity.progressLayout?.visibility = View.GONE
            activity.binding?.rlCaptcha?.visibility = View.GONE
            activity.binding?.rlSuccess?.visibility = View.GONE
            activity.retryButton?.visibility = View.VISIBLE
            activity.errorLayout?.visibility = View.VISIBLE
            activity.errorText?.text = error
        }
    }

    /**
     * Back simply closes the activity.
     */
    override fun onBackPressed() {
        finish()
    }
}
