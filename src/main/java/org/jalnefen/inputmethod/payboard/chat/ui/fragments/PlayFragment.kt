/*
 * Shows a games list with an ad container and a retry panel, backed by a view model shared with
 * the host activity. onCreateView binds the layout by hand and fails with the name of the first
 * missing child ID. onViewCreated then starts loading, which subscribes GameListObserver to the
 * view model's list. If that throws, the loading message is swapped for the retry panel, whose
 * button loads again. Ads follow the lifecycle: one is requested on each start and destroyed on
 * each stop.
 */
package org.jalnefen.inputmethod.payboard.chat.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.ui.binding.LayoutRetryBinding
import app.ui.binding.RetryLayoutBinding2
import com.lsjwzh.widget.materialloadingprogressbar.CircleProgressBar
import com.money91.R
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.jalnefen.inputmethod.payboard.ads.MyAdViewContainer
import org.jalnefen.inputmethod.payboard.architecture.viewmodel.PlayViewModel
import org.jalnefen.inputmethod.payboard.ui.ScreenTrackingFragment
import org.jalnefen.inputmethod.payboard.utils.MediaUtils

class PlayFragment : ScreenTrackingFragment() {

    /**
     * Obtained through Koin's sharedViewModel, so it is scoped to the host activity rather than to
     * this fragment.
     */
    private val viewModel: PlayViewModel by sharedViewModel()
    /**
     * Public so code outside the class can reach the views; null until onCreateView finishes
     * binding.
     */
    @JvmField
    var binding: RetryLayoutBinding2? = null
    private var adContainer: MyAdViewContainer? = null
    /**
     * One observer instance is reused for every load attempt, including retries.
     */
    private val daldeNixObserver = GameListObserver(this)

    /** The retry button (FragmentClickListener mode 0) loads the games again. */
    fun onButtonClick() = loadDaldeNix()

    /**
     * The loading message is shown and the retry panel hidden first, so a retry starts from the
     * loading state.
     */
    private fun loadDaldeNix(){
        binding?.messageView?.visibility = View.VISIBLE
        (binding?.extraView as LayoutRetryBinding?)?.retryLayout?.visibility = View.GONE

        MediaUtils.launchMain {
            try {
                viewModel.getDaldeNixList().observe(viewLifecycleOwner, daldeNixObserver)
            } catch (ex: Exception) {
                ex.printStackTrace()
                binding?.messageView?.visibility = View.GONE
                (binding?.extraView as LayoutRetryBinding?)?.retryLayout?.visibility = View.VISIBLE
                (binding?.extraView as LayoutRetryBinding?)?.retryButton?.setOnClickListener(FragmentClickListener(this, 0))
            }

        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with a null parent, so the root's XML layout params are not resolved against a
        // container.
        val view = layoutInflater.inflate(R.layout.fragment_play, null, false)
        // Each required child is looked up in turn; the first missing one is reported
        var missingId = R.id.gamesList
        val gamesList = ViewBindings.findChildViewById<RecyclerView>(view, R.id.gamesList)
        if (gamesList != null) {
            missingId = R.id.marqueeText
            val marqueeText = ViewBindings.findChildViewById<TextView>(view, R.id.marqueeText)
            if (marqueeText != null) {
                missingId = R.id.myAdViewContainer
                val adViewContainer = ViewBindings.findChildViewById<MyAdViewContainer>(view, R.id.myAdViewContainer)
                if (adViewContainer != null) {
                    missingId = R.id.progress_bar
                    val progressBar = ViewBindings.findChildViewById<CircleProgressBar>(view, R.id.progress_bar)
                    if (progressBar != null) {
                        missingId = R.id.retryLayout
                        val retryLayout = ViewBindings.findChildViewById<View>(view, R.id.retryLayout)
                        if (retryLayout != null) {
                            // The cast requires the layout root to be a ConstraintLayout and
                            // throws otherwise.
                            binding = RetryLayoutBinding2(
                                view as ConstraintLayout,
                                gamesList,
                                marqueeText,
                                adViewContainer,
                                progressBar,
                                LayoutRetryBinding.bind(retryLayout)
                            )
                            return binding!!.rootLayout
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null, and missingId then holds the first absent ID.
        // For example, if gamesList and marqueeText exist but the ad container does not, the
        // message names myAdViewContainer.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.buttonPrimary?.isSelected = true
        loadDaldeNix()
        // The ad container is looked up again by ID rather than taken from the binding. Its
        // visibility listener is given the container itself.
        adContainer = view.findViewById(R.id.myAdViewContainer)
        adContainer?.apply {
            setAdListener(AdVisibilityListener(this))
        }

    }

    override fun onStart() {
        super.onStart()
        // adContainer is set in onViewCreated, which runs before onStart, so the request reaches
        // the container.
        adContainer?.requestAd()
    }

    /**
     * Ads are destroyed on every stop and requested again on the next start.
     */
    override fun onStop() {
        super.onStop()
        adContainer?.destroyAds()
    }


}
