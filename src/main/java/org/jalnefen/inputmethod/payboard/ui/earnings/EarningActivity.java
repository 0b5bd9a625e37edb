/*
 * Hosts a WalletsFragment in a generic toolbar layout and routes back navigation through that
 * fragment's tabs. onCreate sets the toolbar title from the application's language strings,
 * falling back to the bundled resource string. It then adds the fragment only when an auth token
 * exists; without one it calls AppUtils.logoutAndRestart instead. The earningsFragment field
 * created there is read later, when activity results are forwarded to it and when the back key
 * decides whether to leave the screen.
 */
package org.jalnefen.inputmethod.payboard.ui.earnings;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.compose.runtime.internal.StabilityInferred;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.money91.R;
import com.elrevik.common.custom_views.AutoclickerDetector;
import com.elrevik.common.utils.ScrollStateAware;
import com.elrevik.common.utils.UserPrefs;

import app.background.StringResolver;

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;
import org.jalnefen.inputmethod.payboard.ui.BaseActivity;
import org.jalnefen.inputmethod.payboard.utils.AppUtils;

@StabilityInferred(
        parameters = 0
)
public final class EarningActivity extends BaseActivity {
    /**
     * Not read anywhere in this class.
     */
    public static final int DEFAULT_STATE = 0;
    public TextView titleView;
    public WalletsFragment earningsFragment;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.setContentView(R.layout.activity_generic);
        this.titleView = (TextView) this.findViewById(R.id.tv_title);
        this.setSupportActionBar((Toolbar) this.findViewById(R.id.toolbar));
        ActionBar actionBar = this.getSupportActionBar();
        // Stays empty when the application context is not a ScrollStateAware, so the title view
        // then shows no text.
        String title = "";
        // The toolbar's own title is blanked because the text is shown in titleView instead.
        actionBar.setTitle("");
        TextView titleView = this.titleView;
        if (titleView != null) {
            Context applicationContext = this.getApplicationContext();
            if (applicationContext != null && applicationContext instanceof ScrollStateAware) {
                title = StringResolver.resolve(applicationContext, R.string.earnings_text,
                        ((PayBoardIndicApplication) applicationContext).languageStrings);
                // StringResolver returned nothing for the current language, so the title uses the
                // packaged string resource.
                if (title == null) {
                    title = this.getResources().getString(R.string.earnings_text);
                }
            }
            // Localized texts carry escaped line breaks
            titleView.setText(title.replace("\\n", "\n"));
        }

        this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        this.getSupportActionBar().setHomeAsUpIndicator(this.getResources().getDrawable(R.drawable.back_arrow_white));
        AutoclickerDetector.autoClickDetectBroadcast(this);
        // The wallets screen needs a logged-in user; without an auth token no fragment is added
        // and the user is logged out and the app restarted.
        if (UserPrefs.getInstance().getAuthToken(this) != null) {
            FragmentTransaction ft = this.getSupportFragmentManager().beginTransaction();
            this.earningsFragment = new WalletsFragment();
            // The launching intent's extras become the fragment arguments unchanged, so callers
            // pass fragment options as intent extras.
            this.earningsFragment.setArguments(this.getIntent().getExtras());
            WalletsFragment fragment = this.earningsFragment;
            ft.replace(R.id.container, fragment);
            ft.commit();
        } else {
            AppUtils.logoutAndRestart(this);
        }

    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result with request code 200 is handed to the fragment; every other
        // result reaches super alone.
        if (resultCode == Activity.RESULT_OK && requestCode == 200) {
            WalletsFragment fragment = this.earningsFragment;
            if (fragment != null) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }

    }

    @Override
    public final void onBackPressed() {
        WalletsFragment fragment = this.earningsFragment;
        if (fragment != null) {
            // Stays false unless the pager is moved back to its first tab; an exception thrown
            // before the assignment also leaves it false, so back then closes the screen.
            boolean handled = false;

            try {
                ViewPager viewPager = fragment.viewPager;
                // Back on a later tab returns to tab 0 instead of leaving: from tab 2 the first
                // back selects tab 0 and the second back finishes.
                if (viewPager != null && viewPager.getCurrentItem() != 0) {
                    TabLayout tabLayout = fragment.tabLayout;
                    if (tabLayout != null) {
                        TabLayout.Tab tab = tabLayout.getTabAt(0);
                        if (tab != null) {
                            tab.select();
                        }
                    }

                    // Set even when tabLayout or its first tab is null, in which case this back
                    // press does nothing visible.
                    handled = true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (!handled) {
                super.onBackPressed();
            }
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow goes through onBackPressed, so it follows the same tab-first rule
        // as the hardware back key.
        if (item.getItemId() == android.R.id.home) {
            this.onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }
}
