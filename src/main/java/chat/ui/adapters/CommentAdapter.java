/*
 * Binds GroupCommentsDTO comments into rows of the single_row_group_mall91 layout. Each row shows
 * either the commenter's profile picture or, when there is none, a nickname built from the first
 * and last words of the user name. The name, the comment text and an HH:mm time follow.
 */
package chat.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.money91.R;
import com.elrevik.common.models.chat.model.GroupCommentsDTO;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.jalnefen.inputmethod.payboard.utils.AppUtils;

public final class CommentAdapter extends RecyclerView.Adapter
{
    public final Context   context;
    public final List      items;
    /**
     * A 24-hour hour-and-minute pattern in the default locale and time zone, created once and
     * reused by every bind.
     */
    public  final SimpleDateFormat timeFormat;

    public CommentAdapter(Context _context, ArrayList _items)
    {
        context = _context;
        items = _items;
        timeFormat = new SimpleDateFormat("HH:mm");

    }

    @Override
    public final int getItemCount()
    {
        return items.size();
    }

    @Override
    public final void onBindViewHolder (RecyclerView.ViewHolder holder, int position)
    {
        CommentViewHolder commentViewHolder = (CommentViewHolder) holder;
        GroupCommentsDTO dto = (GroupCommentsDTO) items.get(position);
        if(items.size()==0) {
            commentViewHolder.noCommentsText.setVisibility(View.VISIBLE);
            commentViewHolder.commentContent.setVisibility(View.GONE) ;
        } else {
            commentViewHolder.noCommentsText.setVisibility(View.GONE);
            commentViewHolder.commentContent.setVisibility(View.VISIBLE) ;


            // A non-null image URL shows the picture and hides the nickname, and the else branch
            // does the reverse.
            if (dto.getUser().getUserProfileImage()!=null) {

                commentViewHolder.nickNameText.setVisibility(View.GONE);
                commentViewHolder.userPicture.setVisibility(View.VISIBLE) ;
                com.fasterxml.jackson.databind.node.b_2.r(R.drawable.placeholder_img, Glide.with(context).load(dto.getUser().getUserProfileImage()), commentViewHolder.userPicture);

            } else {
                commentViewHolder.nickNameText.setVisibility(View.VISIBLE);
                commentViewHolder.userPicture.setVisibility(View.GONE) ;
                if(dto.getUser().getUserName()!=null) {
                    String name = dto.getUser().getUserName();
                    // Example: "first second third" splits into three words, so ar[0] is "first"
                    // and ar[2] is "third"; a one-word name passes the same word twice.
                    String[] ar = name.split(" ");
                    commentViewHolder.nickNameText.setText((AppUtils.getNickName(ar[0], ar[ar.length - 1])));
                } else {
                    commentViewHolder.nickNameText.setText("");
                }

            }

            String name = dto.getUser().getUserName();
            commentViewHolder.nameText.setText(name);
            String desc =  dto.getComment();
            commentViewHolder.descriptionText.setText(desc);
            // A null timestamp leaves the time text as the recycled row had it, while zero or a
            // negative value clears it.
            if(dto.getTimeStamp()!=null) {
                long time =  dto.getTimeStamp();
                if(time > 0) {
                    // SimpleDateFormat.format reads the Long as epoch milliseconds, so 3600000
                    // gives 01:00 when the default zone is UTC.
                    String stime = timeFormat.format(dto.getTimeStamp());
                    commentViewHolder.timeText.setText(stime);
                } else {
                    commentViewHolder.timeText.setText("");
                }
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder (ViewGroup parent, int viewType)
    {
        View view = LayoutInflater.from(context).inflate(R.layout.single_row_group_mall91, parent, false);
        return new CommentViewHolder(view);
    }
}
