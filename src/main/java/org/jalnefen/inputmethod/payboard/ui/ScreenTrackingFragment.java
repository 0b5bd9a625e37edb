/*
 * Base fragment that, when attached to a BaseActivity, reports its simple class name to Firebase
 * Analytics as both the current screen name and the screen class. Other hosts are not reported,
 * and onAttach is final, so subclasses cannot skip the report.
 */
package org.jalnefen.inputmethod.payboard.ui;


import kotlin.jvm.internal.Intrinsics;
import android.content.Context;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.fragment.app.Fragment;

@StabilityInferred(parameters = 0)
public abstract class ScreenTrackingFragment extends Fragment {
    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        if (context instanceof BaseActivity) {
            BaseActivity baseActivity = (BaseActivity) context;
            baseActivity.getFirebaseAnalytics().setCurrentScreen(baseActivity, getClass().getSimpleName(), getClass().getSimpleName());
        }
    }
}
