/*
 * Loads a list of user rank conditions and benefits from PayBoardApi.getWithdrawalRules and shows
 * them as a row of tinted arrow segments above a RecyclerView. onCreate builds the view binding by
 * hand, sets the content view, looks up the remaining views, sets up the toolbar and title, hides
 * the header and then calls loadUserRanks. loadUserRanks either enqueues the request with a
 * UserRankCallback bound to this activity or, when offline, shows the retry panel, whose button
 * runs loadUserRanks again. populateHeader and refreshList draw from the adapter and selectedIndex
 * fields, so those must be set before either is called.
 */
package org.jalnefen.inputmethod.payboard.ui.earnings

import android.animation.ObjectAnimator
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.view.animation.AccelerateInterpolator
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import callbacks.ItemClickListener
import com.bumptech.glide.Glide
import com.money91.R
import com.elrevik.common.models.user_rank.UserRankBenefitConditionModel
import com.elrevik.common.rest.PayBoardApi
import com.elrevik.common.utils.ScrollStateAware
import app.ui.binding.MultiLayoutBinding2
import app.background.StringResolver
import network.RetrofitProvider
import org.jalnefen.inputmethod.indic.PayBoardIndicApplication
import org.jalnefen.inputmethod.payboard.ui.BaseActivity
import org.jalnefen.inputmethod.payboard.utils.AppUtils

@StabilityInferred(parameters = 0)
class UserRankConditionsBenefitsActivity : BaseActivity(), View.OnClickListener {
    /**
     * Assigned only inside onCreate's chain of view checks; as a lateinit property it throws if
     * read before that, so setContentView must stay after the chain.
     */
    lateinit var binding: MultiLayoutBinding2
    /**
     * Like the other nullable view fields, this is filled by findViewById in onCreate, which only
     * finds views after setContentView has run.
     */
    @JvmField var progressBar: RelativeLayout? = null
    var retryLayout: RelativeLayout? = null
    var errorMessage: TextView? = null
    var retryButton: Button? = null
    var recyclerView: RecyclerView? = null
    var titleView: TextView? = null
    var toolbar: Toolbar? = null
    @JvmField var layoutManager: LinearLayoutManager? = null
    /**
     * Not assigned in this class; refreshList installs whatever this holds, so it must be set
     * before refreshList is called.
     */
    @JvmField var adapter: UserRankAdapter? = null
    var headerLayout: ConstraintLayout? = null
    /**
     * Index into the rank list that populateHeader highlights with the rank's own colour, bold
     * name and icon spin; it starts at the first rank.
     */
    @JvmField var selectedIndex: Int = 0
    var headerContent: LinearLayout? = null

    override fun onClick(v: View) {
        when (v.id) {
            // Retry swaps the error panel for the progress bar before starting a new load.
            R.id.btn_retry -> {
                progressBar?.visibility = View.VISIBLE
                retryLayout?.visibility = View.GONE
                loadUserRanks()
            }

            // The close icon leaves the screen the same way the system back action does.
            R.id.iv_close -> {
                onBackPressed()
            }
        }
    }

