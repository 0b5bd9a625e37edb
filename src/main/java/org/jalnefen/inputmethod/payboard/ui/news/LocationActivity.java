package org.jalnefen.inputmethod.payboard.ui.news;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.money91.R;

import app.media.CityFragment;
import org.jalnefen.inputmethod.payboard.ui.BaseActivity;

/**
 * Location picker of the news screen: hosts the fragment named by the "FRAGMENT_TO_OPEN" extra,
 * "StateFragment" (the state list, the default) or "CityFragment" (the districts of the saved
 * state). The choice is saved by the lists themselves (UserPrefs state / district).
 */
public class LocationActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_location);
        if (savedInstanceState == null) {
            Fragment fragment = "CityFragment".equals(getIntent().getStringExtra("FRAGMENT_TO_OPEN"))
                    ? new CityFragment() : new StateFragment();
            if (getIntent().getExtras() != null) {
                fragment.setArguments(getIntent().getExtras());
            }
            getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
        }
    }
}
