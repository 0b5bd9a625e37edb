/*
 * Zero-size layout params carrying fixed 30-pixel gaps that FlowLayout adds around children.
 */
package com.elrevik.common.utils;

import android.view.ViewGroup;

public final class FlowLayoutParams extends ViewGroup.LayoutParams {
    public final int horizontalMargin = 30;
    public final int verticalMargin = 30;

    public FlowLayoutParams() {
        super(0, 0);
    }
}
