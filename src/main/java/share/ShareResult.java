package share;

/**
 * Why a share link could not be made; a ShareCallback gets null when the link was made.
 */
public class ShareResult {
}
