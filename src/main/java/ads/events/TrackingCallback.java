/*
 * Turns the result of a Retrofit tracking call into listener events on the shared AdEventReporter.
 * In onResponse, each branch first checks the reporter's loading flag and does nothing when it is
 * false. Failures clear that flag before notifying the listener. A successful impression parse
 * also writes into the reporter's click id map.
 */
package ads.events;

import com.google.gson.Gson;
import com.selderix.adresponse.AdImpressionResponsemodel;
import com.selderix.nativeads.AdsEventType;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles the result of a click tracking request (type 0) or an impression tracking request (any other type).
 */
public final class TrackingCallback<T> implements Callback<T> {

    /**
     * Also fixes the body type expected: 0 casts the body to String outside any try, while other
     * values cast it to ResponseBody inside one, so T must match the call.
     */
    public final int type;

    public final AdEventReporter reporter;

    public final String adId;

    public TrackingCallback(AdEventReporter reporter, String adId, int type) {
        this.type = type;
        this.reporter = reporter;
        this.adId = adId;
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        switch (this.type) {
            case 0:
                // When loading is already false, for example after an earlier failure, the
                // response is ignored and no event is raised.
                if (this.reporter.getLoading()) {
                    if (response != null) {
                        Object body = response.body();
                        if (body != null) {
                            // Only the exact, case-sensitive body "success" counts, so "Success"
                            // goes to the failure branch; a success leaves loading set.
                            if (((String) body).equals("success")) {
                                this.reporter.getListener().onEventSucceeded(this.adId, AdsEventType.CLICKED);
                            } else {
                                this.reporter.setLoading(false);
                                this.reporter.getListener().onEventFailed(this.adId, AdsEventType.CLICKED);
                            }
                            // A non-null body that is not "success" raises a failure event and
                            // marks the reporter inactive.
                            return;
                        }
                    }
                    // A response without a body is a failure whether or not it has an error body;
                    // both branches clear loading and report CLICKED as failed.
                    if (response.errorBody() != null) {
                        this.reporter.setLoading(false);
                        this.reporter.getListener().onEventFailed(this.adId, AdsEventType.CLICKED);
                    } else {
                        this.reporter.setLoading(false);
                        this.reporter.getListener().onEventFailed(this.adId, AdsEventType.CLICKED);
                    }
                }
                return;
            default:
                if (this.reporter.getLoading()) {
                    if (response != null && response.body() != null) {
                        try {
                            // string() consumes the body, so it is read only once here.
                            AdImpressionResponsemodel adImpressionResponsemodel = new Gson().fromJson(((ResponseBody) response.body()).string(), AdImpressionResponsemodel.class);

                            // The id is stored per ad, so a click reported later can send it.
                            this.reporter.getClickIds().put(this.adId, adImpressionResponsemodel.getData().getImpressionViewedId());

                            // A body that parses with its data part counts as a success.
                            this.reporter.getListener().onEventSucceeded(this.adId, AdsEventType.IMPRESSION);
                        } catch (Exception msg) {
                            // A parse error, a read error or missing data lands here and raises no
                            // event, leaving loading as it was.
                            msg.getMessage();
                        }
                    } else {
                        // As for clicks, a missing body is reported as an IMPRESSION failure with
                        // or without an error body.
                        if (response.errorBody() != null) {
                            this.reporter.setLoading(false);
                            this.reporter.getListener().onEventFailed(this.adId, AdsEventType.IMPRESSION);
                        } else {
                            this.reporter.setLoading(false);
                            this.reporter.getListener().onEventFailed(this.adId, AdsEventType.IMPRESSION);
                        }
                    }
                }
                return;
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        switch (this.type) {
            case 0:
                this.reporter.setLoading(false);
                this.reporter.getListener().onEventFailed(this.adId, AdsEventType.CLICKED);
                return;
            default:
                this.reporter.setLoading(false);
                this.reporter.getListener().onEventFailed(this.adId, AdsEventType.IMPRESSION);
                return;
        }
    }
}
