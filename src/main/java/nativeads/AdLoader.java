package nativeads;

/**
 * The shop ads' ad manager (ShopAdsPagerAdapter, AdClickListener): holds the loader that reports
 * the campaigns' impressions and clicks.
 */
public final class AdLoader {
    public final AdRequester loader;

    public AdLoader(AdRequester loader) {
        this.loader = loader;
    }
}
