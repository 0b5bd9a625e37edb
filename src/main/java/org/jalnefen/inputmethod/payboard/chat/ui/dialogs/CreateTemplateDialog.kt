/*
 * Runs a full-screen dialog where the user picks one of three shop templates and switches between
 * editing and previewing it. onViewCreated reads a topic path and channel data from the arguments,
 * builds a Firebase reference under that path, and inflates all three templates once. It then
 * wires the buttons. setTemplate resets preview mode before swapping the chosen layout into the
 * container. preview changes the button label and the hints of whichever layout templateId
 * selects, while done and back both just dismiss the dialog.
 */
package org.jalnefen.inputmethod.payboard.chat.ui.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.DialogFragment

import com.google.firebase.FirebaseApp
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.elrevik.common.custom_views.TextViewLocalized
import com.elrevik.common.models.chat.model.channel_model.ChannelData

import org.jalnefen.inputmethod.indic.R
import org.jalnefen.inputmethod.payboard.channel.ChannelContentFragment

import resources.ResourceUtils

class CreateTemplateDialog : DialogFragment() {

    /**
     * Set only when the arguments hold a "channelData" entry; otherwise it stays null.
     */
    var channelData: ChannelData? = null
    /**
     * The three lateinit layouts are assigned in onViewCreated, so preview and setTemplate may
     * only run after that point.
     */
    lateinit var inflatedLayout1: View
    lateinit var inflatedLayout2: View
    lateinit var inflatedLayout3: View
    var isPreview: Boolean = false
    protected var mFirebaseRef: DatabaseReference? = null
    /**
     * Holds 1 to 3 and picks which inflated layout preview edits; it starts at 1 to match the
     * first setTemplate call.
     */
    private var templateId: Int = 1

