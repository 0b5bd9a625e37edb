/*
 * Shows the main tag list for one application id and lets the user choose and confirm a tag.
 * onViewCreated reads APP_ID from the arguments and sets the confirm label. When an id is present,
 * it builds the adapter and calls loadTags, whose response goes to TagListCallback. The confirm
 * views return the selected tag either directly to the caller or through AddTagActivity.submitTag,
 * and the retry button runs loadTags again.
 */
package org.jalnefen.inputmethod.payboard.ui.create_post;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.money91.R;
import com.elrevik.common.rest.PayBoardApi;

import java.util.ArrayList;
import java.util.List;

import network.RetrofitProvider;

import org.jalnefen.inputmethod.payboard.ui.BaseLayoutFragment;
import org.jalnefen.inputmethod.payboard.utils.AppUtils;

import app.background.StringResolver;

import ui.tags.TagExpandListener;
import ui.tags.TagItemClickListener;
import ui.tags.TagMarker;
import ui.tags.TagSearchListener;

import resources.ResourceUtils;

public class SelectMainTagFragment extends BaseLayoutFragment implements TagItemClickListener, TagMarker, TagExpandListener, TagSearchListener {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Sent as the size argument with every category request.
     */
    public final int pageSize = 7;
    @BindView(R.id.btn_retry)
    Button btnRetry;
    public List tagItems = new ArrayList<>();
    public TagListAdapter adapter;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.rl_progress_bar)
    RelativeLayout rlProgressBar;
    @BindView(R.id.rl_retry)
    RelativeLayout rlRetry;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_error_message_retry_layout)
    TextView tvErrorMessageRetryLayout;
    @BindView(R.id.tv_post)
    TextView tvPost;
    @BindView(R.id.view_post)
    View viewPost;
    public final ArrayList tagList = new ArrayList<>();
    public long appId = -1;
    /**
     * -1 means no tag has been chosen, and the confirm views ignore taps while it stays -1.
     */
    public long selectedTagId = -1;

    public final void loadTags() {
        // The retry layout is hidden first so a new attempt removes the previous error.
        this.rlRetry.setVisibility(View.GONE);
        if (getActivity() != null) {
            // Without a network, no request is sent and the no-internet message is shown instead.
            if (AppUtils.isNetworkAvailable(getActivity())) {
                this.rlProgressBar.setVisibility(View.VISIBLE);
                RetrofitProvider.getInstance(getActivity()).create(PayBoardApi.class).getContentCategoriesWithSubCategories(this.appId, this.pageSize).enqueue(new TagListCallback(this));
                return;
            }
            showError(StringResolver.resolve(R.string.no_internet_message, getActivity()), true);
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_select_main_tag;
    }

    /**
     * Makes the retry button and layout visible with the given text.
     */
    public final void showError(String str, boolean z) {
        this.btnRetry.setVisibility(View.VISIBLE);
        this.rlRetry.setVisibility(View.VISIBLE);
        this.tvErrorMessageRetryLayout.setText(str);
    }

    @OnClick({R.id.back_arrow, R.id.btn_retry, R.id.tv_post, R.id.view_post})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_arrow:
                if (getActivity() != null) {
                    getActivity().finish();
                    return;
                }
                return;
            case R.id.btn_retry:
                loadTags();
                return;
            case R.id.tv_post:
            case R.id.view_post:
                // Confirming needs a live activity and a chosen tag. For app id 160 the tag goes
                // straight back under subContentTagID. For any other id it goes through submitTag,
                // which casts the host, so this fragment must be inside an AddTagActivity.
                if (getActivity() != null && this.selectedTagId != -1) {
                    if (this.appId == 160) {
                        Intent intent = new Intent();
                        intent.putExtra("subContentTagID", this.selectedTagId);
                        getActivity().setResult(Activity.RESULT_OK, intent);
                        getActivity().finish();
                        return;
                    }
                    ((AddTagActivity) getActivity()).submitTag(this.selectedTagId);
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        if (getArguments() != null && getArguments().containsKey("APP_ID")) {
            this.appId = getArguments().getLong("APP_ID");
        }
        // The confirm label depends on appId: 160 shows the next text, 13 the create-community
        // text, and every other value, including -1, the post text.
        if (this.appId == 160) {
            this.tvPost.setText(ResourceUtils.getString(R.string.next, getActivity()));
        } else if (this.appId == 13) {
            this.tvPost.setText(ResourceUtils.getString(R.string.create_community, getActivity()));
        } else {
            this.tvPost.setText(ResourceUtils.getString(R.string.post, getActivity()));
        }
        // Without an APP_ID argument, no layout manager, adapter, request or search listener is
        // set up.
        if (this.appId == -1) {
            return;
        }
        this.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        this.adapter = new TagListAdapter(getActivity(), this.tagList, this, this, this, this);
        loadTags();
        // The post view starts disabled with the gray_D1 background.
        this.viewPost.setEnabled(false);
        this.viewPost.setBackgroundColor(getActivity().getResources().getColor(R.color.gray_D1));
        // Text typed in the search field is passed to a SearchTextWatcher that holds this
        // fragment.
        this.etSearch.addTextChangedListener(new SearchTextWatcher(this));
    }
}
