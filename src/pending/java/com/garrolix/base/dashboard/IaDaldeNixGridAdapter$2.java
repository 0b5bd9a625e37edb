/*
 * Builds and shows a detail dialog for one mini app when a tile's info area is tapped. It inflates
 * the detail layout without a title bar, then fills the icon, name and description from the model.
 * It sets the tick image from the favourite flag and wires four child listeners: two dismiss the
 * dialog, one toggles the favourite through the adapter, and one shows the install toast. The
 * dialog's progress bar is stored on the adapter so that the favourite request and its callback
 * can hide it later.
 */
package com.garrolix.base.dashboard;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.garrolix.R;
import com.garrolix.base.models.MiniAppModel;

class IaDaldeNixGridAdapter$2 implements View.OnClickListener {
    final IaDaldeNixGridAdapter adapter;
    final MiniAppModel model;

    IaDaldeNixGridAdapter$2(IaDaldeNixGridAdapter adapter, MiniAppModel model) {
        this.adapter = adapter;
        this.model = model;
    }

    @Override
    public void onClick(View view) {
        final Dialog dialog = new Dialog(adapter.context);
        // Window features must be requested before setContentView, because Android rejects a
        // feature request once content has been added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.layout_miniapp_detail);
        // The transparent window background means only the layout's own drawn area is visible,
        // without the default dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));


        ImageView iv_icon = (ImageView) dialog.findViewById(R.id.iv_app_icon);
        ImageView iv_close = (ImageView) dialog.findViewById(R.id.iv_close);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        ImageView iv_fav_unfav = (ImageView) dialog.findViewById(R.id.iv_fav_unfav);

        LinearLayout ll_add_to_kb = (LinearLayout) dialog.findViewById(R.id.ll_add_to_kb);
        dialog.findViewById(R.id.ll_add_to_home);
        LinearLayout ll_share_with_frnd = (LinearLayout) dialog.findViewById(R.id.ll_share_with_frnds);

        TextView tv_name = (TextView) dialog.findViewById(R.id.tv_app_name);
        TextView tv_desc = (TextView) dialog.findViewById(R.id.tv_app_desc);

        if (model.isFavourite()) {
            iv_fav_unfav.setImageResource(R.drawable.tick_keyboard);
        } else {
            iv_fav_unfav.setImageResource(R.drawable.untiick_keyboard);
        }

        ViewGroup parentLayout = (ViewGroup) dialog.findViewById(R.id.parent_layout);
        // This replaces the adapter's shared progress bar with this dialog's bar. Opening another
        // dialog replaces it again, so favourite requests always drive the bar of the most
        // recently opened dialog.
        adapter.progressBar = dialog.findViewById(R.id.progress_bar);

        adapter.progressBar.setVisibility(View.GONE);

        parentLayout.setOnClickListener(new IaDaldeNixGridAdapter$2$1(this, dialog));

        iv_close.setOnClickListener(new IaDaldeNixGridAdapter$2$2(this, dialog));

        // The favourite row gets the tick ImageView so that the request callback can repaint it
        // without another lookup.
        ll_add_to_kb.setOnClickListener(new IaDaldeNixGridAdapter$2$3(this, iv_fav_unfav));

        ll_share_with_frnd.setOnClickListener(new IaDaldeNixGridAdapter$2$4(this));

        Glide.with((Context) adapter.context)
                .load(model.getIconImageURL())
                .apply(new RequestOptions().
                        placeholder(R.drawable.placeholder_img))
                .into(iv_icon);
        tv_name.setText(Html.fromHtml(model.getDisplayName()));
        tv_desc.setText(Html.fromHtml(model.getDescription()));

        dialog.show();
    }
}
