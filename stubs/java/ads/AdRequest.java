// Stand-in for an ad SDK internal (not served): a request for an ad, by id.
package ads;

public final class AdRequest {
    public final String id;

    public AdRequest(String id) {
        this.id = id;
    }
}
