// Stand-in for a Firebase data-transport internal (not served under this name): an event batch to
// be sent as JSON; the encoder configured for it writes its fields.
package util;

public final class Document {
    public final Object payload;

    public Document(Object payload) {
        this.payload = payload;
    }
}
