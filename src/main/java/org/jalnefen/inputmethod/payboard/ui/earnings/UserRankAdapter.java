/*
 * Fills a RecyclerView with rank requirements and rank benefits from one
 * UserRankBenefitConditionModel. When the model has a conditions list, row 0 shows all conditions
 * and each later row shows one benefit; without that list, every row is a benefit.
 * getItemViewType, onBindViewHolder and getItemCount all test getConditionsList() for null in the
 * same way, which keeps row counts and indexes in step. Each bind rebuilds the row's children,
 * inflating one small layout per condition or per benefit entry into the row's pointsContainer.
 */
package org.jalnefen.inputmethod.payboard.ui.earnings;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.money91.R;
import com.elrevik.common.models.user_rank.UserRankBenefit;
import com.elrevik.common.models.user_rank.UserRankBenefitConditionModel;
import com.elrevik.common.models.user_rank.UserRankCondition;

import java.util.ArrayList;

public final class UserRankAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final UserRankBenefitConditionModel benefitConditionModel;

    /**
     * The activity serves as the Context for inflating layouts, reading strings and making Glide
     * requests.
     */
    public UserRankAdapter(UserRankConditionsBenefitsActivity context, UserRankBenefitConditionModel userRankBenefitConditionModel) {
        this.context = context;
        this.benefitConditionModel = userRankBenefitConditionModel;
    }

    @Override
    public int getItemViewType(int position) {
        // View type 1 is the conditions layout and 2 the benefits layout; only position 0 is ever
        // type 1, and only when a conditions list exists.
        return position == 0 && this.benefitConditionModel.getConditionsList() != null ? 1 : 2;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        if (viewType == 1) {
            view = LayoutInflater.from(this.context).inflate(R.layout.single_item_user_rank_conditions, parent, false);
        } else {
            view = LayoutInflater.from(this.context).inflate(R.layout.single_item_user_rank_benefits, parent, false);
        }
        return new EarningsRowViewHolder(viewType, view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Glide loads this drawable in place of any icon string that is empty or null.
        int defaultImage = R.drawable.placeholder_img;

        // This is the same test as in getItemViewType, so the holder bound here was created from
        // the conditions layout.
        if (position == 0 && this.benefitConditionModel.getConditionsList() != null) {
            final ArrayList<UserRankCondition> list = this.benefitConditionModel.getConditionsList();
            final TextView textView = ((EarningsRowViewHolder) holder).titleView;
            if (textView != null) {
                textView.setText(this.context.getResources().getString(R.string.how_to_become));
            }

            final ViewGroup rootLayout = ((EarningsRowViewHolder) holder).pointsContainer;
            if (rootLayout != null) {
                // Holders are reused, so children added by an earlier bind are removed first;
                // otherwise entries would pile up on every rebind.
                rootLayout.removeAllViews();
            }

            final int size = list.size();
            for (int i = 0; i < size; ++i) {
                final View view = LayoutInflater.from(this.context)
                        .inflate(R.layout.single_item_user_rank_condition_child, null);
                final ImageView imageView = view.findViewById(R.id.iv_title_icon);
                final TextView tvKey = view.findViewById(R.id.tv_key);
                final TextView tvValue = view.findViewById(R.id.tv_value);
                tvKey.setText(list.get(i).getTitle());
                tvValue.setText(list.get(i).getValue());
                if (!TextUtils.isEmpty(list.get(i).getIcon())) {
                    Glide.with(this.context)
                            .load(list.get(i).getIcon())
                            .into(imageView);
                } else {
                    Glide.with(this.context).load(defaultImage).into(imageView);
                }
                if (rootLayout != null) {
                    rootLayout.addView(view);
                }
            }
        } else {
            // The first row holds the conditions only when a conditions list exists
            int index = position - 1;
            // Example: with conditions present, position 3 maps to benefit 2; without them,
            // position 3 maps to benefit 3.
            if (this.benefitConditionModel.getConditionsList() == null) {
                index = position;
            }

            // getBenefitsList() must be non-null, and getItemCount sizes the list so that every
            // position it reports yields a valid index here.
            final UserRankBenefit userRankBenefitCondition =
                    this.benefitConditionModel.getBenefitsList().get(index);
            final TextView textView = ((EarningsRowViewHolder) holder).titleView;
            if (textView != null) {
                textView.setText(this.context.getResources().getText(R.string.what_are_benefits));
            }

            if (!TextUtils.isEmpty(userRankBenefitCondition.getIcon())) {
                Glide.with(this.context)
                        .load(userRankBenefitCondition.getIcon())
                        .into(((EarningsRowViewHolder) holder).titleIcon);
            } else {
                Glide.with(this.context)
                        .load(defaultImage)
                        .into(((EarningsRowViewHolder) holder).titleIcon);
            }

            final TextView benefitTitle = ((EarningsRowViewHolder) holder).benefitsTitleView;
            if (benefitTitle != null) {
                benefitTitle.setText(userRankBenefitCondition.getTitle());
            }

            // The benefits heading is kept only on the first benefit row (index 0) and hidden on
            // the rest.
            if (textView != null) {
                textView.setVisibility(index == 0 ? View.VISIBLE : View.GONE);
            }

            final ViewGroup rootLayout = ((EarningsRowViewHolder) holder).pointsContainer;
            if (rootLayout != null) {
                rootLayout.removeAllViews();
            }

            // Each entry of the benefit's own list becomes one child row with a key and either a
            // text value or an image.
            int childCount = userRankBenefitCondition.getList().size();
            for (int i = 0; i < childCount; ++i) {
                View view = LayoutInflater.from(this.context)
                        .inflate(R.layout.single_item_user_rank_benefit_child, null);
                ImageView imageView = view.findViewById(R.id.iv_value);
                TextView tvKey = view.findViewById(R.id.tv_key);
                TextView tvValue = view.findViewById(R.id.tv_value);

                View divider = view.findViewById(R.id.divider_inner);
                tvKey.setText(userRankBenefitCondition.getList().get(i).getTitle());
                String value = userRankBenefitCondition.getList().get(i).getValue();
                // A value ending in an image extension is shown as an image
                boolean isImage;
                try {
                    // Example: "badge.PNG" gives ".png" and is treated as an image. A value with
                    // no dot makes lastIndexOf return -1, so substring(-1) throws and the catch
                    // treats the value as text; a null value ends the same way. Any extension that
                    // merely contains gif, jpg or png also counts as an image.
                    String extension = value.substring(value.lastIndexOf(".")).toLowerCase();
                    isImage = extension.contains("gif")
                            || extension.contains("jpg")
                            || extension.contains("png");
                } catch (Exception exception) {
                    exception.printStackTrace();
                    isImage = false;
                }
                if (isImage) {
                    imageView.setVisibility(View.VISIBLE);
                    Glide.with(context).load(userRankBenefitCondition.getList().get(i).getValue())
                            .into(imageView);
                    tvValue.setText("");
                } else {
                    tvValue.setText(userRankBenefitCondition.getList().get(i).getValue());
                    imageView.setVisibility(View.GONE);
                }
                // The divider shows under every child but the last; with 3 entries, i = 0 and 1
                // show it and i = 2 hides it.
                divider.setVisibility(i < userRankBenefitCondition.getList().size() - 1 ?
                        View.VISIBLE : View.GONE);
                if (rootLayout != null) {
                    rootLayout.addView(view);
                }
            }
            View divider = ((EarningsRowViewHolder) holder).dividerView;
            if (divider != null) {
                // The row divider likewise separates benefit rows and is hidden on the last
                // benefit, for example index 4 of 5.
                divider.setVisibility(index < this.benefitConditionModel.getBenefitsList().size() - 1 ?
                        View.VISIBLE : View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        // Adds one row for the conditions only when the conditions list is not null.
        return this.benefitConditionModel.getBenefitsList().size()
                + (this.benefitConditionModel.getConditionsList() != null ? 1 : 0);
    }
}
