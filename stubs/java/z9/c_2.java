// Stand-in for an ad SDK internal (the ad network is not rebuilt): an ad request, known by its key
// (a).
package z9;

public class c_2 {
    public final Object a;

    public c_2(Object key) {
        this.a = key;
    }
}
