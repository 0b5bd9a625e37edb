/*
 * Shows the sub-tags of one content tag, passed in the TAG_MODEL argument, and lets the user pick
 * one to post. onViewCreated styles the header from the tag's colours, icon and localized name,
 * resets paging state and calls loadSubTags. loadSubTags requests page pageNumber through Retrofit
 * and hands the response to SubTagCallback. The paging fields and subTags are public mutable state
 * shared with the callback objects built here. The post click either returns the chosen sub-tag id
 * as the activity result (appId 160) or submits it through AddTagActivity.
 */
package org.jalnefen.inputmethod.payboard.ui.create_post;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import ui.tags.SubTagFragmentCallback;

import androidx.core.widget.NestedScrollView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.money91.R;
import com.elrevik.common.models.ContentSubTagDTO;
import com.elrevik.common.models.ContentTagDTO;
import com.elrevik.common.rest.PayBoardApi;
import com.elrevik.common.utils.TouchDetectableScrollView;
import com.elrevik.common.utils.UserPrefs;

import resources.ResourceUtils;

import network.RetrofitProvider;

import org.apmem.tools.layouts.FlowLayout;
import org.jalnefen.inputmethod.payboard.ui.BaseLayoutFragment;
import org.jalnefen.inputmethod.payboard.utils.AppUtils;

import app.background.StringResolver;

import java.util.ArrayList;

public class SelectSubTagFragment extends BaseLayoutFragment {

    @BindView(R.id.fl_sub)
    FlowLayout flowLayout;
    @BindView(R.id.tv_post)
    TextView tvPost;
    @BindView(R.id.nested_scroll_view)
    TouchDetectableScrollView nestedScrollView;
    @BindView(R.id.rl_header)
    RelativeLayout rlHeader;
    @BindView(R.id.iv_tag_image)
    ImageView ivTagImage;
    @BindView(R.id.tv_tag_name)
    TextView tvTagName;
    @BindView(R.id.rl_progress_bar)
    RelativeLayout rlProgressBar;
    @BindView(R.id.tv_error_message_retry_layout)
    TextView tvErrorMessageRetryLayout;
    @BindView(R.id.rl_retry)
    RelativeLayout rlRetry;
    @BindView(R.id.btn_retry)
    Button btnRetry;
    @BindView(R.id.img_card)
    CardView imgCard;
    @BindView(R.id.img_cross)
    ImageView imgCross;
    /**
     * Index into subTags of the chosen sub-tag; it is -1 before any choice, and the post click
     * reads the sub-tag at this index.
     */
    public int selectedIndex = -1;
    /**
     * Page that the next loadSubTags call requests; it is set back to 0, with reachedEnd and
     * isLoading, whenever the list is rebuilt.
     */
    public int pageNumber = 0;
    public boolean isLoading;
    public boolean reachedEnd = false;
    public final ArrayList<ContentSubTagDTO> subTags = new ArrayList<>();
    public ContentTagDTO tag;

