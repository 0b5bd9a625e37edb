/*
 * Fragment that shows one leaderboard tab. onViewCreated reads the tab type, wallet type and
 * fromFit flag from its arguments and then calls loadLeaderboard. loadLeaderboard picks a request
 * from the type and wallet pair and enqueues it with a LeaderBoardResponseCallback. The static
 * showTopRankers fills the three podium slots from rankedUsers and formats each amount according
 * to walletType. When there is no network, the retry layout shows a message, and its button
 * reloads with the current walletType.
 */
package org.jalnefen.inputmethod.payboard.ui.leaderboard;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.money91.R;
import com.elrevik.common.models.leaderboard.UserRankAmountModel;
import com.elrevik.common.rest.PayBoardApi;

import de.hdodenhof.circleimageview.CircleImageView;

import fonts.FontManager;

import org.jalnefen.inputmethod.payboard.rest.ApiClient;

import resources.ResourceUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import okhttp3.ResponseBody;

import org.jalnefen.inputmethod.payboard.ui.BaseLayoutFragment;
import org.jalnefen.inputmethod.payboard.ui.dashboard.ClickHandler;
import org.jalnefen.inputmethod.payboard.utils.AppUtils;
import org.jalnefen.inputmethod.payboard.utils.AppUtils3;

import retrofit2.Call;

import app.background.StringResolver;

public class LeaderBoardChildFragment extends BaseLayoutFragment {
    /**
     * Set from the fromFit argument. When true, onViewCreated turns the header background
     * transparent.
     */
    public boolean fromFit = false;
    /**
     * Default tab type, replaced by the type argument in onViewCreated. The switch in
     * loadLeaderboard reads it to choose the request.
     */
    public LeaderBoardMainFragment.TYPE type = LeaderBoardMainFragment.TYPE.WEEKLY_EARNING;
    /**
     * Compared case-insensitively with M91, FIT91 and PAY91_LEADERBOARD. It chooses both the
     * request and the amount format. showTopRankers leaves the amount views untouched when it is
     * null.
     */
    public String walletType = "M91";
    /**
     * Users in rank order. Indexes 0, 1 and 2 fill the first, second and third podium slots.
     */
    public ArrayList<UserRankAmountModel> rankedUsers = new ArrayList<>();
    public final int pageSize = 20;
    /**
     * ButterKnife injects these view fields from numeric resource ids. onClick compares the id
     * from this first binding against R.id.btn_retry.
     */
    @BindView(6334)
    Button btnRetry;
    @BindView(6513)
    ImageView ivSmiley;
    @BindView(6516)
    ImageView ivUser;
    @BindView(6520)
    ImageView ivUser2;
    @BindView(6526)
    CircleImageView ivUser2Pic;
    @BindView(6531)
    ImageView ivUser3;
    @BindView(6532)
    CircleImageView ivUser3Pic;
    @BindView(6521)
    CircleImageView ivUserPic;
    @BindView(6659)
    LinearLayout ll_header;
    @BindView(6950)
    RecyclerView recyclerView;
    @BindView(6970)
    RelativeLayout rlContent;
    @BindView(6971)
    RelativeLayout rlProgressBar;
    @BindView(6975)
    RelativeLayout rlRetry;
    @BindView(7320)
    TextView tvErrorMessageRetryLayout;
    @BindView(7329)
    TextView tvJumpToTop;
    @BindView(7353)
    TextView tvRoviWinningAmount1;

    @BindView(7354)
    TextView tvRoviWinningAmount2;

    @BindView(7355)
    TextView tvRoviWinningAmount3;

    @BindView(7374)
    TextView tvSpendAmountLabel;
    @BindView(7397)
    TextView tvUser2Amount;
    @BindView(7398)
    TextView tvUser2Name;
    @BindView(7399)
    TextView tvUser2NickName;
    @BindView(7400)
    TextView tvUser3Amount;
    @BindView(7401)
    TextView tvUser3Name;
    @BindView(7402)
    TextView tvUser3NickName;
    @BindView(7322)
    TextView tvUserAmount;
    @BindView(7323)
    TextView tvUserName;
    @BindView(7324)
    TextView tvUserNameLabel;
    @BindView(7325)
    TextView tvUserNickName;
    @BindView(7599)
    TextView tvWinningAmountLabel;
    @BindView(7634)
    TextView txtRankLabel;

