/*
 * Binds the child views of one tag list row according to its view type. Fields that a type does
 * not bind stay null, so callers must only touch the fields for the row's type.
 */
package ui.tags;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.money91.R;

import org.apmem.tools.layouts.FlowLayout;
import org.jalnefen.inputmethod.payboard.ui.create_post.TagListAdapter;

public final class TagViewHolder extends RecyclerView.ViewHolder {

    public TextView tagName, showMore, addTagMessage;
    public ImageView tagImage;
    public CheckBox checkBox;
    public Button addTagButton;
    public CardView bgImageView;
    public View bgView;
    public FlowLayout subTags;

    public TagViewHolder(TagListAdapter adapter, View itemView, int viewType) {
        super(itemView);
        // Checked before type 0, so the add row wins if adapter.viewTypeAdd is ever 0; it gets
        // only the button and message.
        if (viewType == adapter.viewTypeAdd) {
            addTagButton = itemView.findViewById(R.id.add_tag_but);
            addTagMessage = itemView.findViewById(R.id.tv_msg_add_tag);
        } else {
            bgImageView = itemView.findViewById(R.id.bg_img_view);
            bgView = itemView.findViewById(R.id.bg_view);
            tagImage = itemView.findViewById(R.id.iv_tag_image);
            tagName = itemView.findViewById(R.id.tv_tag_name);
            // Type 0 rows show sub-tags in a flow layout with a show-more view; every other type
            // gets a checkbox instead.
            if (viewType == 0) {
                subTags = itemView.findViewById(R.id.fl_sub_tags);
                showMore = itemView.findViewById(R.id.iv_show_more);
            } else {
                checkBox = itemView.findViewById(R.id.checkbox);
            }
        }
    }
}
