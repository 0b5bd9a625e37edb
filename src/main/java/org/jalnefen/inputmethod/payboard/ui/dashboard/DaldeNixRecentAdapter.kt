/*
 * Binds a list of MiniAppModel entries to recent mini-app rows on the home screen. Each row shows
 * the display name and an icon. The icon is read from a local cache file when one exists for its
 * URL, and otherwise loaded from the URL through AppUtils. Rows also get click listeners and an
 * overlay that is shown for coming-soon apps. The row layout is chosen by isRecentLayout.
 */
package org.jalnefen.inputmethod.payboard.ui.dashboard

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.money91.R
import com.elrevik.common.models.MiniAppModel
import chat.ui.adapters.ActionClickListener
import io.persona3.android.pms.ads.DispatchingClickListener
import kotlin.jvm.internal.Ref
import org.jalnefen.inputmethod.payboard.utils.AppUtils

class DaldeNixRecentAdapter(
    @JvmField
    val context: Context,
    private val items: List<MiniAppModel?>?,

    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Fixed at true, so onCreateViewHolder inflates single_item_recent_miniapp_in_home.
     */
    val isRecentLayout = true

    /**
     * A null items list counts as empty.
     */
    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only returns MiniAppViewHolder.
        val miniAppViewHolder = holder as MiniAppViewHolder

        items?.let { list ->
            val item = Ref.ObjectRef<MiniAppModel?>()
            // The item is kept in a Ref.ObjectRef, which is what the parent layout's
            // DispatchingClickListener receives. A null entry skips all binding for the row.
            item.element = list[position] // Use list[position] to get the item
            item.element?.let { miniApp ->
                miniAppViewHolder.name?.text = miniApp.displayName
                val webImage = miniApp.iconImageURL
                // The cache file path is derived from the icon URL, and whether that file exists
                // picks the load path below.
                val imageFile = AppUtils.getIconCacheFile(context, webImage)
                val filePath = imageFile.absoluteFile.toString()
                val isFileExist = imageFile.exists()

                // The cached branch needs icon to be non-null because of !!, while the URL branch
                // passes it as it is.
                if (isFileExist) {
                    // Load icon from local cache
                    Glide.with(context)
                        .load(imageFile.absolutePath)
                        .apply(
                            RequestOptions().placeholder(R.drawable.placeholder_img_rounded_corner)
                        )
                        .into(miniAppViewHolder.icon!!)
                } else {
                    AppUtils.loadImageWithRoundedCorners(
                        context,
                        miniAppViewHolder.icon,
                        miniApp.iconImageURL
                    )
                }

                miniAppViewHolder.parentLayout?.setOnClickListener(
                    DispatchingClickListener(
                        this, item, 18,
                        miniAppViewHolder
                    )
                )
                // Reset on every bind because holders are reused across positions; the overlay
                // visibility below is set in both branches for the same reason.
                miniAppViewHolder.loadingOverlay?.visibility = View.GONE

                // Check if the app is coming soon and adjust the overlay accordingly
                if (miniApp.isComingSoon) {
                    miniAppViewHolder.overlay?.visibility = View.VISIBLE // Show overlay
                } else {
                    miniAppViewHolder.overlay?.visibility = View.GONE // Hide overlay
                }

                // Set a click listener for the overlay
                miniAppViewHolder.overlay?.setOnClickListener(
                    ActionClickListener(
                        11
                    )
                )
            }
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View = if (isRecentLayout) {
            LayoutInflater.from(context).inflate(
                R.layout.single_item_recent_miniapp_in_home,
                parent,
                false
            )
        } else {
            LayoutInflater.from(context).inflate(
                R.layout.single_item_recent_miniapp,
                parent,
                false
            )
        }
        return MiniAppViewHolder(view)
    }
}
