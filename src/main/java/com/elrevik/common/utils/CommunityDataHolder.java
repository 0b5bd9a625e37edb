package com.elrevik.common.utils;

import androidx.lifecycle.MutableLiveData;

import com.elrevik.common.models.TradeMarketDTO;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * Process-wide values shared between screens: the date formats used for display and for the
 * profile's date of birth, the pattern that finds [bracketed] parts of a text, and the live data
 * that carries the latest trade market prices, today's steps and the walkers' community rewards.
 */
public final class CommunityDataHolder {

    /** Date of birth as sent to and read back from the profile (same format as DateUtils). */
    public static final SimpleDateFormat DATE_FORMAT = AppConstants.shortDateFormat;

    /** Dates and times shown next to messages and sale deadlines. */
    public static final SimpleDateFormat chatMessageDateFormat = AppConstants.dateTimeFormat;

    /** Transaction dates for users of the English app language. */
    public static final SimpleDateFormat englishDateFormat = new SimpleDateFormat("dd MMMM yyyy, hh:mm a", Locale.ENGLISH);

    /** Transaction dates in the device's language. */
    public static final SimpleDateFormat localDateFormat = new SimpleDateFormat("dd MMMM yyyy, hh:mm a", Locale.getDefault());

    /** The time of a copied chat message ("[time] sender: message"). */
    public static final SimpleDateFormat messageTimeFormat = chatMessageDateFormat;

    /** Bidding expiry dates. */
    public static final SimpleDateFormat dateFormat = AppConstants.longDateTimeFormat;

    /** Shop ownership expiry dates. */
    public static final SimpleDateFormat formatter = AppConstants.longDateFormat;

    /** A part of a text between square brackets; group 1 is the text inside them. */
    public static final Pattern pattern = Pattern.compile("\\[(.*?)\\]");

    /** Today's steps of the step counter. */
    public static final MutableLiveData<Integer> stepsLiveData = new MutableLiveData<>();

    /** M91 rewards collected by the walkers' community, from its first page. */
    public static final MutableLiveData<Double> totalM91Rewards = new MutableLiveData<>();

    /** The latest trade market figures. */
    public static final MutableLiveData<TradeMarketDTO> tradeMarketDTOMutableLiveData = new MutableLiveData<>();

    /** The latest closing price of Rovi. */
    public static final MutableLiveData<Double> roviCurrentMarketValue = new MutableLiveData<>();

    /** The latest closing price of M91. */
    public static final MutableLiveData<Double> m91CurrentMarketValue = new MutableLiveData<>();

    private CommunityDataHolder() {
    }
}
