/*
 * Shows a list of category wrappers as rows. Each row gets the category name tinted with its
 * header color, the app count, an icon loaded with Glide, and a nested grid of that category's
 * applications. The holder fixes the inner grid layout once when it is created. Each bind then
 * swaps in a fresh DaldeNixGridAdapter built from the row's applications and the fragment passed
 * in.
 */
package org.jalnefen.inputmethod.payboard.ui.dashboard;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.garrolix.base.models.MiniAppCategoryWrapModel;
import com.money91.R;

import java.util.ArrayList;

/*this adapter shows each category with its apps in a three column grid*/
public class DaldeNixCategoryForGridAdapter extends RecyclerView.Adapter<DaldeNixCategoryForGridAdapter.MyViewHolder> {

    /**
     * Kept as the caller's list, not a copy, so getItemCount and binding see any later changes to
     * it.
     */
    private ArrayList<MiniAppCategoryWrapModel> miniAppCategoryWrapModels;
    private Context context;
    private DaldeNixFragment daldeNixFragment;

    public DaldeNixCategoryForGridAdapter(Context context,
                                          ArrayList<MiniAppCategoryWrapModel> miniAppCategoryWrapModels, RelativeLayout
                                                  container, DaldeNixFragment daldeNixFragment) {
        this.context = context;
        this.miniAppCategoryWrapModels = miniAppCategoryWrapModels;
        this.daldeNixFragment = daldeNixFragment;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false lets the parent supply layout params while leaving RecyclerView to attach
        // the row itself.
        View itemView = LayoutInflater.from(context).inflate(R.layout.single_row_mini_app_grid_category, parent, false);
        return new MyViewHolder(itemView, context);
    }


    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        final MiniAppCategoryWrapModel miniAppCategoryWrapModel = miniAppCategoryWrapModels.get(position);
        holder.categoryName.setText(miniAppCategoryWrapModel.getCategoryModel().getName());

        // The header color must be a string that Color.parseColor accepts, such as "#RRGGBB", or
        // binding throws.
        holder.categoryName.setTextColor(Color.parseColor(miniAppCategoryWrapModel.getCategoryModel().getHeaderColor()));
        // A category with 5 applications shows "(5)".
        holder.appCount.setText("(" + String.valueOf(miniAppCategoryWrapModel.getApplications().size()) + ")");
        Glide.with(context).load(miniAppCategoryWrapModel.getCategoryModel().getImageURL())
                .apply(new RequestOptions().placeholder(R.drawable.placeholder_img))
                .into(holder.categoryIcon);
        // A new inner adapter is made on every bind, so a recycled row drops the grid of the
        // category it showed before.
        DaldeNixGridAdapter daldeNixGridAdapter = new DaldeNixGridAdapter(context, miniAppCategoryWrapModel.getApplications(), daldeNixFragment);
        holder.recyclerView.setAdapter(daldeNixGridAdapter);
    }

    @Override
    public int getItemCount() {
        return miniAppCategoryWrapModels.size();
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView categoryName;
        TextView appCount;
        RecyclerView recyclerView;
        ImageView categoryIcon;

        public MyViewHolder(View view, Context context) {
            super(view);
            categoryName = view.findViewById(R.id.tv_category_name);
            appCount = view.findViewById(R.id.tv_app_count);
            categoryIcon = view.findViewById(R.id.iv_category_icon);
            recyclerView = view.findViewById(R.id.recycler_view);
            // The layout manager is set once per holder, so rebinding only replaces the adapter.
            recyclerView.setLayoutManager(new GridLayoutManager(context,
                    3));
        }
    }

}
