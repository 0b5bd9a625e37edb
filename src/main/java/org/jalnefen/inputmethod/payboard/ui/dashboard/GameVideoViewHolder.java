/*
 * Holds the views of a home feed item that is either a trending game or a trending video, picked
 * by comparing the view type number with AppHomeDataViewType values.
 */
package org.jalnefen.inputmethod.payboard.ui.dashboard;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.money91.R;
import com.elrevik.common.models.app_home.AppHomeDataViewType;

public final class GameVideoViewHolder extends RecyclerView.ViewHolder {
    public ImageView gameIcon, videoPostImage;
    public TextView gameNameText, gamePlayByText, videoHeadingText;
    public ConstraintLayout gameContainer;

    public GameVideoViewHolder(int viewType, View itemView) {
        super(itemView);

        // Each type fills only its own fields. The other type's fields stay null, and every field
        // stays null for any other view type, so a binder must read the set that matches the type
        // it created the holder for.
        if(viewType == AppHomeDataViewType.HORIZONTAL_TREND_GAMES_ASYNC.getValue()){
            gameIcon =itemView.findViewById(R.id.iv_game_icon);
            gameNameText =itemView.findViewById(R.id.tv_game_name);
            TextView playGameText = itemView.findViewById(R.id.tv_play_game);
            gamePlayByText =itemView.findViewById(R.id.tv_game_play_by);
            gameContainer =itemView.findViewById(R.id.container);
        } else if(viewType == AppHomeDataViewType.TRENDING_VIDEO.getValue()){
            videoHeadingText = itemView.findViewById(R.id.tv_heading_video);
            videoPostImage = itemView.findViewById(R.id.iv_post_image);
            TextView likeVideoText = itemView.findViewById(R.id.tv_like_video);
            TextView viewCountText = itemView.findViewById(R.id.tv_view_no);
        }
    }
}
