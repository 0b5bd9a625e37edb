package org.jalnefen.inputmethod.payboard.ui.videoVerticalFeeds.admobNativeAd;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for the AdMob native ad template view (ad networks are not rebuilt): a plain container
 * placed in the vertical video row layout. No ad is loaded into it, so it stays empty.
 */
public class TemplateView extends FrameLayout {

    public TemplateView(Context context) {
        super(context);
    }

    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TemplateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
