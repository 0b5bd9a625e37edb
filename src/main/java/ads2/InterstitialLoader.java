/*
 * Loads a list of interstitial ad units and shows one from the first unit's network. loadAdUnitIds
 * parses the list from stored JSON for scratch-card screens, or from the placement string
 * otherwise, and drops units with no ad type. showAd takes the first usable unit: AdMob is loaded
 * directly with a progress callback and a timeout, while Unity is first initialised and then
 * carried on by UnityInitListener, UnityInterstitialLoadListener and
 * UnityInterstitialShowListener. The handler, callback and the two Unity listeners are shared with
 * those classes, which read them back through this object.
 */
package ads2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;

import ads.InterstitialLoadCallback;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.gson.Gson;
import com.elrevik.common.appdb.database.AppDB;
import com.elrevik.common.utils.UserPrefs;
import com.unity3d.ads.UnityAds;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import keyboard91.custom_widgets.AdSequenceModel;
import keyboard91.custom_widgets.AdType;

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;
import org.jalnefen.inputmethod.payboard.ads.MyInterstitialAdmob$loadAdUnitIds$typeToken$1;
import org.jalnefen.inputmethod.payboard.ui.GenericActivityForFragment;
import org.jalnefen.inputmethod.payboard.utils.scratchCard.ScratchTransparentActivity;

public final class InterstitialLoader {
    public final Context context;
    public final String placement;
    public InterstitialAd interstitial;
    /**
     * Seconds before timeOut is reported, multiplied by 1000 for the delay, so 5000 ms.
     */
    public final int timeoutSeconds = 5;
    /**
     * Main-looper handler, so the timeout runnables run on the UI thread. The Unity load listener
     * clears it with removeCallbacksAndMessages(null), which drops every pending post on it.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Optional; every use is null-checked, and it can be set after construction.
     */
    public AdLoadCallback callback;
    public List<AdSequenceModel> adUnits;
    /**
     * Created once per loader and handed to every Unity load and show that this loader starts.
     */
    public final UnityInterstitialLoadListener loadListener = new UnityInterstitialLoadListener(this);
    public final UnityInterstitialShowListener showListener = new UnityInterstitialShowListener();

    public InterstitialLoader(Context context, String placement) {
        this.context = context;
        this.placement = placement;
        // Parse failures are caught inside and leave adUnits null; showAd then tries again.
        loadAdUnitIds();
    }

    public final void loadAdUnitIds() {
        try {
            Type typeToken = new MyInterstitialAdmob$loadAdUnitIds$typeToken$1().getType();
            String unitJson;
            // Both scratch-card screen types read the same stored key.
            if (this.context instanceof ScratchTransparentActivity) {
                UserPrefs.getInstance().getClass();
                unitJson = AppDB.getInstance(this.context.getApplicationContext()).keyValueLocalStorageDao().getStringValueFor("AD_UNIT_IDS_SCRATCH");
            } else if (this.context instanceof GenericActivityForFragment) {
                UserPrefs.getInstance().getClass();
                unitJson = AppDB.getInstance(this.context.getApplicationContext()).keyValueLocalStorageDao().getStringValueFor("AD_UNIT_IDS_SCRATCH");
            } else {
                // Elsewhere the placement string itself is parsed as the JSON list.
                unitJson = this.placement;
            }
            Gson gson = new Gson();
            // Gson returns null for null input, which leaves adUnits null.
            List list = (List) gson.fromJson(unitJson, typeToken);
            this.adUnits = list;
            ArrayList filtered;
            if (list != null) {
                filtered = new ArrayList();
                for (Object element : list) {
                    if (((AdSequenceModel) element).getAdType() != null) {
                        filtered.add(element);
                    }
                }
            } else {
                filtered = null;
            }
            this.adUnits = filtered;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void showAd() {
        // "power" is the PowerManager service name.
        Object systemService = this.context.getSystemService("power");
        PowerManager powerManager = (PowerManager) systemService;
        Boolean interactive = powerManager != null ? powerManager.isInteractive() : null;
        // Skips showing only when the device is known to be non-interactive, e.g. screen off; a
        // missing PowerManager does not block the ad.
        if (interactive != null && !interactive.booleanValue()) {
            return;
        }

        // Retries the parse lazily when the constructor's attempt left nothing.
        if (this.adUnits == null) {
            loadAdUnitIds();
        }

        List<AdSequenceModel> current = this.adUnits;
        ArrayList filtered;
        if (current != null) {
            filtered = new ArrayList();
            for (Object element : current) {
                if (((AdSequenceModel) element).getAdType() != null) {
                    filtered.add(element);
                }
            }
        } else {
            filtered = null;
        }
        this.adUnits = filtered;
        if (filtered == null || filtered.isEmpty()) {
            return;
        }

        // Always the first usable unit; this loader does not rotate through the list.
        AdSequenceModel adUnit = this.adUnits.get(0);

        if (adUnit == null) {
            return;
        }

        AdType adType = adUnit.getAdType();
        if (adType == null) {
            return;
        }

        switch (adType) {
            case ADMOB:
                if (callback != null) {
                    callback.progressVisible();
                }
                // Report a timeout if loading takes too long
                handler.postDelayed(() -> {
                    if (callback != null) {
                        callback.timeOut();
                    }
                }, timeoutSeconds * 1000L);

                com.google.android.gms.ads.MobileAds.initialize(context);
                AdRequest adRequest = new AdRequest.Builder().build();
                // The load result goes to InterstitialLoadCallback, which is handed this loader.
                InterstitialAd.load(context, adUnit.getAdUnitId(), adRequest,
                        new InterstitialLoadCallback(
                                this, 2));
                PayBoardIndicApplication.logEvent("ADMOB_INTERSTITIAL_ON_SCRATCH_REQUEST");
                break;
            case UNITY:
                // Unity is initialised with the unit's account id. The progress display, timeout
                // and actual load happen in UnityInitListener once initialisation completes, so
                // nothing is shown or timed before then.
                UnityAds.initialize(context,
                        adUnit.getAccountId(),
                        false, new UnityInitListener(this, adUnit));
                break;
            // Other ad types return without notifying the callback.
            default:
                break;
        }
    }
}
