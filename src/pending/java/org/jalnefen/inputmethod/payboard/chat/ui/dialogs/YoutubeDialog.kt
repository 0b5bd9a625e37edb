/*
 * Shows a non-cancelable bottom sheet for a list of intro videos read from its arguments.
 * onViewCreated reads the list and fills the headings and description from its first entry. It
 * then starts the YouTube player with that entry's video id, and places every entry in a
 * horizontal list whose taps go to a ClickHandler. The close icon records a video id in LocalDB
 * and dismisses the sheet. It may then open the welcome gift dialog.
 */
package org.jalnefen.inputmethod.payboard.chat.ui.dialogs

import android.content.DialogInterface
import android.os.Bundle
import android.text.TextUtils
import android.util.Base64
import android.util.Log
import android.view.InflateException
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.feature.common.ui.chat.dialog.callback.ClickHandler
import app.feature.common.ui.chat.dialog.callback.PlayerInitListener
import app.feature.common.ui.chat.listener.TouchListener
import app.feature.common.ui.gift.DialogHelper
import app.feature.common.ui.intro.adapter.HorizontalAdapter
import com.google.android.youtube.player.YouTubePlayer
import com.google.android.youtube.player.YouTubePlayerSupportFragment
import com.money91.R
import com.elrevik.common.models.IntroVideoDto
import org.jalnefen.inputmethod.payboard.utils.LocalDB
import core.common.data.local.Localizer
import org.jalnefen.inputmethod.indic.PayBoardIndicApplication
import org.jalnefen.inputmethod.payboard.customwidgets.RoundedCornerBottomSheet
import support.ui.widget.view.toast.helper.ToastHelper

/**
 * Bottom sheet that plays the intro videos passed in its arguments.
 */
class YoutubeDialog() : RoundedCornerBottomSheet() {

    private var viewLayout: View? = null
    /**
     * Filled in onViewCreated from the "INTRO_VIDEO_LIST" argument; the entry at index 0 drives
     * the headings, the player and the description.
     */
    private var introVideoDto: ArrayList<IntroVideoDto>? = null
    private var youTubePlayerFragment: YouTubePlayerSupportFragment? = null
    private var youTubePlayer: YouTubePlayer? = null
    private var tvDescription: TextView? = null
    private var ivClose: ImageView? = null
    private var recyclerViewHorizontal: RecyclerView? = null

    companion object {
        /**
         * Stores the list under the same key that onViewCreated reads back, so both sides must
         * keep that key string in step.
         */
        fun newInstance(introVideoDto: ArrayList<IntroVideoDto>): YoutubeDialog =
            YoutubeDialog().apply {
                val bundle = Bundle()
                bundle.putSerializable("INTRO_VIDEO_LIST", introVideoDto)
                arguments = bundle
            }

    }

    private var heading1: TextView? = null
    private var heading2: TextView? = null

