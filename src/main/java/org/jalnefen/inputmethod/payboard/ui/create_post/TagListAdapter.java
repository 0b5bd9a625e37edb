/*
 * Shows tags with their sub tags in a RecyclerView and handles choosing or creating a tag. When
 * the given tags list is empty, a single row invites the user to create a tag, and
 * onCreateTagClick opens SelectTagCategoryFragment. Outside search mode each row draws its tag
 * with up to six sub tags. onSubTagClick keeps a single sub tag selected, stores its id in
 * SelectMainTagFragment and enables posting. Rows of other view types show a checkbox instead.
 */
package org.jalnefen.inputmethod.payboard.ui.create_post;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.money91.R;
import com.elrevik.common.models.ContentSubTagDTO;
import com.elrevik.common.models.ContentTagWithSubTag;
import com.elrevik.common.utils.UserPrefs;

import resources.ResourceUtils;

import java.util.ArrayList;
import java.util.List;

import callbacks.ItemClickListener;

import app.home.ActionClickListener;

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;

import ui.tags.TagCategoryListener;
import ui.tags.TagExpandListener;
import ui.tags.TagItemClickListener;
import ui.tags.TagMarker;
import ui.tags.TagSearchListener;
import ui.tags.TagViewHolder;

/**
 * Tag List Adapter Send tag list and select specific tag
 */
public final class TagListAdapter extends RecyclerView.Adapter {
    /**
     * viewTypeTag (1) is used for every row in search mode, and viewTypeAdd (2) for the single row
     * of an empty list outside search mode. 0 is the main tag row.
     */
    public final int viewTypeTag = 1;
    public final int viewTypeAdd = 2;
    public final Context context;
    /**
     * The adapter never adds or removes items itself. Callers change this list in place and then
     * notify, as the fragment callbacks do.
     */
    public final List tags;
    public final Boolean searchMode;
    public TagCategoryListener listener;

    public TagItemClickListener tagFragment;
    public TagMarker postFragment;
    public TagExpandListener searchFragment;
    public TagSearchListener categoryListener;

    /**
     * Constructor for the main tag screen: searchMode is false, and the fragment references are
     * kept for the static click handlers, which cast them to SelectMainTagFragment.
     */
    public TagListAdapter(FragmentActivity mContext, ArrayList tags, TagItemClickListener tagFragment, TagMarker postFragment, TagExpandListener searchFragment, TagSearchListener categorySearch) {
        this.context = mContext;
        this.tags = tags;
        this.searchMode = false;
        this.tagFragment = tagFragment;
        this.postFragment = postFragment;
        this.searchFragment = searchFragment;
        this.categoryListener = categorySearch;
    }

    /**
     * Constructor for search mode lists. The fragment references stay null, so onCreateTagClick
     * and onSubTagClick cannot be used with an adapter built this way.
     */
    public TagListAdapter(FragmentActivity mContext, ArrayList tags, Boolean searchMode, TagCategoryListener mListener) {
        this.context = mContext;
        this.tags = tags;
        this.searchMode = searchMode;
        this.listener = mListener;
    }

