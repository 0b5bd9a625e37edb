/*
 * Runs after a favourite request finishes. It hides the dialog's progress bar and redraws the tick
 * from the model's current flag, so after a failure the icon shows the unchanged state.
 */
package com.garrolix.base.dashboard;

import android.view.View;

import com.garrolix.R;

class IaDaldeNixGridAdapter$2$3$1 implements IaDaldeNixGridAdapter$MarkFavUnfavListener {
    final IaDaldeNixGridAdapter$2$3 outer;

    IaDaldeNixGridAdapter$2$3$1(IaDaldeNixGridAdapter$2$3 o) {
        this.outer = o;
    }

    @Override
    public void update() {
        outer.outer.adapter.progressBar.setVisibility(View.GONE);
        if (outer.outer.model.isFavourite()) {
            outer.icon.setImageResource(R.drawable.tick_keyboard);
        } else {
            outer.icon.setImageResource(R.drawable.untiick_keyboard);
        }
    }
}
