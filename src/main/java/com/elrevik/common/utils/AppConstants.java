/*
 * Holds shared constants: prebuilt SimpleDateFormat instances for several date and date-time
 * patterns, two small numeric limits, a list of keyword strings, and enums that carry string tags.
 * Every field of an interface is implicitly public, static and final. Each formatter is therefore
 * one shared instance, created when the interface is first initialized. During that
 * initialization, dateTimeFormat takes its value from createDateTimeFormat.
 */
package com.elrevik.common.utils;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.List;

public interface AppConstants {
    SimpleDateFormat shortDateFormat = new SimpleDateFormat("dd-MM-yyyy");
    SimpleDateFormat dateTimeFormat = createDateTimeFormat();
    SimpleDateFormat longDateTimeFormat = new SimpleDateFormat("dd MMMM yyyy, HH:mm");
    SimpleDateFormat longDateFormat = new SimpleDateFormat("dd MMMM yyyy");
    /** The transaction history's dates: the English and the local form. */
    SimpleDateFormat sdfTransactionHistory = CommunityDataHolder.englishDateFormat;
    SimpleDateFormat sdfTransactionHistoryOhterLang = CommunityDataHolder.localDateFormat;

    interface SizeConstants {
        Long pageSizeLimit = 149L;
    }

    interface NumericConstants {
        Long retryLimit = 3L;
    }

    /**
     * Fixed-size list from Arrays.asList: set and get work, but add or remove throws
     * UnsupportedOperationException. Entries mix plain words in Latin and Devanagari script with
     * dotted forms such as "R.E.F.E.R" and ".*Refe.*". These act as regular expressions only if a
     * caller matches them that way.
     */
    List<String> referralKeywords = Arrays.asList(
            "RefeCode",
            "referalCode",
            "referral",
            "code",
            "Refer",
            "रेफर",
            "कोड",
            "डाल",
            ".*Refe.*",
            "रेफल",
            "रेफरल",
            "रेफरलकोड",
            "ref.kode",
            "ref",
            "profile",
            "स्पेस",
            "Space",
            "प्रोफाइल",
            "dale",
            "paye",
            "\u0938\u094D\u092A\u0947\u0938\u092E\u0924\u091B\u094B\u0921\u093C\u0928\u093E",
            "यूजर",
            "whatsapp",
            "Raferkode",
            "chut",
            "maa",
            "activate",
            "रे.फ.र.को.ड",
            "वॉलेट",
            "कमाई",
            "R.E.F.E.R C.O.D.E",
            "R.E.F.E.R",
            "C.O.D.E",
            "भरे",
            "fill",
            "Yujar",
            "Call",
            "Kode",
            "Rafe",
            "Rafe",
            "रे.फ.र.को.ड\n"
    );

    /**
     * Builds the formatter for dateTimeFormat. The returned instance prints day, abbreviated month
     * and year, then a comma and 24-hour hours and minutes.
     */
    static SimpleDateFormat createDateTimeFormat() {
        new SimpleDateFormat("dd-MMM-yyyy");
        SimpleDateFormat dateTimeFormat = new SimpleDateFormat("dd MMM yyyy, HH:mm");
        return dateTimeFormat;
    }

    enum ActivityType {
        BOOKMARK("bookmark"),
        FAVOURITE("favourite");

        public String activityTypeName;

        ActivityType(String activityTypeName) {
            this.activityTypeName = activityTypeName;
        }
    }

    enum ActivitySource {
        MALL_91_PRODUCT("mall91Product"),
        CHANNEL_CONTENT("channelContent"),
        AUDIO("audio"),
        STATUS("STATUS");

        public String activitySourceName;

        ActivitySource(String activitySourceName) {
            this.activitySourceName = activitySourceName;
        }
    }

    enum IMAGE_FROM {
        CAMERA, GALLERY
    }

    enum ResultType {
        SUCCESS, FAIL, WARNING, SECURITY
    }

    enum UserAccountType {
        BANK, UPI
    }

}