    public LeaderBoardChildFragment() {
    }

    /**
     * Static helper that does nothing while recyclerView is unbound. Otherwise it animates the
     * list back to its first row.
     */
    public static void scrollToTop(LeaderBoardChildFragment leaderBoardChildFragment) {
        if (leaderBoardChildFragment.recyclerView != null) {
            leaderBoardChildFragment.recyclerView.smoothScrollToPosition(0);
        }

    }

    // Fills the podium views for the first three ranked users.
    public static void showTopRankers(LeaderBoardChildFragment fragment) {
        // Nothing is drawn once the fragment is detached, because getActivity then returns null.
        final FragmentActivity activity = fragment.getActivity();
        if (activity != null) {
            // Each slot has its own size check. A list of two fills the first two slots and leaves
            // the third as it was, and an empty list changes nothing.
            if (fragment.rankedUsers.size() > 0) {
                UserRankAmountModel model = fragment.rankedUsers.get(0);
                fragment.tvUserName.setTypeface(FontManager.getInstance().getNameTypeface(activity));
                fragment.tvUserName.setText(AppUtils.getFullName(model.getUser().getFirstName(), model.getUser().getLastName()));
                String walletType = fragment.walletType;
                if (walletType != null) {
                    // M91 and FIT91 show the amount followed by the rs_symbol string, so an amount
                    // of 150 reads "150 " plus that symbol. PAY91_LEADERBOARD hides the amount and
                    // shows the reward amount with the wallet name from AppUtils3. Any other
                    // wallet shows the amount with the rovi_capital string.
                    if (!walletType.equalsIgnoreCase("M91") && !fragment.walletType.equalsIgnoreCase("FIT91")) {
                        if (fragment.walletType.equalsIgnoreCase("PAY91_LEADERBOARD")) {
                            // Only the first slot shows tvSpendAmountLabel. Slots two and three
                            // just hide their amount view.
                            fragment.tvSpendAmountLabel.setVisibility(View.VISIBLE);
                            fragment.tvUserAmount.setVisibility(View.GONE);
                            // The reward text is set only when the reward wallet type is present;
                            // otherwise the winning-amount view keeps its earlier state.
                            if (model.getRewardAmountWalletType() != null) {
                                fragment.tvRoviWinningAmount1.setVisibility(View.VISIBLE);
                                fragment.tvRoviWinningAmount1.setTypeface(FontManager.getInstance().getAmountTypeface(activity));
                                fragment.tvRoviWinningAmount1.setText(String.valueOf(model.getRewardAmount()) + " " + AppUtils3.getWalletName(activity, model.getRewardAmountWalletType()));
                            }
                        } else {
                            fragment.tvUserAmount.setVisibility(View.VISIBLE);
                            fragment.tvSpendAmountLabel.setVisibility(View.GONE);
                            fragment.tvUserAmount.setTypeface(FontManager.getInstance().getAmountTypeface(activity));
                            fragment.tvUserAmount.setText(String.valueOf(model.getAmount()) + " " + ResourceUtils.getString(R.string.rovi_capital, fragment.getActivity()));
                        }
                    } else {
                        fragment.tvSpendAmountLabel.setVisibility(View.GONE);
                        fragment.tvUserAmount.setVisibility(View.VISIBLE);
                        fragment.tvUserAmount.setTypeface(FontManager.getInstance().getAmountTypeface(activity));
                        fragment.tvUserAmount.setText(String.valueOf(model.getAmount()) + " " + ResourceUtils.getString(R.string.rs_symbol, fragment.getActivity()));
                    }
                }
                // A URL is loaded with Glide, using default_icon as the placeholder through
                // StringResolver.applyPlaceholder. Without a URL the picture is hidden and
                // AppUtils.getInitials fills the nickname view instead.
                if (model.getUser().getProfileImageUrl() != null) {
                    StringResolver.applyPlaceholder(R.drawable.default_icon, Glide.with((Context) activity).load(model.getUser().getProfileImageUrl())).into(fragment.ivUserPic);
                } else {
                    fragment.ivUserPic.setVisibility(View.GONE);
                    fragment.tvUserNickName.setText(AppUtils.getInitials(model.getUser().getFirstName(), model.getUser().getLastName()));
                }
            }
            // Same rules as the first slot, applied to the second slot's views and
            // tvRoviWinningAmount2.
            if (fragment.rankedUsers.size() > 1) {
                UserRankAmountModel model = fragment.rankedUsers.get(1);
                fragment.tvUser2Name.setTypeface(FontManager.getInstance().getNameTypeface(activity));
                fragment.tvUser2Name.setText(AppUtils.getFullName(model.getUser().getFirstName(), model.getUser().getLastName()));
                String walletType = fragment.walletType;
                if (walletType != null) {
                    if (!walletType.equalsIgnoreCase("M91") && !fragment.walletType.equalsIgnoreCase("FIT91")) {
                        if (fragment.walletType.equalsIgnoreCase("PAY91_LEADERBOARD")) {
                            fragment.tvUser2Amount.setVisibility(View.GONE);
                            if (model.getRewardAmountWalletType() != null) {
                                fragment.tvRoviWinningAmount2.setVisibility(View.VISIBLE);
                                fragment.tvRoviWinningAmount2.setTypeface(FontManager.getInstance().getAmountTypeface(activity));
                                fragment.tvRoviWinningAmount2.setText(String.valueOf(model.getRewardAmount()) + " " + AppUtils3.getWalletName(activity, model.getRewardAmountWalletType()));
                            }
                        } else {
                            fragment.tvUser2Amount.setVisibility(View.VISIBLE);
                            fragment.tvUser2Amount.setTypeface(FontManager.getInstance().getAmountTypeface(activity));
                            fragment.tvUser2Amount.setText(String.valueOf(model.getAmount()) + " " + ResourceUtils.getString(R.string.rovi_capital, fragment.getActivity()));
                        }
                    } else {
                        fragment.tvUser2Amount.setVisibility(View.VISIBLE);
                        fragment.tvUser2Amount.setTypeface(FontManager.getInstance().getAmountTypeface(activity));
                        fragment.tvUser2Amount.setText(String.valueOf(model.getAmount()) + " " + ResourceUtils.getString(R.string.rs_symbol, fragment.getActivity()));
                    }
                }
                if (model.getUser().getProfileImageUrl() != null) {
                    StringResolver.applyPlaceholder(R.drawable.default_icon, Glide.with((Context) activity).load(model.getUser().getProfileImageUrl())).into(fragment.ivUser2Pic);
                } else {
                    fragment.ivUser2Pic.setVisibility(View.GONE);
                    fragment.tvUser2NickName.setText(AppUtils.getInitials(model.getUser().getFirstName(), model.getUser().getLastName()));
                }
            }
            // Same rules again for the third slot, applied to its views and tvRoviWinningAmount3.
            if (fragment.rankedUsers.size() > 2) {
                UserRankAmountModel model = fragment.rankedUsers.get(2);
                fragment.tvUser3Name.setTypeface(FontManager.getInstance().getNameTypeface(activity));
                fragment.tvUser3Name.setText(AppUtils.getFullName(model.getUser().getFirstName(), model.getUser().getLastName()));
                String walletType = fragment.walletType;
                if (walletType != null) {
                    if (!walletType.equalsIgnoreCase("M91") && !fragment.walletType.equalsIgnoreCase("FIT91")) {
                        if (fragment.walletType.equalsIgnoreCase("PAY91_LEADERBOARD")) {
                            fragment.tvUser3Amount.setVisibility(View.GONE);
                            if (model.getRewardAmountWalletType() != null) {
                                fragment.tvRoviWinningAmount3.setVisibility(View.VISIBLE);
                                fragment.tvRoviWinningAmount3.setTypeface(FontManager.getInstance().getAmountTypeface(activity));
                                fragment.tvRoviWinningAmount3.setText(String.valueOf(model.getRewardAmount()) + " " + AppUtils3.getWalletName(activity, model.getRewardAmountWalletType()));
                            }
                        } else {
                            fragment.tvUser3Amount.setVisibility(View.VISIBLE);
                            fragment.tvUser3Amount.setTypeface(FontManager.getInstance().getAmountTypeface(activity));
                            fragment.tvUser3Amount.setText(String.valueOf(model.getAmount()) + " " + ResourceUtils.getString(R.string.rovi_capital, fragment.getActivity()));
                        }
                    } else {
                        fragment.tvUser3Amount.setVisibility(View.VISIBLE);
                        fragment.tvUser3Amount.setTypeface(FontManager.getInstance().getAmountTypeface(activity));
                        fragment.tvUser3Amount.setText(String.valueOf(model.getAmount()) + " " + ResourceUtils.getString(R.string.rs_symbol, fragment.getActivity()));
                    }
                }
                if (model.getUser().getProfileImageUrl() != null) {
                    StringResolver.applyPlaceholder(R.drawable.default_icon, Glide.with((Context) activity).load(model.getUser().getProfileImageUrl())).into(fragment.ivUser3Pic);
                } else {
                    fragment.ivUser3Pic.setVisibility(View.GONE);
                    fragment.tvUser3NickName.setText(AppUtils.getInitials(model.getUser().getFirstName(), model.getUser().getLastName()));
                }
            }
        }
    }

