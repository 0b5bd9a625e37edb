// Stand-in for an ad SDK internal (not served): told that an ad has loaded.
package ads;

public interface AdLoadListener {

    void onAdLoaded();
}
