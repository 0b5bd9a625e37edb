package request;

/** A banner ad request of the ad SDK; it carries nothing beyond the ad view's own unit and user. */
public final class AdRequest {
}
