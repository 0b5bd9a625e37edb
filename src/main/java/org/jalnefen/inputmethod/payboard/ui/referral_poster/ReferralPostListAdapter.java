package org.jalnefen.inputmethod.payboard.ui.referral_poster;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.money91.R;

import org.jalnefen.inputmethod.payboard.utils.AppUtils;

import java.util.List;

/**
 * The referral poster list of {@link ReferralMainActivity}: the ad slot ("ADS_VIEW") and the posters
 * ("POST_VIEW"), each poster opening {@link ReferralDetailActivity} (asking for storage first where it is not granted).
 */
public class ReferralPostListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int ADS_VIEW = 0;
    private static final int POST_VIEW = 1;

    private final Context context;
    private final List<ReferralModel> postList;
    private final AskPermissionListener askPermissionListener;

    public ReferralPostListAdapter(Context context, List<ReferralModel> postList, AskPermissionListener askPermissionListener) {
        this.context = context;
        this.postList = postList;
        this.askPermissionListener = askPermissionListener;
    }

    @Override
    public int getItemViewType(int position) {
        return "ADS_VIEW".equals(postList.get(position).getViewType()) ? ADS_VIEW : POST_VIEW;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        if (viewType == ADS_VIEW) {
            return new RecyclerView.ViewHolder(inflater.inflate(R.layout.referral_ads_item, parent, false)) {
            };
        }
        return new PostViewHolder(inflater.inflate(R.layout.referral_post_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (!(holder instanceof PostViewHolder)) {
            return;
        }
        final ReferralModel model = postList.get(position);
        PostViewHolder postHolder = (PostViewHolder) holder;
        postHolder.headingTextView.setText(model.getTitle());
        AppUtils.loadImage(context, postHolder.posterImageView, model.getImageUrl());
        postHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!AppUtils.isStoragePermissionGranted(context)) {
                    askPermissionListener.askPermession();
                }
                Intent intent = new Intent(context, ReferralDetailActivity.class);
                intent.putExtra("REFERRAL_OBJECT", model);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return postList.size();
    }

    static class PostViewHolder extends RecyclerView.ViewHolder {
        final ImageView posterImageView;
        final TextView headingTextView;

        PostViewHolder(View itemView) {
            super(itemView);
            posterImageView = itemView.findViewById(R.id.iv_poster);
            headingTextView = itemView.findViewById(R.id.tv_heading);
        }
    }
}
