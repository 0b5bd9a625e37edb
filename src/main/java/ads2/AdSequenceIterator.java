/*
 * Builds and walks a rotating list of ad units for one placement. loadSequence reads a JSON list
 * of units from the app's key-value store, keeps those with a known ad type, and repeats each by
 * its count into sequence, capped near adCounter. next() hands out entries in order through
 * position, rebuilding the list whenever it runs past the end. It skips entries matching
 * failedType, which the banner failure listeners set so that the replacement ad comes from another
 * network. The constructor loads once; every later load happens inside next().
 */
package ads2;

import android.content.Context;

import com.google.gson.Gson;
import com.elrevik.common.appdb.database.AppDB;
import com.elrevik.common.utils.UserPrefs;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import keyboard91.custom_widgets.AdSequenceModel;
import keyboard91.custom_widgets.AdType;

import org.jalnefen.inputmethod.payboard.ads.MyAdViewIterator$setAppAdSequenceList$typeToken$1;

public final class AdSequenceIterator {
    /**
     * Index of the entry next() returns next; reset to 0 when it passes the end of sequence.
     */
    public int position = 0;
    public final ArrayList<keyboard91.custom_widgets.AdSequenceModel> sequence = new ArrayList();
    /**
     * Cleared whenever next() wraps, so a failed network is skipped for the rest of one pass only.
     */
    public AdType failedType = null;
    /**
     * Initial value only; loadSequence overwrites it from preferences, where an unset value gives
     * 10.
     */
    public int adCounter = 5;
    public final Context context;
    public final String placement;

    /** Marks the network whose ad just failed, so next() skips it until the list wraps. */
    public final void setFailedType(AdType failedType) {
        this.failedType = failedType;
    }

