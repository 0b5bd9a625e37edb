/*
 * Makes one sub tag in the flowLayout of SelectSubTagFragment the single selected one. The
 * previously selected card turns white, the clicked one turns grey, and the post button is enabled
 * in green.
 */
package org.jalnefen.inputmethod.payboard.ui.create_post;

import android.graphics.Color;
import android.view.View;

import androidx.cardview.widget.CardView;

import com.money91.R;

public final class SubTagClickListener implements View.OnClickListener {

    public final SelectSubTagFragment fragment;
    public final int position;

    public SubTagClickListener(SelectSubTagFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // selectedIndex -1 means nothing is selected yet. Cards are found by the Integer tag set
        // in SubTagCallback, so the root view of each sub tag item must be a CardView for these
        // casts to succeed.
        if (fragment.selectedIndex > -1) {
            CardView cardView = fragment.flowLayout.findViewWithTag(fragment.selectedIndex);
            cardView.setCardBackgroundColor(Color.parseColor("#ffffff"));
        }
        fragment.selectedIndex = position;
        CardView cardView = fragment.flowLayout.findViewWithTag(fragment.selectedIndex);
        cardView.setCardBackgroundColor(fragment.getResources().getColor(R.color.gray_9F));
        fragment.tvPost.setBackgroundColor(fragment.getResources().getColor(R.color.share_green));
        fragment.tvPost.setEnabled(true);
    }
}
