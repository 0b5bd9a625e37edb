// Stand-in for an ad mediation listener (the ad network is not rebuilt): told that an ad's
// impression (h) or click (k) was reported, or that reporting it failed (m, c).
package g9;

public interface d_2 {
    void h();

    void k();

    void m();

    void c();
}
