package org.jalnefen.inputmethod.payboard.utils;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearSmoothScroller;

public final class DailyLuckScroller extends LinearSmoothScroller {
    public DailyLuckScroller(FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    // Scrolls so that the centre of the view lines up with the centre of the box
    @Override // androidx.recyclerview.widget.LinearSmoothScroller
    public final int calculateDtToFit(int i, int i2, int i3, int i4, int i5) {
        // Example: a view at 100..200 in a box at 0..1000 gives (0 + 500) - (50 + 100) = 350,
        // which moves the view's centre onto the box's centre. Halves use integer division.
        return ((i3 + ((i4 - i3) / 2)) - (((i2 - i) / 2) + i));
    }
}
