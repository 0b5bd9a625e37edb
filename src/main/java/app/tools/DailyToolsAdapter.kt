/*
 * Shows a list of daily tool entries, each row with a title, an icon and a click handler. A null
 * list yields no rows, and every view type inflates the same row layout. Binding reads the model
 * at the given position, loads its icon from a cached file when one exists and from its URL
 * otherwise, and passes the model's reference to an ActionClickListener on the row's parent
 * layout.
 */
package app.tools

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.home.ActionClickListener
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.money91.R
import com.elrevik.common.models.DynamicClickModelForDailyTools
import kotlin.jvm.internal.Ref
import org.jalnefen.inputmethod.payboard.utils.AppUtils

class DailyToolsAdapter(val context: Context, val dailyToolsModelList: List<DynamicClickModelForDailyTools?>?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return if (dailyToolsModelList == null) 0 else dailyToolsModelList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        val dailyToolViewHolder = holder as DailyToolViewHolder
        if (dailyToolsModelList != null) {
            // The click listener reads the bound model through this shared reference.
            val currentToolRef = Ref.ObjectRef<DynamicClickModelForDailyTools?>()
            currentToolRef.element = dailyToolsModelList[i]
            val currentToolModel = currentToolRef.element
            if (currentToolModel != null) {
                dailyToolViewHolder.tvName?.text = currentToolModel.title
                val iconUrl = currentToolModel.iconImageUrl
                val iconFile = AppUtils.getIconCacheFile(context, iconUrl)
                // The cached icon file is preferred, and Glide shows the placeholder while it
                // loads. Without a cached file, the URL goes to loadImageWithFallback.
                if (iconFile.exists()) {
                    Glide.with(context).load(iconFile.absolutePath).apply(RequestOptions().placeholder(R.drawable.placeholder_img_rounded_corner)).into(dailyToolViewHolder.ivDailyTool!!)
                } else {
                    AppUtils.loadImageWithFallback(context, dailyToolViewHolder.ivDailyTool, currentToolModel.iconImageUrl)
                }

                dailyToolViewHolder.parentLayout?.setOnClickListener(ActionClickListener(18, this, currentToolRef))
            }
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): RecyclerView.ViewHolder {
        // attachToRoot is false, so the RecyclerView, not the inflater, adds the row to its
        // parent.
        return DailyToolViewHolder(LayoutInflater.from(context).inflate(R.layout.rv_item_daily_tool_in_home, viewGroup, false))
    }
}
