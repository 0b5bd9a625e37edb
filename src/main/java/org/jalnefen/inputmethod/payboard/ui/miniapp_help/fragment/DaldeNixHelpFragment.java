/*
 * Shows help videos in two lists: one of categories and one of the videos in the chosen category.
 * onViewCreated sets layout managers and calls fetchDaldeNix, which enqueues the request.
 * DaldeNixHelpCallback then fills helpCategories and calls setupAdapters, and
 * DaldeNixCategoryClickListener later swaps the video adapter when a category is tapped. Errors go
 * through the static showError, which the callback also uses, into a retry layout whose button
 * calls fetchDaldeNix again.
 */
package org.jalnefen.inputmethod.payboard.ui.miniapp_help.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.money91.R;
import com.elrevik.common.models.miniapp_help.HelpVideoCategoryAndVideoDTO;
import com.elrevik.common.rest.PayBoardApi;

import network.RetrofitProvider;

import app.daldenix.HelpCategoryAdapter;
import app.daldenix.HelpVideoAdapter;

import java.util.ArrayList;

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;
import org.jalnefen.inputmethod.payboard.ui.BaseLayoutFragment;
import org.jalnefen.inputmethod.payboard.utils.AppUtils;

public class DaldeNixHelpFragment extends BaseLayoutFragment {

    @BindView(R.id.btn_retry)
    Button btnRetry;

    public HelpCategoryAdapter categoryAdapter;
    /**
     * A raw list that the callback fills; setupAdapters casts its items back to
     * HelpVideoCategoryAndVideoDTO.
     */
    public ArrayList helpCategories;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.recycler_view_daldeNix)
    RecyclerView recycler_view_daldeNix;

    @BindView(R.id.rl_progress_bar)
    RelativeLayout rlProgressBar;

    @BindView(R.id.rl_retry)
    RelativeLayout rlRetry;

    @BindView(R.id.tv_error_message_retry_layout)
    TextView tvErrorMessageRetryLayout;

    @BindView(R.id.txtAppOpen)
    TextView txtAppOpen;

    /**
     * The flag only decides whether the retry button shows. The retry layout and the message
     * become visible either way.
     */
    public static void showError(DaldeNixHelpFragment daldeNixHelpFragment, String str, boolean z) {
        if (z) {
            daldeNixHelpFragment.btnRetry.setVisibility(View.VISIBLE);
        } else {
            daldeNixHelpFragment.btnRetry.setVisibility(View.GONE);
        }
        daldeNixHelpFragment.rlRetry.setVisibility(View.VISIBLE);
        daldeNixHelpFragment.tvErrorMessageRetryLayout.setText(str);
    }

    public static void setupAdapters(DaldeNixHelpFragment daldeNixHelpFragment) {
        if (daldeNixHelpFragment.helpCategories != null) {
            // The category adapter is built only on the first call. Later calls reattach that same
            // instance without passing it the newly assigned helpCategories.
            if (daldeNixHelpFragment.categoryAdapter == null) {
                daldeNixHelpFragment.categoryAdapter = new HelpCategoryAdapter(daldeNixHelpFragment.getActivity(), daldeNixHelpFragment.helpCategories, new DaldeNixCategoryClickListener(daldeNixHelpFragment));
            }
            daldeNixHelpFragment.recycler_view_daldeNix.setAdapter(daldeNixHelpFragment.categoryAdapter);
            // The first category's videos are shown by default. This relies on the callback having
            // checked that the list is non-empty, because get(0) on an empty list throws.
            HelpVideoAdapter helpVideoAdapter = new HelpVideoAdapter(daldeNixHelpFragment.getActivity(), ((HelpVideoCategoryAndVideoDTO) daldeNixHelpFragment.helpCategories.get(0)).getHelpVideoDTOs());
            daldeNixHelpFragment.getClass();
            daldeNixHelpFragment.recyclerView.setAdapter(helpVideoAdapter);
        }
    }

    public final void fetchDaldeNix() {
        // While offline the method does nothing, so the screen keeps whatever it showed before.
        if (AppUtils.isNetworkAvailable(PayBoardIndicApplication.getInstance())) {
            this.rlProgressBar.setVisibility(View.VISIBLE);
            this.rlRetry.setVisibility(View.GONE);
            PayBoardApi payBoardApi = RetrofitProvider.forContext(getActivity()).create(PayBoardApi.class);
            payBoardApi.getCategorySpecificHelpVideos().enqueue(new DaldeNixHelpCallback(this));
        }
    }

    @OnClick
    public void onClick(View view) {
        // Retry hides the error and shows the progress overlay before refetching. If the network
        // is still down, the error and retry button stay showing.
        if (view.getId() == R.id.btn_retry) {
            if (AppUtils.isNetworkAvailable(PayBoardIndicApplication.getInstance())) {
                this.rlRetry.setVisibility(View.GONE);
                this.rlProgressBar.setVisibility(View.VISIBLE);
            }
            fetchDaldeNix();
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Both lists get vertical linear layout managers before the first fetch, so the adapters
        // set later have a layout to use.
        this.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        this.recycler_view_daldeNix.setLayoutManager(new LinearLayoutManager(getActivity()));
        fetchDaldeNix();
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_mini_apps_help_new;
    }
}
