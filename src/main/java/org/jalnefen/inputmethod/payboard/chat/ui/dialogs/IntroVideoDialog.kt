/*
 * Bottom sheet that plays the first intro video from a list passed in its arguments. The video
 * plays in an embedded YouTube iframe loaded into a WebView. onViewCreated reads the list, fills
 * the titles and description, and loads an autoplaying player. It also stores a second,
 * non-autoplay page in videoHtml. When the sheet is dismissed, onDismiss loads that stored page so
 * playback ends, then drops the WebView reference. Titles come from the app's language table, with
 * the bundled resources as fallback.
 */
package org.jalnefen.inputmethod.payboard.chat.ui.dialogs

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.InflateException
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import com.money91.R
import com.elrevik.common.models.IntroVideoDto
import com.elrevik.common.utils.ScrollStateAware
import org.jalnefen.inputmethod.payboard.ui.dashboard.ViewUtils
import org.jalnefen.inputmethod.indic.PayBoardIndicApplication
import org.jalnefen.inputmethod.payboard.customwidgets.RoundedCornerBottomSheet
import android.content.DialogInterface
import webview.YoutubeWebViewClient

class IntroVideoDialog : RoundedCornerBottomSheet() {

    private var toggleImage: ImageView? = null
    private var titleView: TextView? = null
    private var subtitleView: TextView? = null
    private var descriptionView: TextView? = null

    private var rootView: View? = null
    private var videoWebView: WebView? = null
    /**
     * Empty until onViewCreated builds the player HTML; if no player was built, dismissing loads
     * an empty page.
     */
    private var videoHtml = ""
    /**
     * Filled from the "INTRO_VIDEO_LIST" argument that newInstance sets.
     */
    @JvmField var introVideos : ArrayList<IntroVideoDto>? = null


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // A view kept from an earlier creation must be detached from its old parent before it can
        // be returned again.
        if (rootView != null) {
            (rootView!!.parent as ViewGroup).removeView(rootView)
        }

