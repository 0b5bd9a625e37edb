// Stand-in for an ad mediation adapter (the ad network is not rebuilt): its ad's listener (j),
// told of impressions and clicks.
package w2;

public class k {
    public Object j;
}
