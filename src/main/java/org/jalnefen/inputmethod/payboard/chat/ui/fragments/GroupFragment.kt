/*
 * A fragment that switches between three stacked panels (shopping, private and public) using three
 * buttons, and shows a pending-count badge. onCreateView inflates fragment_group, or hands back
 * the view it kept earlier if inflation fails. onViewCreated opens panel 0 and binds each button
 * to setFragmentPosition with its index. setFragmentPosition and onResume both go through
 * requireView, so they only work once onCreateView has returned a non-null view. onResume reads a
 * chat count from the app database and shows the badge unless that count is zero.
 */
package org.jalnefen.inputmethod.payboard.chat.ui.fragments

import android.graphics.Color
import android.os.Bundle
import android.view.InflateException
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.elrevik.common.appdb.database.AppDB
import com.elrevik.common.custom_views.TextViewLocalized
import org.jalnefen.inputmethod.indic.PayBoardIndicApplication
import org.jalnefen.inputmethod.indic.R

class GroupFragment : Fragment() {
    /**
     * Holds the last inflated root view. It is not cleared in onDestroyView, so when inflation
     * fails the next onCreateView can return it again.
     */
    var fView: View? = null

    /**
     * Index 0 selects shopping, 1 private and 2 public; any other value changes nothing. The three
     * panel layouts and three buttons must exist in the view, but a missing name label is skipped
     * through the safe calls.
     */
    private fun setFragmentPosition(position: Int) {
        when (position) {
            // In each branch the chosen tab gets a white label and the orange drawable from
            // com.money91.R, and the other two get #505050 labels and the gray border; the chosen
            // panel is made VISIBLE and the others GONE, so they take up no space.
            0 -> {
                requireView().findViewById<RelativeLayout>(R.id.shoppingFragmentLayout).visibility =
                    View.VISIBLE
                requireView().findViewById<RelativeLayout>(R.id.privateFragmentLayout).visibility =
                    View.GONE
                requireView().findViewById<RelativeLayout>(R.id.publicFragmentLayout).visibility =
                    View.GONE
                requireView().findViewById<TextViewLocalized>(R.id.shopping_name)
                    ?.setTextColor(Color.parseColor("#FFFFFF"))
                requireView().findViewById<TextViewLocalized>(R.id.private_name)
                    ?.setTextColor(Color.parseColor("#505050"))
                requireView().findViewById<TextViewLocalized>(R.id.public_name)
                    ?.setTextColor(Color.parseColor("#505050"))
                requireView().findViewById<RelativeLayout>(R.id.shoppingButton)
                    .setBackgroundResource(com.money91.R.drawable.rounded_tag_orange)
                requireView().findViewById<RelativeLayout>(R.id.privateButton)
                    .setBackgroundResource(R.drawable.rounded_gray_border_bg)
                requireView().findViewById<RelativeLayout>(R.id.publicButton)
                    .setBackgroundResource(R.drawable.rounded_gray_border_bg)
            }
            1 -> {
                requireView().findViewById<RelativeLayout>(R.id.shoppingFragmentLayout).visibility =
                    View.GONE
                requireView().findViewById<RelativeLayout>(R.id.privateFragmentLayout).visibility =
                    View.VISIBLE
                requireView().findViewById<RelativeLayout>(R.id.publicFragmentLayout).visibility =
                    View.GONE
                requireView().findViewById<TextViewLocalized>(R.id.shopping_name)
                    ?.setTextColor(Color.parseColor("#505050"))
                requireView().findViewById<TextViewLocalized>(R.id.private_name)
                    ?.setTextColor(Color.parseColor("#FFFFFF"))
                requireView().findViewById<TextViewLocalized>(R.id.public_name)
                    ?.setTextColor(Color.parseColor("#505050"))
                requireView().findViewById<RelativeLayout>(R.id.shoppingButton)
                    .setBackgroundResource(R.drawable.rounded_gray_border_bg)
                requireView().findViewById<RelativeLayout>(R.id.privateButton)
                    .setBackgroundResource(com.money91.R.drawable.rounded_tag_orange)
                requireView().findViewById<RelativeLayout>(R.id.publicButton)
                    .setBackgroundResource(R.drawable.rounded_gray_border_bg)
            }
            2 -> {
                requireView().findViewById<RelativeLayout>(R.id.shoppingFragmentLayout).visibility =
                    View.GONE
                requireView().findViewById<RelativeLayout>(R.id.privateFragmentLayout).visibility =
                    View.GONE
                requireView().findViewById<RelativeLayout>(R.id.publicFragmentLayout).visibility =
                    View.VISIBLE
                requireView().findViewById<TextViewLocalized>(R.id.shopping_name)
                    ?.setTextColor(Color.parseColor("#505050"))
                requireView().findViewById<TextViewLocalized>(R.id.private_name)
                    ?.setTextColor(Color.parseColor("#505050"))
                requireView().findViewById<TextViewLocalized>(R.id.public_name)
                    ?.setTextColor(Color.parseColor("#FFFFFF"))
                requireView().findViewById<RelativeLayout>(R.id.shoppingButton)
                    .setBackgroundResource(R.drawable.rounded_gray_border_bg)
                requireView().findViewById<RelativeLayout>(R.id.privateButton)
                    .setBackgroundResource(R.drawable.rounded_gray_border_bg)
                requireView().findViewById<RelativeLayout>(R.id.publicButton)
                    .setBackgroundResource(com.money91.R.drawable.rounded_tag_orange)
            }

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // A view can have only one parent, and adding one that is still attached throws
        // IllegalStateException, so a reused view is detached from its old container first.
        if (fView != null) {
            if (fView?.parent is ViewGroup) {
                (fView?.parent as ViewGroup?)?.removeView(fView)
            }
        }

        // attachToRoot is false because the fragment manager attaches the returned view itself. On
        // InflateException the previous fView is returned; if there was none, null is returned and
        // the fragment has no view.
        try {
            fView = inflater.inflate(R.layout.fragment_group, container, false)
        } catch (e: InflateException) {
            /* keep the previously inflated view */
        }

        return fView
    }

    override fun onResume() {
        super.onResume()
        // The count is read synchronously on the thread running onResume, using the database
        // singleton built from the application instance.
        val mPrivateImageLoaderCount =
            AppDB.getInstance(PayBoardIndicApplication.i()).chatGroupDao().getMessageChatCount()
        // Only an exact zero hides the badge; a null result is also treated as pending. For
        // example, 3 shows it, null shows it, and 0 hides it.
        if (mPrivateImageLoaderCount == null || mPrivateImageLoaderCount.toInt() != 0) {
            requireView().findViewById<TextView>(R.id.pendingCount).visibility = View.VISIBLE
        } else
            requireView().findViewById<TextView>(R.id.pendingCount).visibility = View.GONE

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Every new view starts on the shopping panel, so the tab chosen before the view was
        // recreated is not restored.
        setFragmentPosition(0)
        requireView().findViewById<RelativeLayout>(R.id.shoppingButton)
            .setOnClickListener { setFragmentPosition(0) }
        requireView().findViewById<RelativeLayout>(R.id.privateButton)
            .setOnClickListener { setFragmentPosition(1) }
        requireView().findViewById<RelativeLayout>(R.id.publicButton)
            .setOnClickListener { setFragmentPosition(2) }
    }

    /**
     * Only calls the superclass, so fView still refers to the old view for reuse by the next
     * onCreateView.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
