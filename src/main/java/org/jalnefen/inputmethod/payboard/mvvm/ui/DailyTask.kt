/*
 * Shows the daily task list and handles results coming back from task and claim screens. onCreate
 * wires the toolbar, retry button and list, then apiGetTasksData shows the loading layout and
 * observes viewModel.loadData() through DailyTaskEarningsObserver. If that call throws, the error
 * layout appears with a message. An OK result from any request code other than 133 opens
 * DailyTaskClaimTransparent for the current task. That claim's own OK result marks the task
 * completed and animates earnedGems upward. If task is null when a result arrives, no claim screen
 * opens and no status changes.
 */
package org.jalnefen.inputmethod.payboard.mvvm.ui

import app.home.DailyTaskAdapter
import android.animation.ValueAnimator
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.RelativeLayout
import androidx.annotation.ColorInt
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.snackbar.Snackbar
import com.money91.R
import com.elrevik.common.custom_views.ButtonLocalized
import com.elrevik.common.custom_views.TextViewLocalized
import com.elrevik.common.models.dailytask.DailyTaskModel
import com.elrevik.common.models.dailytask.DailyTaskStatus
import com.elrevik.common.utils.ScrollStateAware
import app.ui.binding.DailyTaskListBinding
import resources.ResourceUtils
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.jalnefen.inputmethod.indic.PayBoardIndicApplication
import org.jalnefen.inputmethod.payboard.mvvm.viewmodel.DailyTaskViewModel
import org.jalnefen.inputmethod.payboard.ui.BaseActivity
import org.jalnefen.inputmethod.payboard.ui.GenericActivityForFragment
import org.jalnefen.inputmethod.payboard.utils.MediaUtils
import app.background.StringResolver

class DailyTask : BaseActivity(), View.OnClickListener {

    companion object {
        /**
         * This request code is reserved for the claim screen; a result under any other code is
         * treated as the task's own outcome.
         */
        private const val defaultRequestCode = 133
    }

