/*
 * Shows a rounded bottom sheet that lists exchange options stored earlier as JSON in user
 * preferences. The dialog gets an expand-on-show listener, the content view is inflated and bound
 * by hand with each required child checked, and onViewCreated parses the stored list and hands it
 * to an adapter along with an ExchangeHost wrapping this sheet. The binding is filled in
 * onCreateView and read in onViewCreated, so the view must exist before the list can be filled.
 */
package org.jalnefen.inputmethod.payboard.ui.earnings

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import bindings.ExchangeOptionBottomSheetBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.money91.R
import com.elrevik.common.custom_views.TextViewLocalized
import com.elrevik.common.models.withdraw_models.ExchangeOption
import com.elrevik.common.models.withdraw_models.ExchangeOptions
import com.elrevik.common.utils.UserPrefs

import org.jalnefen.inputmethod.payboard.customwidgets.RoundedCornerBottomSheet
import org.jalnefen.inputmethod.payboard.ui.ExpandOnShowListener

class ExchangeOptionsBottomSheet : RoundedCornerBottomSheet() {

      var binding: ExchangeOptionBottomSheetBinding? = null

      override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
            val bottomSheetDialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
            // The listener is given the argument 2 as written; ExpandOnShowListener decides what
            // that value means.
            bottomSheetDialog.setOnShowListener(ExpandOnShowListener(2))
            return bottomSheetDialog
      }

      override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
            // Inflates through the fragment's own layoutInflater with no parent, ignoring the
            // inflater and container parameters.
            val view = layoutInflater.inflate(R.layout.dialog_excahnge, null, false)
            val rootLayout = view as ConstraintLayout
            // missingId moves forward just before each lookup, so a failed lookup leaves it on the
            // first child not found; for example, if the RecyclerView and icon exist but
            // titleLayout does not, the exception names titleLayout.
            var missingId = R.id.exchangeOption
            val exchangeOption = ViewBindings.findChildViewById<RecyclerView>(view, R.id.exchangeOption)
            if (exchangeOption != null) {
                  missingId = R.id.iconCoin
                  val iconCoin = ViewBindings.findChildViewById<ImageView>(view, R.id.iconCoin)
                  if (iconCoin != null) {
                        missingId = R.id.titleLayout
                        val titleLayout = ViewBindings.findChildViewById<LinearLayout>(view, R.id.titleLayout)
                        if (titleLayout != null) {
                              missingId = R.id.txtHeading
                              val txtHeading = ViewBindings.findChildViewById<TextViewLocalized>(view, R.id.txtHeading)
                              if (txtHeading != null) {
                                    // The root layout fills both of the first two arguments,
                                    // followed by the four found children and 0, in the order the
                                    // binding constructor takes them.
                                    val newBinding = ExchangeOptionBottomSheetBinding(
                                          rootLayout,
                                          rootLayout,
                                          exchangeOption,
                                          iconCoin,
                                          titleLayout,
                                          txtHeading,
                                          0
                                    )
                                    binding = newBinding
                                    return newBinding.root
                              }
                        }
                  }
            }
            // Reached only when one of the four lookups returned null; the resource name makes the
            // id readable in the exception message.
            val resourceName = view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: " + resourceName)
      }

      override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            // The list needs a layout manager before it can lay out any rows from the adapter set
            // below.
            super.onViewCreated(view, savedInstanceState)
            
            (binding?.rvExchange as RecyclerView?)?.layoutManager = LinearLayoutManager(activity)
            
            (binding?.imgExchange as ImageView?)?.apply {
                  // The image starts fully transparent and fades to opaque over 1000 ms.
                  visibility = View.VISIBLE
                  alpha = 0f
                  animate().alpha(1f).setDuration(1000L)
            }

            // No adapter is set, and the list stays empty, when the stored value is null or empty,
            // has no exchangeOptions, or fails to parse. Any exception thrown while parsing or
            // setting the adapter is caught and ignored.
            if (UserPrefs.getExchangeOptions(context) != null) {
                  val exchangeOptionsString: String = UserPrefs.getExchangeOptions(context)
                  if (exchangeOptionsString.isNotEmpty()) {
                        try {
                              val responseModel = Gson().fromJson(exchangeOptionsString, ExchangeOptions::class.java)
                              if (responseModel.exchangeOptions != null) {
                                    val exchangeOptions: List<ExchangeOption> = responseModel.exchangeOptions
                                    val fragmentActivity = activity
                                    // The activity is the adapter's context; once the sheet is
                                    // detached, the list is left without an adapter.
                                    if (fragmentActivity != null) {
                                          (binding?.rvExchange as RecyclerView?)?.adapter = ExchangeOptionAdapter(
                                                fragmentActivity,
                                                exchangeOptions as ArrayList<ExchangeOption>,
                                                ExchangeHost(this)
                                          )
                                    }
                              }
                        } catch (e: Exception) {
                        }
                  }
            }
      }
}
