// Stand-in for a firebase-messaging internal (not served under this name): a delivery-metrics
// event's encoded body, ready to be sent.
package envelopes;

public final class Envelope {
    public final byte[] body;

    public Envelope(byte[] body) {
        this.body = body;
    }
}