    /**
     * Opens the tag category screen so the user can create a new tag.
     */
    public static void onCreateTagClick(TagListAdapter adapter) {
        // Needs an adapter from the first constructor whose searchFragment sits in an
        // AddTagActivity. The full tagItems list is copied into a new ArrayList for the bundle,
        // and the current search text is passed as tagString.
        PayBoardIndicApplication.logFirebaseEvent("create_new_tag_btn_click");
        SelectMainTagFragment fragment = (SelectMainTagFragment) adapter.searchFragment;
        ArrayList tagList = new ArrayList<>(fragment.tagItems);
        AddTagActivity activity = (AddTagActivity) fragment.getActivity();
        String query = fragment.etSearch.getText().toString();
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_right);
        activity.tagCategoryFragment = new SelectTagCategoryFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("ContentTagDTO", tagList);
        bundle.putString("tagString", query);
        long appId = activity.appId;
        // APP_ID is put only for appId 160 or 13; any other value leaves the key out of the
        // bundle.
        if (appId == 160L || appId == 13L) {
            bundle.putLong("APP_ID", appId);
        }
        activity.tagCategoryFragment.setArguments(bundle);
        // The category fragment is added over R.id.container rather than replacing it, and it goes
        // on the back stack so Back returns to this list.
        transaction.add(R.id.container, activity.tagCategoryFragment);
        transaction.addToBackStack(null);
        transaction.commit();
    }

    /**
     * Marks the clicked sub tag as the only selected one and enables posting.
     */
    public static void onSubTagClick(TagListAdapter adapter, TextView view) {
        // Every sub tag of every tag is visited. Those equal to the view's tag, the DTO set in
        // onBindViewHolder, are marked selected, and all others are unselected.
        for (int i = 0; i < adapter.tags.size(); i++) {
            ContentTagWithSubTag contentTagWithSubTag = (ContentTagWithSubTag) adapter.tags.get(i);
            for (int j = 0; j < contentTagWithSubTag.getContentSubTagDTO().size(); j++) {
                ContentSubTagDTO contentSubTagDTO = contentTagWithSubTag.getContentSubTagDTO().get(j);
                if (contentSubTagDTO.equals(view.getTag())) {
                    contentSubTagDTO.setSelected(true);
                    // The id is stored as selectedTagId and the post view is enabled in green.
                    // tagFragment and postFragment are both cast to SelectMainTagFragment.
                    long id = contentSubTagDTO.getId();
                    ((SelectMainTagFragment) adapter.tagFragment).selectedTagId = id;
                    SelectMainTagFragment fragment = (SelectMainTagFragment) adapter.postFragment;
                    fragment.viewPost.setEnabled(true);
                    fragment.viewPost.setBackgroundColor(fragment.getActivity().getResources().getColor(R.color.share_green));
                } else {
                    contentSubTagDTO.setSelected(false);
                }
            }
        }
        // A full refresh redraws the grey highlight on the chosen sub tag and removes it from the
        // rest.
        adapter.notifyDataSetChanged();
    }

    @Override
    public final long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public final int getItemViewType(int position) {
        // In search mode every row is viewTypeTag, even for an empty list. Outside search mode,
        // the single row of an empty list is viewTypeAdd.
        if (searchMode) {
            return viewTypeTag;
        } else {
            if (tags.size() == 0) {
                return viewTypeAdd;
            }
            return 0;
        }
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final TagViewHolder tagViewHolder = (TagViewHolder) holder;

        // An empty list still has one row (see getItemCount), which shows the add-tag message and
        // button.
        if (tags.size() == 0) {
            tagViewHolder.addTagMessage.setText(ResourceUtils.getString(R.string.add_tag_msg, context));
            tagViewHolder.addTagButton.setOnClickListener(view -> onCreateTagClick(this));
        } else {
            ContentTagWithSubTag contentTagWithSubTag = (ContentTagWithSubTag) tags.get(position);

            if (!TextUtils.isEmpty(contentTagWithSubTag.getContentTagDTO().getBgColor())) {

                // Color.parseColor throws IllegalArgumentException for text it cannot parse, so
                // bgColor must be a color string such as #RRGGBB.
                tagViewHolder.bgView.setBackgroundColor(Color.parseColor(contentTagWithSubTag.getContentTagDTO().getBgColor()));
            } else {
                tagViewHolder.bgView.setBackgroundColor(ContextCompat.getColor(context, R.color.color_main));
            }

            // Like bgColor, an empty dark color falls back to the main color.
            if (!TextUtils.isEmpty(contentTagWithSubTag.getContentTagDTO().getBgColorDark())) {
                tagViewHolder.bgImageView.setCardBackgroundColor(
                        Color.parseColor(contentTagWithSubTag.getContentTagDTO().getBgColorDark()));
            } else {
                tagViewHolder.bgImageView.setCardBackgroundColor(ContextCompat.getColor(context, R.color.color_main));
            }

            // Without an icon URL the image is cleared to transparent, so a reused holder does not
            // keep the icon of an earlier tag.
            if (!TextUtils.isEmpty(contentTagWithSubTag.getContentTagDTO().getIconUrl())) {
                Glide.with(context)
                        .load(contentTagWithSubTag.getContentTagDTO().getIconUrl())
                        .into(tagViewHolder.tagImage);
            } else {
                tagViewHolder.tagImage.setImageResource(android.R.color.transparent);
            }

            // For language code "hi" the tag name is nameHi, and an empty nameHi leaves the name
            // blank instead of falling back to name.
            boolean isHindiLan = UserPrefs.getInstance().getLanguage(context).getLanguage_code().equalsIgnoreCase("hi");
            if (isHindiLan) {
                if (!TextUtils.isEmpty(contentTagWithSubTag.getContentTagDTO().getNameHi())) {
                    tagViewHolder.tagName.setText(contentTagWithSubTag.getContentTagDTO().getNameHi());
                } else {
                    tagViewHolder.tagName.setText("");
                }
            } else {
                if (!TextUtils.isEmpty(contentTagWithSubTag.getContentTagDTO().getName())) {
                    tagViewHolder.tagName.setText(contentTagWithSubTag.getContentTagDTO().getName());
                } else {
                    tagViewHolder.tagName.setText("");
                }
            }

            if (tagViewHolder.getItemViewType() == 0) {
                int subTags;
                // A tag whose own isSelected is true draws all its sub tags; otherwise at most six
                // are drawn. For example, 9 sub tags give 6 views when unselected and 9 when
                // selected. showMore is visible in both cases because 9 is above 6.
                if (contentTagWithSubTag.getContentTagDTO().isSelected()) {
                    subTags = contentTagWithSubTag.getContentSubTagDTO().size();
                } else if (contentTagWithSubTag.getContentSubTagDTO().size() < 6) {
                    subTags = contentTagWithSubTag.getContentSubTagDTO().size();
                } else {
                    subTags = 6;
                }

                // Holders are reused, so sub tag views from the previous binding are removed
                // before new ones are inflated.
                tagViewHolder.subTags.removeAllViews();
                for (int i = 0; i < subTags; i++) {
                    final ContentSubTagDTO contentSubTagDTO = contentTagWithSubTag.getContentSubTagDTO().get(i);
                    View tagBox = LayoutInflater.from(context).inflate(R.layout.single_item_sub_tag, tagViewHolder.subTags, false);
                    TextView tvsubTagName = tagBox.findViewById(R.id.tv_sub_tag_name);

                    boolean isSubTagHindiLan = UserPrefs.getInstance().getLanguage(context.getApplicationContext()).getLanguage_code().equalsIgnoreCase("hi");
                    if (isSubTagHindiLan) {
                        if (!TextUtils.isEmpty(contentSubTagDTO.getNameHi())) {
                            tvsubTagName.setText(contentSubTagDTO.getNameHi());
                        } else {
                            tvsubTagName.setText(contentSubTagDTO.getNameHi());
                        }
                    } else {
                        if (!TextUtils.isEmpty(contentSubTagDTO.getName())) {
                            tvsubTagName.setText(contentSubTagDTO.getName());
                        } else {
                            tvsubTagName.setText("");
                        }
                    }
                    // Only selected sub tags get a background color here; the others keep the
                    // layout default.
                    if (contentSubTagDTO.isSelected()) {
                        tvsubTagName.setBackgroundColor(context.getResources().getColor(R.color.gray_D1));
                    }
                    // onSubTagClick matches sub tags against this stored DTO.
                    tvsubTagName.setTag(contentSubTagDTO);
                    tvsubTagName.setOnClickListener(new ActionClickListener(4, this, tvsubTagName));
                    tagViewHolder.subTags.addView(tagBox);
                }
                if (contentTagWithSubTag.getContentSubTagDTO().size() > 6) {
                    tagViewHolder.showMore.setVisibility(View.VISIBLE);
                } else {
                    tagViewHolder.showMore.setVisibility(View.GONE);
                }
                tagViewHolder.showMore.setOnClickListener(new ActionClickListener(3, this, contentTagWithSubTag));
            } else {
                // Rows other than type 0 are checkbox rows. The box mirrors the tag's isSelected,
                // and clicks go to an ItemClickListener that is given this position.
                tagViewHolder.checkBox.setChecked(contentTagWithSubTag.getContentTagDTO().isSelected());
                tagViewHolder.checkBox.setOnClickListener(new ItemClickListener(this, tagViewHolder, position, 7));
            }
        }
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View viewItem;

        // Type 0 uses the main tag layout and viewTypeTag the tag list layout. Any other type, in
        // practice viewTypeAdd, uses the add-tag layout.
        if (viewType == 0) {
            viewItem =
                    LayoutInflater.from(context).inflate(R.layout.single_item_main_tag, parent, false);
        } else if (viewType == viewTypeTag) {
            viewItem =
                    LayoutInflater.from(context).inflate(R.layout.single_item_tag_list, parent, false);
        } else {
            viewItem =
                    LayoutInflater.from(context).inflate(R.layout.add_tag_layout, parent, false);
        }
        return new TagViewHolder(this, viewItem, viewType);
    }

    @Override
    public final int getItemCount() {
        int count = tags.size();
        // An empty list reports one item so the add-tag row can be shown; otherwise the count is
        // the list size.
        return count == 0 ? 1 : tags.size();
    }
}
