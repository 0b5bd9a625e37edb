package app.profile;

/**
 * Told which post of a profile feed grid was tapped.
 */
public interface FeedItemClickHandler {
    void onFeedItemClick(int position);
}
