/*
 * Shows a keyboard popup with a horizontal strip of category tags above a paged, pull-to-refresh
 * product list. Construction requests the category tree and page 0 of category 0 at once. Paging
 * state is shared with PayBoardMallProductCallback and PayBoardMallScrollListener through
 * package-visible fields: pageIndex and lastIdClick name the last page and category requested,
 * salesListingType is the request body, and productList gathers the answers. Refresh and retry
 * restart from page 0 of category 0, and a tag tap restarts from page 0 of that category.
 */
package org.jalnefen.inputmethod.payboard.ui.popupwindows;

import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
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
import com.garrolix.base.models.mallFeed.CategoryTagClicListener;
import com.elrevik.common.models.mallFeed.SaleProductDTO;
import com.elrevik.common.models.mallFeed.SalesListing;
import com.elrevik.common.models.mallFeed.SalesListingType;
import com.money91.R;

import java.util.ArrayList;

import okhttp3.ResponseBody;

import org.jalnefen.inputmethod.payboard.chat.listners.SuccesFailListener;
import org.jalnefen.inputmethod.payboard.listeners.KeyBoardUpdateListener;
import org.jalnefen.inputmethod.payboard.rest.ApiClient;
import org.jalnefen.inputmethod.payboard.rest.ApiService;
import org.jalnefen.inputmethod.payboard.ui.MallCategoryListingAdapter;
import org.jalnefen.inputmethod.payboard.ui.adapter.GridAdapter;
import org.jalnefen.inputmethod.payboard.ui.dashboard.FeedsInDashBoardAdapter;
import org.jalnefen.inputmethod.payboard.ui.dashboard.MallProductListingAdapter;
import org.jalnefen.inputmethod.payboard.utils.AppUtils;

import retrofit2.Call;

