// Stand-in for a Sentry internal under an obfuscated name (a later Sentry than the served 6.4.0):
// the task the no-op executor service wraps in the futures it hands back (kinds 1 and 2: submit and
// schedule): a no-op service runs nothing, so its task has no result.
package io.sentry;

import java.util.concurrent.Callable;

public final class v_2 implements Callable<Object> {
    public final int kind;

    public v_2(int kind) {
        this.kind = kind;
    }

    @Override
    public Object call() {
        return null;
    }
}
