package app.feed.detail;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import org.jalnefen.inputmethod.payboard.ui.CommentsBottomSheet;
import org.jalnefen.inputmethod.payboard.ui.dashboard.ActionListener;
import org.jalnefen.inputmethod.payboard.ui.dashboard.ViewUtils;

/**
 * The guest gate of a feed card's actions and the card's comments sheet (FeedActionClickListener).
 */
public final class GuestAccessHelper {

    private GuestAccessHelper() {
    }

    /** Runs the action for a signed-in user; a guest is asked to sign in first (loginEvent logged). */
    public static void runIfRegistered(Context context, String loginEvent, ActionListener action) {
        ViewUtils.performNavigationAction(context, loginEvent, action);
    }

    /** The comments sheet of a post, with its comment count. */
    public static DialogFragment newCommentsSheet(long commentCount, String postId) {
        CommentsBottomSheet sheet = new CommentsBottomSheet();
        Bundle args = new Bundle();
        args.putString("postId", postId);
        args.putLong("commentCount", commentCount);
        sheet.setArguments(args);
        return sheet;
    }
}