    /**
     * This is an instance method, so a caller needs an existing dialog to build a new one. Both
     * values go in with putSerializable, and the String is later read back with getString.
     */
    fun newInstance(channelTopicUrl: String, channelData: ChannelData): CreateTemplateDialog {
        val dialog = CreateTemplateDialog()
        val args = Bundle()
        args.putSerializable("channelTopicUrl", channelTopicUrl)
        args.putSerializable("channelData", channelData)
        dialog.arguments = args
        return dialog
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // STYLE_NO_FRAME drops the standard dialog frame, so the layout fills the whole window.
        setStyle(DialogFragment.STYLE_NO_FRAME, com.money91.R.style.AppTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_create_template, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (arguments != null) {
            // Missing arguments leave the dialog without templates
            if (arguments?.containsKey("channelTopicUrl") != true) {
                return
            }
            val channelTopicUrl = arguments?.getString("channelTopicUrl")
            // getInstance(name) throws if no FirebaseApp with that name has been initialised
            // before this dialog opens.
            val firebaseDatabase = FirebaseDatabase.getInstance(FirebaseApp.getInstance(ChannelContentFragment.channelFBDBName))
            // The reference points at "<channelTopicUrl>/content"; the !! throws if the stored
            // value is null.
            mFirebaseRef = firebaseDatabase.getReference(channelTopicUrl!!).child("content")

            if (arguments?.containsKey("channelData") != true) {
                return
            }
            channelData = arguments?.getSerializable("channelData") as ChannelData
        }

        // The templates are inflated with attachToRoot false, so the root only supplies layout
        // params. setTemplate adds them to the container later.
        val inflater = LayoutInflater.from(context)

        // Inflate the template layouts
        inflatedLayout1 = inflater.inflate(
            R.layout.layout_shope_template1,
            view as ViewGroup,
            false
        )
        inflatedLayout2 = inflater.inflate(
            R.layout.layout_shope_template2,
            view as ViewGroup,
            false
        )
        inflatedLayout3 = inflater.inflate(
            R.layout.layout_shope_template3,
            view as ViewGroup,
            false
        )

        val backButton: ImageView = requireView().findViewById(R.id.img_back)!!
        backButton.setOnClickListener { dismissDialog() }

        // This must follow the inflation above, because setTemplate reads the lateinit layouts.
        setTemplate(1)

        requireView().findViewById<LinearLayout>(R.id.template1Button)!!.setOnClickListener { setTemplate(1) }
        requireView().findViewById<LinearLayout>(R.id.template2Button)!!.setOnClickListener { setTemplate(2) }
        requireView().findViewById<LinearLayout>(R.id.template3Button)!!.setOnClickListener { setTemplate(3) }

        // The label flips on each tap. Starting from edit mode, the first tap shows "edit" with
        // blank hints, and the second restores "preview" and the hints.
        requireView().findViewById<TextView>(R.id.preview_button)!!.setOnClickListener {
            if (isPreview) {
                isPreview = false
                preview(false)
            } else {
                isPreview = true
                preview(true)
            }
        }

        requireView().findViewById<TextViewLocalized>(R.id.done_button)!!.setOnClickListener {
            done()
        }
    }

    private fun preview(isPreview: Boolean) {
        var currentLayout: View? = null

        // Any templateId outside 1 to 3 gives null, and the ?. calls below then do nothing.
        currentLayout = when (templateId) {
            1 -> inflatedLayout1
            2 -> inflatedLayout2
            3 -> inflatedLayout3
            else -> null
        }

        // Blanking the hints means empty fields show nothing in preview, rather than placeholder
        // text.
        if (isPreview) {
            requireView().findViewById<TextView>(R.id.preview_button)!!.text = ResourceUtils.getString(activity, com.money91.R.string.edit)

            // Clear the hints
            currentLayout?.findViewById<EditText>(R.id.title_edittext)?.setHint("")
            currentLayout?.findViewById<EditText>(R.id.offer_edittext)?.setHint("")
            currentLayout?.findViewById<EditText>(R.id.time_edittext)?.setHint("")
            currentLayout?.findViewById<EditText>(R.id.description_edittext)?.setHint("")
        } else {
            requireView().findViewById<TextView>(R.id.preview_button)!!.text = ResourceUtils.getString(activity, com.money91.R.string.preview)

            // Restore hints
            currentLayout?.findViewById<EditText>(R.id.title_edittext)?.setHint(ResourceUtils.getString(activity, com.money91.R.string.title_hint))
            currentLayout?.findViewById<EditText>(R.id.offer_edittext)?.setHint(ResourceUtils.getString(activity, com.money91.R.string.offer_hint))
            currentLayout?.findViewById<EditText>(R.id.time_edittext)?.setHint(ResourceUtils.getString(activity, com.money91.R.string.time_hint))
            currentLayout?.findViewById<EditText>(R.id.description_edittext)?.setHint(ResourceUtils.getString(activity, com.money91.R.string.decription_hint))

            // Focus the first EditText
            currentLayout?.findViewById<EditText>(R.id.title_edittext)?.requestFocus()
        }
    }

    /**
     * preview(false) runs before templateId changes, so it restores the previous layout. For
     * example, if template 2 is in preview and the user taps template 3, template 2 gets its hints
     * back and the label returns to "preview"; then template 3 is shown.
     */
    private fun setTemplate(id: Int) {
        isPreview = false
        preview(isPreview)
        templateId = id

        // removeAllViews detaches the current template first. Re-adding a view that still has a
        // parent, such as tapping the template already shown, would throw IllegalStateException.
        when (templateId) {
            1 -> {
                // Clear existing views and add the new template view
                requireView().findViewById<LinearLayout>(R.id.templateLayout)!!.removeAllViews()
                requireView().findViewById<LinearLayout>(R.id.templateLayout)!!.addView(inflatedLayout1)
                inflatedLayout1.findViewById<EditText>(R.id.title_edittext)!!.requestFocus()
            }
            2 -> {
                requireView().findViewById<LinearLayout>(R.id.templateLayout)!!.removeAllViews()
                requireView().findViewById<LinearLayout>(R.id.templateLayout)!!.addView(inflatedLayout2)
                inflatedLayout2.findViewById<EditText>(R.id.title_edittext)!!.requestFocus()
            }
            3 -> {
                requireView().findViewById<LinearLayout>(R.id.templateLayout)!!.removeAllViews()
                requireView().findViewById<LinearLayout>(R.id.templateLayout)!!.addView(inflatedLayout3)
                inflatedLayout3.findViewById<EditText>(R.id.title_edittext)!!.requestFocus()
            }
        }
    }

    /**
     * Finishing only closes the dialog, the same as the back button.
     */
    private fun done() {
        dismissDialog()
    }

    private fun dismissDialog() {
        dismiss()
    }
}
