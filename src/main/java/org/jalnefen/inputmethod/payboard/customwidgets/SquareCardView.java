/*
 * A CardView that measures with its offered width for both dimensions, so the card lays out as a
 * square; the constructors only forward to CardView.
 */
package org.jalnefen.inputmethod.payboard.customwidgets;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;

import androidx.cardview.widget.CardView;

public class SquareCardView extends CardView {

    public SquareCardView(Context context) {
        super(context);
    }

    public SquareCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Only context, attrs and defStyleAttr are passed on to CardView here.
     */
    @TargetApi(21)
    public SquareCardView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Passing the width spec as the height spec means a card given an exact width of 300 px
     * measures 300 by 300, whatever height its parent offers.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        /* Width measure specs is used for both height and width of card so  both layout is Square*/
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
