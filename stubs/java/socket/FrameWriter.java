// Stand-in for a Firebase Realtime Database internal (firebase-database is not served): the web
// socket's frame writer, which app.dispatch.TaskDispatcher kind 18 runs on its own thread: it writes
// the queued frames to the socket's channel until closed, and tells the socket of a write error.
package socket;

import com.google.firebase.database.tubesock.WebSocketException;

import java.nio.ByteBuffer;
import java.nio.channels.WritableByteChannel;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

public final class FrameWriter {

    /** Told of an error while writing. */
    public interface ErrorHandler {
        void onError(WebSocketException error);
    }

    public final BlockingQueue<ByteBuffer> queue = new LinkedBlockingQueue<>();
    public final WritableByteChannel sink;
    public final ErrorHandler errorHandler;
    public volatile boolean closed;

    public FrameWriter(WritableByteChannel sink, ErrorHandler errorHandler) {
        this.sink = sink;
        this.errorHandler = errorHandler;
    }

    /** Queues a frame for the writer. */
    public void send(ByteBuffer frame) {
        queue.add(frame);
    }
}
