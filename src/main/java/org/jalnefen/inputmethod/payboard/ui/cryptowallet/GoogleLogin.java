/*
 * Activity that configures Google sign-in to request email, an ID token and the account ID, wires
 * the layout's sign-in button, and reads the signed-in account when a sign-in result returns.
 * onCreate builds googleSignInClient from those options, and results come back through
 * onActivityResult, which reacts only to request code 1010.
 */
package org.jalnefen.inputmethod.payboard.ui.cryptowallet;


import kotlin.jvm.internal.Intrinsics;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.compose.runtime.internal.StabilityInferred;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.SignInButton;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.money91.R;

@StabilityInferred(parameters = 0)
public final class GoogleLogin extends AppCompatActivity {
    public static final int DEFAULT_MODE = 0;
    /**
     * Assigned in onCreate and null before then.
     */
    public GoogleSignInClient googleSignInClient;

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1010 is the request code of the Google sign-in intent
        if (requestCode == 1010) {
            // getSignedInAccountFromIntent turns the returned intent into a Task, and
            // getResult(ApiException.class) rethrows a sign-in failure as ApiException, so the
            // account lookup below runs only on success.
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            Intrinsics.checkNotNullExpressionValue(task, "getSignedInAccountFromIntent(data)");
            try {
                GoogleSignInAccount account = task.getResult(ApiException.class);
                GoogleSignInAccount acct = GoogleSignIn.getLastSignedInAccount(this);
                if (acct != null) {
                    acct.getIdToken();
                }
            } catch (ApiException e) {
                // The failure is caught and not rethrown, so the activity stays open after a
                // failed sign-in.
                e.getStatusCode();
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // DEFAULT_SIGN_IN is extended with email, an ID token for the given web client ID, and the
        // account ID; requestIdToken is what lets getIdToken return a token later.
        GoogleSignInOptions signInOptions = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestEmail().requestIdToken("YOUR_WEB_CLIENT_ID.apps.googleusercontent.com").requestId().build();
        Intrinsics.checkNotNullExpressionValue(signInOptions, "Builder(GoogleSignInOpti…d()\n\n            .build()");
        this.googleSignInClient = GoogleSignIn.getClient(this, signInOptions);
        GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(this);
        // findViewById returns null if the layout has no sign_in_button, hence the null check;
        // setSize(0) selects the standard button size.
        SignInButton signInButton = (SignInButton) findViewById(R.id.sign_in_button);
        if (signInButton != null) {
            signInButton.setSize(0);
            signInButton.setOnClickListener(new androidx.navigation.b_2(this, 26));
        }
    }

    public GoogleLogin() {
        // Passing the layout to the superclass constructor makes the activity inflate google_login
        // during super.onCreate, so the layout exists before findViewById runs.
        super(R.layout.google_login);
    }
}
