/*
 * Shows a scrolling list of suggested users, each row with a name, either a profile picture or a
 * nickname badge, and a follow button. Rows are filled by position from the list the adapter was
 * given, and tapping the picture or badge opens a profile dialog for that user's getXmppUserId
 * value. Tapping follow shows the row's progress overlay and sends the request through AppDialogs.
 * On a successful response with a body, the user is removed from that same list and the row
 * animates out.
 */
package org.jalnefen.inputmethod.payboard.ui.dashboard;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.elrevik.common.models.UserLiteModel;
import com.money91.R;

import java.util.List;

import de.hdodenhof.circleimageview.CircleImageView;

import org.jalnefen.inputmethod.payboard.listeners.ApiCallResponseListener;
import org.jalnefen.inputmethod.payboard.utils.AppDialogs;
import org.jalnefen.inputmethod.payboard.utils.AppUtils;

import retrofit2.Response;

public class WhomeTofollowAdapter extends RecyclerView.Adapter<WhomeTofollowAdapter.MyViewHolder> {
    Context context;
    /**
     * Held by reference, not copied, so removals after a follow also change the list the caller
     * passed in.
     */
    List<UserLiteModel> whomeToFallowList;


    /**
     * This is an inner (non-static) class so its constructor can reach the adapter's context for
     * the border colour. Views are looked up once here and reused on every bind.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        CircleImageView ivProfilePic;
        TextView tvName, tvNickName;
        Button btnFollowUnfollow;
        RelativeLayout rlProgressBar;

        public MyViewHolder( View view) {
            super(view);

            ivProfilePic = view.findViewById(R.id.iv_profile_pic);
            ivProfilePic.setBorderColor(context.getResources().getColor(R.color.color_main));
            ivProfilePic.setBorderWidth(5);

            tvName = view.findViewById(R.id.tv_name);
            tvNickName = view.findViewById(R.id.tv_nick_name);

            btnFollowUnfollow = view.findViewById(R.id.btn_follow_unfollow);

            rlProgressBar = view.findViewById(R.id.rl_progress_bar);

        }
    }

    public WhomeTofollowAdapter(Context context, List<UserLiteModel> whomeToFallowList) {
        this.context = context;
        this.whomeToFallowList = whomeToFallowList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent,
                                                         final int viewType) {
        View itemView = LayoutInflater.from(context)
                .inflate(R.layout.single_row_whome_to_follow, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder( final MyViewHolder holder, final int position) {

        final UserLiteModel model = whomeToFallowList.get(position);

        // Both branches set the visibility of the picture and the badge, so a recycled row never
        // shows both, whatever it showed before.
        if (model.getProfileImageUrl()!=null) {

            holder.tvNickName.setVisibility(View.GONE);
            holder.ivProfilePic.setVisibility(View.VISIBLE);

            Glide.with(context).load(model.getProfileImageUrl()).apply(
                    new RequestOptions().placeholder(
                            R.drawable.placeholder_img)).into(holder.ivProfilePic);
        }
        else {

            holder.tvNickName.setVisibility(View.VISIBLE);
            holder.ivProfilePic.setVisibility(View.GONE);
            holder.tvNickName.setText(
                    AppUtils.getNickName(model.getUserName(),
                         model.getLastName()));

            // The badge colour cycles through five gradients by position. For example, position 7
            // gives 7 % 5 = 2, which picks the third gradient.
            switch (position % 5) {
                case 0:
                    holder.tvNickName.setBackground(context.getResources().getDrawable(R.drawable.circle_gradient_bg_color1));
                    break;
                case 1:
                    holder.tvNickName.setBackground(context.getResources().getDrawable(R.drawable.circle_gradient_bg_color2));
                    break;
                case 2:
                    holder.tvNickName.setBackground(context.getResources().getDrawable(R.drawable.circle_gradient_bg_color3));
                    break;
                case 3:
                    holder.tvNickName.setBackground(context.getResources().getDrawable(R.drawable.circle_gradient_bg_color4));
                    break;
                case 4:
                    holder.tvNickName.setBackground(context.getResources().getDrawable(R.drawable.circle_gradient_bg_color5));
                    break;
            }
        }


        // getUserName must not be null here, or binding throws.
        holder.tvName.setText(model.getUserName().toString().trim());

        holder.ivProfilePic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppDialogs.showProfileDialog(context,model.getXmppUserId());
            }
        });
        holder.tvNickName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppDialogs.showProfileDialog(context,model.getXmppUserId());
            }
        });

        holder.btnFollowUnfollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the position at click time instead of capturing the bound position,
                // because removals can shift rows without rebinding them.
                apiFollow(holder.getAdapterPosition(), holder.rlProgressBar);
            }
        });
    }

    final void apiFollow(final int position, final RelativeLayout layout) {

        // The holder reports -1 when the row has no current position, such as while it is being
        // removed, and the click is then ignored.
        if (position == ListView.INVALID_POSITION)
            return;

        final UserLiteModel model = whomeToFallowList.get(position);
        // The progress overlay stays visible until one of the two callbacks hides it.
        layout.setVisibility(View.VISIBLE);
        AppDialogs.apiFollowUnfollowUser(context,
            model.getXmppUserId(), true, new ApiCallResponseListener() {
                @Override
                public void onSuccess(Object response) {
                    layout.setVisibility(View.GONE);
                    // A response with a null body only hides the progress: the user stays in the
                    // list and no message is shown.
                    if (((Response) response).body()!=null){

                        // Looks up the user's current position, since rows may have shifted
                        // before the response came.
                        int index = whomeToFallowList.indexOf(model);
                        if (index != -1) {
                            whomeToFallowList.remove(index);
                            // notifyItemRemoved lets the later rows move up and renumber. Without
                            // a notification, the RecyclerView's state would disagree with the
                            // shorter list.
                            notifyItemRemoved(index);
                        }
                    }
                }

                @Override
                public void onFailure() {
                    layout.setVisibility(View.GONE);
                    // On failure the user stays in the list and a generic error message is shown.
                    Toast.makeText(context, context.getResources().getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                }
            });
    }


    @Override
    public int getItemCount() {
        // Reads the live list size, so the count drops by one after each successful follow.
        return whomeToFallowList.size();
    }
}
