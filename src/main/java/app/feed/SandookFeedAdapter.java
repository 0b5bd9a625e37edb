package app.feed;

import android.content.Context;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.elrevik.common.models.sandookModels.SandookPostDTO;
import com.money91.R;

import java.util.ArrayList;

/**
 * Adapter of the bookmarked posts (sandook posts tab). A row shows the poster, the post text and
 * image, its counts and a filled bookmark: the bookmark removes the post (PostActionClickListener
 * action 0), the row opens it (action 1) and the poster's picture opens the poster's profile
 * (DialogClickListener kind 0).
 */
public final class SandookFeedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final Context context;
    public final ArrayList<SandookPostDTO> items;
    public final Fragment fragment;
    public final ScaleAnimation popAnimation;

    /**
     * Set while a profile dialog opened from a row is showing, so a double tap does not stack two;
     * cleared two seconds later by DelayedTask.
     */
    public boolean profileOpened;

    public SandookFeedAdapter(FragmentActivity activity, ArrayList<SandookPostDTO> items, Fragment fragment) {
        this.context = activity;
        this.items = items;
        this.fragment = fragment;
        // Same pop as the products tab: scales from 0 to full size about the view centre.
        this.popAnimation = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, 1, 0.5f, 1, 0.5f);
        this.popAnimation.setDuration(300);
        this.popAnimation.setInterpolator(new OvershootInterpolator());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PostViewHolder(LayoutInflater.from(context).inflate(R.layout.row_sandook_post_new, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        PostViewHolder holder = (PostViewHolder) viewHolder;
        SandookPostDTO dto = items.get(position);
        holder.userNameText.setText(dto.getFriendName() != null ? dto.getFriendName() : "");
        holder.detailText.setText(!TextUtils.isEmpty(dto.getMessage()) ? dto.getMessage() : "");
        holder.locationText.setText(dto.getCity() != null ? dto.getCity() : "");
        holder.dateTimeText.setText(dto.getCreatedAt() > 0 ? DateUtils.getRelativeTimeSpanString(dto.getCreatedAt()) : "");
        holder.likeText.setText(String.valueOf(dto.getLikeCount()));
        holder.commentText.setText(String.valueOf(dto.getCommentCount()));
        holder.shareText.setText(String.valueOf(dto.getShareCount() != null ? dto.getShareCount() : 0L));
        holder.viewCountText.setText(String.valueOf(dto.getViewCount()));
        holder.bookmarkIcon.setImageResource(R.drawable.ic_bookmark_fill);
        // Image load failures are caught so binding still finishes.
        try {
            Glide.with(context).load(dto.getFriendProfileImageUrl())
                    .apply(new RequestOptions().placeholder(R.drawable.placeholder_img).circleCrop())
                    .into(holder.userPicture);
            if (!TextUtils.isEmpty(dto.getMediaUrl())) {
                holder.postImage.setVisibility(View.VISIBLE);
                Glide.with(context).load(dto.getMediaUrl())
                        .apply(new RequestOptions().placeholder(R.drawable.placeholder_img))
                        .into(holder.postImage);
            } else {
                holder.postImage.setVisibility(View.GONE);
            }
            if (dto.getAppIconURL() != null) {
                holder.miniAppIcon.setVisibility(View.VISIBLE);
                Glide.with(context).load(dto.getAppIconURL()).into(holder.miniAppIcon);
            } else {
                holder.miniAppIcon.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.getMessage();
        }
        // New listeners on every bind so they refer to the current item.
        holder.bookmarkIcon.setOnClickListener(new PostActionClickListener(this, dto, holder, 0));
        holder.fullLayout.setOnClickListener(new PostActionClickListener(this, dto, holder, 1));
        holder.userPicture.setOnClickListener(new DialogClickListener(0, this, dto));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
