/*
 * Lists the content tags passed in the arguments so the user can choose a category, with
 * TagListAdapter receiving this fragment as its TagCategoryListener. onViewCreated finds the views
 * by hand and hides the keyboard. It then reads the optional ContentTagDTO list, tagString and
 * APP_ID arguments and attaches the adapter to a vertical RecyclerView. No request is made here,
 * and the back arrow triggers the activity's back press.
 */
package org.jalnefen.inputmethod.payboard.ui.create_post;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.OnClick;

import com.money91.R;
import com.elrevik.common.models.ContentTagDTO;

import resources.ResourceUtils;

import java.util.ArrayList;

import org.jalnefen.inputmethod.payboard.ui.BaseLayoutFragment;
import org.jalnefen.inputmethod.payboard.utils.AppUtils;

import ui.tags.TagCategoryListener;

public class SelectTagCategoryFragment extends BaseLayoutFragment implements TagCategoryListener {

    /**
     * Stays null when the ContentTagDTO argument is absent, and in that case it is passed to the
     * adapter as null.
     */
    public ArrayList<ContentTagDTO> contentTags;
    public TextView userMessage;
    public RelativeLayout progressBar;
    public TextView errorMessage;
    public RelativeLayout retryLayout;
    public Button retryButton;
    public RecyclerView recyclerView;
    /**
     * Stays 0 unless the APP_ID argument is supplied.
     */
    public long appId;
    public String tagString;

    public final void showError(String cause, boolean shouldRetry) {
        retryButton.setVisibility(View.VISIBLE);
        retryLayout.setVisibility(View.VISIBLE);
        errorMessage.setText(cause);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.select_tag_category_fragment;
    }

    @OnClick({R.id.back_arrow})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_arrow:
                if (getActivity() != null){
                    getActivity().onBackPressed();
                }
                break;
        }
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        userMessage = view.findViewById(R.id.tv_msg_user);
        // The user message starts hidden and is shown only when a tagString argument is present.
        userMessage.setVisibility(View.GONE);

        progressBar = view.findViewById(R.id.rl_progress_bar);
        errorMessage = view.findViewById(R.id.tv_error_message_retry_layout);
        retryLayout = view.findViewById(R.id.rl_retry);
        retryButton = view.findViewById(R.id.btn_retry);
        AppUtils.hideKeyboardIfFocused(getActivity());

        if (getArguments() != null && getArguments().containsKey("ContentTagDTO")) {
            contentTags = getArguments().getParcelableArrayList("ContentTagDTO");
        }

        if (getArguments() != null && getArguments().containsKey("tagString")) {
            userMessage.setVisibility(View.VISIBLE);
            tagString = getArguments().getString("tagString");
            // The resource text is used as a String.format pattern, with tagString as its only
            // argument.
            userMessage.setText(String.format(ResourceUtils.getText(R.string.tv_msg_str, getActivity()).toString(), tagString));
        }
        if (getArguments() != null && getArguments().containsKey("APP_ID")){
            appId = getArguments().getLong("APP_ID");
        }

        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        LinearLayoutManager manager= new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(manager);

        // The true flag and this fragment, as the listener, are passed straight to TagListAdapter
        // together with the tag list.
        TagListAdapter adapter = new TagListAdapter(getActivity(), contentTags, true, this);
        recyclerView.setAdapter(adapter);
    }
}
