/*
 * Decides at launch whether the user goes to the phone-number screen, the OTP screen or the
 * dashboard. It makes that choice from the auth token, mobile number and OTP-verified flag stored
 * in LocalDB. Each screen is swapped into the single container view, and the fragments call back
 * into the open methods to move forward. Permission results are passed on to the phone-number
 * fragment this activity created.
 */
package org.jalnefen.inputmethod.payboard.ui.registration;

import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.money91.R;

import org.jalnefen.inputmethod.payboard.receivers.AuthenticateActivityUpdateReceiver;
import org.jalnefen.inputmethod.payboard.ui.BaseActivity;
import org.jalnefen.inputmethod.payboard.ui.dashboard.DashBoardActivity;
import org.jalnefen.inputmethod.payboard.utils.LocalDB;

public class AuthenticationActivity extends BaseActivity implements AuthenticateActivityUpdateReceiver {

    @BindView(R.id.container)
    FrameLayout frameLayout;

    private AuthenticationFragment authenticationFragment;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_registration);
        ButterKnife.bind(this);

        // Order matters here. A stored token plus number counts as logged in only when OTP is
        // verified. The same pair without verification resumes at the OTP step, and if either is
        // missing the user starts over at phone entry.
        if (LocalDB.getInstance().getAuthToken(this) != null && LocalDB.getInstance().getIsOtpVerified(this) && LocalDB.getInstance().getMobileNumber(this) != null) {
            openDashBoardActivity();
        } else if (LocalDB.getInstance().getAuthToken(this) != null && LocalDB.getInstance().getMobileNumber(this) != null) {
            openVerifyOTPFrag();
        } else {
            openAuthenticateFrag();
        }
    }

    @Override
    public void openAuthenticateFrag() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        // The chained assignment keeps the instance so onRequestPermissionsResult can forward to
        // it.
        Fragment fragment = authenticationFragment = new AuthenticationFragment();
        fragmentTransaction.replace(R.id.container, fragment);
        fragmentTransaction.commit();
    }

    @Override
    public void openVerifyOTPFrag() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        Fragment fragment = new VerifyOtpFragment();
        fragmentTransaction.replace(R.id.container, fragment);
        // Unlike commit above, this does not throw if the activity state is already saved, which
        // can happen when it is reached from a network callback; the change may then be lost on
        // restore.
        fragmentTransaction.commitAllowingStateLoss();
    }

    @Override
    public void openDashBoardActivity() {
        Intent dashBoardIntent = new Intent(this, DashBoardActivity.class);
        startActivity(dashBoardIntent);
        // finish removes this screen, so Back from the dashboard does not return to registration.
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 100 is passed on, and only to the last AuthenticationFragment created
        // here; other codes stop at the super call.
        if (requestCode == 100) {
            if (authenticationFragment != null) authenticationFragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
