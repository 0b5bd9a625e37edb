/*
 * Observable property that pushes a changed value into a PopFrameLayout's settings and then
 * redraws and relayouts a view. The index given to the constructor selects one of sixteen branches
 * in a. Most branches read the layout's V1, build an updated d_2 with d_2.a holding the new value
 * in one argument slot, and pass it to PopFrameLayout.a; index 7 instead passes the int to
 * PopFrameLayout.b. Each applied branch then calls invalidate and requestLayout on the stored
 * view. The flag c makes the first call to a change nothing.
 */
package club.brarovex.neopop;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import club.brarovex.neopop.popButton.a_2;
import club.brarovex.neopop.popButton.d_2;
import club.brarovex.neopop.popButton.e;

import org.jalnefen.inputmethod.payboard.ui.dashboard.ViewUtils;

import properties.ObservableProperty;

import reflect.PropertyDescriptor;

public final class b_2
    extends ObservableProperty
{
    /**
     * Starts false. The first call to a only sets it, so only later calls apply newValue. Nothing
     * here clears it again.
     */
    public boolean c;
    /**
     * Branch selector fixed at construction: 0 to 14 pick their own case, and any other value,
     * negatives included, takes the default branch.
     */
    public final int b;
    /**
     * View that is invalidated and then asked to relayout after every applied change.
     */
    public final View d;
    /**
     * Layout whose V1 is the base of each rebuilt d_2 and which receives the result.
     */
    public final PopFrameLayout e;

    /**
     * checkNotNullParameter runs before c is checked, so a null property fails even on the first
     * call. newValue is cast to Number, a_2 or e only once c is set, so a value of the wrong type
     * throws ClassCastException then.
     */
    @Override
    public final void a(Object oldValue, PropertyDescriptor property, Object newValue) {
        // Every case has the same shape: check property; if c is true, build and apply the new
        // value and then call invalidate before requestLayout on d; otherwise set c and apply
        // nothing.
        switch (this.b) {
            // Case 0: the int goes in the first of the four int arguments after the null, with
            // -16385 and 1 last. The result passes through ViewUtils.normalize first, as in cases
            // 1 to 3, 14 and default.
            case 0:
                Intrinsics.checkNotNullParameter(property, "property");
                if (c) {
                    d_2 config = e.V1;
                    int maxHeight = ((Number) newValue).intValue();

                    d_2 updated = d_2.a(config, 0, 0, 0, 0, 0,
                            false, false, false, false,
                            0f, 0,
                            false, null, false,
                            maxHeight, 0, 0, 0,
                            false, 0f, 0, 0L, 0,
                            false, false, 0, 0, 0, 0,
                            0L, 0L, 0, 0, -16385, 1
                    );
                    PopFrameLayout.a(e, ViewUtils.normalize(updated));
                    d.invalidate();
                    d.requestLayout();
                } else {
                    c = true;
                }
                return;
            // Case 1: the int goes in the second of those four int arguments, with -32769, and is
            // normalized.
            case 1:
                Intrinsics.checkNotNullParameter(property, "property");
                if (c) {
                    d_2 config = e.V1;
                    int minHeight = ((Number) newValue).intValue();

                    d_2 updated = d_2.a(config, 0, 0, 0, 0, 0,
                            false, false, false, false,
                            0f, 0,
                            false, null, false,
                            0, minHeight, 0, 0,
                            false, 0f, 0, 0L, 0,
                            false, false, 0, 0, 0, 0,
                            0L, 0L, 0, 0, -32769, 1
                    );
                    PopFrameLayout.a(e, ViewUtils.normalize(updated));
                    d.invalidate();
                    d.requestLayout();
                } else {
                    c = true;
                }
                return;
            // Case 2: the int goes in the third of those four int arguments, with -65537, and is
            // normalized.
            case 2:
                Intrinsics.checkNotNullParameter(property, "property");
                if (c) {
                    d_2 config = e.V1;
                    int maxWidth = ((Number) newValue).intValue();

                    d_2 updated = d_2.a(config, 0, 0, 0, 0, 0,
                            false, false, false, false,
                            0f, 0,
                            false, null, false,
                            0, 0, maxWidth, 0,
                            false, 0f, 0, 0L, 0,
                            false, false, 0, 0, 0, 0,
                            0L, 0L, 0, 0, -65537, 1
                    );
                    PopFrameLayout.a(e, ViewUtils.normalize(updated));
                    d.invalidate();
                    d.requestLayout();
                } else {
                    c = true;
                }
                return;
            // Case 3: the int goes in the fourth of those four int arguments, with -131073, and is
            // normalized.
            case 3:
                Intrinsics.checkNotNullParameter(property, "property");
                if (c) {
                    d_2 config = e.V1;
                    int minWidth = ((Number) newValue).intValue();

                    d_2 updated = d_2.a(config, 0, 0, 0, 0, 0,
                            false, false, false, false,
                            0f, 0,
                            false, null, false,
                            0, 0, 0, minWidth,
                            false, 0f, 0, 0L, 0,
                            false, false, 0, 0, 0, 0,
                            0L, 0L, 0, 0, -131073, 1
                    );
                    PopFrameLayout.a(e, ViewUtils.normalize(updated));
                    d.invalidate();
                    d.requestLayout();
                } else {
                    c = true;
                }
                return;
            // Case 4: the int goes in the int argument after the following float, with -1048577,
            // and is not normalized.
            case 4:
                Intrinsics.checkNotNullParameter(property, "property");
                if (c) {
                    d_2 config = e.V1;
                    int translation = ((Number) newValue).intValue();

                    d_2 updated = d_2.a(config, 0, 0, 0, 0, 0,
                            false, false, false, false,
                            0f, 0,
                            false, null, false,
                            0, 0, 0, 0,
                            false, 0f, translation, 0L, 0,
                            false, false, 0, 0, 0, 0,
                            0L, 0L, 0, 0, -1048577, 1
                    );
                    PopFrameLayout.a(e, updated);
                    d.invalidate();
                    d.requestLayout();
                } else {
                    c = true;
                }
                return;
            // Case 5: newValue is read as a long and fills the first of the two long arguments
            // near the end, with -536870913.
            case 5:
                Intrinsics.checkNotNullParameter(property, "property");
                if (c) {
                    d_2 config = e.V1;
                    long peekShadow = ((Number) newValue).longValue();

                    d_2 updated = d_2.a(config, 0, 0, 0, 0, 0,
                            false, false, false, false,
                            0f, 0,
                            false, null, false,
                            0, 0, 0, 0,
                            false, 0f, 0, 0L, 0,
                            false, false, 0, 0, 0, 0,
                            peekShadow, 0L, 0, 0, -536870913, 1
                    );
                    PopFrameLayout.a(e, updated);
                    d.invalidate();
                    d.requestLayout();
                } else {
                    c = true;
                }
                return;
            // Case 6: the long fills the second of those two long arguments, with -1073741825.
            case 6:
                Intrinsics.checkNotNullParameter(property, "property");
                if (c) {
                    d_2 config = e.V1;
                    long depressShadow = ((Number) newValue).longValue();

                    d_2 updated = d_2.a(config, 0, 0, 0, 0, 0,
                            false, false, false, false,
                            0f, 0,
                            false, null, false,
                            0, 0, 0, 0,
                            false, 0f, 0, 0L, 0,
                            false, false, 0, 0, 0, 0,
                            0L, depressShadow, 0, 0, -1073741825, 1
                    );
                    PopFrameLayout.a(e, updated);
                    d.invalidate();
                    d.requestLayout();
                } else {
                    c = true;
                }
                return;
            // Case 7 skips d_2.a entirely and hands the int to PopFrameLayout.b.
            case 7:
                Intrinsics.checkNotNullParameter(property, "property");
                if (c) {
                    PopFrameLayout frame = e;
                    PopFrameLayout.b(frame, ((Number) newValue).intValue());
                    d.invalidate();
                    d.requestLayout();
                } else {
                    c = true;
                }
                return;
            // Case 8: newValue is cast to type e and placed in the object argument where every
            // other case passes null, with -4097.
            case 8:
                Intrinsics.checkNotNullParameter(property, "property");
                if (c) {
                    d_2 config = e.V1;
                    e state = (e) newValue;

                    d_2 updated = d_2.a(config, 0, 0, 0, 0, 0,
                            false, false, false, false,
                            0f, 0,
                            false, state, false,
                            0, 0, 0, 0,
                            false, 0f, 0, 0L, 0,
                            false, false, 0, 0, 0, 0,
                            0L, 0L, 0, 0, -4097, 1
                    );
                    PopFrameLayout.a(e, updated);
                    d.invalidate();
                    d.requestLayout();
                } else {
                    c = true;
                }
                return;
            // Case 9: the int fills the argument right after the leading 0, with -3.
            case 9:
                Intrinsics.checkNotNullParameter(property, "property");
                if (c) {
                    d_2 config = e.V1;
                    int backgroundColor = ((Number) newValue).intValue();

                    d_2 updated = d_2.a(config, 0, backgroundColor, 0, 0, 0,
                            false, false, false, false,
                            0f, 0,
                            false, null, false,
                            0, 0, 0, 0,
                            false, 0f, 0, 0L, 0,
                            false, false, 0, 0, 0, 0,
                            0L, 0L, 0, 0, -3, 1
                    );
                    PopFrameLayout.a(e, updated);
                    d.invalidate();
                    d.requestLayout();
                } else {
                    c = true;
                }
                return;
            // Case 10: the int fills the second argument after the leading 0, with -5.
            case 10:
                Intrinsics.checkNotNullParameter(property, "property");
                if (c) {
                    d_2 config = e.V1;
                    int borderColor = ((Number) newValue).intValue();

                    d_2 updated = d_2.a(config, 0, 0, borderColor, 0, 0,
                            false, false, false, false,
                            0f, 0,
                            false, null, false,
                            0, 0, 0, 0,
                            false, 0f, 0, 0L, 0,
                            false, false, 0, 0, 0, 0,
                            0L, 0L, 0, 0, -5, 1
                    );
                    PopFrameLayout.a(e, updated);
                    d.invalidate();
                    d.requestLayout();
                } else {
                    c = true;
                }
                return;
            // Case 11: the int fills the fourth argument after the leading 0, just before the four
            // booleans, with -17.
            case 11:
                Intrinsics.checkNotNullParameter(property, "property");
                if (c) {
                    d_2 config = e.V1;
                    int borderWidth = ((Number) newValue).intValue();

                    d_2 updated = d_2.a(config, 0, 0, 0, 0, borderWidth,
                            false, false, false, false,
                            0f, 0,
                            false, null, false,
                            0, 0, 0, 0,
                            false, 0f, 0, 0L, 0,
                            false, false, 0, 0, 0, 0,
                            0L, 0L, 0, 0, -17, 1
                    );
                    PopFrameLayout.a(e, updated);
                    d.invalidate();
                    d.requestLayout();
                } else {
                    c = true;
                }
                return;
            // Case 12: the int fills the third argument after the leading 0, with -9.
            case 12:
                Intrinsics.checkNotNullParameter(property, "property");
                if (c) {
                    d_2 config = e.V1;
                    int borderRadius = ((Number) newValue).intValue();

                    d_2 updated = d_2.a(config, 0, 0, 0, borderRadius, 0,
                            false, false, false, false,
                            0f, 0,
                            false, null, false,
                            0, 0, 0, 0,
                            false, 0f, 0, 0L, 0,
                            false, false, 0, 0, 0, 0,
                            0L, 0L, 0, 0, -9, 1
                    );
                    PopFrameLayout.a(e, updated);
                    d.invalidate();
                    d.requestLayout();
                } else {
                    c = true;
                }
                return;
            // Case 13 fills those same four arguments at once from offset.b, a, d and c, in that
            // order. A null entry falls back to V1's b, c, d or e respectively, so an offset with
            // only b set changes one slot.
            case 13:
                Intrinsics.checkNotNullParameter(property, "property");
                if (c) {
                    PopFrameLayout frame = e;
                    a_2 offset = (a_2) newValue;
                    d_2 config = frame.V1;

                    int top = offset.b != null ? offset.b : config.b;
                    int left = offset.a != null ? offset.a : frame.V1.c;
                    int right = offset.c != null ? offset.c : frame.V1.e;
                    int bottom = offset.d != null ? offset.d : frame.V1.d;

                    d_2 updated = d_2.a(config, 0, top, left, bottom, right,
                            false, false, false, false,
                            0f, 0,
                            false, null, false,
                            0, 0, 0, 0,
                            false, 0f, 0, 0L, 0,
                            false, false, 0, 0, 0, 0,
                            0L, 0L, 0, 0, -31, 1
                    );
                    PopFrameLayout.a(frame, updated);
                    d.invalidate();
                    d.requestLayout();
                } else {
                    c = true;
                }
                return;
            // Case 14: the int fills the first of the two int arguments after the longs, with
            // Integer.MAX_VALUE, and is normalized.
            case 14:
                Intrinsics.checkNotNullParameter(property, "property");
                if (c) {
                    d_2 config = e.V1;
                    int topOffset = ((Number) newValue).intValue();

                    d_2 updated = d_2.a(config, 0, 0, 0, 0, 0,
                            false, false, false, false,
                            0f, 0,
                            false, null, false,
                            0, 0, 0, 0,
                            false, 0f, 0, 0L, 0,
                            false, false, 0, 0, 0, 0,
                            0L, 0L, topOffset, 0, Integer.MAX_VALUE, 1
                    );
                    PopFrameLayout.a(e, ViewUtils.normalize(updated));
                    d.invalidate();
                    d.requestLayout();
                } else {
                    c = true;
                }
                return;
            // Default: the int fills the second of those two int arguments; unlike every other
            // case it passes -1 and 0 as the last two arguments, and the result is normalized.
            default:
                Intrinsics.checkNotNullParameter(property, "property");
                if (c) {
                    d_2 config = e.V1;
                    int bottomOffset = ((Number) newValue).intValue();

                    d_2 updated = d_2.a(config, 0, 0, 0, 0, 0,
                            false, false, false, false,
                            0f, 0,
                            false, null, false,
                            0, 0, 0, 0,
                            false, 0f, 0, 0L, 0,
                            false, false, 0, 0, 0, 0,
                            0L, 0L, 0, bottomOffset, -1, 0
                    );
                    PopFrameLayout.a(e, ViewUtils.normalize(updated));
                    d.invalidate();
                    d.requestLayout();
                } else {
                    c = true;
                }
        }
    }

    public b_2(Object initialValue, View view, PopFrameLayout layout, int index) {
        super(initialValue);
        this.b = index;
        this.d = view;
        this.e = layout;
    }
}
