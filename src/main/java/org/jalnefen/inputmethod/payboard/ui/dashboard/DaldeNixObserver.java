/*
 * Applies updates for DaldeNixFragmentNew, with changeId choosing the branch. Id 0 takes a
 * ResponseBody and closes the spotlight card in green; ids outside 0 to 3 do the same in the error
 * color. Id 1 takes a chat response and splices recent apps into the fragment's lists. Id 2 places
 * a merchandise list at the head of both lists. Id 3 rebuilds both lists from the category
 * response. The observer keeps no state of its own: it edits the fragment's favouriteDaldeNix and
 * daldeNixList in place and then asks the fragment to redraw.
 */
package org.jalnefen.inputmethod.payboard.ui.dashboard;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.money91.R;
import com.elrevik.common.appdb.dao.MiniAppModelDao;
import com.elrevik.common.appdb.database.AppDB;
import com.elrevik.common.models.MiniAppCategoryWrapModel;
import com.elrevik.common.models.MiniAppModel;
import com.elrevik.common.models.MiniAppWrapModel;
import com.elrevik.common.models.DaldeNixChatResponse;
import com.elrevik.common.models.DaldeNixResponse;
import com.elrevik.common.models.OneAppCategoryModel;
import com.elrevik.common.rest.PayBoardApi;
import com.elrevik.common.utils.RequestCodes;
import com.elrevik.common.utils.ScrollStateAware;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import okhttp3.ResponseBody;

import kotlin.jvm.internal.Intrinsics;
import helpers.ArrayUtils;
import resources.ResourceLookup;
import services.ServiceFactory;
import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;
import org.jalnefen.inputmethod.payboard.ui.dashboard.home.HomeParentFragment;
import app.background.StringResolver;

public final class DaldeNixObserver implements Observer {
    /**
     * Fixed at construction and read by both onChanged and handleResponse, so one instance serves
     * a single kind of update for its whole life.
     */
    public final int changeId;
    /**
     * Owner whose lists, resources and views every branch reads or changes.
     */
    public final DaldeNixFragmentNew fragment;

    /**
     * Only changeId decides the outcome; the body's content is checked for null and otherwise
     * ignored.
     */
    public final void handleResponse(ResponseBody response) {
        switch (this.changeId) {
            case 0: {
                Intrinsics.checkNotNullParameter(response, "it");
                FragmentActivity activity = this.fragment.getActivity();
                // The loading flag is set only when the host is a DashBoardActivity; any other
                // host, or no activity at all, skips it, but the card is still removed.
                if (activity instanceof DashBoardActivity) {
                    ((DashBoardActivity) activity).loadingFlag = true;
                }
                // Fragment.getResources needs an attached fragment, so this runs only while the
                // fragment has a context.
                this.fragment.removeSpotlightCard(this.fragment.getResources().getColor(R.color.text_green));
                return;
            }
            default:
                Intrinsics.checkNotNullParameter(response, "it");
                // Any changeId other than 0 that reaches here, including values the switch in
                // onChanged does not list, removes the card with the error color.
                this.fragment.removeSpotlightCard(this.fragment.getResources().getColor(R.color.kyc_error_color));
                return;
        }
    }