    /**
     * An exception while loading is printed and leaves sequence empty, so the first next() call
     * tries the load again.
     */
    public AdSequenceIterator(Context context, String placement) {
        this.context = context;
        this.placement = placement;
        try {
            loadSequence(context);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final keyboard91.custom_widgets.AdSequenceModel next() {
        // On an empty list it reloads but still returns null, so a caller gets a unit at the
        // earliest on the following call.
        if (this.sequence.size() == 0) {
            try {
                loadSequence(this.context);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }
        // Passing the end starts a new pass: the list is rebuilt from the currently stored data
        // and the failed network is forgotten.
        if (this.position >= this.sequence.size()) {
            this.position = 0;
            this.failedType = null;
            try {
                loadSequence(this.context);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // A reload that yields no usable units leaves the list empty; one that throws keeps the
        // previous entries, because clear() comes after parsing.
        if (this.sequence.size() == 0) {
            return null;
        }
        keyboard91.custom_widgets.AdSequenceModel ad =
                this.sequence.get(this.position);
        this.position++;

        // Skip ads of the network that failed last
        AdType failedType = this.failedType;
        if (failedType != null && failedType == ad.getAdType()) {
            // The recursion ends because each call advances position and the wrap clears
            // failedType. E.g. [ADMOB, UNITY, ADMOB] at position 1 with failedType UNITY reads
            // UNITY, recurses and returns the ADMOB at index 2.
            return next();
        }

        return ad;
    }

    /**
     * Rebuilds sequence in place from stored JSON. If no JSON is stored, Gson returns null and the
     * loop below throws before clear(), so the old sequence survives and the exception reaches the
     * caller.
     */
    public final void loadSequence(Context context) {
        int i;
        UserPrefs.getInstance().getClass();
        // Cap for the built list, read from the pay_board_user_data preferences.
        adCounter = context.getSharedPreferences("pay_board_user_data", Context.MODE_PRIVATE)
                .getInt("AD_COUNTER", 10);
        // Supplies the generic list type so Gson builds elements that the casts below can treat as
        // AdSequenceModel.
        Type typeToken = new MyAdViewIterator$setAppAdSequenceList$typeToken$1().getType();
        String str = this.placement;
        String json;
        // Placement-specific ad unit list if stored, else the generic one
        selection:
        {
            // A known placement uses its own key only when that key holds a value. Otherwise
            // control falls through the later checks, which cannot match, to the generic
            // AD_UNIT_IDS_V1 key; a null placement also ends there.
            if (str != null && str.equals("home_page")) {
                UserPrefs.getInstance().getClass();
                if (AppDB.getInstance(context.getApplicationContext()).keyValueLocalStorageDao().getStringValueFor("AD_UNIT_IDS_V1_HOME")
                        != null) {
                    UserPrefs.getInstance().getClass();
                    json = AppDB.getInstance(context.getApplicationContext()).keyValueLocalStorageDao().getStringValueFor("AD_UNIT_IDS_V1_HOME");
                    break selection;
                }
            }
            if (str != null && str.equals("pay_page")) {
                UserPrefs.getInstance().getClass();
                if (AppDB.getInstance(context.getApplicationContext()).keyValueLocalStorageDao().getStringValueFor("AD_UNIT_IDS_V1_PAY")
                        != null) {
                    UserPrefs.getInstance().getClass();
                    json = AppDB.getInstance(context.getApplicationContext()).keyValueLocalStorageDao().getStringValueFor("AD_UNIT_IDS_V1_PAY");
                    break selection;
                }
            }
            if (str != null && str.equals("play_page")) {
                UserPrefs.getInstance().getClass();
                if (AppDB.getInstance(context.getApplicationContext()).keyValueLocalStorageDao().getStringValueFor("AD_UNIT_IDS_V1_PLAY")
                        != null) {
                    UserPrefs.getInstance().getClass();
                    json = AppDB.getInstance(context.getApplicationContext()).keyValueLocalStorageDao().getStringValueFor("AD_UNIT_IDS_V1_PLAY");
                    break selection;
                }
            }
            if (str != null && str.equals("wallet")) {
                UserPrefs.getInstance().getClass();
                if (AppDB.getInstance(context.getApplicationContext()).keyValueLocalStorageDao()
                        .getStringValueFor("AD_UNIT_IDS_V1_WALLET")
                        != null) {
                    UserPrefs.getInstance().getClass();
                    json = AppDB.getInstance(context.getApplicationContext())
                            .keyValueLocalStorageDao()
                            .getStringValueFor("AD_UNIT_IDS_V1_WALLET");
                } else {
                    UserPrefs.getInstance().getClass();
                    json = AppDB.getInstance(context.getApplicationContext()).keyValueLocalStorageDao().getStringValueFor("AD_UNIT_IDS_V1");
                }
            } else {
                UserPrefs.getInstance().getClass();
                json = AppDB.getInstance(context.getApplicationContext())
                        .keyValueLocalStorageDao()
                        .getStringValueFor("AD_UNIT_IDS_V1");
            }
        }

        Object fromJson = new Gson().fromJson(json, typeToken);
        Iterable iterable = (Iterable) ((java.util.List) fromJson);
        ArrayList destination = new ArrayList();
        for (Object element : iterable) {
            // Units whose ad type is unrecognised are dropped before any counting.
            if (((keyboard91.custom_widgets.AdSequenceModel) element).getAdType() != null) {
                destination.add(element);
            }
        }
        // The filtered units are used in the order the server sent them.
        List adUnits = new ArrayList(destination);
        this.sequence.clear();

        // Repeat each ad unit by its count while the sequence stays within the ad counter
        for (Object obj : adUnits) {
            keyboard91.custom_widgets.AdSequenceModel adUnit = (keyboard91.custom_widgets.AdSequenceModel) obj;
            int num = adUnit.getCount();
            // A count of zero or less adds nothing for that unit.
            if (num >= 1) {
                i = 1;
                // The size check runs before each add, so the list can end one entry past
                // adCounter. E.g. adCounter 10, A with count 3 then B with count 20: A A A, then B
                // is added at sizes 3 to 10, giving 8 B entries and 11 in all; any later unit adds
                // nothing.
                while (this.sequence.size() <= this.adCounter) {
                    this.sequence.add(adUnit);
                    AdType adType = adUnit.getAdType();
                    if (adType != null) {
                        adType.ordinal();
                    }
                    // Stops once this unit has been added count times.
                    if (i == num) {
                        break;
                    }
                    i++;
                }
            }
        }
    }
}
