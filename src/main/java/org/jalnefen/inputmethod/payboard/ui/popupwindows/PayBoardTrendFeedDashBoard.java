/*
 * A keyboard popup that downloads a home feed and shows it as a scrolling list, with a progress
 * overlay, a retry panel and swipe-to-refresh. The constructor inflates the layout, binds its
 * views and starts the first load straight away. apiGetHomeFeed is the single loading path: the
 * constructor, the swipe gesture and the retry button all call it. It turns each feed section into
 * one or more list rows and installs a new adapter on every successful load. On failure it shows
 * the retry panel instead. The SuccesFailListener callbacks only show or hide the progress
 * overlay, and they tolerate views that have already been unbound.
 */
package org.jalnefen.inputmethod.payboard.ui.popupwindows;

import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.inputmethod.keyboard.MainKeyboardView;
import com.elrevik.common.models.FeedDataModels.FeedsResponse;
import com.elrevik.common.models.FeedDataModels.HomeFeedResponse;
import com.elrevik.common.models.FeedDataModels.ViewType;
import com.elrevik.common.models.FeedDataModels.ViewTypeHomeFeed;
import com.elrevik.common.models.HomeFeedLiteDto;
import com.garrolix.base.models.browserhome.BrowserHomeItemType;
import com.garrolix.base.models.browserhome.HomeContentWrapModel;
import com.google.gson.Gson;
import com.money91.R;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.jalnefen.inputmethod.payboard.chat.listners.SuccesFailListener;
import org.jalnefen.inputmethod.payboard.customwidgets.SimpleDividerItemDecoration;
import org.jalnefen.inputmethod.payboard.listeners.KeyBoardUpdateListener;
import org.jalnefen.inputmethod.payboard.rest.ApiClient;
import org.jalnefen.inputmethod.payboard.rest.ApiService;
import org.jalnefen.inputmethod.payboard.ui.dashboard.BrowserFragment;
import org.jalnefen.inputmethod.payboard.ui.dashboard.BrowserFragmentAdapter;
import org.jalnefen.inputmethod.payboard.ui.dashboard.FeedsInDashBoardAdapter;
import org.jalnefen.inputmethod.payboard.utils.AppUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as its own refresh listener for the swipe layout, and as a SuccesFailListener so other
 * components can drive the progress overlay.
 */
public class PayBoardTrendFeedDashBoard extends PayBoardPopupwindowBase implements SwipeRefreshLayout.OnRefreshListener, SuccesFailListener {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * Rebuilt from scratch on every successful home feed response and handed to the new
     * BrowserFragmentAdapter, so the field always holds the rows currently on screen.
     */
    ArrayList<HomeContentWrapModel> contentArrayList;
    @BindView(R.id.rl_progress_bar)
    RelativeLayout rlProgressBar;
    @BindView(R.id.tv_error_message_retry_layout)
    TextView tvErrorMessageRetryLayout;
    @BindView(R.id.rl_retry)
    RelativeLayout rlRetry;
    @BindView(R.id.btn_retry)
    Button btnRetry;
    @BindView(R.id.srl)
    SwipeRefreshLayout swipeRefreshLayout;

    private GridLayoutManager layoutManager;
    private KeyBoardUpdateListener mKeyBoardUpdateListener;
    FeedsInDashBoardAdapter feedsAdapter;
    /**
     * Replaced by a new instance on each successful load rather than updated in place.
     */
    BrowserFragmentAdapter browserFragmentAdapter;

    public PayBoardTrendFeedDashBoard(Context context, MainKeyboardView kEV, KeyBoardUpdateListener keyBoardUpdateListener) {
        super(context, kEV);

        mPopupView = LayoutInflater.from(context).inflate(R.layout.fragment_feeds_in_dashboard, null);
        contentArrayList = new ArrayList<>();
        initializePopUpWindow();
        this.mKeyBoardUpdateListener = keyBoardUpdateListener;
        ButterKnife.bind(this, mPopupView);

        int columnCount=4;
        layoutManager=new GridLayoutManager(context,columnCount);
        recyclerView.setLayoutManager(layoutManager);

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeResources(R.color.color_main);
        apiGetHomeFeed();
    }

