/*
 * Shows one image full screen in a frameless dialog, either decoded from a local file or loaded by
 * Glide from a path or URL, with an optional title and caption. A caller builds the dialog through
 * createWithImageFile or createWithImagePath, which pack the inputs into the fragment arguments.
 * onViewCreated later reads them back and fills the zoomable image view and the text views. A tap
 * on the image toggles the bottom bar and back arrow, and the touch is still passed on to the zoom
 * view.
 */
package org.jalnefen.inputmethod.payboard.firebasechat

import android.graphics.BitmapFactory
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.bumptech.glide.Glide
import com.jsibbold.zoomage.ZoomageView
import com.money91.R
import java.io.File

class FullImageDialog : DialogFragment() {
    var imageFile: File? = null
    var caption: String = ""
    var title: String? = null
    var imagePath: String? = null

    /**
     * Called on an existing instance but returns a fresh dialog. When file is null, no arguments
     * are set, so onViewCreated skips the image, title and caption setup and only wires the back
     * arrow and tap handling.
     */
    fun createWithImageFile(file: File?, caption: String?): FullImageDialog {
        val fullImageDialog = FullImageDialog()
        if (file != null) {
            val bundle = Bundle()
            bundle.putSerializable("imageFile", file)
            if (caption != null) {
                bundle.putString("caption", caption)
            }
            fullImageDialog.arguments = bundle
        }
        return fullImageDialog
    }

    fun createWithImagePath(path: String?, caption: String?, title: String?): FullImageDialog {
        val fullImageDialog = FullImageDialog()
        if (path != null) {
            val bundle = Bundle()
            // The path is stored with putSerializable, yet onViewCreated reads it with getString,
            // which returns it because the stored value is a String.
            bundle.putSerializable("imagePath", path)
            if (caption != null) {
                bundle.putString("caption", caption)
            }
            if (title != null) {
                bundle.putString("title", title)
            }
            fullImageDialog.arguments = bundle
        }
        return fullImageDialog
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.AppTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(org.jalnefen.inputmethod.indic.R.layout.dialog_zoom_imageview, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (arguments != null) {
            imageFile = arguments!!.getSerializable("imageFile") as File?
            caption = arguments!!.getString("caption", "")
            // Missing title and path keys fall back to empty strings, so the isEmpty checks below
            // treat absent and blank values alike.
            title = arguments!!.getString("title", "")
            imagePath = arguments!!.getString("imagePath", "")
            if (activity != null) {
                if (imageFile != null) {
                    val myZoomageView = requireView().findViewById<ZoomageView>(org.jalnefen.inputmethod.indic.R.id.myZoomageView)
                    // The whole file is decoded synchronously here into a single full-size bitmap.
                    myZoomageView.setImageBitmap(BitmapFactory.decodeFile(imageFile?.absolutePath))
                }

                if (!TextUtils.isEmpty(title)) {
                    val titleTextView = requireView().findViewById<TextView>(org.jalnefen.inputmethod.indic.R.id.titleTextView)
                    titleTextView.visibility = View.VISIBLE
                    val title = requireView().findViewById<TextView>(org.jalnefen.inputmethod.indic.R.id.titleTextView)
                    title.text = this.title
                }

                // When both a file and a path are given, Glide loads into the same view after the
                // bitmap was set, so the path image replaces it once it arrives.
                if (!TextUtils.isEmpty(imagePath)) {
                    Glide.with(this)
                        .load(imagePath)
                        .placeholder(R.drawable.placeholder_img)
                        .into(requireView().findViewById<ZoomageView>(org.jalnefen.inputmethod.indic.R.id.myZoomageView))
                }

                val caption = requireView().findViewById<TextView>(org.jalnefen.inputmethod.indic.R.id.captionTextView)
                caption.text = this.caption
            }
        }
        val arrow = requireView().findViewById<ImageView>(org.jalnefen.inputmethod.indic.R.id.back_arrow)
        arrow.setOnClickListener { dismiss() }

        // Tapping the image fades the bottom bar and the back arrow in or out.
        val zoomageView = requireView().findViewById<ZoomageView>(org.jalnefen.inputmethod.indic.R.id.myZoomageView)
        zoomageView.setOnTouchListener { view, motionEvent ->
            if (motionEvent != null && motionEvent.action == MotionEvent.ACTION_UP) {
                val layout = requireView().findViewById<LinearLayout>(org.jalnefen.inputmethod.indic.R.id.bottomLayout)
                // This is an exact comparison with 1. While a fade is running the alpha lies
                // between 0 and 1, so a tap mid-fade takes the else branch and fades back in.
                if (layout.alpha == 1F) {
                    layout.animate().alpha(0f).scaleX(1f).setDuration(500)
                    requireView().findViewById<ImageView>(org.jalnefen.inputmethod.indic.R.id.back_arrow).animate()
                        .alpha(0f)
                        .scaleX(1f).setDuration(500)
                } else {
                    layout.animate().alpha(1f).setDuration(500)
                    requireView().findViewById<ImageView>(org.jalnefen.inputmethod.indic.R.id.back_arrow).animate()
                        .alpha(1f)
                        .setDuration(500)
                }
            }
            // Forwarding to the view's own onTouchEvent keeps pinch-zoom and panning working. Its
            // result is returned, and true is used when the view is null.
            view?.onTouchEvent(motionEvent) ?: true
        }
    }
}
