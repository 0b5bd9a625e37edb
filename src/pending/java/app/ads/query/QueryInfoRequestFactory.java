/*
 * Builds an AdMob request builder tagged with the source's request agent. It also attaches a
 * network extras bundle that carries the query info type string.
 */
package app.ads.query;

import android.os.Bundle;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;

import app.ads.signal.AdSignalSource;

public final class QueryInfoRequestFactory {
    public final AdSignalSource source;

    public QueryInfoRequestFactory(final AdSignalSource source) {
        this.source = source;
    }

    public final AdRequest.Builder createRequestBuilder() {
        final AdRequest.Builder builder = new AdRequest.Builder().setRequestAgent(this.source.requestAgent);
        this.source.getClass();
        // Each call creates a fresh Bundle and builder, so separately returned builders share no
        // state.
        final Bundle bundle = new Bundle();
        bundle.putString("query_info_type", "requester_type_5");
        return builder.addNetworkExtrasBundle(AdMobAdapter.class, bundle);
    }
}
