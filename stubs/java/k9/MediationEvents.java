// Stand-in for an ad mediation callback (the ad network is not rebuilt): told that an ad's
// impression (b) or click (o) was reported, or that reporting it failed (j, a).
package k9;

public interface MediationEvents {
    void b();

    void o();

    void j();

    void a();
}
