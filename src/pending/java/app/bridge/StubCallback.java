package app.bridge;

import app.crypto.ListenerEvent;
import codec.CodecSelector;
import events.EventHandler;
import extractor.Extractor;
import extractor.ExtractorsFactory;
import failures.FailureListener;
import org.jalnefen.inputmethod.payboard.utils.Utils;

/**
 * All constructors ignore their arguments. createExtractors returns an empty array, and onFailure
 * drops the exception.
 */
public final class StubCallback implements ListenerEvent, EventHandler, ExtractorsFactory, FailureListener, CodecSelector {
    public StubCallback() {
    }

    @Override
    public final void invoke(Object obj) {
        com.fasterxml.jackson.databind.node.b_2.v(obj);
        // invoke never returns normally. If the call above returns, throw null raises a
        // NullPointerException.
        throw null;
    }

    public StubCallback(Utils utils, int i) {
    }

    public StubCallback(BridgeHost host, float f) {
    }

    public StubCallback(com.fasterxml.jackson.databind.ser.impl.j serializer) {
    }

    @Override
    public final Extractor[] createExtractors() {
        return new Extractor[0];
    }

    @Override
    public final void onFailure(Exception exc) {
    }
}
