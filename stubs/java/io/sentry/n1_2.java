// Stand-in for a Sentry internal under its shrunk name (not in the served jar): the serializer's
// charset.
package io.sentry;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class n1_2 {
    public static final Charset g = StandardCharsets.UTF_8;

    private n1_2() {
    }
}
