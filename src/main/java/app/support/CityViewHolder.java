package app.support;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.style.DynamicDrawableSpan;

import androidx.core.content.ContextCompat;

/**
 * The span the emoticon grids put over an emoji's text: the emoticon's image, drawn size by size.
 */
public final class CityViewHolder extends DynamicDrawableSpan {

    private final Context context;
    private final int drawableRes;
    private final int size;

    public CityViewHolder(Context context, int drawableRes, float size) {
        super(DynamicDrawableSpan.ALIGN_BASELINE);
        this.context = context;
        this.drawableRes = drawableRes;
        this.size = (int) size;
    }

    @Override
    public Drawable getDrawable() {
        Drawable drawable = ContextCompat.getDrawable(context, drawableRes);
        if (drawable != null) {
            drawable.setBounds(0, 0, size, size);
        }
        return drawable;
    }
}
