/*
 * Turns a click into one of three actions picked by kind: a report-reason popup for a feed item, a
 * mini app launch, or an external URL chooser. The report popup reads and caches the reasons on
 * the ChatPresenter passed as owner. It hands each menu item a ConfirmMenuItemClickListener that
 * carries this listener and the reason's index, so the confirm step can reach the presenter again.
 * The mini app path opens the app at once when its data is stored locally, and otherwise starts a
 * fetch whose callback gets the URL and progress bar.
 */
package org.jalnefen.inputmethod.payboard.chat.ui.activities;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.ProgressBar;

import com.elrevik.common.appdb.database.AppDB;
import com.elrevik.common.models.Language;
import com.elrevik.common.models.ReportAbuseReasonsDTO;
import com.elrevik.common.models.app_home.MiniAppActionCard;
import com.elrevik.common.utils.UserPrefs;

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;
import org.jalnefen.inputmethod.payboard.firebasechat.MiniAppFetchCallback;
import org.jalnefen.inputmethod.payboard.ui.dashboard.DashBoardActivity;
import org.jalnefen.inputmethod.payboard.utils.AppActionUtils;
import org.jalnefen.inputmethod.payboard.utils.AppUtils;

/**
 * Click listener whose kind decides how owner, value and extra are cast: 0 shows report reasons
 * for a chat feed item, 1 opens a mini app card (owner = the card list's Context, value = the
 * MiniAppActionCard, extra = an optional ProgressBar), anything else opens a URL chooser.
 */
public final class ClickActionListener implements View.OnClickListener {
    /**
     * Fixed at construction; onClick casts owner, value and extra according to it, so a kind that
     * does not match the stored objects throws ClassCastException on click.
     */
    public final int kind;
    public final Object owner;

    public final Object value;

    public final Object extra;

    public ClickActionListener(Object owner, Object value, int kind, Object extra) {
        this.kind = kind;
        this.owner = owner;
        this.value = value;
        this.extra = extra;
    }

    /**
     * Shortcut for the URL chooser: kind 2 reaches the default branch, which reads the URL from
     * owner, the Context from extra and the event name from value, so the arguments land in fields
     * in a different order than they are passed here.
     */
    public ClickActionListener(String eventName, Context context, String url) {
        this.kind = 2;
        this.value = eventName;
        this.extra = context;
        this.owner = url;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ChatPresenter adapter = (ChatPresenter) this.owner;
                // The reasons are loaded once per presenter and kept in pendingItems; if the
                // preferences return null, no popup is shown and the next click tries again.
                if (adapter.pendingItems == null) {
                    UserPrefs.getInstance().getClass();
                    adapter.pendingItems = UserPrefs.getReportingReasons(PayBoardIndicApplication.getInstance());
                }

                if (adapter.pendingItems != null) {
                    UserPrefs.getInstance().getClass();
                    final Language language = UserPrefs.getLanguage(PayBoardIndicApplication.getInstance());
                    PopupMenu popupMenu = new PopupMenu(adapter.context, ((FeedViewHolder) this.value).optionsIcon);

                    for (int reasonIndex = 0; reasonIndex < adapter.pendingItems.size(); ++reasonIndex) {
                        // Hindi is matched case-insensitively against the current language code;
                        // every other language gets the default display name.
                        if (language.getLanguage_code().equalsIgnoreCase("hi")) {
                            popupMenu.getMenu().add(((ReportAbuseReasonsDTO) adapter.pendingItems.get(reasonIndex)).getDisplayNameHi());
                        } else {
                            popupMenu.getMenu().add(((ReportAbuseReasonsDTO) adapter.pendingItems.get(reasonIndex)).getDisplayName());
                        }
                        // Items are added in list order, so getItem(reasonIndex) is the item just added and
                        // reasonIndex is also the reason's index in pendingItems.
                        popupMenu.getMenu().getItem(reasonIndex).setOnMenuItemClickListener(new ConfirmMenuItemClickListener(this,reasonIndex,0));
                    }
                    popupMenu.show();
                }
                break;
            case 1:
                // TextUtils.isEmpty treats null and "" alike, so a card without a click URL does
                // nothing, not even the event log.
                if (TextUtils.isEmpty(((MiniAppActionCard)value).getClickURL())) {
                    return;
                }

                String clickURL = ((MiniAppActionCard)value).getClickURL();
                ProgressBar progressBar = (ProgressBar) this.extra;
                PayBoardIndicApplication.logEvent("MINI_APP_HCARD_CLICK");
                Context context = (Context) owner;
                // Only a DashBoardActivity gets the launch flag; other contexts still open the
                // mini app.
                if (context instanceof DashBoardActivity) {
                    ((DashBoardActivity) context).miniAppLaunched = true;
                }
                // Open directly when the mini app data is already stored locally, otherwise fetch it first
                if (AppDB.getInstance(context).miniAppModelDao().fetMiniAppData(137L) != null) {
                    AppUtils.openMiniApp(context, clickURL);
                } else {
                    // The bar is optional and is only shown on the fetch path, not when opening
                    // from stored data.
                    if (progressBar != null) {
                        progressBar.setVisibility(View.VISIBLE);
                    }
                    AppUtils.fetchDaldeNix(context, new MiniAppFetchCallback(context, progressBar, clickURL));
                }
                break;
            default:
                PayBoardIndicApplication.logEventIfNotEmpty((String)value);
                AppActionUtils.openUrlChooser(((Context)extra), ((String)owner));

                break;
        }
    }
}