public class PayBoardMallFeed extends PayBoardPopupwindowBase implements SwipeRefreshLayout.OnRefreshListener, CategoryTagClicListener, SuccesFailListener {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.category_tag_list)
    RecyclerView categoryTagList;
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

    private KeyBoardUpdateListener mKeyBoardUpdateListener;
    private LinearLayoutManager layoutManager;
    private GridAdapter gridAdapter;
    private FeedsInDashBoardAdapter feedsAdapter;
    /**
     * Set by PayBoardMallCategoryCallback. The product adapter below is created by
     * PayBoardMallProductCallback when a page-0 answer arrives.
     */
    MallCategoryListingAdapter mallCategoryListingAdapter;
    MallProductListingAdapter mallProductListingAdapter;
    SalesListing salesListing = null;
    /**
     * Category of the current listing. 0 is the category used at construction, on refresh and on
     * retry.
     */
    int lastIdClick = 0;
    /**
     * Last page index requested. The scroll listener pre-increments it before each further
     * request, and the product callback builds a new adapter only while it is 0.
     */
    int pageIndex = 0;
    /**
     * Collects products across pages; it is cleared when a category tag is tapped and on refresh
     * or retry.
     */
    ArrayList<SaleProductDTO> productList = new ArrayList<>();

    /**
     * While isLoading is true, the scroll listener sends no further request. After an empty page,
     * isLastPage stops paging until a refresh or retry.
     */
    boolean isLoading = false;
    boolean isLastPage = false;

    RecyclerView.OnScrollListener scrollListener = new PayBoardMallScrollListener(this);
    /**
     * Request body for the product listing. tagClick and the scroll listener replace it, while
     * refresh and retry edit it in place and keep its sale type.
     */
    SalesListingType salesListingType ;

    /***
     * @param context
     * @param parentKeyboardView The parent keyboard view on which to show this pop-up window.
     */
    public PayBoardMallFeed(Context context, MainKeyboardView parentKeyboardView, KeyBoardUpdateListener keyBoardUpdateListener) {
        super(context, parentKeyboardView);
        LayoutInflater inflater = LayoutInflater.from(context);
        mPopupView = inflater.inflate(R.layout.fragment_mall_feed_in_dashboard,
                null);
        initializePopUpWindow();
        mKeyBoardUpdateListener = keyBoardUpdateListener;

        // Binding must follow the inflate and come before apiGetProductData, which touches
        // rlProgressBar and the refresh layout.
        ButterKnife.bind(this, mPopupView);
        layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        // This manager replaces the one set just above, so the layoutManager field is not the one
        // the list uses.
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeResources(R.color.color_main);

        salesListingType = new SalesListingType();
        salesListingType.setCategoryId(0);
        salesListingType.setPageIndex(pageIndex);
        salesListingType.setSaleType("NORMAL");

        // The tag and product requests are enqueued back to back and neither waits for the other,
        // so their answers may arrive in either order.
        apiGetCategoryTree();

        apiGetProductData(salesListingType);
    }

    /**
     * Always shows the retry layout, and isRetry only decides whether its button shows. Both
     * fetches share this layout, so a later message overwrites an earlier one. The progress
     * overlay is left for callers to hide.
     */
    final void showErrorLayout(String message, boolean isRetry) {
        if (isRetry) {
            btnRetry.setVisibility(View.VISIBLE);
        } else {
            btnRetry.setVisibility(View.GONE);
        }
        rlRetry.setVisibility(View.VISIBLE);

        tvErrorMessageRetryLayout.setText(message);
    }

    /**
     * Offline, this shows the no-internet message with retry. Online, the answer fills the tag
     * strip in PayBoardMallCategoryCallback.
     */
    private void apiGetCategoryTree() {
        if (mContext != null && AppUtils.isNetworkAvailable(mContext)) {
            ApiService apiService = ApiClient.getClient(mContext).create(ApiService.class);
            Call<ResponseBody> call = apiService.categoryTree();
            call.enqueue(new PayBoardMallCategoryCallback(this));
        } else {
            showErrorLayout(mContext.getResources().
                    getString(R.string.oops_no_internet), true);
        }
    }


    /**
     * The overlay is shown first and hidden again when offline. Online, isLoading is set before
     * enqueueing, so the scroll listener sends no second request until PayBoardMallProductCallback
     * clears it. Package access lets that listener call this method.
     */
    final void apiGetProductData(SalesListingType salesListingType) {
        rlProgressBar.setVisibility(View.VISIBLE);
        if (mContext != null && AppUtils.isNetworkAvailable(mContext)) {
            swipeRefreshLayout.setRefreshing(false);
            rlRetry.setVisibility(View.GONE);
            isLoading = true;
            ApiService apiService = ApiClient.getClient(mContext).create(ApiService.class);
            Call<ResponseBody> call = apiService.saleListing(salesListingType);
            call.enqueue(new PayBoardMallProductCallback(this));
        } else {
            rlProgressBar.setVisibility(View.GONE);
            swipeRefreshLayout.setRefreshing(false);
            showErrorLayout(mContext.getResources().getString(R.string.oops_no_internet), true);
        }

    }


    @Override
    public Point getDisplayDimensions(Context context) {

        // Get the width and height of the default display.
        Point displaySize = new Point();
        int currentapiVersion = Build.VERSION.SDK_INT;


        /*Store dimensions of the screen in `displaySize`*/
        WindowManager windowManager = (WindowManager) context.getSystemService(context.WINDOW_SERVICE);

        if (currentapiVersion >= Build.VERSION_CODES.HONEYCOMB_MR2) {

            windowManager.getDefaultDisplay().getSize(displaySize);


        } else {

            Display display = windowManager.getDefaultDisplay();

            displaySize.x = display.getWidth();  // deprecated
            displaySize.y = display.getHeight();
        }

        return displaySize;

    }

    /**
     * Returns to page 0 of category 0 with no products collected and paging re-enabled, then
     * refetches both the tags and the products. The page-0 answer then builds a fresh adapter.
     */
    @Override
    public void onRefresh() {
        pageIndex = 0;
        lastIdClick = 0;
        productList.clear();
        isLastPage = false;
        salesListingType.setCategoryId(lastIdClick);
        salesListingType.setPageIndex(pageIndex);
        apiGetCategoryTree();
        apiGetProductData(salesListingType);
    }

    /**
     * Retry repeats the whole refresh, so both requests run again whichever one failed.
     */
    @OnClick({R.id.btn_retry})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_retry:
                pageIndex = 0;
                lastIdClick = 0;
                productList.clear();
                isLastPage = false;
                salesListingType.setCategoryId(lastIdClick);
                salesListingType.setPageIndex(pageIndex);
                apiGetCategoryTree();
                apiGetProductData(salesListingType);
                break;
        }
    }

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

    @Override
    public void onFailed() {
        if (rlProgressBar != null) {
            rlProgressBar.setVisibility(View.GONE);
        }
    }


    /**
     * Starts the tapped category from page 0 with a fresh request body and an emptied list. The
     * tag strip is not refetched, and isLastPage keeps its value.
     */
    @Override
    public void tagClick(int categoryId) {
        productList.clear();
        lastIdClick = categoryId;
        pageIndex = 0;
        salesListingType = new SalesListingType();
        salesListingType.setCategoryId(categoryId);
        salesListingType.setPageIndex(pageIndex);
        salesListingType.setSaleType("NORMAL");

        apiGetProductData(salesListingType);
    }


}
