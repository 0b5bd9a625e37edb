// Stand-in for a Firebase Auth internal (Firebase Auth is not served): refreshes the signed-in
// user's token ahead of its expiry; logger carries its log lines.
package token;

import com.google.android.gms.common.logging.Logger;

public final class TokenRefresher {
    public static final Logger logger = new Logger("TokenRefresher", "FirebaseAuth:");
}
