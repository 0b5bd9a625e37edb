// Stand-in for an ExoPlayer internal (not served under this name): an extractor's output, which
// makes the output of each track.
package extractor;

public interface GuestCommentSendCallback {

    CommunityCategoriesAdapter track(int id, int type);
}
