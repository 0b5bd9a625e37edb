/*
 * Shows a list of ResolveInfo entries as rows with each app's label and icon, read from the
 * PackageManager at bind time. onCreateViewHolder inflates one row into an AppViewHolder and
 * onBindViewHolder fills it; a row click goes to an ActionClickListener that receives this adapter
 * and the row's ResolveInfo. The launch intent and callback are kept in fields that the methods
 * here don't read.
 */
package app.daldenix;


import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.money91.R;

import java.util.List;

import callbacks.ActionCallback;

import app.home.ActionClickListener;

import app.background.StringResolver;

import callbacks.SuccessCallback;

public final class ResolveAppAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final List apps;
    public final Intent launchIntent;
    public final SuccessCallback clickListener;

    /**
     * Throws at once when apps or launchIntent is null; context and clickListener are stored
     * unchecked.
     */
    public ResolveAppAdapter(FragmentActivity context, List apps, Intent launchIntent, ActionCallback clickListener) {
        Intrinsics.checkNotNullParameter(apps, "mList");
        Intrinsics.checkNotNullParameter(launchIntent, "mIntent");
        this.context = context;
        this.apps = apps;
        this.launchIntent = launchIntent;
        this.clickListener = clickListener;
    }

    @Override  // androidx.recyclerview.widget.RecyclerView$Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        AppViewHolder appViewHolder = (AppViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(appViewHolder, "holder");
        ResolveInfo resolveInfo = (ResolveInfo) this.apps.get(i);
        Context context = this.context;
        // Label and icon are both resolved through the PackageManager on every bind, including
        // when a holder is reused.
        String obj = resolveInfo.loadLabel(context.getPackageManager()).toString();
        TextView textView = appViewHolder.nameText;
        textView.setText(obj);
        Drawable drawable = resolveInfo.loadIcon(context.getPackageManager());
        ImageView imageView = appViewHolder.iconView;
        Intrinsics.checkNotNullParameter(imageView, "<this>");
        // A null icon falls back to loading the placeholder resource through Glide, which also
        // replaces any pending load on the reused view.
        if (drawable != null) {
            com.fasterxml.jackson.databind.node.b_2.r(R.drawable.placeholder_img, Glide.with(context).load(drawable), imageView);
        } else {
            Glide.with(context).load(Integer.valueOf(R.drawable.placeholder_img)).into(imageView);
        }
        // The listener holds the ResolveInfo object rather than the position, so it stays tied to
        // the item that was bound.
        appViewHolder.itemView.setOnClickListener(new ActionClickListener(22, this, resolveInfo));
    }

    @Override  // androidx.recyclerview.widget.RecyclerView$Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // The inflated layout must contain the appIcon and appName ids, or AppViewHolder throws.
        View inflate = StringResolver.inflateLayout(this.context, R.layout.upi_single_item, viewGroup, false, "from(mContext).inflate(R…ngle_item, parent, false)");
        return new AppViewHolder(inflate);
    }

    @Override  // androidx.recyclerview.widget.RecyclerView$Adapter
    public final int getItemCount() {
        return this.apps.size();
    }
}
