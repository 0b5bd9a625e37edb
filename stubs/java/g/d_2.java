// Stand-in for a Cashfree SDK internal (the SDK is not served): the delayed task of its verify
// polling; kind 1 asks the gateway again for the status, answering the same dispatcher.
package g;

import app.callbacks2.TaskDispatcher;

public final class d_2 implements Runnable {
    private final TaskDispatcher dispatcher;
    private final int kind;

    public d_2(TaskDispatcher dispatcher, int kind) {
        this.dispatcher = dispatcher;
        this.kind = kind;
    }

    @Override
    public void run() {
        ((w0.b_2) dispatcher.target).F(dispatcher);
    }
}
