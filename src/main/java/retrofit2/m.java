package retrofit2;

import java.util.concurrent.Executor;

/**
 * A call whose results reach its callback through an executor (the callback's thread); the
 * DispatchingCallback of such a call hands each result to the executor.
 */
public final class m {
    public final Executor a;

    public m(Executor a) {
        this.a = a;
    }
}