    /**
     * Only reveals the retry panel and sets its text; it never hides the progress overlay, so
     * callers hide that first. The panel stays visible until apiGetHomeFeed starts a new request
     * and hides it.
     */
    final void showErrorLayout(String message, boolean showRetryBtn) {
        if (showRetryBtn) {
            btnRetry.setVisibility(View.VISIBLE);
        } else {
            btnRetry.setVisibility(View.GONE);
        }
        rlRetry.setVisibility(View.VISIBLE);
        tvErrorMessageRetryLayout.setText(message);
    }


    private void apiGetFeeds() {

        if (mContext != null && AppUtils.isNetworkAvailable(mContext)) {
            rlProgressBar.setVisibility(View.VISIBLE);
            ApiService apiService = ApiClient.getClient(mContext).create(ApiService.class);
            swipeRefreshLayout.setRefreshing(false);
            apiService.getFeedsLiteForDashBoard().enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    if (mContext != null) {

                        rlProgressBar.setVisibility(View.GONE);
                        try {
                            if (response.body() != null) {
                                FeedsResponse feedsResponse = new Gson().fromJson(response.body().string(), FeedsResponse.class);

                                feedsAdapter =new FeedsInDashBoardAdapter(mContext,feedsResponse.getData(),true, PayBoardTrendFeedDashBoard.this);
                                recyclerView.setAdapter(feedsAdapter);
                            } else {
                                response.errorBody();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    if (mContext != null) {

                        rlProgressBar.setVisibility(View.GONE);
                        showErrorLayout(mContext.getResources().getString(R.string.something_went_wrong), true);
                    }
                }
            });

        } else {
            showErrorLayout( mPopupView.getResources().getString(R.string.oops_no_internet), true);

        }
    }


