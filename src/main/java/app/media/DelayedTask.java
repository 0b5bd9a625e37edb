package app.media;

import app.feed.SandookFeedAdapter;
import org.jalnefen.inputmethod.payboard.ui.one_app.JsCallbackTask;
import org.jalnefen.inputmethod.payboard.ui.one_app.OneAppWebViewActivity;

/**
 * Clears a busy or loading flag on target. target must be of the type the case for i casts to, or
 * run throws ClassCastException. Values 0 to 3 are listed, and any other value treats target as a
 * SandookFeedAdapter. Kind 3 clears the web-view fragment's profile-dialog flag,
 * isProfileDialogShown, which JsCallbackTask reads.
 */
public final class DelayedTask implements Runnable {
	public final int i;
	
	public final Object target;
	
	@Override
	public final void run() {
		switch (i) {
			case 0: {
				NewsCommentHolder newsCommentHolder = (NewsCommentHolder) target;
				newsCommentHolder.loading = false;
				break;
			}
			case 1: {
				UserListAdapter userListAdapter = (UserListAdapter) target;
				userListAdapter.isLoading = false;
				break;
			}
			case 2: {
				OneAppWebViewActivity oneAppWebViewActivity = (OneAppWebViewActivity) target;
				oneAppWebViewActivity.isRetrying = false;
				break;
			}
			case 3: {
				JsCallbackTask jsCallbackTask = (JsCallbackTask) target;
				jsCallbackTask.fragment.isProfileDialogShown = false;
				break;
			}
			default: {
				SandookFeedAdapter sandookFeedAdapter = (SandookFeedAdapter) target;
				sandookFeedAdapter.profileOpened = false;
			}
		}
	}
	
	public DelayedTask(Object obj, int i) {
		this.i = i;
		this.target = obj;
	}
}
