/*
 * Row holder for the colour picker: it keeps its adapter and swatch view and installs a kind-0
 * ClickHandler that applies that row's colour.
 */
package com.fentaro.stickermaker;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.money91.R;

public final class ColorViewHolder extends RecyclerView.ViewHolder
{
    public final ColorPickerAdapter adapter;
    public final View colorView;

    public ColorViewHolder(ColorPickerAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        colorView = itemView.findViewById(R.id.color_picker_view);
        itemView.setOnClickListener(new ClickHandler(0, this, adapter));
    }
}
