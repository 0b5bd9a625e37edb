/*
 * Base fragment whose subclasses only supply a layout resource. Creating the view hides the soft
 * keyboard for the host window and inflates that layout unattached, so the fragment framework
 * attaches it.
 */
package ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;
@StabilityInferred(parameters = 0)
public abstract class LayoutFragment extends Fragment
{
    public abstract int getLayoutId();

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // requireActivity throws IllegalStateException when the fragment is not attached to an
        // activity.
        requireActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        return LayoutInflater.from(getActivity()).inflate(getLayoutId(), container, false);
    }
}
