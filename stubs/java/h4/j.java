// Stand-in for an ExoPlayer DASH internal (exoplayer-dash is not served): a byte range of a URI,
// relative to a base URI.
package h4;

public final class j {
    public final long a;
    public final long b;
    public final String c;

    public j(String referenceUri, long start, long length) {
        this.c = referenceUri == null ? "" : referenceUri;
        this.a = start;
        this.b = length;
    }
}
