// Stand-in for an ad mediation adapter (the ad network is not rebuilt): a banner ad with its event
// callback (k).
package k9;

public class e {
    public MediationEvents k;
}
