/*
 * Assigns each listed NotificationType a fixed case label from 1 to 18, indexed by the constant's
 * ordinal, so a switch can use the array value instead of the enum. Connection states take 1 to 4
 * and DEFAULT_TYPE 5. PUBLISHER_FOLLOWER, TRENDING_CONTENT and the two comment types take 6 to 9,
 * the secretboard types 10 to 17, and FOLLOW_USER 18.
 */
package org.jalnefen.inputmethod.payboard.chat.ui.activities;

import com.elrevik.common.enums.NotificationType;

// Ordinal lookup table used when switching over NotificationType.
public abstract class NotificationTypeSwitchMap
{
    /**
     * Sized from values() at class load, giving one slot per enum constant present at run time.
     * Slots for constants not listed below stay 0, which matches no case label and falls to a
     * switch's default.
     */
    public static final int[] $SwitchMap$com$ongraph$common$enums$NotificationType = new int[NotificationType.values().length];

    static
    {
        // Each assignment sits in its own try. If a constant is absent from the enum at run time,
        // reading it throws NoSuchFieldError; only that slot stays 0 and the rest of the table is
        // still filled.
        try
        {
            // Example: if CONNECTION_PENDING has ordinal 0, slot 0 becomes 1, and a lookup with
            // that constant's ordinal selects case 1.
            $SwitchMap$com$ongraph$common$enums$NotificationType[NotificationType.CONNECTION_PENDING.ordinal()] = 1;
        }
        catch (NoSuchFieldError e)
        {
        }
        try
        {
            $SwitchMap$com$ongraph$common$enums$NotificationType[NotificationType.CONNECTION_CONNECTED.ordinal()] = 2;
        }
        catch (NoSuchFieldError e)
        {
        }
        try
        {
            $SwitchMap$com$ongraph$common$enums$NotificationType[NotificationType.CONNECTION_BROKEN.ordinal()] = 3;
        }
        catch (NoSuchFieldError e)
        {
        }
        try
        {
            $SwitchMap$com$ongraph$common$enums$NotificationType[NotificationType.CONNECTION_DECLINED.ordinal()] = 4;
        }
        catch (NoSuchFieldError e)
        {
        }
        try
        {
            // Labels follow the listing order here, not enum ordinals, so reordering the enum does
            // not change which case a constant reaches.
            $SwitchMap$com$ongraph$common$enums$NotificationType[NotificationType.DEFAULT_TYPE.ordinal()] = 5;
        }
        catch (NoSuchFieldError e)
        {
        }
        try
        {
            $SwitchMap$com$ongraph$common$enums$NotificationType[NotificationType.PUBLISHER_FOLLOWER.ordinal()] = 6;
        }
        catch (NoSuchFieldError e)
        {
        }
        try
        {
            $SwitchMap$com$ongraph$common$enums$NotificationType[NotificationType.TRENDING_CONTENT.ordinal()] = 7;
        }
        catch (NoSuchFieldError e)
        {
        }
        try
        {
            $SwitchMap$com$ongraph$common$enums$NotificationType[NotificationType.COMMENT_POST.ordinal()] = 8;
        }
        catch (NoSuchFieldError e)
        {
        }
        try
        {
            $SwitchMap$com$ongraph$common$enums$NotificationType[NotificationType.COMMENT_REPLY.ordinal()] = 9;
        }
        catch (NoSuchFieldError e)
        {
        }
        try
        {
            $SwitchMap$com$ongraph$common$enums$NotificationType[NotificationType.SECRETBOARD_POST_LIKE.ordinal()] = 10;
        }
        catch (NoSuchFieldError e)
        {
        }
        try
        {
            $SwitchMap$com$ongraph$common$enums$NotificationType[NotificationType.SECRETBOARD_COMMENT.ordinal()] = 11;
        }
        catch (NoSuchFieldError e)
        {
        }
        try
        {
            $SwitchMap$com$ongraph$common$enums$NotificationType[NotificationType.SECRETBOARD_COMMENT_LIKE.ordinal()] = 12;
        }
        catch (NoSuchFieldError e)
        {
        }
        try
        {
            $SwitchMap$com$ongraph$common$enums$NotificationType[NotificationType.SECRETBOARD_REQUEST_CONNECTION.ordinal()] = 13;
        }
        catch (NoSuchFieldError e)
        {
        }
        try
        {
            $SwitchMap$com$ongraph$common$enums$NotificationType[NotificationType.SECRETBOARD_ACCEPT_CONNECTION.ordinal()] = 14;
        }
        catch (NoSuchFieldError e)
        {
        }
        try
        {
            $SwitchMap$com$ongraph$common$enums$NotificationType[NotificationType.SECRETBOARD_REJECT_CONNECTION.ordinal()] = 15;
        }
        catch (NoSuchFieldError e)
        {
        }
        try
        {
            $SwitchMap$com$ongraph$common$enums$NotificationType[NotificationType.SECRETBOARD_ALL_POST.ordinal()] = 16;
        }
        catch (NoSuchFieldError e)
        {
        }
        try
        {
            $SwitchMap$com$ongraph$common$enums$NotificationType[NotificationType.SECRETBOARD_FEED.ordinal()] = 17;
        }
        catch (NoSuchFieldError e)
        {
        }
        try
        {
            // FOLLOW_USER takes the highest label, 18; any constant added to the enum without a
            // block here maps to 0.
            $SwitchMap$com$ongraph$common$enums$NotificationType[NotificationType.FOLLOW_USER.ordinal()] = 18;
        }
        catch (NoSuchFieldError e)
        {
        }
    }
}
