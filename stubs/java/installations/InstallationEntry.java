// Stand-in for Firebase Installations' stored installation entry (its builder and fields are not
// public in the served library): the installation id, its registration state and tokens.
package installations;

import com.google.firebase.installations.local.PersistedInstallation.RegistrationStatus;

public class InstallationEntry {
    public static final int VERSION = 1;

    public String fid;
    public RegistrationStatus registrationStatus;
    public String authToken;
    public String refreshToken;
    public long tokenCreationEpochInSecs;
    public long expiresInSecs;
    public String fisError;
}
