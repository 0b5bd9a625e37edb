/*
 * Fills one action card from the fragment's arguments and opens the card's click URL when its
 * button is tapped. The card must be stored under the key "MiniAppActionCard" before the view is
 * created. Its image is loaded with Glide, its HTML description is rendered as scrollable text,
 * and its button label is set. On tap, openClickURL shows the progress bar. It then opens the URL
 * directly if mini app data is already stored in AppDB; otherwise it hands the URL to a
 * MiniAppDataCallback through AppUtils.fetchMiniAppData.
 */
package org.jalnefen.inputmethod.payboard.ui.dashboard

import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.text.method.ScrollingMovementMethod
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import app.main.common.core.ui.dashboard.MiniAppDataCallback
import org.jalnefen.inputmethod.payboard.utils.AppUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.elrevik.common.appdb.database.AppDB
import com.elrevik.common.custom_views.ButtonLocalized
import com.elrevik.common.models.app_home.MiniAppActionCard
import org.jalnefen.inputmethod.indic.R
import org.jalnefen.inputmethod.payboard.ui.BaseFragment

class MiniAppActionCarouselFragment : BaseFragment() {

    override fun getRootLayoutId(): Int {
        return R.layout.layout_miniapp_action_fragment
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With no arguments or no card key, the layout keeps its defaults and the button gets no
        // click listener.
        arguments?.also {
            if (it.containsKey("MiniAppActionCard"))
                (it.getSerializable("MiniAppActionCard") as MiniAppActionCard).apply {
                    if (!TextUtils.isEmpty(this.imageURL))
                        // Glide is bound to the activity's lifecycle, so the image is skipped
                        // while the fragment is detached; the placeholder shows during loading and
                        // on failure.
                        activity?.let {
                            Glide.with(it)
                                    .load(this.imageURL)
                                    .placeholder(com.money91.R.drawable.placeholder_img)
                                    .apply(RequestOptions().error(com.money91.R.drawable.placeholder_img))
                                    .into(requireView().findViewById<ImageView>(R.id.productImage))
                        }

                    if (!TextUtils.isEmpty(this.description)) {
                        // The two-argument fromHtml only exists from API 24, so older devices use
                        // the single-argument form.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                            requireView().findViewById<TextView>(R.id.discriptionText).setText(
                                    Html.fromHtml(this.description, Html.FROM_HTML_MODE_LEGACY))
                        else
                            requireView().findViewById<TextView>(R.id.discriptionText).setText(
                                    Html.fromHtml(this.description))
                        // Lets a description longer than the TextView's height scroll inside it.
                        requireView().findViewById<TextView>(R.id.discriptionText).movementMethod = ScrollingMovementMethod()
                    }
                    // An empty label leaves the button text from the layout.
                    if (!TextUtils.isEmpty(this.buttonText))
                        requireView().findViewById<Button>(R.id.btAction).text = this.buttonText

                    requireView().findViewById<ButtonLocalized>(R.id.btAction).setOnClickListener { openClickURL(this.clickURL) }
                }
        }
    }

    private fun openClickURL(clickUrl: String) {
        if (context is DashBoardActivity) {
            (context as DashBoardActivity).awaitingResult = true
        }
        // The bar is hidden only on the stored-data path below; on the fetch paths it stays
        // visible here.
        requireView().findViewById<ProgressBar>(R.id.progress_bar).visibility = View.VISIBLE
        // open directly when the mini app data is already stored, otherwise load it first
        activity?.also {
            // Any null in this chain (no database, no DAO or no stored record) falls through to
            // the fetch branch.
            AppDB.getInstance(it)?.miniAppModelDao()?.fetMiniAppData(137)?.also {
                requireView().findViewById<ProgressBar>(R.id.progress_bar).visibility = View.GONE
                AppUtils.openMiniAppUrl(context, clickUrl)
            } ?: run {
                AppUtils.fetchMiniAppData(MiniAppDataCallback(this, clickUrl), context)
            }
        } ?: run {
            AppUtils.fetchMiniAppData(MiniAppDataCallback(this, clickUrl), context)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