    /**
     * Shows the progress overlay, builds the request for the current type and the given wallet,
     * and enqueues it. It does nothing when there is no activity, and shows the retry layout when
     * there is no network.
     */
    public final void loadLeaderboard(final String wallet) {
        final FragmentActivity activity = this.getActivity();
        if (activity != null) {
            if (AppUtils.isNetworkAvailable(activity)) {
                this.rlProgressBar.setVisibility(View.VISIBLE);
                PayBoardApi api = ApiClient.getClient(activity).create(PayBoardApi.class);
                Call<ResponseBody> leaderboardCall;
                // PAY91_LEADERBOARD always goes through getTransactionHistory on the fixed
                // leaderboard URL with FIAT. Other wallets use getWeeklyLeaders or
                // getOverallLeaders, and get no request for LIVE_EARNING.
                switch(this.type) {
                    case WEEKLY_EARNING:
                        if (wallet.equalsIgnoreCase("PAY91_LEADERBOARD")) {
                            // The previous day, measured on the clock synced from the server.
                            final Calendar calendar = Calendar.getInstance();
                            // If no time has been stored, the default of 0 is the epoch, so the
                            // range becomes the day before the epoch in local time.
                            final long serverTime = this.getActivity().getSharedPreferences("pay_board_user_data", 0).getLong("CURRENT_TIME_SYNCED_FROM_SERVER", 0L);
                            calendar.setTime(new Date(serverTime));
                            // Stepping back one date before taking the bounds means a synced time
                            // anywhere in day D yields the start and end of day D-1.
                            calendar.add(Calendar.DATE, -1);
                            final long from = AppUtils.startOfDay(calendar.getTime()).getTime();
                            final long to = AppUtils.endOfDay(calendar.getTime()).getTime();
                            // The weekly request passes 1 as its last argument, while the total
                            // and live requests pass Integer.MAX_VALUE.
                            leaderboardCall = api.getTransactionHistory("https://payments.shop.example/pay/leaderboards", "FIAT", from, to, false, 1);
                        } else {
                            leaderboardCall = api.getWeeklyLeaders(wallet);
                        }
                        break;
                    case TOTAL_EARNING:
                        if (wallet.equalsIgnoreCase("PAY91_LEADERBOARD")) {
                            // The total ranking has no time bounds: from and to are both null.
                            leaderboardCall = api.getTransactionHistory("https://payments.shop.example/pay/leaderboards", "FIAT", null, null, false, Integer.MAX_VALUE);
                        } else {
                            leaderboardCall = api.getOverallLeaders(wallet);
                        }
                        break;
                    case LIVE_EARNING:
                        if (wallet.equalsIgnoreCase("PAY91_LEADERBOARD")) {
                            // Live uses today's bounds from the synced time, and the preference is
                            // read once for each bound.
                            final long serverTime = this.getActivity().getSharedPreferences("pay_board_user_data", 0).getLong("CURRENT_TIME_SYNCED_FROM_SERVER", 0L);
                            final long from = AppUtils.startOfDay(new Date(serverTime)).getTime();
                            final long serverTime2 = this.getActivity().getSharedPreferences("pay_board_user_data", 0).getLong("CURRENT_TIME_SYNCED_FROM_SERVER", 0L);
                            final long to = AppUtils.endOfDay(new Date(serverTime2)).getTime();
                            leaderboardCall = api.getTransactionHistory("https://payments.shop.example/pay/leaderboards", "FIAT", from, to, false, Integer.MAX_VALUE);
                            // This break sits inside the if. Any other wallet under LIVE_EARNING
                            // falls through to default and gets a null call.
                            break;
                        }
                    default:
                        leaderboardCall = null;
                        break;
                }

                // With no request to make, the overlay is hidden again and nothing is enqueued.
                if (leaderboardCall == null) {
                    this.rlProgressBar.setVisibility(View.GONE);
                    return;
                }
                // The callback receives this fragment and the wallet the request was built for.
                leaderboardCall.enqueue(new LeaderBoardResponseCallback(this, wallet));
            } else {
                // Without network no request is made, and the retry layout shows the no-internet
                // text.
                this.showRetryError(ResourceUtils.getString(R.string.oops_no_internet, this.getActivity()), true);
            }
        }

    }