    /**
     * Sets up the screen in a fixed order: window colours, binding, content view, view lookups,
     * toolbar, title, then the first load.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        getWindow().setStatusBarColor(getResources().getColor(R.color.toolbar_color))
        val rootView = getLayoutInflater().inflate(R.layout.activity_user_rank_conditions_benefits, null, false)
        // Each required child is checked in turn, and the first missing one throws
        // NullPointerException with its resource name, so a layout that drops any of these nine
        // ids fails as soon as the screen opens.
        val i = R.id.cl_header
        val cl_header = ViewBindings.findChildViewById<ConstraintLayout>(rootView, i)
        if (cl_header == null) {
            throw NullPointerException("Missing required view with ID: ".plus(rootView.getResources().getResourceName(i)))
        } else {
            val i = R.id.fl1
            val fl1 = ViewBindings.findChildViewById<FrameLayout>(rootView, i)
            if (fl1 == null) {
                throw NullPointerException("Missing required view with ID: ".plus(rootView.getResources().getResourceName(i)))
            } else {
                val i = R.id.fl2
                val fl2 = ViewBindings.findChildViewById<FrameLayout>(rootView, i)
                if (fl2 == null) {
                    throw NullPointerException("Missing required view with ID: ".plus(rootView.getResources().getResourceName(i)))
                } else {
                    val i = R.id.fl3
                    val fl3 = ViewBindings.findChildViewById<FrameLayout>(rootView, i)
                    if (fl3 == null) {
                        throw NullPointerException("Missing required view with ID: ".plus(rootView.getResources().getResourceName(i)))
                    } else {
                        val i = R.id.fl4
                        val fl4 = ViewBindings.findChildViewById<FrameLayout>(rootView, i)
                        if (fl4 == null) {
                            throw NullPointerException("Missing required view with ID: ".plus(rootView.getResources().getResourceName(i)))
                        } else {
                            val i = R.id.ll_header_content
                            val ll_header_content = ViewBindings.findChildViewById<LinearLayout>(rootView, i)
                            if (ll_header_content == null) {
                                throw NullPointerException("Missing required view with ID: ".plus(rootView.getResources().getResourceName(i)))
                            } else {
                                val i = R.id.recycler_view
                                val recycler_view = ViewBindings.findChildViewById<RecyclerView>(rootView, i)
                                if (recycler_view == null) {
                                    throw NullPointerException("Missing required view with ID: ".plus(rootView.getResources().getResourceName(i)))
                                } else {
                                    val i = R.id.toolbar
                                    val toolbar = ViewBindings.findChildViewById<View>(rootView, i)
                                    if (toolbar == null) {
                                        throw NullPointerException("Missing required view with ID: ".plus(rootView.getResources().getResourceName(i)))
                                    } else {
                                        val i = R.id.view_divider_shadow
                                        val view_divider_shadow = ViewBindings.findChildViewById<View>(rootView, i)
                                        if (view_divider_shadow == null) {
                                            throw NullPointerException("Missing required view with ID: ".plus(rootView.getResources().getResourceName(i)))
                                        } else {
                                            // Built only once every lookup has returned a view, so
                                            // a null value is never passed in.
                                            binding = MultiLayoutBinding2(
                                                rootView as ConstraintLayout, cl_header, fl1,
                                                fl2, fl3, fl4, ll_header_content, recycler_view,
                                                toolbar, view_divider_shadow
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        setContentView(binding.asConstraintLayout())
        // These views are not part of the binding and are found by id in the now-attached content.
        retryButton = findViewById(R.id.btn_retry)
        retryButton?.setOnClickListener(this)
        progressBar = findViewById(R.id.rl_progress_bar)
        retryLayout = findViewById(R.id.rl_retry)
        errorMessage = findViewById(R.id.tv_error_message_retry_layout)
        toolbar = findViewById(R.id.toolbar)
        titleView = findViewById(R.id.tv_title)
        setSupportActionBar(toolbar)
        // The action bar exists once setSupportActionBar has been given the toolbar; the up
        // indicator is replaced with a white close icon.
        getSupportActionBar()!!.setDisplayHomeAsUpEnabled(true)
        getSupportActionBar()!!.setHomeAsUpIndicator(getResources().getDrawable(R.drawable.icon_close_white_24dp))
        if (titleView != null) {
            // The title stays empty unless the application context is ScrollStateAware; then a
            // localized string is looked up through languageStrings, and the resource string is
            // used when that lookup returns null.
            var value = ""
            val applicationContext = getApplicationContext()
            if (applicationContext is ScrollStateAware) {
                value = (StringResolver.getString(
                    applicationContext,
                    R.string.member_conditions_and_benefits_title,
                    (applicationContext as PayBoardIndicApplication).languageStrings
                ) as String?)
                    ?: getResources().getString(R.string.member_conditions_and_benefits_title)
            }
            // Turns a literal backslash-n written in the string into a real line break, so a title
            // can be split over two lines.
            titleView?.setText(value.replace("\\n", "\n"))
        }
        toolbar?.setBackgroundColor(getResources().getColor(R.color.color_blue))
        recyclerView = findViewById(R.id.recycler_view)
        headerLayout = findViewById(R.id.cl_header)
        headerContent = findViewById(R.id.ll_header_content)
        // The header stays hidden until populateHeader has ranks to draw.
        headerLayout?.visibility = View.GONE
        loadUserRanks()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The home item is the close icon set above; super is still called after going back.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Starts a fetch only when AppUtils reports a network; otherwise the user gets the retry panel
     * at once and no request is made.
     */
    fun loadUserRanks() {
        if (AppUtils.isNetworkAvailable(this)) {
            progressBar?.visibility = View.VISIBLE
            val api_services = RetrofitProvider.getInstance(this).create(PayBoardApi::class.java) as PayBoardApi
            // The call is asynchronous; UserRankCallback receives this activity and the result is
            // handled there.
            api_services.getWithdrawalRules().enqueue(UserRankCallback(this))
        } else {
            // The offline message is resolved like the title: localized when possible, the
            // resource string as fallback, and escaped line breaks expanded.
            var value = ""
            val applicationContext = getApplicationContext()
            if (applicationContext is ScrollStateAware) {
                value = (StringResolver.getString(
                    applicationContext,
                    R.string.no_internet_message,
                    (applicationContext as PayBoardIndicApplication).languageStrings
                ) as String?)
                    ?: getResources().getString(R.string.no_internet_message)
            }
            showRetryError(value.replace("\\n", "\n"), true)
        }
    }

    /**
     * Installs the adapter, attaches a top-to-bottom layout animation, notifies a full data change
     * and schedules the animation, so the rows animate in on the next layout pass.
     */
    fun refreshList() {
        recyclerView?.setAdapter(adapter)
        val animation = AnimationUtils.loadLayoutAnimation(this, R.anim.layout_animation_up_to_down)
        recyclerView?.setLayoutAnimation(animation)
        recyclerView?.getAdapter()?.notifyDataSetChanged()
        recyclerView?.scheduleLayoutAnimation()
    }

