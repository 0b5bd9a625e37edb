/*
 * Routes a click to a CityFragment by the action code fixed at construction: code 0 asks the
 * hosting activity to handle back navigation, and any other code makes the fragment fetch cities
 * again.
 */
package app.media;

import android.view.View;

import androidx.activity.ComponentActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ClickDispatcher implements View.OnClickListener {

    public final int action;
    public final CityFragment owner;

    @Override
    public final void onClick(View view) {
        int action = this.action;
        CityFragment owner = this.owner;
        // Every code except 0 reaches the default branch; a code-0 click does nothing while the
        // fragment has no activity.
        switch (action){
            case 0:
                int initialState = CityFragment.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                ComponentActivity activity = owner.getActivity();
                if (activity != null) {
                    activity.onBackPressed();
                }
                return;
            default:
                int initialState2 = CityFragment.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                owner.fetchCities();
                return;
        }
    }

    public ClickDispatcher(CityFragment owner, int action) {
        this.action = action;
        this.owner = owner;
    }
}
