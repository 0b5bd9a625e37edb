// Stand-in for an ad SDK internal (the ad network is not rebuilt): a loaded rewarded ad.
package ja;

public class b_2 {
}
