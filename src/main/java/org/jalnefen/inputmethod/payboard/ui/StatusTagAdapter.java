/*
 * Shows a list of status tags from UserStatusHeaderDTO items, one text chip per item. Each bind
 * picks the Hindi or the default name according to the saved language. It then styles the chip as
 * selected or unselected by comparing selectedPosition with the holder's adapter position. The
 * click handler on each chip is built from this adapter and the holder, and listener keeps the
 * SocialTabClickCallback passed in.
 */
package org.jalnefen.inputmethod.payboard.ui;

import kotlin.text.StringsKt;


import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import listeners.PositionListener;

import com.money91.R;
import com.elrevik.common.models.UserStatusHeaderDTO;
import com.elrevik.common.utils.UserPrefs;

import java.util.ArrayList;
import java.util.List;

import org.jalnefen.inputmethod.payboard.ui.dashboard.SocialTabClickCallback;
import org.jalnefen.inputmethod.payboard.utils.AppUtils;

public final class StatusTagAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    public final List<UserStatusHeaderDTO> items;
    public final PositionListener listener;
    /**
     * Index of the highlighted tag. It starts at 0, so the first tag is drawn as selected until
     * the value changes.
     */
    public int selectedPosition;

    public StatusTagAdapter(FragmentActivity fragmentActivity, ArrayList<UserStatusHeaderDTO> arrayList, SocialTabClickCallback socialTabClickCallback) {
        this.context = fragmentActivity;
        this.items = arrayList;
        this.listener = socialTabClickCallback;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        StatusTagViewHolder statusTagViewHolder = (StatusTagViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(statusTagViewHolder, "holder");
        UserPrefs userPrefs = UserPrefs.getInstance();
        Context applicationContext = this.context.getApplicationContext();
        userPrefs.getClass();
        // The language code is compared ignoring case, so "HI" also selects the Hindi name.
        if (StringsKt.equals(UserPrefs.getLanguage(applicationContext).getLanguage_code(), "hi", true)) {
            String nameHi = this.items.get(i).getNameHi();
            // A null name or a missing text view leaves the recycled view's previous text in
            // place.
            if (!(nameHi == null || statusTagViewHolder.tvTagName == null)) {
                statusTagViewHolder.tvTagName.setText(nameHi);
            }
        } else {
            String name = this.items.get(i).getName();
            if (!(name == null || statusTagViewHolder.tvTagName == null)) {
                statusTagViewHolder.tvTagName.setText(name);
            }
        }
        // A new drawable is made on every bind, so one chip's styling never carries over to
        // another. Shape 0 is GradientDrawable.RECTANGLE, with corners rounded by 6 units
        // converted through dimenToPixels.
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(0);
        gradientDrawable.setCornerRadius(AppUtils.dimenToPixels(this.context.getResources().getDisplayMetrics(), 6));
        // Unselected chips get a 1-unit light grey border, a white fill and dark grey text. The
        // selected chip gets an orange fill, white text and no border.
        if (this.selectedPosition != statusTagViewHolder.getAdapterPosition()) {
            gradientDrawable.setStroke(AppUtils.dimenToPixels(this.context.getResources().getDisplayMetrics(), 1), Color.parseColor("#dddddd"));
            gradientDrawable.setColor(Color.parseColor("#ffffff"));
            TextView textView = statusTagViewHolder.tvTagName;
            if (textView != null) {
                textView.setTextColor(Color.parseColor("#505050"));
            }
        } else {
            TextView textView = statusTagViewHolder.tvTagName;
            if (textView != null) {
                textView.setTextColor(Color.parseColor("#FFFFFF"));
            }
            gradientDrawable.setColor(Color.parseColor("#ff9933"));
        }
        RelativeLayout relativeLayout = statusTagViewHolder.rlTag;
        if (relativeLayout != null) {
            relativeLayout.setBackground(gradientDrawable);
        }
        if (relativeLayout != null) {
            // A new click listener is built on every bind, holding this adapter and the current
            // holder.
            relativeLayout.setOnClickListener(new com.google.android.material.snackbar.a_2(26, this, statusTagViewHolder));
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // The row is inflated with attachToRoot false, because RecyclerView attaches the view
        // itself.
        return new StatusTagViewHolder(LayoutInflater.from(this.context).inflate(R.layout.status_tag_text_view, viewGroup, false));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.items.size();
    }
}
