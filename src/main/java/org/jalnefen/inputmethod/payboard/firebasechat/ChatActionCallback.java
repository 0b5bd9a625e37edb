/*
 * Turns the outcome of a request into UI actions for several callers, and the mode chooses how the
 * two Object fields are read. Each constructor fixes which types target and ref must hold: the
 * four-argument one pairs an adapter with a Context for modes 0 and 1, the progress-bar one sets
 * mode 2 with a carousel adapter, and the view one sets mode 3. On success the progress indicator
 * is dismissed or hidden and a URL or product page is opened with the stored message. On failure
 * the indicator is cleared and a localized error toast is shown, except in mode 3, which does
 * nothing.
 */
package org.jalnefen.inputmethod.payboard.firebasechat;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.money91.R;
import com.elrevik.common.appdb.database.AppDB;
import com.elrevik.common.models.MiniAppModel;
import com.elrevik.common.utils.ScrollStateAware;

import ads2.MerchandiseCarouselAdapter;
import app.background.StringResolver;
import callbacks.ResultCallback;
import app.home.HomeSectionAdapter;

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;
import org.jalnefen.inputmethod.payboard.utils.AppUtils;

public final class ChatActionCallback implements ResultCallback {
    public final int mode;
    /**
     * Holds a Context in modes 0, 1 and 3, and a MerchandiseCarouselAdapter in mode 2.
     */
    public final Object ref;
    public final String message;
    /**
     * Holds the ChatAdapter (mode 0), HomeSectionAdapter (mode 1), ProgressBar (mode 2) or View
     * (mode 3); a type that does not match the mode ends in a ClassCastException.
     */
    public final Object target;

    public ChatActionCallback(RecyclerView.Adapter adapter, Context context, String messageText, int mode) {
        this.mode = mode;
        this.target=adapter;
        this.ref=context;
        this.message=messageText;
    }

    @Override
    public final void onSuccess(Object response) {
        switch (this.mode) {
            case 0: {
                // Mode 0 requires target to be a ChatAdapter and ref a Context; other types
                // fail the cast.
                ChatAdapter adapter = (ChatAdapter) target;
                adapter.getContext();
                adapter.getContext();
                Dialog dialog = adapter.progressDialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
                AppUtils.openShop91Url((Context) ref, message);
                break;
            }
            case 1: {
                HomeSectionAdapter adapter = (HomeSectionAdapter) target;
                // A HomeSectionAdapter without a context skips both the dialog dismissal and the
                // URL opening.
                if (adapter.context != null) {
                    Dialog dialog = adapter.progressDialog;
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    AppUtils.openShop91Url((Context) ref, message);
                }
                return;
            }
            case 2: {
                View progress = (ProgressBar) target;
                if (progress != null) {
                    progress.setVisibility(View.GONE);
                }
                // The URL is opened with the carousel adapter's own context rather than a stored
                // Context.
                AppUtils.openMall91Url(((MerchandiseCarouselAdapter) ref).context, message);
                return;
            }
            default: {
                Context context = (Context) ref;
                long shopCatId = 200L;
                // The mini-app entry with id 200 is first looked up only to check that it exists,
                // then fetched again through the application instance's database; when no entry
                // exists nothing opens.
                if (AppDB.getInstance(context).miniAppModelDao().fetMiniAppData(shopCatId) != null) {
                        MiniAppModel categoryModel = AppDB.getInstance(
                                PayBoardIndicApplication.getInstance()).miniAppModelDao().fetMiniAppData(shopCatId);
                        AppUtils.openShopProduct(context, (View) target, categoryModel, message);
                    }

                break;
            }
        }
    }

    @Override
    public final void onFailure() {
        switch (this.mode) {
            case 0: {
                ChatAdapter adapter = (ChatAdapter) this.target;
                adapter.getContext();

                Dialog dialog = adapter.progressDialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
                String str = "";

                Context toastContext = adapter.getContext();
                Context ctx = adapter.getContext();
                Context appContext = ctx.getApplicationContext();

                // Only an application context that is ScrollStateAware gets the localized text,
                // with the app resource as fallback when StringResolver returns null; with any
                // other context the toast shows the initial empty string.
                if (appContext instanceof ScrollStateAware) {
                    str = StringResolver.resolve(appContext, R.string.something_went_wrong,
                            ((PayBoardIndicApplication) appContext).languageStrings);
                    if (str == null) {
                        str = ctx.getResources().getString(R.string.something_went_wrong);
                    }
                }
                // Turns literal backslash-n sequences from the string data into real line breaks.
                str = str.replace("\\n", "\n");
                Toast.makeText(toastContext, str, Toast.LENGTH_SHORT).show();
                break;
            }
            case 1: {
                String str="";
                HomeSectionAdapter adapter = (HomeSectionAdapter) this.target;
                // Unlike mode 0, a HomeSectionAdapter with no context returns before dismissing
                // the dialog or showing a toast.
                if (adapter.context == null) {
                    return;
                }
                Dialog dialog = adapter.progressDialog;
                if (dialog != null) {
                    dialog.dismiss();
                }

                Context ctx = adapter.context;
                if(ctx!=null){
                    Context appContext = ctx.getApplicationContext();
                    if(appContext instanceof ScrollStateAware){
                        str = StringResolver.resolve(appContext, R.string.something_went_wrong,
                                ((PayBoardIndicApplication) appContext).languageStrings);

                        if(str==null){
                            str=ctx.getResources().getString(R.string.something_went_wrong);
                        }
                    }
                    str=str.replace("\\n","\n");
                }
                Toast.makeText(ctx, str, Toast.LENGTH_SHORT).show();
                break;
            }
            case 2: {
                View progress = (ProgressBar) this.target;
                if (progress != null) {
                    progress.setVisibility(View.GONE);
                }
                Context context = ((MerchandiseCarouselAdapter) this.ref).context;
                // Passes the error string id and the carousel's context to
                // StringResolver.showToast instead of building the toast here.
                StringResolver.showToast(R.string.something_went_wrong,context,context,0);
                break;
            }
            // Mode 3 and any other value take no action on failure.
            default:
                return;
        }
    }

    /**
     * Fixes mode 2, so success hides the progress bar before opening the message URL with the
     * carousel's context.
     */
    public ChatActionCallback(MerchandiseCarouselAdapter merchandiseCarouselAdapter, ProgressBar progressBar, String str) {
        this.mode = 2;
        this.ref=merchandiseCarouselAdapter;
        this.target=progressBar;
        this.message=str;
    }

    /**
     * Fixes mode 3: success opens the product page for the stored message with the given view, and
     * failure does nothing.
     */
    public ChatActionCallback(Context context, String messageText, View pagerLeftButton) {
        this.mode = 3;
        this.ref=context;
        this.message=messageText;
        this.target=pagerLeftButton;
    }
}
