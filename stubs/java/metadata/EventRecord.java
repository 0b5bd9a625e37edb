// Stand-in for ExoPlayer's stream event message under an invented name (the served EventMessage
// names its fields otherwise): the scheme of the event, its value, duration, id and data.
package metadata;

public final class EventRecord {
    public final String scheme;
    public final String value;
    public final long duration;
    public final long id;
    public final byte[] data;

    public EventRecord(String scheme, String value, long duration, long id, byte[] data) {
        this.scheme = scheme;
        this.value = value;
        this.duration = duration;
        this.id = id;
        this.data = data;
    }
}
