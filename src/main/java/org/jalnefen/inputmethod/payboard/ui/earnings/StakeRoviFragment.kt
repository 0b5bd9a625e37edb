/*
 * Shows a stake screen. onCreateView inflates the layout and wraps its required children in a
 * FeedItemBinding. onViewCreated then sets fonts on the text, asks the view model to load stake
 * data and starts collecting three of its flows. Each flow gets its own StakeRoviCollector, told
 * apart by index 0, 1 or 2, and two tap targets share StakeClickListener with index 0 or 1.
 * onCreateView must run first, because every later step reads the lateinit binding.
 */
package org.jalnefen.inputmethod.payboard.ui.earnings

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import club.brarovex.neopop.PopFrameLayout
import com.money91.R
import com.elrevik.common.custom_views.TextViewLocalized
import app.ui.binding.FeedItemBinding
import fonts.FontManager
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.jalnefen.inputmethod.indic.PayBoardIndicApplication
import org.jalnefen.inputmethod.payboard.mvvm.viewmodel.StakeRoviViewModel

class StakeRoviFragment : Fragment() {

    /**
     * Resolved lazily through Koin on first use, from this fragment's view model store.
     */
    val viewModel by viewModel<StakeRoviViewModel>()
    /**
     * Assigned only in onCreateView, so reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FeedItemBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // No parent is passed, so the XML root's layout params are not resolved against the
        // container. The root must be a RelativeLayout or the cast below fails with
        // ClassCastException.
        @SuppressLint("InflateParams") val view =
            inflater.inflate(R.layout.fragment_stake_rovi, null, false)

        // Looks up a child view that the layout must contain; a missing one fails with its resource name.
        fun <T : View> requireChild(id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // Each listed child is required. If the layout lacks, say, cardValue, inflation stops with
        // a NullPointerException naming its full resource name, such as package:id/cardValue.
        binding = FeedItemBinding(
            view as RelativeLayout,
            requireChild<CardView>(R.id.cardValue),
            requireChild<EditText>(R.id.etTokensStake),
            requireChild<EditText>(R.id.etTokensUnStake),
            requireChild<PopFrameLayout>(R.id.flLock),
            requireChild<PopFrameLayout>(R.id.flUnLock),
            requireChild<LinearLayout>(R.id.llStakeInfo),
            requireChild<LinearLayout>(R.id.llStakePoint),
            requireChild<RelativeLayout>(R.id.rl_progress_bar),
            requireChild<RelativeLayout>(R.id.rlStakeInfo),
            requireChild<TextViewLocalized>(R.id.tvTokensStake),
            requireChild<TextViewLocalized>(R.id.tvTokensUnStake),
            requireChild<TextViewLocalized>(R.id.txtLock),
            requireChild<TextViewLocalized>(R.id.txtUnlock)
        )
        return binding.rootLayout
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Logged each time the view is created, including when it is recreated from the back
        // stack.
        PayBoardIndicApplication.logFirebaseEvent("STAKE_ROVI_SCREEN")
        val binding = binding
        binding.tvShareCount.typeface = FontManager.getInstance().getTypeface(activity)
        (binding.viewExtra as TextViewLocalized).typeface = FontManager.getInstance().getTypeface(activity)
        binding.tvCommentsCount.typeface = FontManager.getInstance().getMediumTypeface(activity)
        binding.tvLikes.typeface = FontManager.getInstance().getMediumTypeface(activity)
        // The load is requested before the collectors launch, and collection only begins once the
        // view lifecycle reaches STARTED.
        viewModel.getRoviStakeData()
        // Tied to the view lifecycle, so collection pauses below STARTED and is cancelled when the
        // view is destroyed.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.roviStakeDataAlias.collect(StakeRoviCollector(this@StakeRoviFragment, 0))
        }
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.roviStakeAlias.collect(StakeRoviCollector(this@StakeRoviFragment, 1))
        }
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.roviUnStakeAlias.collect(StakeRoviCollector(this@StakeRoviFragment, 2))
        }
        // Both taps use StakeClickListener and differ only in the index passed, 0 here and 1 on
        // the next line.
        this.binding.ivLike.setOnClickListener(StakeClickListener(this, 0))
        (this.binding.ivShare as PopFrameLayout).setOnClickListener(StakeClickListener(this, 1))
    }
}
