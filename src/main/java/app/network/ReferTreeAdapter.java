/*
 * Lists the users of a referral hierarchy, one row each, and binds name, initials, active and
 * total counts and earnings into a ReferTreeViewHolder. The constructor's activity is used to
 * inflate rows and to load avatar backgrounds. The list is kept by reference, so getItemCount
 * reports its current size. Avatar backgrounds cycle through five gradient drawables by row
 * position.
 */
package app.network;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.money91.R;
import com.elrevik.common.models.referearn.HierarchyUserModel;

import java.util.ArrayList;

import org.jalnefen.inputmethod.payboard.utils.AppUtils;

public final class ReferTreeAdapter extends RecyclerView.Adapter {

    public final Context context;
    /**
     * Each element is cast to HierarchyUserModel when bound, so any other type fails with
     * ClassCastException.
     */
    public final ArrayList users;

    public ReferTreeAdapter(FragmentActivity activity, ArrayList list) {
        this.context = activity;
        this.users = list;
    }


    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ReferTreeViewHolder referTreeViewHolder = (ReferTreeViewHolder) viewHolder;
        HierarchyUserModel hierarchyUserModel = (HierarchyUserModel) users.get(position);

        // Both this line and the next pass only the first name, with null as the second argument.
        referTreeViewHolder.nickName.setText(AppUtils.buildInitials(hierarchyUserModel.getFirstName(),null));
        referTreeViewHolder.name.setText(AppUtils.joinWithSpace(hierarchyUserModel.getFirstName(),null));
        // Concatenating with " " makes these values Strings, so setText never reads a count as a
        // resource id.
        referTreeViewHolder.active.setText(hierarchyUserModel.getActiveCount() + " ");
        referTreeViewHolder.total.setText(hierarchyUserModel.getTotalCount() + " ");
        referTreeViewHolder.amount.setText(String.valueOf(hierarchyUserModel.getAmountEarned()));
        referTreeViewHolder.bcoins.setText(String.valueOf(hierarchyUserModel.getBcoinEarned()));


        // The position picks one of five backgrounds. For example, position 7 gives 7 % 5 = 2,
        // which is color3, and positions 0 and 5 both use color1.
        switch (position % 5) {
            case 0:
                referTreeViewHolder.nickName.setBackground(context.getResources().getDrawable(com.money91.R.drawable.circle_gradient_bg_color1));
                break;
            case 1:
                referTreeViewHolder.nickName.setBackground(context.getResources().getDrawable(com.money91.R.drawable.circle_gradient_bg_color2));
                break;
            case 2:
                referTreeViewHolder.nickName.setBackground(context.getResources().getDrawable(com.money91.R.drawable.circle_gradient_bg_color3));
                break;
            case 3:
                referTreeViewHolder.nickName.setBackground(context.getResources().getDrawable(com.money91.R.drawable.circle_gradient_bg_color4));
                break;
            case 4:
                referTreeViewHolder.nickName.setBackground(context.getResources().getDrawable(com.money91.R.drawable.circle_gradient_bg_color5));
                break;
            default:
                break;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        return new ReferTreeViewHolder(LayoutInflater.from(context).inflate(R.layout.single_item_refer_tree, viewGroup, false));
    }

    @Override
    public final int getItemCount() {
        return users.size();
    }
}
