/*
 * Lists the daily earn mini apps of an AppHomeDTO as RecyclerView rows, each with an icon, a
 * stroked border, a name and an action. Every row uses the earn_rewards_row layout in a
 * SimpleBindingHolder whatever the view type. onBindViewHolder fills each row from the
 * MiniAppModel at that row.
 */
package app.home

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.money91.R
import com.elrevik.common.models.MiniAppModel
import com.elrevik.common.models.app_home.AppHomeDTO
import org.jalnefen.inputmethod.payboard.ui.dashboard.ViewUtils
import org.jalnefen.inputmethod.payboard.utils.AppUtils
import fonts.FontManager
import app.ui.binding.MultiStateBinding

class RewardsAdapter(
        private val context: Context,
        val appHomeDTO: AppHomeDTO
) : RecyclerView.Adapter<BaseBindingHolder>() {

    override fun getItemCount(): Int {

        // A null earnM91DailyAsync list gives zero rows rather than failing.
        return if (appHomeDTO.earnM91DailyAsync == null) {
            0
        } else {
            appHomeDTO.earnM91DailyAsync.size
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseBindingHolder {

        val holder: BaseBindingHolder

        val view = LayoutInflater.from(context).inflate(R.layout.earn_rewards_row, parent, false)

        val binding = MultiStateBinding.bind(view)
        holder = SimpleBindingHolder(binding)

        return holder
    }

    override fun onBindViewHolder(holder: BaseBindingHolder, position: Int) {

        if (holder !is SimpleBindingHolder) {
            return
        }

        try {

            // The entry is read at the holder's absoluteAdapterPosition. A null entry leaves the
            // row without new data.
            val miniApp = appHomeDTO.earnM91DailyAsync[holder.absoluteAdapterPosition]
                    as MiniAppModel?

            if (miniApp == null) {
                return
            }

            if (!TextUtils.isEmpty(miniApp.iconImageURL)) {
                (holder.binding.thirdView as ImageView).apply {
                    ViewUtils.loadImage(context, this, miniApp.iconImageURL)
                }
            } else {
                (holder.binding.thirdView as ImageView).setImageResource(R.drawable.placeholder_img)
            }

            val constStroke = holder.binding.rootGroup
            // mutate() gives this view its own copy of the background state, so setting the stroke
            // does not change other views that share the same drawable.
            val gradiant = constStroke.background.mutate() as GradientDrawable
            if (!TextUtils.isEmpty(miniApp.strokeColor)) {
                // If Color.parseColor cannot read strokeColor it throws, and the catch below then
                // skips the name and action steps for this row.
                gradiant.setStroke(AppUtils.dpToPx(1, context), Color.parseColor(miniApp.strokeColor))
                constStroke.background = gradiant
            } else {
                // Without a strokeColor the border falls back to a fixed 1 dp colour.
                gradiant.setStroke(AppUtils.dpToPx(1, context), Color.parseColor("#CED3FF"))
                constStroke.background = gradiant
            }

            (holder.binding.fourthView as TextView).setTypeface(FontManager.getInstance().getRegularTypeface(context))
            (holder.binding.fourthView as TextView).setText(miniApp.name)

            // Per-row values (type, the model and its name) are passed together with the DTO-wide
            // clickUrl and dataMap. The row's firstView is the view they are passed for.
            AppUtils.openHomeActionDefault(
                    context,
                    holder.binding.firstView as View,
                    miniApp.type,
                    appHomeDTO.clickUrl,
                    appHomeDTO.dataMap,
                    miniApp,
                    miniApp.name
            )

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }


}
