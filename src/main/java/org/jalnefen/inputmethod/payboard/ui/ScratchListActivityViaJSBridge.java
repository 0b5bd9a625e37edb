package org.jalnefen.inputmethod.payboard.ui;

import android.os.Bundle;

import com.money91.R;

import org.jalnefen.inputmethod.payboard.ui.dashboard.DailyLuckLocal91Frag;

/**
 * The scratch card list opened from a mini app page: hosts {@link DailyLuckLocal91Frag} with the
 * extras it was started with ("source", "clickUrl").
 */
public class ScratchListActivityViaJSBridge extends BaseActivity {

    /** Api url of the card whose scratch screen was opened; its row is refreshed on return. */
    public String pendingApiUrl;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_generic_container);
        if (savedInstanceState == null) {
            DailyLuckLocal91Frag fragment = new DailyLuckLocal91Frag();
            fragment.setArguments(getIntent().getExtras() != null ? new Bundle(getIntent().getExtras()) : new Bundle());
            getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
        }
    }
}
