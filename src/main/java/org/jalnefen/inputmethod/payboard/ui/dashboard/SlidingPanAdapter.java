package org.jalnefen.inputmethod.payboard.ui.dashboard;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.elrevik.common.models.MiniAppModel;
import com.elrevik.common.models.SwipeMiniAppModel;
import com.money91.R;

import java.util.List;

import org.jalnefen.inputmethod.payboard.utils.AppUtils;

/**
 * The horizontal row of the swipe panel's mini apps (the browser home's MINI_APPS row
 * and the pull-down head view): icon and name, a tap opens the mini app.
 */
public class SlidingPanAdapter extends RecyclerView.Adapter<SlidingPanAdapter.AppViewHolder> {

    private final Context context;
    private final List<SwipeMiniAppModel> miniApps;
    private final boolean fromLockAdsboard;

    public SlidingPanAdapter(Context context, List<SwipeMiniAppModel> miniApps) {
        this(context, miniApps, false);
    }

    public SlidingPanAdapter(Context context, List<SwipeMiniAppModel> miniApps, boolean fromLockAdsboard) {
        this.context = context;
        this.miniApps = miniApps;
        this.fromLockAdsboard = fromLockAdsboard;
    }

    @NonNull
    @Override
    public AppViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AppViewHolder(LayoutInflater.from(context).inflate(R.layout.single_item_sliding_pan_app, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull AppViewHolder holder, int position) {
        final SwipeMiniAppModel app = miniApps.get(position);
        holder.appName.setText(app.getDisplayName() != null ? app.getDisplayName() : app.getName());
        Glide.with(context).load(app.getIconImageURL())
                .apply(new RequestOptions().placeholder(R.drawable.placeholder_img))
                .into(holder.appIcon);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MiniAppModel miniAppModel = new MiniAppModel();
                miniAppModel.setId(app.getId());
                miniAppModel.setName(app.getName());
                miniAppModel.setApplicationURL(app.getApplicationURL());
                AppUtils.openMiniApp(context, miniAppModel, fromLockAdsboard);
            }
        });
    }

    @Override
    public int getItemCount() {
        return miniApps == null ? 0 : miniApps.size();
    }

    static class AppViewHolder extends RecyclerView.ViewHolder {
        final ImageView appIcon;
        final TextView appName;

        AppViewHolder(View view) {
            super(view);
            appIcon = view.findViewById(R.id.iv_app_icon);
            appName = view.findViewById(R.id.tv_app_name);
        }
    }
}
