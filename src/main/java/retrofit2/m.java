package retrofit2;

import java.io.IOException;
import java.util.concurrent.Executor;

import ads.events.DispatchingCallback;
import okhttp3.Request;
import okio.Timeout;

/**
 * A call whose results reach its callback through an executor (the callback's thread): it runs
 * as the wrapped call b, and the DispatchingCallback it enqueues b with hands each result to the
 * executor a (androidx.room.e kinds 19 and 20).
 */
public final class m<T> implements Call<T> {
    public final Executor a;
    public final Call<T> b;

    public m(Executor a, Call<T> b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public void enqueue(Callback<T> callback) {
        // Any kind past DispatchingCallback's own (0 to 11) hands the result on to the callback.
        b.enqueue(new DispatchingCallback<T>(12, this, callback));
    }

    @Override
    public Response<T> execute() throws IOException {
        return b.execute();
    }

    @Override
    public boolean isExecuted() {
        return b.isExecuted();
    }

    @Override
    public void cancel() {
        b.cancel();
    }

    @Override
    public boolean isCanceled() {
        return b.isCanceled();
    }

    @Override
    public Call<T> clone() {
        return new m<>(a, b.clone());
    }

    @Override
    public Request request() {
        return b.request();
    }

    @Override
    public Timeout timeout() {
        return b.timeout();
    }
}
