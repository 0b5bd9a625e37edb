package nativeads;

/**
 * The shop ads' ad manager (ShopAdsPagerAdapter, AdClickListener): holds the loader that reports
 * the campaigns' impressions and clicks. No file of the first commit holds it: written from those
 * callers, with only the members they use.
 */
public final class AdLoader {
    public final AdRequester loader;

    public AdLoader(AdRequester loader) {
        this.loader = loader;
    }
}
