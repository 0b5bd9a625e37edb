package org.jalnefen.inputmethod.payboard.firebasechat;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.regex.Pattern;

public abstract class MentionPatterns {
    /**
     * Matches text whose first character is '@' or '-'.
     */
    public static final Pattern mentionPattern = Pattern.compile("^[@-].*");
    public static final ArrayList<String> pendingItems = new ArrayList<>();
    /**
     * Insertion ordered, so duplicates are dropped while first-seen order is kept.
     */
    public static LinkedHashSet<String> uniqueItems = new LinkedHashSet<>();
}