    /**
     * Makes the retry button and layout visible with the given message. The layout stays up until
     * a retry click hides it.
     */
    public final void showRetryError(String message, boolean showRetry) {
        this.btnRetry.setVisibility(View.VISIBLE);
        this.rlRetry.setVisibility(View.VISIBLE);
        this.tvErrorMessageRetryLayout.setText(message);
    }

    /**
     * Retry hides the layout before reloading. If the network is still missing, loadLeaderboard
     * shows the layout again through showRetryError.
     */
    @OnClick({6334})
    public void onClick(View view) {

        if (view.getId() == R.id.btn_retry) {
            this.rlRetry.setVisibility(View.GONE);
            this.loadLeaderboard(this.walletType);
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final Context context = this.getActivity();

        // Without arguments no load starts, and type and walletType keep their defaults. The
        // fromFit and jump-to-top steps below still run.
        if (this.getArguments() != null) {
            // These overwrite the field defaults, so loadLeaderboard below reads the tab's own
            // values.
            this.type = (LeaderBoardMainFragment.TYPE)this.getArguments().getSerializable("type");
            this.walletType = this.getArguments().getString("wallet_type");

            // The podium amounts get Dosis-Medium here, but showTopRankers later sets
            // FontManager's amount typeface on the same views.
            this.tvUserAmount.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/Dosis-Medium.ttf"));
            this.tvUser2Amount.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/Dosis-Medium.ttf"));
            this.tvUser3Amount.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/Dosis-Medium.ttf"));
            this.fromFit = this.getArguments().getBoolean("fromFit");
            // The load is asynchronous, so the label fonts below are set before any result
            // arrives.
            this.loadLeaderboard(this.walletType);
            this.txtRankLabel.setTypeface(FontManager.getInstance().getLabelTypeface(context));
            this.tvUserNameLabel.setTypeface(FontManager.getInstance().getLabelTypeface(context));
            this.tvSpendAmountLabel.setTypeface(FontManager.getInstance().getLabelTypeface(context));
            this.tvWinningAmountLabel.setTypeface(FontManager.getInstance().getLabelTypeface(context));
        }

        if (this.fromFit) {
            // Only the header's background changes; the rest of the layout keeps its colors.
            this.ll_header.setBackgroundColor(this.getActivity().getResources().getColor(R.color.transparent_100));
        }

        // The jump-to-top text hands its clicks to ClickHandler, which receives this fragment and
        // 19.
        this.tvJumpToTop.setOnClickListener(new ClickHandler(this, 19));
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_leaderboard_child;
    }
}
