/*
 * Lifecycle calls for attaching and binding an ads view, controlling its scrolling, and releasing
 * it.
 */
package app.ads.banner;

import com.selderix.adsview.banner.M91AdsView;

public interface AdapterLifecycleCallbacks {
    void attachView(M91AdsView adsView);

    void bindAds(M91AdsView adsView);

    void pauseScroll();

    void release();

    void resumeScroll();

    void startAutoScroll();
}
