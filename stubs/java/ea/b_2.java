// Stand-in for an ad SDK internal (the ad network is not rebuilt): a loaded interstitial ad.
package ea;

public class b_2 {
}
