/*
 * Caches the child views of one dashboard list row, looking up only the views that belong to the
 * layout chosen by viewType. Each view type fills a different subset of the public fields and
 * leaves the rest null. Binding code must therefore read only the fields that its view type sets.
 */
package org.jalnefen.inputmethod.payboard.ui.dashboard;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.money91.R;

import org.jalnefen.inputmethod.payboard.ads.MyAdViewContainer;

 public final class DashboardViewHolder extends RecyclerView.ViewHolder {
   public LinearLayoutCompat search_bar;

   public TextView title;
   public TextView inviteBtn;
   public TextView refralCode;
   public TextView messageView;
   public ImageView refralCodeCopy;

   public TextView bannerBtn;
   public TextView titleButton;
   public FrameLayout profileLayout;
   public ImageView cardBgImage;

   public MyAdViewContainer myAdView;
   public RecyclerView mRecyclerViewHorizontal;

   /**
    * viewType must match the layout that was inflated into view. findViewById returns null when an
    * id is absent, and each cast throws ClassCastException if the id names a view of a different
    * class.
    */
   public DashboardViewHolder(int viewType, View view) {
    super(view);
    switch (viewType) {
     case 0:
      this.title = (TextView) view.findViewById(R.id.title);
      this.search_bar = (LinearLayoutCompat) view.findViewById(R.id.search_bar);
      this.bannerBtn = (TextView) view.findViewById(R.id.bannerBtn);
      this.cardBgImage = (ImageView) view.findViewById(R.id.cardBgImage);
      this.profileLayout = (FrameLayout) view.findViewById(R.id.profileLayout);
      break;
     case 2:
      this.inviteBtn = (TextView) view.findViewById(R.id.inviteBtn);
      this.refralCode = (TextView) view.findViewById(R.id.refralCode);
      this.refralCodeCopy = (ImageView) view.findViewById(R.id.refralCodeCopy);
      break;
     case 3:
      this.search_bar =
          (LinearLayoutCompat) view.findViewById(R.id.search_bar);
      this.profileLayout = (FrameLayout) view.findViewById(R.id.profileLayout);
      break;
     case 4:
      RelativeLayout mainLayout =
          (RelativeLayout) view.findViewById(R.id.container);
      this.myAdView =
          (MyAdViewContainer) view.findViewById(R.id.myAdView);
      break;
     // Covers type 1 and any other value without its own case. All of these expect a titled row
     // with a horizontal list under the payList id.
     default:
      this.title = (TextView) view.findViewById(R.id.title);
      this.titleButton = (TextView) view.findViewById(R.id.titleButton);
      this.mRecyclerViewHorizontal = (RecyclerView) view.findViewById(R.id.payList);
      this.messageView = (TextView) view.findViewById(R.id.message);
      break;
    }
  }
}
