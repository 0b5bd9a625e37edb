// Stand-in for a Jackson internal (jackson-databind keeps ObjectBuffer's node private): one chunk
// of a chunked object buffer (a) and the next chunk (b).
package com.fasterxml.jackson.databind.util;

public final class m {
    public final Object a;
    public m b;

    public m(Object[] chunk, m next) {
        this.a = chunk;
        this.b = next;
    }
}