    /**
     * A versionCode above zero picks the update titles, so 3 gives the update pair while 0 or -1
     * gives the welcome pair; a null entry or a missing activity leaves both headings unchanged.
     */
    private fun setHeaderTitle(introVideoDto: IntroVideoDto?) {
        if (activity == null)
            return
        introVideoDto?.let {
            if (it.versionCode > 0) {
                heading1?.text =
                    Localizer.instance.getLocalizedString(activity, R.string.new_in_app_update_video_title_main)
                heading2?.text =
                    Localizer.instance.getLocalizedString(activity, R.string.new_in_app_update_video_title_sub)
            } else {
                heading1?.text = Localizer.instance.getLocalizedString(activity, R.string.wlcm_mall91)
                heading2?.text = Localizer.instance.getLocalizedString(activity, R.string.how_to_work)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Detaches the view kept from an earlier creation from its old parent before a new layout
        // is inflated in its place.
        viewLayout?.let {
            val parent = it.parent as ViewGroup
            parent.removeView(it)
        }
        try {
            // If inflation throws, viewLayout keeps its earlier value and that value is what gets
            // returned.
            viewLayout = inflater.inflate(org.jalnefen.inputmethod.indic.R.layout.dialog_youtube, container, false)
        } catch (e: InflateException) {
            Log.e("", "")
        }
        return viewLayout
    }


    override fun onDismiss(dialog: DialogInterface) {
        youTubePlayer?.let {
            it.setFullscreen(true)
        }
        super.onDismiss(dialog)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The dialog state is deliberately not saved.
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (arguments != null) {
            // The safe cast yields null when the argument is absent or of another type, which
            // leads to the error toast further down.
            introVideoDto = arguments?.getSerializable("INTRO_VIDEO_LIST") as? ArrayList<IntroVideoDto>
        }
        recyclerViewHorizontal = view.findViewById(org.jalnefen.inputmethod.indic.R.id.recycler_view_horizontal)
        val horizontalLayoutManagaer =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        recyclerViewHorizontal?.layoutManager = horizontalLayoutManagaer

        ivClose = view.findViewById(R.id.iv_close)
        heading1 = view.findViewById(org.jalnefen.inputmethod.indic.R.id.text_attributes_heading) as TextView?

        heading2 = view.findViewById(org.jalnefen.inputmethod.indic.R.id.txtHeading2) as TextView?

        ivClose?.setOnClickListener {
            // Saves the first video's id, or null for an empty list. The loop then overwrites it
            // with the first entry whose versionCode is 94, so for [A(0), B(94)] the saved id ends
            // as B's.
            LocalDB.getInstance()
                .saveIntroVideoId(PayBoardIndicApplication.getInstance(), introVideoDto?.getOrNull(0)?.videoId)
            introVideoDto?.let { videos ->
                for (introVideo in videos) {
                    if (introVideo.versionCode == 94) {
                        LocalDB.getInstance().saveIntroVideoId(PayBoardIndicApplication.getInstance(), introVideo.videoId)
                        break
                    }
                }
            }
            // The gift dialog opens only when an activity is still attached, the welcome gift has
            // not been shown and a gift code exists.
            dismissAllowingStateLoss() // closes the dialog
            if (null != getActivity() && !LocalDB.getInstance()
                    .isWelcomeGiftShown(getActivity()) && LocalDB.getInstance()
                    .getWelcomeGiftCode(getActivity()) != null
            ) {
                DialogHelper.show(getActivity())
            }
        }

        // With no videos the sheet only shows a toast: it stays cancelable, and neither the player
        // nor the list is set up.
        if (introVideoDto==null || introVideoDto?.size==0) {
            activity?.let {
                ToastHelper.show(it,R.string.something_went_wrong)
            }
        } else {

            setHeaderTitle(introVideoDto?.get(0))
            // Turns off back-press and outside-touch cancelling, so the close icon becomes the way
            // out.
            setCancelable(false)

            tvDescription = view.findViewById(R.id.tvDescription) as TextView?
            var url: String = introVideoDto!![0].videoId

            // The player fragment is looked up in the activity's fragment manager rather than in
            // this dialog's child manager.
            youTubePlayerFragment = activity?.supportFragmentManager?.findFragmentById(
                org.jalnefen.inputmethod.indic.R.id.youtube_player_fragment
            ) as YouTubePlayerSupportFragment

            youTubePlayerFragment?.let {
                // The player key is kept Base64-encoded in LocalDB and decoded into a String only
                // when it is passed to initialize, together with a listener that holds the first
                // video's id.
                val encodedKey = LocalDB.getInstance().getEncodedKey(activity)
                // An empty stored key shows a toast and skips player setup, and the rest of the
                // sheet still loads.
                if (TextUtils.isEmpty(encodedKey)) {
                    Toast.makeText(
                        activity,
                        Localizer.instance.getLocalizedString(activity, R.string.something_went_wrong),
                        Toast.LENGTH_SHORT
                    ).show()
                } else if (activity != null) {
                    it.initialize(
                        String(
                            Base64.decode(encodedKey, Base64.DEFAULT)
                        ), PlayerInitListener(this@YoutubeDialog, url)
                    )
                }
            }

            // The layout's own text is replaced only when the first entry has a non-empty
            // description.
            val debugText = introVideoDto?.get(0)?.desciption
            if (!TextUtils.isEmpty(debugText)) {
                tvDescription?.text = debugText
            }

            // The adapter receives the whole list, so every video appears in the row, including
            // the one already loaded in the player.
            val horizontalAdapter = introVideoDto?.let {
                HorizontalAdapter(requireContext(), it)
            }
            recyclerViewHorizontal?.adapter = horizontalAdapter
            // Taps on the row are routed through TouchListener to a ClickHandler bound to this
            // dialog and the same adapter.
            recyclerViewHorizontal?.addOnItemTouchListener(TouchListener(context,recyclerViewHorizontal,
                horizontalAdapter?.let { ClickHandler(this, it) }!!
            ))

        }


    }
}
