/*
 * Click listener set on each tile's overlay; its onClick does nothing when tapped.
 */
package com.garrolix.base.dashboard;

import android.view.View;

class IaDaldeNixGridAdapter$3 implements View.OnClickListener {
    final IaDaldeNixGridAdapter adapter;

    IaDaldeNixGridAdapter$3(IaDaldeNixGridAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {

    }
}
