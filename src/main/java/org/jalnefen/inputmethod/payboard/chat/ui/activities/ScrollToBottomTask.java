/*
 * Scrolls the group comment list to its last item when run; it is posted from
 * GroupCommentsCallback after a new comment is added.
 */
package org.jalnefen.inputmethod.payboard.chat.ui.activities;

public final class ScrollToBottomTask
    implements Runnable
{
    public ScrollToBottomTask(GroupCommentsCallback groupcommentscallback)
    {
        owner = groupcommentscallback;
    }

    @Override
    public final void run()
    {
        // The index is clamped at 0: 5 comments scroll to position 4, while an empty list gives -1
        // and scrolls to 0.
        int i = owner.activity.comments.size() - 1;
        int j = i;
        if (i <= 0)
        {
            j = 0;
        }
        owner.activity.recycler_viewChat.scrollToPosition(j);
    }

    public final GroupCommentsCallback owner;
}
