package app.ads;

/** The key an ad is loaded and kept under. */
public final class AdKey {
    public final String id;

    public AdKey(String id) {
        this.id = id;
    }
}
