/*
 * Shows the communities list of an AppHomeDTO in a RecyclerView, one row per entry of its
 * communities list. getItemViewType picks type 2 for a present entry and type 1 for a null one.
 * onCreateViewHolder turns type 2 into a DefaultBindingHolder over the
 * home_earn_crypto_communities layout, and any other type into a shimmer PlainBindingHolder.
 * onBindViewHolder fills only DefaultBindingHolder rows, so shimmer rows stay as inflated. Every
 * adapter method reads appHomeDTO with !!, so it must be non-null before the list asks for its
 * size.
 */
package app.home

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.money91.R
import com.elrevik.common.models.app_home.AppHomeDTO
import com.elrevik.common.models.chat.model.Community
import app.ui.binding.RetryLayoutBinding2
import app.ui.binding.ShimmerItemBinding2
import fonts.FontManager

class CommunitiesAdapter(
        private val context: Context,
        val appHomeDTO: AppHomeDTO?
) : RecyclerView.Adapter<BindingViewHolder2>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder2 {

        val holder: BindingViewHolder2

        when (viewType) {
            // A present community: the layout is inflated with attachToRoot false, because
            // RecyclerView adds the row to the parent itself, and is then bound with
            // RetryLayoutBinding2.
            2 -> {

                val view = LayoutInflater.from(context)
                        .inflate(R.layout.home_earn_crypto_communities, parent, false)

                val binding = RetryLayoutBinding2.bind(view)

                holder = DefaultBindingHolder(binding)
            }
            1 -> {
                val binding = ShimmerItemBinding2.inflateCommunitiesShimmer(LayoutInflater.from(context), parent)
                holder = PlainBindingHolder(binding)
            }

            else -> {
                // Any type other than 1 or 2 falls back to the same shimmer row as type 1, though
                // getItemViewType only returns those two.
                val binding = ShimmerItemBinding2.inflateCommunitiesShimmer(LayoutInflater.from(context), parent)
                holder = PlainBindingHolder(binding)
            }
        }

        return holder
    }

    override fun onBindViewHolder(holder: BindingViewHolder2, position: Int) {

        // Shimmer holders have no data to show, so binding stops here for them.
        if (holder !is DefaultBindingHolder) {
            return
        }

        val item = appHomeDTO!!.communities[position] as Community

        // Any exception while filling the row is printed and swallowed, and the views not yet set
        // keep whatever they showed before.
        try {
            val binding = holder.binding

            (binding.buttonPrimary as TextView).setTypeface(FontManager.getInstance().getMediumTypeface(context))
            (binding.buttonSecondary as TextView).setTypeface(FontManager.getInstance().getMediumTypeface(context))
            (binding.extraView as TextView).setTypeface(FontManager.getInstance().getBoldTypeface(context))

            // messageView is the row root in this binding; the community name goes in the bold text view.
            (binding.extraView as TextView).text = item.subject
            (binding.buttonSecondary as TextView).text = org.jalnefen.inputmethod.payboard.utils.merged.h_2.y(item.memberCount)

            // With an empty imageUrl there is no network load and the placeholder drawable is
            // shown directly. Otherwise the placeholder shows until the URL loads.
            if (item.imageUrl.isNotEmpty()) {

                Glide.with(context)
                        .load(item.imageUrl)
                        .apply(
                                RequestOptions()
                                        .placeholder(R.drawable.ic_chat_placeholder)
                        )
                        .into(binding.iconView as android.widget.ImageView)

            } else {

                Glide.with(context)
                        .load(R.drawable.ic_chat_placeholder)
                        .into(binding.iconView as android.widget.ImageView)
            }

            // The listener is built with the community bound now, so a recycled row always acts on
            // its current item.
            binding.buttonPrimary.setOnClickListener(
                    ActionClickListener(1, context, item)
            )

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    // Null entries are shown as loading placeholders (type 1), real communities as type 2.
    override fun getItemViewType(position: Int): Int {
        return if (appHomeDTO!!.communities[position] == null) {
            1
        } else {
            2
        }
    }

    override fun getItemCount(): Int {
        return appHomeDTO!!.communities.size
    }

}
