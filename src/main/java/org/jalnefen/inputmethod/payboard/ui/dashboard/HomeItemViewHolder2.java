/*
 * Holds the views of one home list row, looked up once by id when the holder is created, so
 * binding code can set the name, count, image, progress and the join and share controls without
 * searching the layout again.
 */
package org.jalnefen.inputmethod.payboard.ui.dashboard;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lsjwzh.widget.materialloadingprogressbar.CircleProgressBar;
import com.money91.R;

/**
 * Each field is cast to a fixed widget type, so the inflated row must use those types for
 * nameText, countText, parentLayout, imageView, joinBtn, progressBar and txtShare.
 */
public final class HomeItemViewHolder2 extends RecyclerView.ViewHolder {

    public final TextView nameView;
    public final TextView countView;
    public final RelativeLayout parentLayout;
    public final ImageView imageView;
    public final TextView joinButton;
    public final CircleProgressBar progressBar;
    public final TextView shareText;

    public HomeItemViewHolder2(View itemView) {
        super(itemView);
        nameView = (TextView) itemView.findViewById(R.id.nameText);
        countView = (TextView) itemView.findViewById(R.id.countText);
        parentLayout = (RelativeLayout) itemView.findViewById(R.id.parentLayout);
        imageView = (ImageView) itemView.findViewById(R.id.imageView);
        joinButton = (TextView) itemView.findViewById(R.id.joinBtn);
        progressBar = (CircleProgressBar) itemView.findViewById(R.id.progressBar);
        shareText = (TextView) itemView.findViewById(R.id.txtShare);
    }
}
