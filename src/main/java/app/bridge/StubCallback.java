/*
 * Gives fixed implementations of several callback interfaces: createExtractors returns an empty
 * array and onFailure ignores the exception. No constructor keeps its arguments, so every instance
 * behaves the same.
 */
package app.bridge;

import codec.CodecSelector;
import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.util.ListenerSet.Event;
import com.google.android.gms.tasks.OnFailureListener;
import events.EventHandler;
import org.jalnefen.inputmethod.payboard.utils.Utils;

public final class StubCallback implements Event, EventHandler, ExtractorsFactory, OnFailureListener, CodecSelector {
    public StubCallback() {
    }

    @Override
    public final void invoke(Object obj) {
        com.fasterxml.jackson.databind.node.b_2.v(obj);
        throw null;
    }

    public StubCallback(Utils utils, int i) {
    }

    public StubCallback(BridgeHost host, float f) {
    }

    public StubCallback(org.jalnefen.inputmethod.payboard.utils.StringResultCallback callback, int i) {
    }

    public StubCallback(com.google.android.play.core.tasks.Task serializer) {
    }

    @Override
    public final Extractor[] createExtractors() {
        // A new zero-length array on each call, so callers get no extractors to try.
        return new Extractor[0];
    }

    @Override
    public final void onFailure(Exception exc) {
    }
}
