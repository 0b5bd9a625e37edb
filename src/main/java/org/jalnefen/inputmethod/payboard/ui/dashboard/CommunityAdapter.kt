/*
 * Binds a list of Community items into rows inflated from community_item, filling in the fonts,
 * name, follower count, share link, join button and image for each row. Row and share taps go to
 * CommunityClickListener in modes 0 and 1, and join taps go to a DispatchingClickListener with
 * code 8. communitylist is a var because DashboardObserver replaces it with the view model's list
 * before it calls notifyDataSetChanged. Binding the last row asks communityAction.fragment to load
 * more, which makes the list page endlessly.
 */
package org.jalnefen.inputmethod.payboard.ui.dashboard

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.money91.R
import com.elrevik.common.models.chat.model.Community
import fonts.FontManager
import io.persona3.android.pms.ads.DispatchingClickListener
import resources.ResourceUtils

class CommunityAdapter(context: FragmentActivity, var communitylist: ArrayList<Community>,val communityAction: CommunitiesFragmentHolder) : RecyclerView.Adapter<RecyclerView.ViewHolder>(){
    @JvmField
    val context: Context = context

      override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return HomeItemViewHolder2(
            LayoutInflater.from(context).inflate(
                R.layout.community_item, parent, false
            )
        )


    }

    override fun getItemCount(): Int {
        return communitylist.size
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder only ever creates HomeItemViewHolder2, so this cast holds for every
        // row.
        val itemHolder = holder as HomeItemViewHolder2
        itemHolder.progressBar.visibility = View.GONE
        val community = communitylist[position]

        itemHolder.nameView.setTypeface(FontManager.getInstance().getMediumTypeface(context))
        itemHolder.countView.setTypeface(
            FontManager.getInstance().getMediumTypeface(context)
        )
        itemHolder.joinButton.setTypeface(
            FontManager.getInstance().getMediumTypeface(context)
        )
        itemHolder.shareText.setTypeface(
            FontManager.getInstance().getMediumTypeface(context)
        )


        itemHolder.nameView.text= community.subject.trim()
        (itemHolder ).parentLayout.setOnClickListener(CommunityClickListener(this@CommunityAdapter, community ,0))
        // The text is the formatted member count, then a space, then the localized followers
        // label.
        itemHolder.countView.text = org.jalnefen.inputmethod.payboard.utils.merged.h_2.y(community.memberCount) + " " + ResourceUtils.getString(R.string.followers, context)
        // Rows are recycled, so the share view is shown or hidden on every bind; a row with no
        // deep link must not keep a share link left over from an earlier community.
        if (community.deepLink != null) {
            itemHolder.shareText.visibility = View.VISIBLE
            itemHolder.shareText.setOnClickListener(CommunityClickListener(this, community ,1) )
        } else ViewUtils.hide(itemHolder.shareText)
        // Global communities get no join button. Other communities show "joined" or "join"
        // depending on isGroupMember.
        if (community.isGlobal) {
            itemHolder.joinButton.visibility  = View.GONE
        } else {
            itemHolder.joinButton.visibility = View.VISIBLE
            if (community.isGroupMember) {
                itemHolder.joinButton.text = ResourceUtils.getString(R.string.joined_community, context)
            } else {
                itemHolder.joinButton.text = ResourceUtils.getString(R.string.join_community, context)
            }
            (itemHolder ).joinButton.setOnClickListener(DispatchingClickListener(itemHolder, community, 8,this ))

        }
        // An empty imageUrl gets the placeholder, so a recycled row never keeps the previous
        // community's image.
        val exists = community.imageUrl.length > 0
        if (exists) {

            ViewUtils.loadImage(context, itemHolder.imageView, community.imageUrl)
        } else {
            (itemHolder ).imageView.setImageResource(R.drawable.placeholder_img)
        }
        // Each bind of the final position calls loadCommunities, including rebinds after
        // notifyDataSetChanged, so the fragment receives this call once per such bind.
        if(position == communitylist.size -1)
            communityAction.fragment.loadCommunities()

    }



}