    /**
     * Loads the home feed asynchronously, maps each section to rows and replaces the list's
     * adapter; every UI change happens in the Retrofit callbacks.
     */
    private void apiGetHomeFeed() {

        // Without a context or a network connection, no request is sent and the user gets the
        // no-internet message with a retry button.
        if (mContext != null && AppUtils.isNetworkAvailable(mContext)) {
            rlProgressBar.setVisibility(View.VISIBLE);
            // Clears an earlier error so that a retry or refresh does not leave the panel over the
            // new results.
            rlRetry.setVisibility(View.GONE);
            ApiService apiService = ApiClient.getClient(mContext).create(ApiService.class);
            apiService.getHomeFeed().enqueue(new Callback<HomeFeedResponse>() {
                @Override
                public void onResponse(Call<HomeFeedResponse> call, Response<HomeFeedResponse> response) {
                    // Skips every view update when the context is null by the time the callback
                    // runs.
                    if (mContext != null) {

                        rlProgressBar.setVisibility(View.GONE);
                        if (response.body() != null) {
                            HomeFeedResponse homeFeedResponse = response.body();
                            // A fresh list per response keeps a refresh from appending duplicate
                            // rows to the previous results.
                            contentArrayList = new ArrayList<>();
                            for (ViewTypeHomeFeed viewTypeHomeFeed : homeFeedResponse.getHomeFeed()) {
                                // The first item's application id picks the row type; a section
                                // with no items goes by its view type.
                                List<HomeFeedLiteDto> homeFeedLiteDtoList = viewTypeHomeFeed.getHomeFeed();
                                // Application 131 is shown as a GIF row
                                if (!homeFeedLiteDtoList.isEmpty() && homeFeedLiteDtoList.get(0).getApplicationId() == 131) {
                                    HomeContentWrapModel homeContentWrapModel = new HomeContentWrapModel();
                                    homeContentWrapModel.setBrowserHomeItemType(BrowserHomeItemType.GIF_VIEW);
                                    homeContentWrapModel.setHomeFeedLiteDtos(homeFeedLiteDtoList);
                                    contentArrayList.add(homeContentWrapModel);
                                } else if (viewTypeHomeFeed.getViewType() == ViewType.VERTICAL) {
                                    for (HomeFeedLiteDto homeFeedLiteDto : homeFeedLiteDtoList) {
                                        HomeContentWrapModel homeContentWrapModel = new HomeContentWrapModel();
                                        homeContentWrapModel.setHomeFeedLiteDto(homeFeedLiteDto);
                                        homeContentWrapModel.setBrowserHomeItemType(BrowserHomeItemType.OTHER);
                                        contentArrayList.add(homeContentWrapModel);

                                    }
                                } else {
                                    HomeContentWrapModel homeContentWrapModel = new HomeContentWrapModel();
                                    homeContentWrapModel.setBrowserHomeItemType(BrowserHomeItemType.OTHER_HORIZONTAL);
                                    homeContentWrapModel.setHomeFeedLiteDtos(homeFeedLiteDtoList);
                                    contentArrayList.add(homeContentWrapModel);
                                }
                            }

                            // Resets the list to a plain vertical layout before attaching the new
                            // adapter.
                            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                            // The typed null means the adapter is built without any
                            // BrowserFragment.
                            browserFragmentAdapter =new BrowserFragmentAdapter(mContext, contentArrayList,(BrowserFragment) null);
                            recyclerView.setAdapter(browserFragmentAdapter);
                            // The divider is added only on the first successful load; repeated
                            // refreshes would otherwise stack another decoration each time.
                            if (recyclerView.getItemDecorationCount() == 0) {
                                recyclerView.addItemDecoration(new SimpleDividerItemDecoration(
                                        mContext.getResources().getDrawable(R.drawable.divider_light_gray)));
                            }
                        } else {
                            // Retrofit gives a null body for unsuccessful HTTP responses, so a
                            // non-2xx status also lands on the generic error with retry.
                            showErrorLayout(mContext.getResources().getString(R.string.something_went_wrong), true);
                        }

                    }

                }

                // Called for transport failures or a body that cannot be converted; it hides the
                // overlay and offers a retry.
                @Override
                public void onFailure(Call<HomeFeedResponse> call, Throwable t) {
                    if (mContext != null) {

                        rlProgressBar.setVisibility(View.GONE);
                        showErrorLayout(mContext.getResources().getString(R.string.something_went_wrong), true);
                    }
                }
            });

        } else {

            showErrorLayout(mContext.getString(R.string.oops_no_internet), true);
        }
    }


    /**
     * Returns the default display's size in pixels. It uses Display.getSize from API 13 onward and
     * falls back to the deprecated width and height getters on older releases.
     */
    @Override
    public Point getDisplayDimensions(Context context) {
        Point size = new Point();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
            wm.getDefaultDisplay().getSize(size);
        } else {
            Display d = wm.getDefaultDisplay();
            size.x = d.getWidth();
            size.y = d.getHeight();
        }
        return size;
    }


    @Override
    public void onRefresh() {
        // The progress bar shows the reload, so the swipe spinner is stopped here
        swipeRefreshLayout.setRefreshing(false);
        // Reloads through the same path as the first load, so a refresh also rebuilds the rows and
        // clears any error panel.
        apiGetHomeFeed();
    }

    /**
     * Reached through the listener installed by the view binding. Only the retry button id is
     * handled, and it simply repeats the home feed load.
     */
    @OnClick(R.id.btn_retry)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_retry:
                apiGetHomeFeed();
                break;
        }
    }

    /**
     * The null checks on rlProgressBar in these three callbacks keep them harmless if they arrive
     * after unbind has cleared the bound views.
     */
    @Override
    public void onPreExecute() {
        if (rlProgressBar != null) {
            rlProgressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onSuccess() {
        if (rlProgressBar != null) {
            rlProgressBar.setVisibility(View.GONE);
        }
    }

    /**
     * A failure only hides the overlay; no error panel is shown from this path.
     */
    @Override
    public void onFailed() {
        if (rlProgressBar != null) {
            rlProgressBar.setVisibility(View.GONE);
        }
    }
}
