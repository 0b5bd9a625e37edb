// Stand-in for a Facebook Login internal (facebook-login is not served; a sign-in service is not
// rebuilt): takes the result of the web login dialog: the values it gave, or its failure.
package login;

import android.os.Bundle;

import com.facebook.FacebookException;

public class WebLoginHandler {
    public Bundle result;
    public FacebookException error;

    public void onDialogComplete(LoginRequest request, Bundle values, FacebookException error) {
        this.result = values;
        this.error = error;
    }
}
