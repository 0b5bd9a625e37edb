// Stand-in for a firebase-messaging internal (not served under this name): the encoder that writes
// a delivery-metrics envelope to a stream.
package settings;

import java.io.IOException;
import java.io.OutputStream;

import envelopes.Envelope;

public final class PayBoardSettings {

    public void write(Envelope envelope, OutputStream out) throws IOException {
        out.write(envelope.body);
    }
}
