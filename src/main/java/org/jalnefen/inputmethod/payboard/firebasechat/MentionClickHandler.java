package org.jalnefen.inputmethod.payboard.firebasechat;

/**
 * Written here (the first commit names it but holds no file): a SmartTextView's mention
 * listener; ActionSpan2 hands the tapped member's hash id to its host.
 */
public final class MentionClickHandler {
    public Host host;

    public interface Host {
        void onMemberSelected(String hashId);
    }
}
