/*
 * Binds HomeFragment's list, progress, retry and error views, its swipe-refresh container, AI
 * card, tab bar, localized headings, slot-machine button and follow-channels panels by id, each
 * cast to its field type. Only the retry button gets a click listener, a ScreenClickListener built
 * with this binding, the target and the value 6. That view is kept so unbind can clear it.
 */
package org.jalnefen.inputmethod.payboard.ui.dashboard;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.money91.R;
import com.elrevik.common.custom_views.TextViewLocalized;

import org.jalnefen.inputmethod.payboard.chat.ui.activities.ScreenClickListener;

import butterknife.internal.Utils;
public class HomeFragment_ViewBinding implements Unbinder {
  @UiThread
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    // Every lookup uses findRequiredView, which throws an exception naming the field when the id
    // is missing, so the home layout must contain all of these ids.
    target.recyclerView = Utils.castView(Utils.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'"), R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.rlProgressBar = Utils.castView(Utils.findRequiredView(source, R.id.rl_progress_bar, "field 'rlProgressBar'"), R.id.rl_progress_bar, "field 'rlProgressBar'", RelativeLayout.class);
    target.tvErrorMessageRetryLayout = Utils.castView(Utils.findRequiredView(source, R.id.tv_error_message_retry_layout, "field 'tvErrorMessageRetryLayout'"), R.id.tv_error_message_retry_layout, "field 'tvErrorMessageRetryLayout'", TextView.class);
    target.rlRetry = Utils.castView(Utils.findRequiredView(source, R.id.rl_retry, "field 'rlRetry'"), R.id.rl_retry, "field 'rlRetry'", RelativeLayout.class);
    View view;
    // This single view becomes both the btnRetry field and the listener's source.
    view = Utils.findRequiredView(source, R.id.btn_retry, "field 'btnRetry' and method 'onClick'");
    target.btnRetry = Utils.castView(view, R.id.btn_retry, "field 'btnRetry'", Button.class);
    this.retryButtonView = view;
    // Takes this binding as well as the target; 6 is passed through unchanged to
    // ScreenClickListener.
    view.setOnClickListener(new ScreenClickListener(this, target, 6));
    // The layout id is srl while the field is swipeRefreshLayout, so a rename must change both the
    // id and this mapping.
    target.swipeRefreshLayout = Utils.castView(Utils.findRequiredView(source, R.id.srl, "field 'swipeRefreshLayout'"), R.id.srl, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    // Bound as a CardView, so the view with id rlvoiceAI must be a CardView or the cast fails.
    target.rlvoiceAI = Utils.castView(Utils.findRequiredView(source, R.id.rlvoiceAI, "field 'rlvoiceAI'"), R.id.rlvoiceAI, "field 'rlvoiceAI'", CardView.class);
    target.ivCloseAI = Utils.castView(Utils.findRequiredView(source, R.id.ivCloseAI, "field 'ivCloseAI'"), R.id.ivCloseAI, "field 'ivCloseAI'", ImageView.class);
    target.llTabParent = Utils.castView(Utils.findRequiredView(source, R.id.llTabParent, "field 'llTabParent'"), R.id.llTabParent, "field 'llTabParent'", LinearLayout.class);
    // These three headings are TextViewLocalized, not plain TextView, and their layout views must
    // be of that type.
    target.txtPopularOnRovi = Utils.castView(Utils.findRequiredView(source, R.id.txtPopularOnRovi, "field 'txtPopularOnRovi'"), R.id.txtPopularOnRovi, "field 'txtPopularOnRovi'", TextViewLocalized.class);
    target.txtEarnRewards = Utils.castView(Utils.findRequiredView(source, R.id.txtEarnRewards, "field 'txtEarnRewards'"), R.id.txtEarnRewards, "field 'txtEarnRewards'", TextViewLocalized.class);
    target.txtUseRewards = Utils.castView(Utils.findRequiredView(source, R.id.txtUseRewards, "field 'txtUseRewards'"), R.id.txtUseRewards, "field 'txtUseRewards'", TextViewLocalized.class);
    target.flParent = Utils.castView(Utils.findRequiredView(source, R.id.flParent, "field 'flParent'"), R.id.flParent, "field 'flParent'", FrameLayout.class);
    // A CardView despite its name, so the layout must declare it as one for the cast to succeed.
    target.fabButtonSlotMachine = Utils.castView(Utils.findRequiredView(source, R.id.fabButtonSlotMachine, "field 'fabButtonSlotMachine'"), R.id.fabButtonSlotMachine, "field 'fabButtonSlotMachine'", CardView.class);
    target.rlFollowChannels = Utils.castView(Utils.findRequiredView(source, R.id.rlFollowChannels, "field 'rlFollowChannels'"), R.id.rlFollowChannels, "field 'rlFollowChannels'", RelativeLayout.class);
    target.ivChannels = Utils.castView(Utils.findRequiredView(source, R.id.ivChannels, "field 'ivChannels'"), R.id.ivChannels, "field 'ivChannels'", ImageView.class);
    target.txtChannelTitle = Utils.castView(Utils.findRequiredView(source, R.id.txtChannelTitle, "field 'txtChannelTitle'"), R.id.txtChannelTitle, "field 'txtChannelTitle'", TextView.class);
    target.txtChannelDescription = Utils.castView(Utils.findRequiredView(source, R.id.txtChannelDescription, "field 'txtChannelDescription'"), R.id.txtChannelDescription, "field 'txtChannelDescription'", TextView.class);
    // Two sibling containers are bound separately, one for other channels and one for Twitter,
    // with their own title, description and click-now texts below.
    target.llChannelsForOthers = Utils.castView(Utils.findRequiredView(source, R.id.llChannelsForOthers, "field 'llChannelsForOthers'"), R.id.llChannelsForOthers, "field 'llChannelsForOthers'", LinearLayout.class);
    target.llChannelsForTwitter = Utils.castView(Utils.findRequiredView(source, R.id.llChannelsForTwitter, "field 'llChannelsForTwitter'"), R.id.llChannelsForTwitter, "field 'llChannelsForTwitter'", LinearLayout.class);
    target.txtTwitterTitle = Utils.castView(Utils.findRequiredView(source, R.id.txtTwitterTitle, "field 'txtTwitterTitle'"), R.id.txtTwitterTitle, "field 'txtTwitterTitle'", TextView.class);
    target.txtTwitterDesc = Utils.castView(Utils.findRequiredView(source, R.id.txtTwitterDesc, "field 'txtTwitterDesc'"), R.id.txtTwitterDesc, "field 'txtTwitterDesc'", TextView.class);
    target.txtTwitterClickNow = Utils.castView(Utils.findRequiredView(source, R.id.txtTwitterClickNow, "field 'txtTwitterClickNow'"), R.id.txtTwitterClickNow, "field 'txtTwitterClickNow'", TextView.class);
  }

  /**
   * The only retained view, since it is the only one given a listener here.
   */
  public final View retryButtonView;
  
  @Override
  public void unbind() {
    // Clears just the retry listener; the many other bound fields are not reset.
    this.retryButtonView.setOnClickListener(null);
  }
}