    @JvmField
    var binding: DailyTaskListBinding? = null
    @JvmField
    var adapter: DailyTaskAdapter? = null
    @JvmField
    var loadingLayout: RelativeLayout? = null
    @JvmField
    var errorLayout: RelativeLayout? = null
    @JvmField
    var retryButton: ButtonLocalized? = null
    @JvmField
    var errorTextView: TextViewLocalized? = null
    /**
     * This is the running gem total driven by the animation, and each successful claim adds its
     * new gems here.
     */
    @JvmField
    var earnedGems = 0.0
    val viewModel by viewModel<DailyTaskViewModel>()
    @JvmField
    val callback = DailyTaskHolder(this)
    @JvmField
    var task: DailyTaskModel? = null
    @JvmField
    var snackbar: Snackbar? = null
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode == RESULT_OK) {
            if(requestCode == defaultRequestCode) {
                // The claim screen returned OK, so the task is marked completed even when no gem
                // extra came back.
                task?.status = DailyTaskStatus.COMPLETED
                if(data != null && data.hasExtra("NEW_EARNED_GEMS")) {
                    val newGems = data.getDoubleExtra("NEW_EARNED_GEMS", 0.0)
                    // The animation runs from the old total to the new one over 2000 ms. For
                    // example, earnedGems 10.0 and newGems 5.0 animate from 10 to 15. The field is
                    // updated before the animation starts, so a later claim starts from 15.
                    val animator = ValueAnimator.ofFloat(earnedGems.toFloat(), (earnedGems + newGems).toFloat())
                    earnedGems += newGems
                    animator.duration = 2000
                    animator.addUpdateListener(EarnedGemsUpdateListener(this))
                    animator.start()
                }
                // The whole list is refreshed so the completed status shows.
                adapter?.notifyDataSetChanged()
            } else {
                PayBoardIndicApplication.logFirebaseEvent("daily_task_success")
                task?.let {
                    val intent = Intent(this, DailyTaskClaimTransparent::class.java)
                    intent.putExtra("DAILY_TASK", it)
                    startActivityForResult(intent, defaultRequestCode)
                }
            }
        } else if (resultCode == RESULT_CANCELED) {
            // A cancelled claim screen does nothing.
            if(requestCode == defaultRequestCode) {
            } else {
                PayBoardIndicApplication.logFirebaseEvent("daily_task_fail")
                // The failure text is localized through StringResolver when the application
                // context is ScrollStateAware, falling back to the plain resource. Otherwise it is
                // empty. Literal backslash-n sequences become real line breaks.
                val msg = applicationContext.let { context ->
                    (if(context is ScrollStateAware) StringResolver.resolveString(context, R.string.task_unsuccessful, (context as PayBoardIndicApplication).languageStrings) ?: resources.getString(R.string.task_unsuccessful) else "").replace("\\n", "\n")
                }
                showSnackbar(resources.getColor(R.color.kyc_error_color), msg)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.daily_task)
        errorLayout = binding?.retryBinding?.retryLayout
        loadingLayout = binding?.loadingBinding?.rlRoot
        retryButton = binding?.retryBinding?.retryButton
        retryButton?.setOnClickListener(this)
        errorTextView = binding?.retryBinding?.messageText
        setSupportActionBar(binding?.toolbar)
        supportActionBar?.title = ""
        binding?.titleText?.text = ResourceUtils.getLocalizedString(R.string.daily_task, this)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(resources.getDrawable(R.drawable.back_arrow_black))
        val layoutManager = LinearLayoutManager(this)
        binding?.recyclerView?.layoutManager = layoutManager
        binding?.actionView?.setOnClickListener { startActivity(Intent(this, GenericActivityForFragment::class.java).apply {
            putExtras(Bundle().apply {
                putString("FRAGMENT_TO_OPEN", "MoreApps")
                putBoolean("showDailyTask", true)
            })
        }) }
        // Tasks load as soon as the views are wired; the retry button calls this same method
        // again.
        apiGetTasksData()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        if(item.itemId == android.R.id.home) {
            onBackPressed()
        }

        return super.onOptionsItemSelected(item)
    }

    fun apiGetTasksData() {
        // Hiding the error layout first lets a retry start from the loading state.
        errorLayout?.visibility = View.GONE
        loadingLayout?.visibility = View.VISIBLE
        // Only a throw from loadData() or observe() themselves lands in the catch; results
        // delivered later through the LiveData are not caught here.
        MediaUtils.launchMain {
            try {
                viewModel.loadData().observe(this@DailyTask, DailyTaskEarningsObserver(this@DailyTask))
            } catch (e: Exception) {
                e.printStackTrace()
                // The exception's own message takes priority over the localized fallback text.
                val msg = e.message ?: applicationContext.let { context ->
                    (if(context is ScrollStateAware) StringResolver.resolveString(context, R.string.something_went_wrong, (context as PayBoardIndicApplication).languageStrings) ?: resources.getString(R.string.something_went_wrong) else "").replace("\\n", "\n")
                }
                loadingLayout?.visibility = View.GONE
                retryButton?.visibility = View.VISIBLE
                errorLayout?.visibility = View.VISIBLE
                errorTextView?.text = msg
            }
        }
    }

    override fun onClick(v: View?) {
        // Only the retry button is registered to this listener, so a click reloads the task list
        // from scratch.
        if (v?.id == R.id.btn_retry) {
            apiGetTasksData()
        }
    }

    fun showSnackbar(@ColorInt color: Int, message: String) {
        // Any earlier snackbar is dismissed first, so only one shows at a time. The view with id
        // forSnackBar must exist, or the non-null assertion throws.
        snackbar?.dismiss()
        snackbar = Snackbar.make(findViewById<View>(R.id.forSnackBar)!!, message, Snackbar.LENGTH_LONG)
        snackbar?.view?.setBackgroundColor(color)
        snackbar?.show()
    }

}