    @Override
    public void onChanged(Object t) {
        // Scratch holder for a resolved label or message. It starts empty, so a missing context or
        // a non-ScrollStateAware application leaves an empty name or message.
        String str = "";
        switch (this.changeId) {
            case 0:
                handleResponse((ResponseBody) t);
                return;
            case 1: {
                DaldeNixChatResponse it = (DaldeNixChatResponse) t;
                Intrinsics.checkNotNullParameter(it, "it");
                // The stored mini-app rows for the two ids held in RequestCodes.requestCodeSecond
                // and requestCodeThird are deleted before the recent list is built. The same ids
                // are deleted again after the redraw.
                MiniAppModelDao dao = AppDB.getInstance(PayBoardIndicApplication.getInstance()).miniAppModelDao();
                Number walletAppId = RequestCodes.requestCodeSecond;
                Intrinsics.checkNotNullExpressionValue(walletAppId, "WALLET91_APP_ID");
                dao.deleteMiniAppData(walletAppId.longValue());
                MiniAppModelDao dao2 = AppDB.getInstance(PayBoardIndicApplication.getInstance()).miniAppModelDao();
                Number walletAppIdV2 = RequestCodes.requestCodeThird;
                Intrinsics.checkNotNullExpressionValue(walletAppIdV2, "WALLET91_APP_ID_V2");
                dao2.deleteMiniAppData(walletAppIdV2.longValue());
                // The recent list is derived from favouriteDaldeNix and the chat response. A null
                // or empty result skips all insertion, but the list is still redrawn below.
                ArrayList recentDaldeNixFromDB = ArrayUtils.getRecentDaldeNix(this.fragment.favouriteDaldeNix, it, false);
                if (recentDaldeNixFromDB != null && !recentDaldeNixFromDB.isEmpty()) {
                    Intrinsics.checkNotNullExpressionValue(recentDaldeNixFromDB, "recentDaldeNixFromDB");
                    // Each recent app goes in at index 1, so later apps push earlier ones down.
                    // For recent apps A, B, C the list reads C, B, A from index 1, while slot 0,
                    // where mode 2 keeps merchandise, is left alone. add(1, …) needs at least one
                    // element already in the list.
                    for (MiniAppModel element : (Iterable<MiniAppModel>) recentDaldeNixFromDB) {
                        MiniAppWrapModel recentWrapModel = new MiniAppWrapModel();
                        OneAppCategoryModel recentCategoryModel = new OneAppCategoryModel();
                        Context context = this.fragment.getContext();
                        if (context != null) {
                            Context applicationContext = context.getApplicationContext();
                            String resolved;
                            // languageStrings is read through a cast to PayBoardIndicApplication.
                            // A null from the resolver falls back to the packaged recent_apps
                            // string.
                            if (applicationContext instanceof ScrollStateAware) {
                                resolved = StringResolver.resolve(applicationContext, R.string.recent_apps, ((PayBoardIndicApplication) applicationContext).languageStrings);
                                if (resolved == null) {
                                    resolved = ResourceLookup.getString(context, R.string.recent_apps, "context.resources.getString(resName)");
                                }
                            } else {
                                resolved = "";
                            }
                            // Literal backslash-n sequences in the text become real line breaks.
                            str = resolved.replace("\\n", "\n");
                        }
                        recentCategoryModel.setName(str);
                        recentWrapModel.setRecentDaldeNix(element);
                        recentWrapModel.setCategoryModel(recentCategoryModel);
                        ArrayList favourites = this.fragment.favouriteDaldeNix;
                        if (favourites != null) {
                            favourites.add(1, recentWrapModel);
                        }
                        // Reset so that an element seen with a null context gets an empty name
                        // rather than the previous element's label.
                        str = "";
                    }
                    // One extra grid-style entry holds the whole recent list and goes at index 1
                    // of daldeNixList, the list used for the grid view.
                    MiniAppWrapModel recentWrapModel2 = new MiniAppWrapModel();
                    OneAppCategoryModel recentCategoryModel2 = new OneAppCategoryModel();
                    Context context = this.fragment.getContext();
                    String categoryName;
                    if (context == null) {
                        categoryName = "";
                    } else {
                        Context applicationContext = context.getApplicationContext();
                        String resolved;
                        if (applicationContext instanceof ScrollStateAware) {
                            String fromResolver = StringResolver.resolve(applicationContext, R.string.recent_apps, ((PayBoardIndicApplication) applicationContext).languageStrings);
                            resolved = fromResolver == null
                                    ? ResourceLookup.getString(context, R.string.recent_apps, "context.resources.getString(resName)")
                                    : fromResolver;
                        } else {
                            resolved = "";
                        }
                        categoryName = resolved.replace("\\n", "\n");
                    }
                    recentCategoryModel2.setName(categoryName);
                    recentWrapModel2.setRecentGridMiniAppModel(recentDaldeNixFromDB);
                    recentWrapModel2.setCategoryModel(recentCategoryModel2);
                    ArrayList daldeNix = this.fragment.daldeNixList;
                    if (daldeNix != null) {
                        // Same index-1 placement and the same need for a non-empty list as the
                        // per-app entries.
                        daldeNix.add(1, recentWrapModel2);
                    }
                }
                // Redraws with false, while the layout toggle in SpotlightActionListener passes
                // true.
                this.fragment.showDaldeNixList(false);
                try {
                    // The two wallet ids are deleted again in reverse order, together with ids 255
                    // and 263. Any exception is caught here, so a database failure does not undo
                    // the list that was already drawn.
                    MiniAppModelDao dao3 = AppDB.getInstance(PayBoardIndicApplication.getInstance()).miniAppModelDao();
                    Number walletAppIdV2Again = RequestCodes.requestCodeThird;
                    Intrinsics.checkNotNullExpressionValue(walletAppIdV2Again, "WALLET91_APP_ID_V2");
                    dao3.deleteMiniAppData(walletAppIdV2Again.longValue());
                    MiniAppModelDao dao4 = AppDB.getInstance(PayBoardIndicApplication.getInstance()).miniAppModelDao();
                    Number walletAppIdAgain = RequestCodes.requestCodeSecond;
                    Intrinsics.checkNotNullExpressionValue(walletAppIdAgain, "WALLET91_APP_ID");
                    dao4.deleteMiniAppData(walletAppIdAgain.longValue());
                    AppDB.getInstance(PayBoardIndicApplication.getInstance()).miniAppModelDao().deleteMiniAppData(255L);
                    AppDB.getInstance(PayBoardIndicApplication.getInstance()).miniAppModelDao().deleteMiniAppData(263L);
                } catch (Exception e) {
                    e.getMessage();
                }
                return;
            }
            case 2: {
                // The mode-2 payload is the list of merchandise apps.
                List list = (List) t;
                Intrinsics.checkNotNullParameter(list, "it");
                ArrayList favourites = this.fragment.favouriteDaldeNix;
                // Slot 0 counts as merchandise only when its merchandise model is non-null.
                // Removing it first means a repeat update replaces the entry instead of stacking
                // it: [M, X, Y] with a new list becomes [M', X, Y], and with an empty list becomes
                // [X, Y].
                if (favourites != null && !favourites.isEmpty()
                        && ((MiniAppWrapModel) favourites.get(0)).getMerchandiseMiniAppModel() != null) {
                    favourites.remove(0);
                }
                ArrayList daldeNix = this.fragment.daldeNixList;
                if (daldeNix != null && !daldeNix.isEmpty()
                        && ((MiniAppWrapModel) daldeNix.get(0)).getMerchandiseMiniAppModel() != null) {
                    daldeNix.remove(0);
                }
                if (!((Collection) list).isEmpty()) {
                    // One wrap instance goes into both lists, so a change made through either list
                    // shows in the other.
                    MiniAppWrapModel merchandiseWrapperModel = new MiniAppWrapModel();
                    merchandiseWrapperModel.setMerchandiseMiniAppModel(list);
                    ArrayList currentFavourites = this.fragment.favouriteDaldeNix;
                    if (currentFavourites != null) {
                        currentFavourites.add(0, merchandiseWrapperModel);
                    }
                    if (daldeNix != null) {
                        daldeNix.add(0, merchandiseWrapperModel);
                    }
                }
                // The favourites are refreshed only after the merchandise slot is settled, and the
                // redraw comes last.
                DaldeNixFragmentNewGetFavouriteDaldeNixListKt.getFavouriteDaldeNixList(this.fragment);
                this.fragment.showDaldeNixList(false);
                return;
            }
            case 3: {
                DaldeNixResponse response = (DaldeNixResponse) t;
                Intrinsics.checkNotNullParameter(response, "it");
                int noError = DaldeNixFragmentNew.NO_ERROR;
                // The whole response is ignored while the fragment has no activity, yet the
                // merchandise request at the end still runs.
                if (this.fragment.getActivity() != null) {
                    Collection data = response.getData();
                    // Null or empty data shows the generic error with a true flag. Data that is
                    // present but comes with an HTTP status other than 200 leaves both lists and
                    // the screen unchanged.
                    if (data == null || data.isEmpty()) {
                        FragmentActivity requireActivity = this.fragment.requireActivity();
                        if (requireActivity != null) {
                            Context applicationContext = requireActivity.getApplicationContext();
                            if (applicationContext instanceof ScrollStateAware) {
                                // When the resolver yields null, the packaged something_went_wrong
                                // string is used instead.
                                str = StringResolver.resolve(applicationContext, R.string.something_went_wrong, ((PayBoardIndicApplication) applicationContext).languageStrings);
                                if (str == null) {
                                    str = ResourceLookup.getString(requireActivity, R.string.something_went_wrong, "context.resources.getString(resName)");
                                }
                            }
                            str = str.replace("\\n", "\n");
                        }
                        this.fragment.showError(str, true);
                    } else if (response.getHttpStatus() == 200) {
                        // favouriteDaldeNix is rebuilt flat, one wrap per app; categories with a
                        // null category model or null applications are skipped.
                        ArrayList favourites = this.fragment.favouriteDaldeNix;
                        if (favourites != null) {
                            favourites.clear();
                        }
                        // response.getData() is re-read on every pass rather than held in a local.
                        int categoryCount = response.getData().size();
                        for (int index = 0; index < categoryCount; index++) {
                            MiniAppCategoryWrapModel miniAppCategoryWrapModel = response.getData().get(index);
                            // Example: categories C1 with 3 apps, C2 with a null category model,
                            // and C3 with 2 apps give 5 flat wraps here and 2 grid wraps below.
                            if ((miniAppCategoryWrapModel != null ? miniAppCategoryWrapModel.getCategoryModel() : null) != null
                                    && miniAppCategoryWrapModel.getApplications() != null) {
                                int appCount = miniAppCategoryWrapModel.getApplications().size();
                                for (int appIndex = 0; appIndex < appCount; appIndex++) {
                                    MiniAppWrapModel miniAppWrap = new MiniAppWrapModel();
                                    miniAppWrap.setCategoryModel(miniAppCategoryWrapModel.getCategoryModel());
                                    miniAppWrap.setMiniAppModel(miniAppCategoryWrapModel.getApplications().get(appIndex));
                                    if (favourites != null) {
                                        favourites.add(miniAppWrap);
                                    }
                                }
                            }
                        }
                        // daldeNixList is rebuilt as one grid wrap per category, under the same
                        // skip rules.
                        ArrayList daldeNix = this.fragment.daldeNixList;
                        if (daldeNix != null) {
                            daldeNix.clear();
                        }
                        int gridCategoryCount = response.getData().size();
                        for (int index = 0; index < gridCategoryCount; index++) {
                            MiniAppCategoryWrapModel miniAppCategoryWrapModel2 = response.getData().get(index);
                            if ((miniAppCategoryWrapModel2 != null ? miniAppCategoryWrapModel2.getCategoryModel() : null) != null
                                    && miniAppCategoryWrapModel2.getApplications() != null) {
                                MiniAppWrapModel miniAppWrap2 = new MiniAppWrapModel();
                                miniAppWrap2.setCategoryModel(miniAppCategoryWrapModel2.getCategoryModel());
                                // Each grid wrap keeps the category's own application list as a
                                // whole.
                                miniAppWrap2.setGridDaldeNix(miniAppCategoryWrapModel2.getApplications());
                                if (daldeNix != null) {
                                    daldeNix.add(miniAppWrap2);
                                }
                            }
                        }
                        PayBoardApi payBoardApiService = ServiceFactory.create(PayBoardApi.class);
                        ArrayList homeTabs = HomeParentFragment.homeTabs;
                        // The spending cards are fetched only after both lists are rebuilt, with
                        // the result handled by FragmentResponseCallback mode 4.
                        payBoardApiService.fetchCardByHomeAppType(0, "SPENDING_M91").enqueue(new FragmentResponseCallback(this.fragment, 4));
                    }
                }
                // Runs after every mode-3 outcome: success, error, non-200 status or a detached
                // fragment.
                DaldeNixFragmentNewApiGetMiniAppMerchandiseKt.apiGetMiniAppMerchandise(this.fragment);
                return;
            }
            default:
                handleResponse((ResponseBody) t);
                return;
        }
    }

    /**
     * Takes the fragment and the branch selector; both are final.
     */
    public DaldeNixObserver(DaldeNixFragmentNew fragment, int changeId) {
        this.changeId = changeId;
        this.fragment = fragment;
    }
}
