/*
 * Custom header for a CustomSwipeRefreshLayout that shows a loading animation in the normal state,
 * then vibrates briefly and reveals a horizontal row of mini apps once refreshing begins.
 * setupLayout runs from the constructor: it inflates the header layout, looks up its views and
 * fills the row from the swipe table of AppDatabase through SlidingPanAdapter. onStateChange acts
 * on the current state's refresh number. State 0 shows the indicator and hides the row; state 2
 * vibrates, hides the indicator and shows the row; states 1 and 3 only log.
 */
package org.jalnefen.inputmethod.payboard.ui.dashboard;

import android.content.Context;
import android.os.Vibrator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.velvovex.database.AppDatabase;
import com.money91.R;
import com.elrevik.common.models.SwipeMiniAppModel;
import com.reginald.swiperefresh.CustomSwipeRefreshLayout;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.List;

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;

public class DefaultCustomHeadView extends LinearLayout implements CustomSwipeRefreshLayout.CustomSwipeRefreshHeadLayout {
    private static final String TAG = "";
    private static final boolean DEBUG = false;

    /**
     * Static and shared by every instance. Each constructor re-puts the same keys, so the map
     * keeps four labels for states 0 to 3.
     */
    private static final SparseArray<String> STATE_MAP = new SparseArray<>();
    private TextView mSubTextView;
    private int mState = -1;
    private ViewGroup mContainer;
    private ProgressBar mProgressBar;
    AVLoadingIndicatorView avLoadingIndicatorView;

    Vibrator vibe;
    private RecyclerView recy_selec_minApp;

    private LinearLayout recycler_ll;
    SlidingPanAdapter slidingPanAdapter;


    public DefaultCustomHeadView(Context context) {
        super(context);
        STATE_MAP.put(0, "STATE_NORMAL");
        STATE_MAP.put(1, "STATE_READY");
        STATE_MAP.put(2, "STATE_REFRESHING");
        STATE_MAP.put(3, "STATE_COMPLETE");
        setupLayout();
    }

    private void setupLayout() {
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Inflated without a parent and then added with match-parent params, so the params given
        // here are the ones applied.
        mContainer = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.sliding_custom_head_layout, null);
        addView(mContainer, lp);
        setGravity(Gravity.BOTTOM);
        avLoadingIndicatorView = (AVLoadingIndicatorView) findViewById(R.id.gif_progress);
        vibe = (Vibrator)PayBoardIndicApplication.getInstance().getApplicationContext().getSystemService(Context.VIBRATOR_SERVICE);
        recycler_ll=findViewById(R.id.recycler_ll);
        recy_selec_minApp=findViewById(R.id.recy_selec_minApp);

        // The list is read once, at construction, and handed to SlidingPanAdapter for the
        // horizontal row.
        List<SwipeMiniAppModel> selectedDaldeNix=AppDatabase.getAppDatabase(PayBoardIndicApplication.getInstance().getApplicationContext()).swipeDao().fetchMiniAppList();
        recy_selec_minApp.setLayoutManager(new LinearLayoutManager(PayBoardIndicApplication.getInstance().getApplicationContext(),LinearLayoutManager.HORIZONTAL,false));
        slidingPanAdapter=new SlidingPanAdapter(PayBoardIndicApplication.getInstance().   getApplicationContext(),selectedDaldeNix);
        recy_selec_minApp.setAdapter(slidingPanAdapter);
    }

    @Override
    public void onStateChange(CustomSwipeRefreshLayout.State currentState, CustomSwipeRefreshLayout.State nextState) {
        final int currentStateState = currentState.getRefreshState();
        int nextStateState = nextState.getRefreshState();
        float percent = currentState.getPercent();
        // The branch is chosen by the current state alone, for example 2 while refreshing.
        switch (currentStateState) {
            case 0:
                avLoadingIndicatorView.smoothToShow();
                recycler_ll.setVisibility(GONE);
                Log.d("", "++++++STATE_NORMAL");
                break;
            case 1:
                Log.d("", "++++++STATE_READY");
                break;
            case 2: {
                Log.d("", "++++++STATE_REFRESHING");
                // A 4 millisecond vibration gives a short tap as refreshing begins.
                vibe.vibrate(4);
             avLoadingIndicatorView.smoothToHide();
                recycler_ll.setVisibility(VISIBLE);
            }
            break;
            case 3: {
                Log.d("", "++++++STATE_COMPLETE");
            }
            break;
        }
    }
}
