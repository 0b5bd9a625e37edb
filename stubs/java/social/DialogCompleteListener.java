// Stand-in for the Facebook SDK's web dialog listener under an invented name (facebook-common is
// not served): told the dialog's result values, or why it failed.
package social;

import android.os.Bundle;

import com.facebook.FacebookException;

public interface DialogCompleteListener {

    void c(Bundle values, FacebookException error);
}
