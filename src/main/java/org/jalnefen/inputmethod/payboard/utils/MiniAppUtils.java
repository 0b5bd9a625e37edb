package org.jalnefen.inputmethod.payboard.utils;

import android.content.Context;

import com.elrevik.common.models.MiniAppModel;

import java.util.List;

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;

/**
 * The user's own mini apps, kept in LocalDB: the apps the user added, and the ids of those the user
 * removed, which a refresh must not bring back.
 */
public final class MiniAppUtils {

    private MiniAppUtils() {
    }

    /** Adds the app to the user's apps (in place of an older copy of it); it is no longer removed. */
    public static void addMiniApp(Context context, MiniAppModel miniAppModel) {
        LocalDB localDB = LocalDB.getInstance();
        List<MiniAppModel> apps = localDB.getAddedMiniApps(context);
        for (int i = apps.size() - 1; i >= 0; i--) {
            if (apps.get(i).getId() == miniAppModel.getId()) {
                apps.remove(i);
            }
        }
        apps.add(miniAppModel);
        localDB.setAddedMiniApps(context, apps);
        List<String> removed = localDB.getRemovedMiniAppIds(context);
        if (removed.remove(String.valueOf(miniAppModel.getId()))) {
            localDB.setRemovedMiniAppIds(context, removed);
        }
    }

    public static boolean isMiniAppRemoved(long id) {
        return LocalDB.getInstance().getRemovedMiniAppIds(PayBoardIndicApplication.getInstance()).contains(String.valueOf(id));
    }
}
