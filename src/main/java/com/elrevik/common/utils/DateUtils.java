package com.elrevik.common.utils;

import java.text.SimpleDateFormat;

/**
 * Date formats of stored user data.
 */
public final class DateUtils {

    /** Date of birth as stored in the preferences (same format as CommunityDataHolder.DATE_FORMAT). */
    public static final SimpleDateFormat DATE_FORMAT = AppConstants.shortDateFormat;

    private DateUtils() {
    }
}
