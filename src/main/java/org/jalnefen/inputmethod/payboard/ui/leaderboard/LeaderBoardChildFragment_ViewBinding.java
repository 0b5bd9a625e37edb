/*
 * Wires LeaderBoardChildFragment's view fields to views inside the given root using ButterKnife's
 * Utils helpers, and undoes that wiring in unbind. The constructor looks up each id in the source
 * view and casts it to the field's type. The layout must therefore contain every id listed here
 * with a matching widget class, or ButterKnife throws. The retry button also gets a
 * ScreenClickListener built from this binding and the fragment. Its view is kept so unbind can
 * detach that listener after clearing every field. An instance supports a single unbind call.
 */
package org.jalnefen.inputmethod.payboard.ui.leaderboard;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.money91.R;

import de.hdodenhof.circleimageview.CircleImageView;

import org.jalnefen.inputmethod.payboard.chat.ui.activities.ScreenClickListener;

public class LeaderBoardChildFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled here; unbind sets it to null, which is how a second unbind
   * call is detected.
   */
  private LeaderBoardChildFragment target;


  /**
   * Kept apart from target.btnRetry so the click listener can still be removed after unbind has
   * nulled the fragment's field.
   */
  public final View btnRetryView;

  @UiThread
  public LeaderBoardChildFragment_ViewBinding(final LeaderBoardChildFragment target, View source) {
    this.target = target;
    // Each line follows the same pattern: findRequiredView fails if the id is absent, castView
    // fails if the found view is not of the given class, and the quoted description only appears
    // in those failure messages.
    target.recyclerView = Utils.castView(Utils.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'"), R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.ivUser2 = Utils.castView(Utils.findRequiredView(source, R.id.iv_user2, "field 'ivUser2'"), R.id.iv_user2, "field 'ivUser2'", ImageView.class);
    target.tvUser2NickName = Utils.castView(Utils.findRequiredView(source, R.id.tv_user2_nick_name, "field 'tvUser2NickName'"), R.id.tv_user2_nick_name, "field 'tvUser2NickName'", TextView.class);
    // The picture fields are cast to CircleImageView, so these ids must hold that widget (or a
    // subclass), not a plain ImageView.
    target.ivUser2Pic = Utils.castView(Utils.findRequiredView(source, R.id.iv_user2_pic, "field 'ivUser2Pic'"), R.id.iv_user2_pic, "field 'ivUser2Pic'", CircleImageView.class);
    target.tvUser2Name = Utils.castView(Utils.findRequiredView(source, R.id.tv_user2_name, "field 'tvUser2Name'"), R.id.tv_user2_name, "field 'tvUser2Name'", TextView.class);
    target.tvUser2Amount = Utils.castView(Utils.findRequiredView(source, R.id.tv_user2_amount, "field 'tvUser2Amount'"), R.id.tv_user2_amount, "field 'tvUser2Amount'", TextView.class);
    target.ivUser = Utils.castView(Utils.findRequiredView(source, R.id.iv_user, "field 'ivUser'"), R.id.iv_user, "field 'ivUser'", ImageView.class);
    target.tvUserNickName = Utils.castView(Utils.findRequiredView(source, R.id.tv_user_nick_name, "field 'tvUserNickName'"), R.id.tv_user_nick_name, "field 'tvUserNickName'", TextView.class);
    target.ivUserPic = Utils.castView(Utils.findRequiredView(source, R.id.iv_user_pic, "field 'ivUserPic'"), R.id.iv_user_pic, "field 'ivUserPic'", CircleImageView.class);
    target.tvUserName = Utils.castView(Utils.findRequiredView(source, R.id.tv_user_name, "field 'tvUserName'"), R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvUserAmount = Utils.castView(Utils.findRequiredView(source, R.id.tv_user_amount, "field 'tvUserAmount'"), R.id.tv_user_amount, "field 'tvUserAmount'", TextView.class);
    target.ivUser3 = Utils.castView(Utils.findRequiredView(source, R.id.iv_user3, "field 'ivUser3'"), R.id.iv_user3, "field 'ivUser3'", ImageView.class);
    target.tvUser3NickName = Utils.castView(Utils.findRequiredView(source, R.id.tv_user3_nick_name, "field 'tvUser3NickName'"), R.id.tv_user3_nick_name, "field 'tvUser3NickName'", TextView.class);
    target.ivUser3Pic = Utils.castView(Utils.findRequiredView(source, R.id.iv_user3_pic, "field 'ivUser3Pic'"), R.id.iv_user3_pic, "field 'ivUser3Pic'", CircleImageView.class);
    target.tvUser3Name = Utils.castView(Utils.findRequiredView(source, R.id.tv_user3_name, "field 'tvUser3Name'"), R.id.tv_user3_name, "field 'tvUser3Name'", TextView.class);
    target.tvUser3Amount = Utils.castView(Utils.findRequiredView(source, R.id.tv_user3_amount, "field 'tvUser3Amount'"), R.id.tv_user3_amount, "field 'tvUser3Amount'", TextView.class);
    target.rlProgressBar = Utils.castView(Utils.findRequiredView(source, R.id.rl_progress_bar, "field 'rlProgressBar'"), R.id.rl_progress_bar, "field 'rlProgressBar'", RelativeLayout.class);
    target.ivSmiley = Utils.castView(Utils.findRequiredView(source, R.id.iv_smiley, "field 'ivSmiley'"), R.id.iv_smiley, "field 'ivSmiley'", ImageView.class);
    target.tvErrorMessageRetryLayout = Utils.castView(Utils.findRequiredView(source, R.id.tv_error_message_retry_layout, "field 'tvErrorMessageRetryLayout'"), R.id.tv_error_message_retry_layout, "field 'tvErrorMessageRetryLayout'", TextView.class);
    // The retry button is looked up once and the same view is reused three ways: cast for the
    // fragment field, stored for unbind, and given a click listener.
    View view = Utils.findRequiredView(source, R.id.btn_retry, "field 'btnRetry' and method 'onClick'");
    target.btnRetry = Utils.castView(view, R.id.btn_retry, "field 'btnRetry'", Button.class);
    btnRetryView = view;
    // The listener is built from this binding, the fragment and the fixed value 11.
    view.setOnClickListener(new ScreenClickListener(this, target, 11));
    // Views from here on are bound only if the retry lookup succeeded, since any failure above
    // ends the constructor before a listener exists.
    target.rlContent = Utils.castView(Utils.findRequiredView(source, R.id.rl_content, "field 'rlContent'"), R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
    target.rlRetry = Utils.castView(Utils.findRequiredView(source, R.id.rl_retry, "field 'rlRetry'"), R.id.rl_retry, "field 'rlRetry'", RelativeLayout.class);
    target.ll_header = Utils.castView(Utils.findRequiredView(source, R.id.ll_header, "field 'll_header'"), R.id.ll_header, "field 'll_header'", LinearLayout.class);
    target.tvRoviWinningAmount1 = Utils.castView(Utils.findRequiredView(source, R.id.tvRoviWinningAmount1, "field 'tvRoviWinningAmount1'"), R.id.tvRoviWinningAmount1, "field 'tvRoviWinningAmount1'", TextView.class);
    target.tvRoviWinningAmount2 = Utils.castView(Utils.findRequiredView(source, R.id.tvRoviWinningAmount2, "field 'tvRoviWinningAmount2'"), R.id.tvRoviWinningAmount2, "field 'tvRoviWinningAmount2'", TextView.class);
    target.tvRoviWinningAmount3 = Utils.castView(Utils.findRequiredView(source, R.id.tvRoviWinningAmount3, "field 'tvRoviWinningAmount3'"), R.id.tvRoviWinningAmount3, "field 'tvRoviWinningAmount3'", TextView.class);
    target.tvSpendAmountLabel = Utils.castView(Utils.findRequiredView(source, R.id.tvSpendAmountLabel, "field 'tvSpendAmountLabel'"), R.id.tvSpendAmountLabel, "field 'tvSpendAmountLabel'", TextView.class);
    target.txtRankLabel = Utils.castView(Utils.findRequiredView(source, R.id.txtRankLabel, "field 'txtRankLabel'"), R.id.txtRankLabel, "field 'txtRankLabel'", TextView.class);
    target.tvUserNameLabel = Utils.castView(Utils.findRequiredView(source, R.id.tvUserNameLabel, "field 'tvUserNameLabel'"), R.id.tvUserNameLabel, "field 'tvUserNameLabel'", TextView.class);
    target.tvWinningAmountLabel = Utils.castView(Utils.findRequiredView(source, R.id.tvWinningAmountLabel, "field 'tvWinningAmountLabel'"), R.id.tvWinningAmountLabel, "field 'tvWinningAmountLabel'", TextView.class);
    target.tvJumpToTop = Utils.castView(Utils.findRequiredView(source, R.id.tvJumpToTop, "field 'tvJumpToTop'"), R.id.tvJumpToTop, "field 'tvJumpToTop'", TextView.class);
  }

  /**
   * Clears every field the constructor set so the fragment no longer holds its views; a second
   * call throws IllegalStateException because target is already null.
   */
  @Override
  public void unbind() {
    LeaderBoardChildFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing the fields marks this binding as used, so any repeat call
    // fails at the check above.
    this.target = null;
    target.recyclerView = null;
    target.ivUser2 = null;
    target.tvUser2NickName = null;
    target.ivUser2Pic = null;
    target.tvUser2Name = null;
    target.tvUser2Amount = null;
    target.ivUser = null;
    target.tvUserNickName = null;
    target.ivUserPic = null;
    target.tvUserName = null;
    target.tvUserAmount = null;
    target.ivUser3 = null;
    target.tvUser3NickName = null;
    target.ivUser3Pic = null;
    target.tvUser3Name = null;
    target.tvUser3Amount = null;
    target.rlProgressBar = null;
    target.ivSmiley = null;
    target.tvErrorMessageRetryLayout = null;
    target.btnRetry = null;
    target.rlContent = null;
    target.rlRetry = null;
    target.ll_header = null;
    target.tvRoviWinningAmount1 = null;
    target.tvRoviWinningAmount2 = null;
    target.tvRoviWinningAmount3 = null;
    target.tvSpendAmountLabel = null;
    target.txtRankLabel = null;
    target.tvUserNameLabel = null;
    target.tvWinningAmountLabel = null;
    target.tvJumpToTop = null;
    // Detached through the saved view because target.btnRetry was just set to null; without this
    // the button would keep the listener built from this binding and the fragment.
    btnRetryView.setOnClickListener(null);
  }
}