    public final void loadSubTags() {

        if (getActivity() == null) {
            return;
        }

        // isLoading is set before the connectivity check, so it is also true on the offline path;
        // the retry button clears it again.
        isLoading = true;
        if (AppUtils.isNetworkAvailable(getActivity())) {

            rlProgressBar.setVisibility(View.VISIBLE);

            PayBoardApi api = RetrofitProvider.getInstance(getActivity()).create(PayBoardApi.class);

            // Uses tag's id, so tag must already be set; onViewCreated calls this only after it
            // has checked that tag is non-null.
            api.getContentSubCategories(tag.getId(), pageNumber).enqueue(new SubTagCallback(this, 0));
        } else {
            showRetryError(StringResolver.getString(R.string.no_internet_message, getActivity()), true);
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.layout_sub_tag;
    }

    /**
     * Read from the APP_ID argument; 13 relabels the post button, and 160 makes the post click
     * return the id to the caller instead of submitting it.
     */
    public long appId = 0L;

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // getLong returns 0 for a missing key, so appId stays 0 when APP_ID is absent.
        if (getArguments() != null)
            appId = getArguments().getLong("APP_ID");

        if (appId == 13L){
            tvPost.setText(ResourceUtils.getString(R.string.create_community, getActivity()));
        }

        // Without a TAG_MODEL argument, or with a null tag, the header stays unstyled and nothing
        // is loaded.
        if (getArguments() != null && getArguments().containsKey("TAG_MODEL")) {
            tag = (ContentTagDTO) getArguments().getSerializable("TAG_MODEL");

            if (tag != null) {

                // The light colour is checked for emptiness before it is parsed; an empty dark
                // colour falls back to the main colour, as in the tag list.
                if (!TextUtils.isEmpty(tag.getBgColor()))
                    rlHeader.setBackgroundColor(Color.parseColor(tag.getBgColor()));
                // Color.parseColor turns "#FF0000" into 0xFFFF0000 and throws
                // IllegalArgumentException on a malformed string; the result tints the card, the
                // cross icon and the icon background alike.
                int color = TextUtils.isEmpty(tag.getBgColorDark())
                        ? getResources().getColor(R.color.color_main) : Color.parseColor(tag.getBgColorDark());
                imgCard.setCardBackgroundColor(color);
                imgCross.setColorFilter(color);
                if (!TextUtils.isEmpty(tag.getIconUrl()))
                    Glide.with(getActivity()).load(tag.getIconUrl()).into(ivTagImage);
                ivTagImage.setBackgroundColor(color);

                // A language code of "hi", in any letter case, selects the Hindi name; an empty
                // name in the chosen language leaves the view's existing text in place.
                if (UserPrefs.getInstance().getLanguage(getActivity().getApplicationContext())
                        .getLanguage_code().equalsIgnoreCase("hi")){
                    if (!TextUtils.isEmpty(tag.getNameHi()))
                        tvTagName.setText(tag.getNameHi());
                }else {
                    if (!TextUtils.isEmpty(tag.getName()))
                        tvTagName.setText(tag.getName());
                }

                // This is the same reset-then-load sequence the retry button runs: hide retry,
                // page 0, clear the flags, empty the flow layout.
                rlRetry.setVisibility(View.GONE);
                pageNumber = 0;
                reachedEnd = false;
                isLoading = false;
                flowLayout.removeAllViews();
                loadSubTags();
                // The header name and icon show only once the scroll passes the top of the name
                // view, so they appear as the in-content title scrolls out.
                // Paging at the bottom is done by the scroll view through SubTagFragmentCallback.
                nestedScrollView.setMyScrollChangeListener(new SubTagFragmentCallback(this));
                // getTop is measured inside the scroll content. So if the name view sits at top
                // 120, both header views show once scrollY exceeds 120 and hide again at 120 or
                // less.
                nestedScrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (scrollView, scrollX, scrollY, oldScrollX, oldScrollY) -> {
                    if (tvTagName.getTop() < scrollView.getScrollY()) {
                        tvTagName.setVisibility(View.VISIBLE);
                        ivTagImage.setVisibility(View.VISIBLE);
                    } else {
                        tvTagName.setVisibility(View.GONE);
                        ivTagImage.setVisibility(View.GONE);
                    }
                });
            }
        }
    }

    /**
     * Makes the retry panel and its button visible with cause as the message; the retry click
     * hides the panel and reloads from page 0.
     */
    public final void showRetryError(String cause, boolean shouldRetry) {
        btnRetry.setVisibility(View.VISIBLE);
        rlRetry.setVisibility(View.VISIBLE);
        tvErrorMessageRetryLayout.setText(cause);
    }

    @OnClick({R.id.btn_retry, R.id.tv_post, R.id.parent_layout, R.id.cl_transparent, R.id.img_cross})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_retry:
                rlRetry.setVisibility(View.GONE);
                pageNumber = 0;
                reachedEnd = false;
                isLoading = false;
                flowLayout.removeAllViews();
                loadSubTags();
                break;
            // Taps on the transparent outer areas act like the back button.
            case R.id.cl_transparent:
            case R.id.parent_layout:
                if (getActivity() != null){
                    getActivity().onBackPressed();
                }
                break;
            case R.id.img_cross:
                if (getActivity() != null) {
                    // The host activity must be an AddTagActivity; the cross removes that
                    // activity's subTagFragment in a fragment transaction.
                    AddTagActivity activity = (AddTagActivity) getActivity();
                    if (activity.subTagFragment != null) {
                        FragmentManager fragmentManager = activity.getSupportFragmentManager();
                        fragmentManager.beginTransaction().remove(activity.subTagFragment).commit();
                    }
                }
                break;
            case R.id.tv_post:

                if (getActivity() != null){
                    // With appId 160, the chosen id goes back under the subContentTagID extra and
                    // the activity finishes; for any other appId, AddTagActivity.submitTag sends
                    // it.
                    if (appId == 160L){
                        Intent intent = new Intent();
                        intent.putExtra("subContentTagID", subTags.get(selectedIndex).getId());
                        getActivity().setResult(Activity.RESULT_OK, intent);
                        getActivity().finish();
                    }else
                        ((AddTagActivity) getActivity()).submitTag(subTags.get(selectedIndex).getId());
                }
                break;
            default:
                break;
        }
    }
}
