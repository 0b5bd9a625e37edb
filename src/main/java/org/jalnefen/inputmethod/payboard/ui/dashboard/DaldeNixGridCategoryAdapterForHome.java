/*
 * Builds the home screen's list of mini-app category rows, one row per MiniAppWrapModel, each with
 * a title and a horizontal MiniAppRowAdapter list. getItemViewType gives type 0 when the wrapper
 * has a recent-grid model and type 1 otherwise. onCreateViewHolder passes that type into
 * CategoryViewHolder, and onBindViewHolder uses it to choose which of the wrapper's lists feeds
 * the inner adapter. The context and item list are held for the adapter's lifetime and read on
 * every bind.
 */
package org.jalnefen.inputmethod.payboard.ui.dashboard;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleObserver;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.background.StringResolver;
import com.money91.R;
import com.elrevik.common.models.MiniAppWrapModel;
import com.elrevik.common.models.OneAppCategoryModel;
import org.jalnefen.inputmethod.payboard.utils.DailyLuckScroller;
import fonts.FontManager;

import java.util.ArrayList;
import java.util.List;

@StabilityInferred(parameters = 0)
public final class DaldeNixGridCategoryAdapterForHome extends RecyclerView.Adapter<CategoryViewHolder> implements LifecycleObserver {

    public final Context context;
    public final List<MiniAppWrapModel> items;


    /**
     * The list is stored by reference and is never copied or edited here.
     */
    public DaldeNixGridCategoryAdapterForHome(FragmentActivity context, ArrayList<MiniAppWrapModel> items) {
        this.context = context;
        this.items = items;
        new DailyLuckScroller(context);
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows, so RecyclerView asks for no positions and the other
        // methods never index into it.
        return this.items == null ? 0 : this.items.size();
    }

    @Override
    public int getItemViewType(int i) {
        // A wrapper with a recent-grid model is type 0 even if it also has a grid list; a wrapper
        // holding both binds its recent models.
        if (this.items.get(i).getRecentGridMiniAppModel() != null) {
            return 0;
        }
        return 1;
    }

    @Override
    public void onBindViewHolder(CategoryViewHolder categoryViewHolder, int i) {
        MiniAppWrapModel item = this.items.get(i);
        int itemViewType = getItemViewType(i);
        int noError = DaldeNixFragmentNew.NO_ERROR;
        TextView title = categoryViewHolder.title;
        Context context=this.context;
        RecyclerView recycler = categoryViewHolder.recycler;
        if (itemViewType == 0) {
            // Type 0 holders are marked not recyclable, so RecyclerView won't hand this holder to
            // another position while the flag stays false.
            categoryViewHolder.setIsRecyclable(false);
            if (title != null) {
                OneAppCategoryModel categoryModel = item.getCategoryModel();
                // A missing category model sets a null title instead of skipping the call, so a
                // reused text view doesn't keep an older name.
                title.setText(categoryModel != null ? categoryModel.getName() : null);
            }
            if (title != null) {
                FontManager.getInstance();

                title.setTypeface(FontManager.getHomeTitleTypeface(context));
            }
            if (title != null) {
                title.setVisibility(View.VISIBLE);
            }
            if (recycler != null) {
                // A new horizontal layout manager and a new inner adapter are made on each bind,
                // so rebinding replaces what the row showed before.
                recycler.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
            }
            if (recycler != null) {
                recycler.setAdapter(new MiniAppRowAdapter(context, item.getRecentGridMiniAppModel()));
            }
        }
        else if(itemViewType==1){
            if (title != null) {
                OneAppCategoryModel categoryModel = item.getCategoryModel();
                title.setText(categoryModel != null ? categoryModel.getName() : null);
            }
            if (title != null) {
                FontManager.getInstance();
                title.setTypeface(FontManager.getHomeTitleTypeface(context));
            }
            if (title != null) {
                title.setVisibility(View.VISIBLE);
            }
            if (recycler != null) {
                recycler.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
            }
            if (recycler != null) {
                recycler.setAdapter(new MiniAppRowAdapter(context, item.getGridDaldeNix()));
            }
        }


    }

    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        int noError = DaldeNixFragmentNew.NO_ERROR;
        Context context=this.context;
        // Both view types inflate the same layout, and the type itself is passed on to the holder.
        return new CategoryViewHolder(context,
                i==0?StringResolver.inflate(context, R.layout.single_item_miniapp_grid_category_for_home, viewGroup, false, "{\n                Layout\u2026ent, false)\n            }"):
                        StringResolver.inflate(context, R.layout.single_item_miniapp_grid_category_for_home, viewGroup, false, "{\n                Layout\u2026ent, false)\n            }")
                ,i);
    }
}
