/*
 * Shows a keyboard popup with a pull-to-refresh list of feed items loaded from the server. The
 * constructor inflates and binds the layout, then starts the first fetch. Pull-to-refresh and the
 * retry button run the same fetch again. PayBoardFeedDashBoardCallback receives the answer and
 * writes into the package-visible views and adapter field here: it hides the progress overlay,
 * then either installs a new adapter or shows the retry layout.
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
import com.money91.R;

import okhttp3.ResponseBody;

import org.jalnefen.inputmethod.payboard.chat.listners.SuccesFailListener;
import org.jalnefen.inputmethod.payboard.listeners.KeyBoardUpdateListener;
import org.jalnefen.inputmethod.payboard.rest.ApiClient;
import org.jalnefen.inputmethod.payboard.rest.ApiService;
import org.jalnefen.inputmethod.payboard.ui.dashboard.FeedsInDashBoardAdapter;
import org.jalnefen.inputmethod.payboard.utils.AppUtils;

import retrofit2.Call;

public class PayBoardFeedDashBoard extends PayBoardPopupwindowBase implements SwipeRefreshLayout.OnRefreshListener, SuccesFailListener {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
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
    private GridLayoutManager layoutManager;
    /**
     * Package-visible because PayBoardFeedDashBoardCallback replaces it with a new adapter after
     * each successful load.
     */
    FeedsInDashBoardAdapter feedsAdapter;
    /***
     *
     * @param context
     * @param parentKeyboardView
     *            The parent keyboard view on which to show this pop-up window.
     */
    public PayBoardFeedDashBoard(Context context, MainKeyboardView parentKeyboardView,KeyBoardUpdateListener keyBoardUpdateListener) {
        super(context, parentKeyboardView);
        LayoutInflater inflater = LayoutInflater.from(context);
        // mPopupView has to exist before initializePopUpWindow and ButterKnife.bind run. bind
        // finds each annotated view by id inside it, and the view fields stay null until it
        // returns.
        mPopupView = inflater.inflate(R.layout.fragment_feeds_in_dashboard,
                null);
        initializePopUpWindow();
        mKeyBoardUpdateListener = keyBoardUpdateListener;

        ButterKnife.bind(this,mPopupView);
        layoutManager = new GridLayoutManager(context, 4);
        recyclerView.setLayoutManager(layoutManager);
        // This linear manager replaces the four-column grid set just above, so items show one per
        // row. The grid remains only in the layoutManager field.
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeResources(R.color.color_main);

        apiGetFeeds();
    }


    /**
     * Returns the default display's size as a Point. From API 13 (HONEYCOMB_MR2) Display.getSize
     * fills it; on older releases width and height are read one by one.
     */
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
    @Override
    public void onRefresh() {
        apiGetFeeds();
    }
     @OnClick({R.id.btn_retry})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_retry:
                apiGetFeeds();
                break;
        }
    }
    /**
     * Needs both a context and a network. Then it shows the progress overlay, hides the retry
     * layout and enqueues the request, whose answer arrives in PayBoardFeedDashBoardCallback.
     * Otherwise it shows the no-internet message with a retry button. Either way the swipe spinner
     * is stopped at once.
     */
    private void apiGetFeeds(){
        if (mContext != null && AppUtils.isNetworkAvailable(mContext)){
            rlProgressBar.setVisibility(View.VISIBLE);
            rlRetry.setVisibility(View.GONE);

            ApiService apiService = ApiClient.getClient(mContext).create(ApiService.class);
            swipeRefreshLayout.setRefreshing(false);
             Call<ResponseBody> call = apiService.getFeedsLiteForDashBoard();
            call.enqueue(new PayBoardFeedDashBoardCallback(this));
        }else {
            swipeRefreshLayout.setRefreshing(false);
            showErrorLayout(mPopupView.getResources().getString(R.string.oops_no_internet),true);
        }
    }
    /**
     * The retry layout is always made visible, and isRetry only chooses whether its button shows.
     * The progress overlay is not touched here, so callers hide it themselves.
     */
    final void showErrorLayout(String message,boolean isRetry){
         if (isRetry){
             btnRetry.setVisibility(View.VISIBLE);
        }else {
            btnRetry.setVisibility(View.GONE);
        }
        rlRetry.setVisibility(View.VISIBLE);

        tvErrorMessageRetryLayout.setText(message);
    }

     /**
      * These hooks only toggle the progress overlay, and the null check keeps them harmless after
      * unbind has cleared rlProgressBar. This dashboard is handed to FeedsInDashBoardAdapter as
      * its last constructor argument.
      */
     @Override
     public void onPreExecute() {
         if (rlProgressBar != null ){
             rlProgressBar.setVisibility(View.VISIBLE);
         }

     }

     @Override
     public void onSuccess() {
         if (rlProgressBar != null ){
             rlProgressBar.setVisibility(View.GONE);
         }
     }

     @Override
     public void onFailed() {
         if (rlProgressBar != null ){
             rlProgressBar.setVisibility(View.GONE);
         }
     }




 }
