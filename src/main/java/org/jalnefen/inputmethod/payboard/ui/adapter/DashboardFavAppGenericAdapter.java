/*
 * Shows favourite mini-apps as a RecyclerView list inside the keyboard and routes a tap on each
 * row. onBindViewHolder fills a row from an OneAppModel (HTML-rendered name, icon from a URL or a
 * bundled resource, and an unread badge read from FeedCountDBAdapter) and then attaches a click
 * handler. The handler chooses by model: native action types call back into the
 * KeyBoardUpdateListener or launch the parent app or DashBoardActivity, one fixed URL opens
 * OneAppDashBoardActivity, three specific ids open their own activities, and every other model
 * opens OneAppWebViewActivity when the network is available.
 */
package org.jalnefen.inputmethod.payboard.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import androidx.recyclerview.widget.RecyclerView;
import android.graphics.Typeface;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.elrevik.common.models.OneAppModel;
import com.money91.R;

import java.util.ArrayList;

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;
import org.jalnefen.inputmethod.payboard.feedcount.FeedCountDBAdapter;
import org.jalnefen.inputmethod.payboard.listeners.KeyBoardUpdateListener;
import org.jalnefen.inputmethod.payboard.ui.EnableChatAdBoard;
import org.jalnefen.inputmethod.payboard.ui.EnableScreenAdsActivity;
import org.jalnefen.inputmethod.payboard.ui.dashboard.DashBoardActivity;
import org.jalnefen.inputmethod.payboard.ui.lock_ads_board.EnableLockAdBoardActivity;
import org.jalnefen.inputmethod.payboard.ui.one_app.OneAppDashBoardActivity;
import org.jalnefen.inputmethod.payboard.ui.one_app.OneAppWebViewActivity;
import org.jalnefen.inputmethod.payboard.utils.AppDialogs;
import org.jalnefen.inputmethod.payboard.utils.AppUtils;

