package org.jalnefen.inputmethod.payboard.utils;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearSmoothScroller;

public final class DailyLuckScroller extends LinearSmoothScroller {
    public DailyLuckScroller(FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    // Scrolls so that the centre of the view lines up with the centre of the box
    @Override // androidx.recyclerview.widget.LinearSmoothScroller
    public final int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
        // Example: a view at 100..200 in a box at 0..1000 gives (0 + 500) - (50 + 100) = 350,
        // which moves the view's centre onto the box's centre. Halves use integer division.
        return ((boxStart + ((boxEnd - boxStart) / 2)) - (((viewEnd - viewStart) / 2) + viewStart));
    }
}
