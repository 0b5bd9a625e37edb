package org.jalnefen.inputmethod.payboard.firebasechat;

/**
 * A SmartTextView's mention listener; ActionSpan2 hands the tapped member's hash id to its host.
 */
public final class MentionClickHandler {
    public Host host;

    public interface Host {
        void onMemberSelected(String hashId);
    }
}
