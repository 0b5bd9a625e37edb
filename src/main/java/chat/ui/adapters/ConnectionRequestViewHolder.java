/*
 * Finds each child view of a connection-request row once, when the holder is built, so bind code
 * reads fields instead of searching the view tree each time. Each lookup is a findViewById on the
 * given row view, so a field is null when the layout has no view with that id.
 */
package chat.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.money91.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ConnectionRequestViewHolder extends RecyclerView.ViewHolder {
   public final TextView acceptButton;
   public final LinearLayout acceptRejectLayout;
   public final RelativeLayout circleLayout;
   public final TextView inviteText;
   public final ImageView inviteImage;
   public final TextView locationText;
   public final TextView nameText;
   public final TextView rejectButton;
   public final ImageView userImage;
   /**
    * A circular image in circleLayout, kept apart from the plain userImage in userImageLayout.
    */
   public final CircleImageView userCircleImage;
   public final RelativeLayout userImageLayout;

   public ConnectionRequestViewHolder(View view) {
      super(view);
      this.userImage = (ImageView)view.findViewById(R.id.user_image);
      this.nameText = (TextView)view.findViewById(R.id.txt_cri_name);
      this.acceptButton = (TextView)view.findViewById(R.id.btn_accept);
      this.rejectButton = (TextView)view.findViewById(R.id.btn_reject);
      this.acceptRejectLayout = (LinearLayout)view.findViewById(R.id.lnr_accept_reject);
      this.userImageLayout = (RelativeLayout)view.findViewById(R.id.lnr_user_image);
      this.locationText = (TextView)view.findViewById(R.id.tv_location);
      this.inviteText = (TextView)view.findViewById(R.id.text_invite);
      // The time text and the two online indicator images are found into locals only, so bind code
      // cannot reach them through the holder.
      TextView timeText = (TextView)view.findViewById(R.id.textTime);
      this.userCircleImage = (CircleImageView)view.findViewById(R.id.img_cri);
      this.circleLayout = (RelativeLayout)view.findViewById(R.id.rlCircle);
      ImageView userImageOnline = (ImageView)view.findViewById(R.id.ivOnline_userimage);
      ImageView circleImageOnline = (ImageView)view.findViewById(R.id.ivOnline_imgCircle);
      this.inviteImage = (ImageView)view.findViewById(R.id.imgInvite);
   }
}
