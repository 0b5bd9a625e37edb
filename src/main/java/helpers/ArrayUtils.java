package helpers;

import android.content.Context;

import com.elrevik.common.appdb.database.AppDB;
import com.elrevik.common.models.DaldeNixChatResponse;
import com.elrevik.common.models.MiniAppModel;
import com.elrevik.common.models.MiniAppWrapModel;

import org.jalnefen.inputmethod.payboard.utils.AppUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Opening mini apps from the app lists and the "recent apps" rows built from the ones the user
 * opened: every open is counted in the stored mini app row (click frequency), and the recent rows
 * show the stored apps opened most often.
 */
public final class ArrayUtils {

    /** How many opened apps the recent rows show at most. */
    private static final int RECENT_LIMIT = 10;

    private ArrayUtils() {
    }

    /** Opens the mini app and counts the open for the recent rows. */
    public static void openMiniApp(Context context, MiniAppModel miniAppModel) {
        if (context == null || miniAppModel == null) {
            return;
        }
        recordOpen(context, miniAppModel);
        AppUtils.openMiniApp(context, miniAppModel, false, true);
    }

    /** A tap on an app of a list or of the recent row: opened and counted. */
    public static void addRecent(Context context, MiniAppModel miniAppModel) {
        openMiniApp(context, miniAppModel);
    }

    public static void launchMiniApp(Context context, MiniAppModel miniAppModel) {
        openMiniApp(context, miniAppModel);
    }

    /** A spend-rewards card's app, where the rewards are spent: opened and counted. */
    public static void openSpendRewards(Context context, MiniAppModel miniAppModel) {
        openMiniApp(context, miniAppModel);
    }

    /** The spotlight app of a card; cards without one do nothing. */
    public static void openSpotlightMiniApp(Context context, MiniAppModel spotlightMiniApp) {
        openMiniApp(context, spotlightMiniApp);
    }

    /**
     * The apps for the recent rows: the stored apps the user opened, most often opened first. The
     * recent rows already in list (from an earlier load) are taken out first, so a reload does not
     * add them twice. With onlyOffered, apps the answer no longer offers are left out.
     */
    public static ArrayList<MiniAppModel> getRecentDaldeNix(List<MiniAppWrapModel> list, DaldeNixChatResponse response,
                                                            boolean onlyOffered) {
        if (list != null) {
            Iterator<MiniAppWrapModel> iterator = list.iterator();
            while (iterator.hasNext()) {
                MiniAppWrapModel item = iterator.next();
                if (item != null && (item.getRecentDaldeNix() != null || item.getRecentGridMiniAppModel() != null)) {
                    iterator.remove();
                }
            }
        }
        List<MiniAppModel> opened = AppDB.getInstance(org.jalnefen.inputmethod.indic.PayBoardIndicApplication.getInstance())
                .miniAppModelDao().fetchRecentMiniApps(RECENT_LIMIT);
        ArrayList<MiniAppModel> recent = new ArrayList<>();
        if (opened == null) {
            return recent;
        }
        Set<Long> offered = null;
        if (onlyOffered && response != null && response.getData() != null && response.getData().getApplications() != null) {
            offered = new HashSet<>();
            for (MiniAppModel app : response.getData().getApplications()) {
                offered.add(app.getId());
            }
        }
        for (MiniAppModel app : opened) {
            if (offered == null || offered.contains(app.getId())) {
                recent.add(app);
            }
        }
        return recent;
    }

    public static ArrayList<MiniAppModel> extractDaldeNix(List<MiniAppWrapModel> list, DaldeNixChatResponse response,
                                                          boolean onlyOffered) {
        return getRecentDaldeNix(list, response, onlyOffered);
    }

    private static void recordOpen(Context context, MiniAppModel miniAppModel) {
        AppDB db = AppDB.getInstance(context.getApplicationContext());
        MiniAppModel stored = db.miniAppModelDao().fetMiniAppData(miniAppModel.getId());
        int opens = stored != null ? stored.getClickFrequency() : miniAppModel.getClickFrequency();
        miniAppModel.setClickFrequency(opens + 1);
        db.miniAppModelDao().insertData(miniAppModel);
    }

    /** The value, which must not be null. */
    public static <T> T checkNotNull(T value) {
        if (value == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return value;
    }
}
