package org.jalnefen.inputmethod.payboard.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garrolix.base.models.mallFeed.CategoryTagClicListener;
import com.money91.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * The keyboard mall panel's row of category tags (filled by PayBoardMallCategoryCallback): one
 * tag a category name, a tap hands that category's id to the listener.
 */
public class MallCategoryListingAdapter extends RecyclerView.Adapter<MallCategoryListingAdapter.TagViewHolder> {

    private final Context context;
    private final ArrayList<Map.Entry<String, Integer>> categories;
    private final CategoryTagClicListener listener;

    public MallCategoryListingAdapter(Context context, HashMap<String, Integer> data, CategoryTagClicListener listener) {
        this.context = context;
        this.categories = new ArrayList<>(data.entrySet());
        this.listener = listener;
    }

    @NonNull
    @Override
    public TagViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TagViewHolder(LayoutInflater.from(context).inflate(R.layout.single_item_mall_category_tag, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull TagViewHolder holder, int position) {
        final Map.Entry<String, Integer> category = categories.get(position);
        holder.tagName.setText(category.getKey());
        holder.tagName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.tagClick(category.getValue());
            }
        });
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    static class TagViewHolder extends RecyclerView.ViewHolder {
        final TextView tagName;

        TagViewHolder(View view) {
            super(view);
            tagName = view.findViewById(R.id.tv_category_tag);
        }
    }
}
