/*
 * Supplies the rows of a RecyclerView colour picker, one row per entry in the given colour array,
 * with each row drawn as a round swatch. Taps are applied through ColorViewHolder's ClickHandler,
 * which reads this adapter's listener field.
 */
package com.fentaro.stickermaker;

import app.data.StickerEditorRef;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.money91.R;

public final class ColorPickerAdapter extends RecyclerView.Adapter {
    public final int[] colors;
    public final LayoutInflater inflater;
    /**
     * Stays null until a caller assigns it, and while it is null, tapping a colour does nothing.
     */
    public StickerEditorRef listener;

    public ColorPickerAdapter(final Context context, final int[] colors) {
        this.inflater = LayoutInflater.from(context);
        this.colors = colors;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        View colorView = ((ColorViewHolder)holder).colorView;
        int color = colors[position];
        colorView.setVisibility(View.VISIBLE);
        ShapeDrawable sd = new ShapeDrawable(new OvalShape());
        sd.setIntrinsicHeight(20);
        sd.setIntrinsicWidth(20);
        // The sizes are in pixels, but the drawn size follows the view's bounds once the drawable
        // becomes its background.
        sd.setBounds(new Rect(0, 0, 20, 20));
        sd.getPaint().setColor(color);

        ShapeDrawable f = new ShapeDrawable(new OvalShape());
        f.setIntrinsicHeight(5);
        f.setIntrinsicWidth(5);
        f.setBounds(new Rect(0, 0, 5, 5));
        f.getPaint().setColor(Color.WHITE);
        // In LayerDrawable's default nesting mode, this padding insets the layers after it. The
        // coloured oval is therefore drawn 10 px inside the white one, leaving a white ring around
        // the swatch.
        f.setPadding(10,10,10,10);

        Drawable[] layers = {f, sd};
        LayerDrawable layerDrawable = new LayerDrawable(layers);
        colorView.setBackgroundDrawable(layerDrawable);
    }

    @Override
    public int getItemCount() {
        return colors.length;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup container, final int position) {
        // RecyclerView passes the view type as the second argument, whatever its name here. Every
        // row uses the same layout.
        return new ColorViewHolder(this, inflater.inflate(R.layout.color_picker_item_list, container, false));
    }
}
