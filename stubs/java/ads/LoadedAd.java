// Stand-in for an ad SDK internal (not served): an ad that has loaded.
package ads;

public final class LoadedAd {
}
