// Stand-in for a Facebook Login internal (facebook-login is not served; a sign-in service is not
// rebuilt): one login request, with the permissions it asks for.
package login;

import java.util.Set;

public final class LoginRequest {
    public final Set<String> permissions;

    public LoginRequest(Set<String> permissions) {
        this.permissions = permissions;
    }
}