public class DashboardFavAppGenericAdapter extends
    RecyclerView.Adapter<DashboardFavAppGenericAdapter.MyViewHolder> {

  /**
   * Callback to the keyboard host; several click paths call enableQwerty on it before starting an
   * activity, and the settings item calls handleSubSettingDashBoard instead.
   */
  KeyBoardUpdateListener mKeyBoardUpdateListener;
  Context context;
  /**
   * Backing list; getItemCount replaces a null list with an empty one, so the adapter reports zero
   * rows instead of failing.
   */
  private ArrayList<OneAppModel> applicationList;
  private RelativeLayout rlProgressBar;

  public DashboardFavAppGenericAdapter(Context context, ArrayList<OneAppModel> applicationList,
      RelativeLayout rlProgressBar, KeyBoardUpdateListener onClickListener) {

    this.context = context;
    this.applicationList = applicationList;
    this.rlProgressBar = rlProgressBar;
    this.mKeyBoardUpdateListener = onClickListener;
  }

  @Override
  public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // Inflates with attachToRoot false because RecyclerView attaches the row itself.
    View itemView = LayoutInflater.from(context)
        .inflate(R.layout.dashboard_fav_app_row, parent, false);
    return new MyViewHolder(itemView);
  }

  @Override
  public void onBindViewHolder(MyViewHolder holder, int position) {

    final OneAppModel model = applicationList.get(position);

    // API 24 and later use the flags overload, where 0 is the legacy mode; older releases only
    // have the single-argument form.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
      holder.tvAppName.setText(Html.fromHtml(model.getDisplayName(), 0));
    } else {
      holder.tvAppName.setText(Html.fromHtml(model.getDisplayName()));
    }

    // A non-null icon URL wins; otherwise the model's bundled drawable id is boxed so both
    // branches pass to Glide's load as Object. The placeholder shows until the image arrives.
    Glide.with(context)
        .load(model.getIconImageURL() == null ? (Object) Integer.valueOf(model.getImageId())
            : (Object) model.getIconImageURL())
        .apply(new RequestOptions().placeholder(R.drawable.placeholder_img))
        .into(holder.ivAppImage);

    // The unread count is read on every bind from the shared database adapter, keyed by model id,
    // so a count cleared by a tap disappears on the next rebind.
    int count = FeedCountDBAdapter.getFeedCountDBAdapterInstance(context.getApplicationContext())
        .getCountBy(model.getId());

    // The badge is capped at two digits: a count of 7 shows "7", 150 shows "99+", and zero or a
    // negative count hides the badge entirely.
    if (count > 0) {
      holder.tvFeedCount.setVisibility(View.VISIBLE);
      if (count > 99) {
        holder.tvFeedCount.setText("99+");
      } else {
        holder.tvFeedCount.setText(String.valueOf(count));
      }

    } else {
      holder.tvFeedCount.setVisibility(View.GONE);
    }

    holder.viewGroup.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {

        // Native action items are handled by their in-app type; a type not listed in the switch
        // does nothing.
        if (model.isNativeActionActionApp()) {
          switch (model.getInAppType()) {
            case LAUNCH_PARENT_APP:
              // Returns right after launching the parent app and logging the event, so nothing
              // later in the handler runs.
              AppUtils.launchApp();
              PayBoardIndicApplication.logEvents("launch_app_from_kb");
              return;
            case ADD_MORE_FAV_PWA: {
              mKeyBoardUpdateListener.enableQwerty();
              Intent intent = new Intent(context, DashBoardActivity.class);
              intent.putExtra("TAB_TO_OPEN", 2);
              // NEW_TASK is required here because Android rejects startActivity from a
              // non-Activity context without it.
              intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
              context.startActivity(intent);
              PayBoardIndicApplication.logEvents("add_favourites_from_kb");
            }
            break;
            case SETTINGS:
              mKeyBoardUpdateListener.handleSubSettingDashBoard();
              PayBoardIndicApplication.logEvents("sub_settings_from_kb");
              break;
          }
        } else if (model.getApplicationURL().equalsIgnoreCase("https://www.homepage.example/")) {
          mKeyBoardUpdateListener.enableQwerty();

          Intent intent = new Intent(context, OneAppDashBoardActivity.class);
          intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
          context.startActivity(intent);
        }
        else
        {
          // Each of these three ids opens its own screen with the icon URL and a title; CLEAR_TASK
          // with NO_ANIMATION starts it in a fresh task without a transition. Id 136 takes its
          // title from getName rather than getDisplayName.
          if (model.getId() == 134) {
            mKeyBoardUpdateListener.enableQwerty();
            Intent intent = new Intent(context, EnableChatAdBoard.class);
            intent.putExtra("MINI_APP_ICON_URL", model.getIconImageURL());
            intent.putExtra("TOOLBAR_TITLE", model.getDisplayName());
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            context.startActivity(intent);
          } else if (model.getId() == 145) {
            Intent intent = new Intent(context, EnableScreenAdsActivity.class);
            intent.putExtra("TOOLBAR_TITLE", model.getDisplayName());
            intent.putExtra("MINI_APP_ICON_URL", model.getIconImageURL());
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            context.startActivity(intent);
          } else if (model.getId() == 136) {
            Intent intent = new Intent(context, EnableLockAdBoardActivity.class);
            intent.putExtra("MINI_APP_ICON_URL", model.getIconImageURL());
            intent.putExtra("TOOLBAR_TITLE", model.getName());
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            context.startActivity(intent);
          } else {

            // Default path: when offline a dialog is shown and the unread count is left untouched;
            // when online the count is cleared before the web view starts, and the whole model
            // travels as the ONE_APP_MODEL extra.
            if (AppUtils.isNetworkAvailable(context)) {
              mKeyBoardUpdateListener.enableQwerty();

              Intent intent = new Intent(context, OneAppWebViewActivity.class);
              intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
              intent.putExtra("ONE_APP_MODEL", model);
              FeedCountDBAdapter
                  .getFeedCountDBAdapterInstance(context.getApplicationContext())
                  .clearCount(model.getId());
              context.startActivity(intent);
            } else {
              AppDialogs.getInstance().displayNoInternetDialog(context);
            }
          }
        }

      }
    });

  }

  @Override
  public int getItemCount() {
    if (applicationList == null) {
      applicationList = new ArrayList<>();
    }
    return applicationList.size();
  }

  /**
   * Holds the four row views found once at creation; the name is made bold here so each bind only
   * has to change the text.
   */
  class MyViewHolder extends RecyclerView.ViewHolder {

    TextView tvAppName, tvFeedCount;
    ImageView ivAppImage;

    ViewGroup viewGroup;

    public MyViewHolder(View view) {
      super(view);
      tvAppName = view.findViewById(R.id.tv_app_name);
      ivAppImage = view.findViewById(R.id.iv_app_icon);
      viewGroup = view.findViewById(R.id.parent_layout);
      tvFeedCount = view.findViewById(R.id.tv_feed_count);
      tvAppName.setTypeface(Typeface.DEFAULT_BOLD);
    }
  }


}
