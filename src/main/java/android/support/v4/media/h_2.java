package android.support.v4.media;

/**
 * A holder of three values whose
 * meaning depends on its user; ActionSpan reads the expandable text's helper (d), its TextView
 * (b) and the full text (c).
 */
public final class h_2 {
    public Object b;
    public Object c;
    public Object d;
}
