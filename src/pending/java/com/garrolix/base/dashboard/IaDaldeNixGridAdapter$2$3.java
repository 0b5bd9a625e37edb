/*
 * Toggles the favourite state from the detail dialog. It shows the shared progress bar and asks
 * the adapter to send the opposite of the model's current flag, with a callback that repaints this
 * icon.
 */
package com.garrolix.base.dashboard;

import android.view.View;
import android.widget.ImageView;

class IaDaldeNixGridAdapter$2$3 implements View.OnClickListener {
    final IaDaldeNixGridAdapter$2 outer;
    final ImageView icon;

    IaDaldeNixGridAdapter$2$3(IaDaldeNixGridAdapter$2 o, ImageView view) {
        this.outer = o;
        this.icon = view;
    }

    @Override
    public void onClick(View v) {
        outer.adapter.progressBar.setVisibility(View.VISIBLE);
        outer.adapter.apiMarkFavourite(!outer.model.isFavourite(),
                outer.model.getId(),
                outer.model,
                new IaDaldeNixGridAdapter$2$3$1(this));
    }
}
