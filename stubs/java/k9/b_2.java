// Stand-in for an ad mediation adapter (the ad network is not rebuilt): a native ad with its
// event callback (i).
package k9;

public class b_2 {
    public MediationEvents i;
}