    /**
     * Clears both header containers first, so calling this again, for example after selectedIndex
     * changes, rebuilds the header instead of stacking duplicate segments.
     */
    fun populateHeader(userRanks: List<UserRankBenefitConditionModel>) {
        headerLayout?.visibility = View.VISIBLE
        headerLayout?.removeAllViews()
        headerContent?.removeAllViews()
        val size = userRanks.size
        for (i in 0 until size) {
            val frameLayout = LayoutInflater.from(this)
                .inflate(R.layout.user_rank_header_item_bg, headerLayout, false) as FrameLayout
            // The segment's id is its index, and the white arrows below use that number as their
            // constraint target, so ids and loop indices must stay in step.
            frameLayout.id = i
            // The first segment keeps its inflated layout params and uses the arrow_2 shape; later
            // ones use arrow_1.
            if (i == 0) {
                val layoutParams = frameLayout.layoutParams as ConstraintLayout.LayoutParams
                val arrowBg1 = ContextCompat.getDrawable(this, R.drawable.arrow_2)
                if (selectedIndex == i) {
                    arrowBg1?.setColorFilter(
                        Color.parseColor(userRanks[i].getUserRankType()?.bgColor),
                        PorterDuff.Mode.SRC_IN
                    )
                } else {
                    arrowBg1?.setColorFilter(
                        Color.parseColor("#517ACF"),
                        PorterDuff.Mode.SRC_IN
                    )
                }
                frameLayout.background = arrowBg1
                headerLayout?.addView(frameLayout, -1, layoutParams)
            } else {
                val layoutParams = frameLayout.layoutParams as ConstraintLayout.LayoutParams
                // -1 clears the left-to-left constraint that comes from the inflated layout, so
                // only the remaining constraints from the item layout place this segment.
                layoutParams.leftToLeft = -1
                // Each later segment is narrower than the one before it. With 4 ranks: i=1 gives 1
                // - 0.25 + 0.04 = 0.79 of the width, i=2 gives 0.54 and i=3 gives 0.29. The extra
                // 0.04 makes each segment a bit wider than its plain share.
                layoutParams.matchConstraintPercentWidth =
                    1.0f - (i.toFloat() / userRanks.size) + 0.04f
                val arrowBg1 = ContextCompat.getDrawable(this, R.drawable.arrow_1)
                if (selectedIndex == i) {
                    arrowBg1?.setColorFilter(
                        Color.parseColor(userRanks[i].getUserRankType()?.bgColor),
                        PorterDuff.Mode.SRC_IN
                    )
                } else {
                    arrowBg1?.setColorFilter(
                        Color.parseColor("#517ACF"),
                        PorterDuff.Mode.SRC_IN
                    )
                }
                frameLayout.background = arrowBg1
                headerLayout?.addView(frameLayout, -1, layoutParams)

                // White arrow constrained to the segment whose view id is i
                val arrowItem = LayoutInflater.from(this)
                    .inflate(
                        R.layout.single_item_user_rank_header_white_arrow,
                        headerLayout,
                        false
                    )
                val arrowItemParams =
                    arrowItem.layoutParams as ConstraintLayout.LayoutParams
                // Pins the white arrow to the left, top and bottom of segment i by its numeric id;
                // it is added after that segment, so by default it draws on top of it.
                arrowItemParams.leftToLeft = i
                arrowItemParams.topToTop = i
                arrowItemParams.bottomToBottom = i
                headerLayout?.addView(arrowItem, -1, arrowItemParams)
            }

            // One icon-and-name item per rank goes into headerContent, in the same order as the
            // segments.
            val walletItemView = LayoutInflater.from(this)
                .inflate(R.layout.single_item_wallet_icon_text_in_header, headerContent, false)
            val iconView = walletItemView.findViewById<ImageView>(R.id.iv_wallet_type_icon)!!
            val titleView = walletItemView.findViewById<TextView>(R.id.tv_wallet_name)!!
            Glide.with(this)
                .load(userRanks[i].getUserRankType()?.icon)
                .into(iconView)
            titleView.text = userRanks[i].getUserRankType()?.name
            headerContent?.addView(walletItemView)
            // The click listener gets this activity, the item index and the whole list; its last
            // argument is passed as it stands.
            walletItemView.setOnClickListener(
                ItemClickListener(
                    this,
                    i,
                    userRanks,
                    12
                )
            )
            // Only the selected rank gets a bold name and a 700 ms accelerating spin of its icon
            // around the Y axis.
            if (selectedIndex == i) {
                titleView.setTypeface(null, Typeface.BOLD)
                val oa = ObjectAnimator.ofFloat(iconView, "rotationY", 0.0f, 360f)
                oa.setInterpolator(AccelerateInterpolator())
                oa.addListener(AnimationEndListener(0))
                oa.setDuration(700)
                oa.start()
            }
        }
    }

    /**
     * Shows the retry panel with the given message and makes the retry button visible.
     */
    fun showRetryError(showMessage: String, isRetry: Boolean) {
        retryLayout?.visibility = View.VISIBLE
        errorMessage?.text = showMessage
        retryButton?.visibility = View.VISIBLE
    }
}
