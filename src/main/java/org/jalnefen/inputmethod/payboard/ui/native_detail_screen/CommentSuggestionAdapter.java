/*
 * Shows comment suggestions in a RecyclerView, one row per list entry, with each row's text taken
 * from that entry's comment string. The activity passed to the constructor inflates the rows from
 * the single_item_sub_tag layout. The list is stored as given rather than copied, so its current
 * size always sets the row count. Row clicks go through an ActionClickListener built with code 26,
 * this adapter and the row's holder.
 */
package org.jalnefen.inputmethod.payboard.ui.native_detail_screen;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.home.ActionClickListener;

import com.money91.R;
import com.elrevik.common.models.CommentSuggestionDTO;

import listeners.CommentInputListener;

import java.util.ArrayList;

public final class CommentSuggestionAdapter extends RecyclerView.Adapter {
    /**
     * Every element must be a CommentSuggestionDTO, because binding casts each one and any other
     * type fails with ClassCastException when its row is bound.
     */
    public final ArrayList originalList;
    public final Context context;
    /** Receives the text of a tapped suggestion. */
    public final CommentInputListener listener;

    public CommentSuggestionAdapter(FragmentActivity fragmentActivity, ArrayList list, CommentInputListener listener) {
        this.context = fragmentActivity;
        this.originalList = list;
        this.listener = listener;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int n) {
        // This cast holds only because onCreateViewHolder always returns a SubTagViewHolder,
        // whatever the view type.
        SubTagViewHolder fragmentWithoutActionBar = (SubTagViewHolder) viewHolder;
        String comment = ((CommentSuggestionDTO)originalList.get(n)).getComment();
        fragmentWithoutActionBar.subTagName.setText(comment);
        // The listener is replaced on every bind, so a recycled holder never keeps the one set for
        // its previous row.
        fragmentWithoutActionBar.parentLayout.setOnClickListener(new ActionClickListener(26, this, fragmentWithoutActionBar));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int n) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.single_item_sub_tag, viewGroup, false);
        return new SubTagViewHolder(inflate);
    }

    public final int getItemCount() {
        return this.originalList.size();
    }
}
