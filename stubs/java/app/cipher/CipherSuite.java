// Stand-in for OkHttp's CipherSuite table, whose constructor and INSTANCES map are private: the
// suites known by their Java names (ConnectionRepository looks them up and registers them).
package app.cipher;

import java.util.LinkedHashMap;
import java.util.Map;

public final class CipherSuite {
    public static final Map<String, CipherSuite> INSTANCES = new LinkedHashMap<>();

    public final String javaName;

    public CipherSuite(String javaName) {
        this.javaName = javaName;
    }

    @Override
    public String toString() {
        return javaName;
    }
}
