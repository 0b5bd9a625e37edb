package data;

/** Stand-in: a labelled value that a Describer names (a library piece no file holds). */
public final class Descriptor {
    public final String label;
    public final Object value;

    public Descriptor(String label, Object value) {
        this.label = label;
        this.value = value;
    }
}
