/*
 * Acts as the single listener a LockScreenMiniAppFragment hands out for three roles: id selection,
 * a grid/list layout toggle, and a Retrofit response. Selection events go to the fragment's
 * not-for-me or add-to-home handler, but only while the fragment still has an activity. The toggle
 * logs an event, writes the chosen layout into two UserPrefs flags and rebuilds the fragment's
 * lists. The response is parsed for an appHomeDto array. If its first entry has view type
 * LUCKY_SCRATCH_CARD_ASYNC, that entry is wrapped and inserted near the top of the fragment's grid
 * items, and the grid adapter is told of that one insertion.
 */
package org.jalnefen.inputmethod.payboard.ui.lock_ads_board.lock_fragment;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.elrevik.common.models.MiniAppWrapModel;
import com.elrevik.common.models.app_home.AppHomeDTO;
import com.elrevik.common.models.app_home.AppHomeDataViewType;
import com.elrevik.common.utils.UserPrefs;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONObject;
import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;
import org.jalnefen.inputmethod.payboard.ui.BooleanCallback;
import org.jalnefen.inputmethod.payboard.ui.IdSelectionListener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class AppHomeCallback implements IdSelectionListener, Callback, BooleanCallback {
    /**
     * The fragment whose lists, adapter and handlers every callback here reads or changes; it is
     * fixed at construction.
     */
    public final LockScreenMiniAppFragment fragment;

    public AppHomeCallback(LockScreenMiniAppFragment lockScreenMiniAppFragment) {
        this.fragment = lockScreenMiniAppFragment;
    }

    @Override // org.jalnefen.inputmethod.payboard.ui.IdSelectionListener
    public final void onIdDeselected(Long l) {
        LockScreenMiniAppFragment lockScreenMiniAppFragment = this.fragment;
        // The event is dropped when the fragment is detached (no activity) or the id is null, so
        // the handler never runs without a host.
        if (lockScreenMiniAppFragment.getActivity() != null && l != null) {
            lockScreenMiniAppFragment.onNotForMeClick(l);
        }
    }

    @Override // org.jalnefen.inputmethod.payboard.ui.IdSelectionListener
    public final void onIdSelected(Long l) {
        LockScreenMiniAppFragment lockScreenMiniAppFragment = this.fragment;
        // Uses the same guard as deselection; a non-null id goes to the add-to-home handler
        // instead.
        if (lockScreenMiniAppFragment.getActivity() != null && l != null) {
            lockScreenMiniAppFragment.onAddToHomeClick(l);
        }
    }

    @Override // org.jalnefen.inputmethod.payboard.ui.BooleanCallback
    public final void onResult(boolean isGridSelected) {
        LockScreenMiniAppFragment lockScreenMiniAppFragment = this.fragment;
        if (isGridSelected) {
            PayBoardIndicApplication.logFirebaseEvent("grid_view_selected");
            UserPrefs userPrefs = UserPrefs.getInstance();
            PayBoardIndicApplication payBoardIndicApplication = PayBoardIndicApplication.getInstance();
            // getClass() throws if getInstance() returned null; the setter itself is static and
            // takes the application instance.
            userPrefs.getClass();
            UserPrefs.setListingDefaultView(payBoardIndicApplication, true);
            UserPrefs userPrefs2 = UserPrefs.getInstance();
            PayBoardIndicApplication payBoardIndicApplication2 = PayBoardIndicApplication.getInstance();
            userPrefs2.getClass();
            UserPrefs.setGridServerDefault(payBoardIndicApplication2, false);
            // Runs after both flags are written, and the return keeps the list branch below from
            // also running.
            lockScreenMiniAppFragment.populateLists(true);
            return;
        }
        PayBoardIndicApplication.logFirebaseEvent("list_view_selected");
        UserPrefs userPrefs3 = UserPrefs.getInstance();
        PayBoardIndicApplication payBoardIndicApplication3 = PayBoardIndicApplication.getInstance();
        userPrefs3.getClass();
        UserPrefs.setListingDefaultView(payBoardIndicApplication3, false);
        UserPrefs userPrefs4 = UserPrefs.getInstance();
        PayBoardIndicApplication payBoardIndicApplication4 = PayBoardIndicApplication.getInstance();
        userPrefs4.getClass();
        UserPrefs.setGridServerDefault(payBoardIndicApplication4, true);
        lockScreenMiniAppFragment.populateLists(true);
    }

    @Override // retrofit2.Callback
    public final void onFailure(Call apiCall, Throwable th) {
        Intrinsics.checkNotNullParameter(apiCall, "call");
        Intrinsics.checkNotNullParameter(th, "t");
    }

    @Override // retrofit2.Callback
    public final void onResponse(Call apiCall, Response apiResponse) {
        Intrinsics.checkNotNullParameter(apiCall, "call");
        Intrinsics.checkNotNullParameter(apiResponse, "response");
        Object responseBody = apiResponse.body();
        // Retrofit gives a null body for unsuccessful responses, and then nothing happens.
        if (responseBody != null) {
            try {
                Intrinsics.checkNotNull(responseBody);
                // string() consumes the OkHttp body, so it can be read only once.
                String json = ((ResponseBody) responseBody).string();
                JSONObject jSONObject = new JSONObject(json);
                jSONObject.toString();
                // The TypeToken keeps the generic List<AppHomeDTO> type, so Gson builds AppHomeDTO
                // elements rather than maps.
                Type type = new TypeToken<List<AppHomeDTO>>() {
                }.getType();
                // A response without the appHomeDto key is ignored, and any parse error is
                // swallowed by the catch below.
                if (jSONObject.has("appHomeDto")) {
                    boolean hasItems = false;
                    List appHomeresponse = (List) new Gson().fromJson(jSONObject.getJSONArray("appHomeDto").toString(), type);
                    Intrinsics.checkNotNullExpressionValue(appHomeresponse, "appHomeresponse");
                    if (!appHomeresponse.isEmpty()) {
                        hasItems = true;
                    }
                    if (hasItems) {
                        // Only the first element is examined; any later DTOs have no effect.
                        AppHomeDataViewType viewtype = ((AppHomeDTO) appHomeresponse.get(0)).getViewtype();
                        if (viewtype == AppHomeDataViewType.LUCKY_SCRATCH_CARD_ASYNC) {
                            LockScreenMiniAppFragment lockScreenMiniAppFragment = this.fragment;
                            AppHomeDTO scratchCardAppHomeDTO = (AppHomeDTO) appHomeresponse.get(0);
                            lockScreenMiniAppFragment.getClass();
                            Intrinsics.checkNotNullParameter(scratchCardAppHomeDTO, "scratchCardAppHomeDTO");
                            MiniAppWrapModel miniAppWrapModel = new MiniAppWrapModel();
                            miniAppWrapModel.setScratchCardList(scratchCardAppHomeDTO);
                            ArrayList<MiniAppWrapModel> arrayList = lockScreenMiniAppFragment.getGridItems();
                            if (arrayList != null) {
                                // With two or more grid items the card goes to index 1, behind the
                                // first row: [a, b] becomes [a, card, b]. With zero or one item it
                                // goes first: [a] becomes [card, a].
                                if (arrayList.size() > 1) {
                                    arrayList.add(1, miniAppWrapModel);
                                    RecyclerView.Adapter adapter = lockScreenMiniAppFragment.getGridAdapter();
                                    if (adapter != null) {
                                        // The adapter is told an item was inserted at the
                                        // position the card took.
                                        adapter.notifyItemInserted(1);
                                    }
                                } else {
                                    arrayList.add(0, miniAppWrapModel);
                                    RecyclerView.Adapter adapter = lockScreenMiniAppFragment.getGridAdapter();
                                    if (adapter != null) {
                                        adapter.notifyItemInserted(0);
                                    }
                                }
                            }
                        }
                    }
                }
            } catch (Exception unused) {
            }
        }
    }
}