        try {
            rootView = inflater.inflate(R.layout.dialog_youtube, container, false)
        }catch (e : InflateException){

        }
        // Null if inflation failed, in which case no view is created.
        return rootView
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // State is intentionally not saved.
    }

    override fun onDismiss(dialog: DialogInterface) {
        if(videoWebView != null) {
            // Replacing the autoplay page with the non-autoplay one stops the running video.
            videoWebView!!.loadData(videoHtml, "text/html", "utf-8")
        }
        videoWebView = null
        super.onDismiss(dialog)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (arguments != null) {
            // Becomes null if the argument is missing or not an ArrayList.
            introVideos = arguments?.getSerializable("INTRO_VIDEO_LIST") as? ArrayList<IntroVideoDto>

        }


        toggleImage = view.findViewById(R.id.image_toggle)
        titleView = view.findViewById(R.id.text_attributes_heading)
        subtitleView = view.findViewById(R.id.txtHeading2)

        videoWebView = view.findViewById(R.id.youtubeWebview)

        toggleImage?.setOnClickListener {
            dismiss()
        }
        // With no videos, the user sees a generic error and the sheet shows no content.
        if(introVideos.isNullOrEmpty()){
            activity?.let { ViewUtils.showMessage(it, it.getString(R.string.something_went_wrong)) }
        }else{
            val introData = introVideos!![0]
            introData?.let {
                if(activity != null) {
                    // A positive versionCode selects the in-app update titles; zero or less
                    // selects the welcome titles.
                    if(it.versionCode > 0) {
                        titleView?.text = activity?.let {
                            localizedString(it, R.string.new_in_app_update_video_title_main)
                        } ?: ""
                        subtitleView?.text = activity?.let {
                            localizedString(it, R.string.new_in_app_update_video_title_sub)
                        } ?: ""
                    }else{
                        titleView?.text = activity?.let {
                            localizedString(it, R.string.wlcm_mall91)
                        } ?: ""
                        subtitleView?.text = activity?.let {
                            localizedString(it, R.string.how_to_work)
                        } ?: ""
                    }
                    val title = it.heading
                    // A non-empty heading replaces the title chosen above and is rendered as HTML.
                    if (!title.isNullOrEmpty()) {
                        titleView?.text = Html.fromHtml(title)
                    }
                }
            }

            // Back press and outside taps do not close the sheet, so the close icon is the way
            // out.
            isCancelable = false
            descriptionView = view.findViewById<TextView>(R.id.tvDescription)
            val url = introData!!.videoId
            if (videoWebView != null && activity != null) {
                if(activity != null) {
                    // The video id is URI-encoded so it can sit safely in the embed path, and the
                    // heading is HTML-escaped so it can sit inside the title attribute.
                    val videoPath = Uri.encode(url.toString())
                    val videoTitle = TextUtils.htmlEncode(introData?.heading.toString())
                    var videoStr =
                        "<html><body style='padding:0px;margin:0px'>" + "<iframe width=\"100%\" height=\"200px\" src=\"https://www.youtube.com/embed/"
                    videoStr = "$videoStr$videoPath?controls=0&autoplay=1&rel=0\" title=\""
                    videoStr = "$videoStr$videoTitle\" "
                    videoStr += "frameborder=\"0\" allow=\"accelerometer; autoplay; clipboard-write; encrypted-media; gyroscope; picture-in-picture; web-share\""
                    videoStr += "></iframe></body></html>"


                    var miniVideoHtml =
                        "<html><body style='padding:0px;margin:0px'>" + "<iframe width=\"100%\" height=\"200px\" src=\"https://www.youtube.com/embed/"
                    miniVideoHtml = "$miniVideoHtml$videoPath?controls=0&rel=0\" title=\""
                    miniVideoHtml = "$miniVideoHtml$videoTitle\" "
                    miniVideoHtml += "frameborder=\"0\" allow=\"accelerometer;  clipboard-write; encrypted-media; gyroscope; picture-in-picture; web-share\""
                    miniVideoHtml += "></iframe></body></html>"

                    // Loaded on dismiss in place of the autoplaying player
                    videoHtml = miniVideoHtml

                    videoWebView?.apply {
                        webViewClient = YoutubeWebViewClient(1)
                        // The embedded player needs JavaScript and DOM storage; with
                        // mediaPlaybackRequiresUserGesture off, autoplay=1 can start without a
                        // tap.
                        settings.javaScriptEnabled = true
                        settings.domStorageEnabled = true
                        settings.mediaPlaybackRequiresUserGesture = false
                        settings.builtInZoomControls = false
                        settings.setSupportZoom(false)
                    }

                    videoWebView?.loadData(videoStr, "text/html", "utf-8")
                }

            }
            // With no description, the layout's own text stays in place.
            if (!TextUtils.isEmpty(introData.desciption)) {
                descriptionView?.text = introData.desciption
            }
        }
    }

    // Uses the application's localized string when available, otherwise the bundled resource
    private fun localizedString(context: Context, resId: Int): String {
        val applicationContext = context.applicationContext
        // Same lookup as AmountTextWatcher: the language table by entry name, then the resource;
        // an empty string when the application is not ScrollStateAware.
        val value = if (applicationContext != null && applicationContext is ScrollStateAware) {
            (applicationContext as PayBoardIndicApplication).languageStrings[applicationContext.resources.getResourceEntryName(resId)] as String?
                ?: context.resources.getString(resId)
        } else {
            ""
        }
        return value.replace("\\n", "\n")
    }


    companion object {
        const val DEFAULT_STATE = 0

        /** The sheet for these videos (it shows the first), passed as "INTRO_VIDEO_LIST". */
        @JvmStatic
        fun newInstance(introVideos: ArrayList<IntroVideoDto>): IntroVideoDialog {
            val dialog = IntroVideoDialog()
            dialog.arguments = Bundle().apply { putSerializable("INTRO_VIDEO_LIST", introVideos) }
            return dialog
        }
    }


}
