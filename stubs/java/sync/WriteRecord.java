// Stand-in for a Firebase Realtime Database internal (the library is not served): where a database
// lives: its host, its namespace and whether it is reached over TLS.
package sync;

public final class WriteRecord {
    public final String host;
    public final String namespace;
    public final boolean secure;

    public WriteRecord(String host, String namespace, boolean secure) {
        this.host = host;
        this.namespace = namespace;
        this.secure = secure;
    }
}
