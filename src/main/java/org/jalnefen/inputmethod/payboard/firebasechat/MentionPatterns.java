package org.jalnefen.inputmethod.payboard.firebasechat;

import com.elrevik.common.models.chat.model.FBChatMessage;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.regex.Pattern;

public abstract class MentionPatterns {
    /**
     * Matches text whose first character is '@' or '-'.
     */
    public static final Pattern mentionPattern = Pattern.compile("^[@-].*");
    /** The group's members for the "@" suggestions (ChatGroupCallback fills it, ImageEditActivity shows it). */
    public static final ArrayList<Object> pendingItems = new ArrayList<>();
    /**
     * The chat messages picked for forwarding (ChatFragment's selection, sent by
     * MessageForwardActivity). Insertion ordered, so duplicates are dropped while first-seen
     * order is kept.
     */
    public static LinkedHashSet<FBChatMessage> uniqueItems = new LinkedHashSet<>();

    /** Puts the given messages up for forwarding (MultiSelectActionModeCallback). */
    public static void setUniqueItems(java.util.Collection<FBChatMessage> items) {
        uniqueItems.clear();
        uniqueItems.addAll(items);
    }
}
