/*
 * A RecyclerView holder whose view lookups depend on the view type given to the constructor. Type
 * 1 reads the share button, share code and title. Type 2 reads the full task row, including its
 * reward, gems, wallet icon and gray overlay. Type 3 reads the divider, the complete-task text and
 * the update text. Fields a type does not look up stay null, and any other type looks up none.
 */
package app.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.money91.R;

public final class DailyTaskViewHolder extends RecyclerView.ViewHolder {

    /**
     * Looked up only for view type 2.
     */
    public View grayOverlay;
    public TextView tryGetText;
    public TextView shareCodeText;
    public TextView shareButton;
    public TextView updateText;
    public TextView completeTaskText;
    public TextView titleText;
    public TextView gemsText;

    public ImageView walletIcon;
    public View divider;

    public ImageView rewardIcon;
    public TextView descriptionText;

    public DailyTaskViewHolder(int i, View view) {
        super(view);
        if (i == 1) {
            this.shareButton = (TextView) view.findViewById(R.id.tvShareBtn);
            this.shareCodeText = (TextView) view.findViewById(R.id.tvShareCode);
            this.titleText = (TextView) view.findViewById(R.id.tvTitle);
            return;
        }
        if (i != 2) {
            if (i != 3) {
                return;
            }
            this.divider = view.findViewById(R.id.view);
            this.completeTaskText = (TextView) view.findViewById(R.id.tvCompleteTask);
            this.updateText = (TextView) view.findViewById(R.id.tvUpdate);
            return;
        }
        this.completeTaskText = (TextView) view.findViewById(R.id.tvCompleteTask);
        this.rewardIcon = (ImageView) view.findViewById(R.id.ivRewardClaimed);
        this.titleText = (TextView) view.findViewById(R.id.tvTitle);
        this.descriptionText = (TextView) view.findViewById(R.id.tvDescription);
        this.tryGetText = (TextView) view.findViewById(R.id.tvTryGet);
        this.gemsText = (TextView) view.findViewById(R.id.tvGems);
        this.divider = view.findViewById(R.id.view);
        this.grayOverlay = view.findViewById(R.id.grayOverlay);
        this.walletIcon = (ImageView) view.findViewById(R.id.ivWalletTypeIcon);
    }
}
