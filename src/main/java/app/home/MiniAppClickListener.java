/*
 * Click handler whose behaviour is fixed by an action code at construction. Code 0 opens spend
 * rewards for the model, 1 shows a confirmation dialog tied to a MiniAppCallback, 2 opens a stored
 * mini app in the dashboard or fetches it first, and any other code opens the pay-search fragment.
 * The two-argument constructor defaults to 1. Context and model are kept unchanged and read on
 * each click.
 */
package app.home;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import app.checks.CompositeHelper;
import fonts.FontManager;
import helpers.ArrayUtils;

import com.money91.R;
import com.elrevik.common.appdb.database.AppDB;
import com.elrevik.common.custom_views.TextViewLocalized;
import com.elrevik.common.models.MiniAppModel;

import java.util.ArrayList;

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;
import org.jalnefen.inputmethod.payboard.customwidgets.ElasticAction;
import org.jalnefen.inputmethod.payboard.ui.GenericActivityForFragment;
import org.jalnefen.inputmethod.payboard.utils.AppUtils;
import org.jalnefen.inputmethod.payboard.utils.DialogButtonListener2;
import org.jalnefen.inputmethod.payboard.utils.DialogCloseListener;
import org.jalnefen.inputmethod.payboard.utils.MiniAppCallback;

public final class MiniAppClickListener implements View.OnClickListener {

    public final int action;
    public final MiniAppModel model;
    public final Context context;

    public MiniAppClickListener(Context context, MiniAppModel miniAppModel, int i) {
        this.action = i;
        this.context = context;
        this.model = miniAppModel;
    }
    /**
     * Defaults to the confirmation-dialog action 1.
     */
    public MiniAppClickListener(Context context, MiniAppModel model) {
        this.action =1;
        this.model = model;
        this.context = context;

    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        Context context = this.context;
        MiniAppModel miniAppModel = this.model;

        switch (i) {
            case 0:
                ArrayUtils.openSpendRewards(context, miniAppModel);
                return;
            case 1:
                ArrayList arrayList = AppUtils.contactList;
                // Without a model or a non-empty package name, the click does nothing.
                if (miniAppModel != null && miniAppModel.getPackageName() != null && !TextUtils.isEmpty(miniAppModel.getPackageName())) {
                    // Built before the dialog and handed to the confirm text's listener along with
                    // the dialog.
                    MiniAppCallback callback=new MiniAppCallback(context,miniAppModel,0);
                    if (context != null) {
                        Dialog dialog = new Dialog(context);
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.setContentView(R.layout.dialog_open_whatsapp_kb);
                        // Not cancelable, so back presses and outside touches leave it open; only
                        // the close button or confirm text act on it.
                        dialog.setCancelable(false);
                        Window window = dialog.getWindow();
                        if (window != null) {
                            // Stretches the dialog to full width, with height fitting its content.
                            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        }
                        Window window2 = dialog.getWindow();
                        if (window2 != null) {
                            View decorView = window2.getDecorView();
                            if (decorView != null) {
                                // A transparent decor lets the layout's own background and shape
                                // show.
                                decorView.setBackgroundResource(R.color.transparent);
                            }
                        }
                        // These lookups assume the layout has all three ids; a missing one throws
                        // at the first setTypeface or setOnClickListener.
                        ImageView imageView = (ImageView) dialog.findViewById(R.id.close_dialog_btn);
                        TextViewLocalized textViewLocalized = (TextViewLocalized) dialog.findViewById(R.id.txtHint);
                        TextViewLocalized textViewLocalized2 = (TextViewLocalized) dialog.findViewById(R.id.txtConfirm);
                        FontManager.getInstance();
                        textViewLocalized.setTypeface(FontManager.getBoldTypeface(context));
                        FontManager.getInstance();
                        textViewLocalized2.setTypeface(FontManager.getTypeface(context));
                        imageView.setOnClickListener(new DialogCloseListener(dialog, 12));
                        textViewLocalized2.setOnClickListener(new DialogButtonListener2(callback, dialog));
                        dialog.show();
                    }
                }
                return;
            case 2:
                ArrayList arrayList2 = AppUtils.contactList;
                // Only an Activity context proceeds; any other context skips the event log as
                // well.
                if (context instanceof Activity) {
                    PayBoardIndicApplication.logFirebaseEvent("RECHAGE_TAB_HOME_ACTION");
                    // Unlike action 1, the model must be non-null here.
                    long id = miniAppModel.getId();
                    // When the record exists, the database is queried a second time to obtain it
                    // for opening.
                    if (AppDB.getInstance(context).miniAppModelDao().fetMiniAppData(id) != null) {
                        AppUtils.openMiniAppInDashboard(context, AppDB.getInstance(context).miniAppModelDao().fetMiniAppData(id));
                        return;
                    } else {
                        // When the record is absent, it is fetched by id with a CompositeHelper
                        // and true.
                        AppUtils.fetchMiniAppWithCallback(id, new CompositeHelper(), context, true);
                        return;
                    }
                }
                return;
            default:
                // Any code other than 0, 1 or 2 lands here, including negative values.
                ArrayList arrayList3 = AppUtils.contactList;
                ElasticAction.showElasticAction(view);
                PayBoardIndicApplication.logFirebaseEvent("clicked_pay_phone_contact");
                Intent intent = new Intent(context, GenericActivityForFragment.class);
                intent.putExtra("FRAGMENT_TO_OPEN", "PaySearchFragment");
                // The title extra is added only when the name is non-null; the model itself must
                // be non-null.
                if (miniAppModel.getName() != null) {
                    intent.putExtra("FRAGMENT_TITLE_TEXT", miniAppModel.getName());
                }
                context.startActivity(intent);
                return;
        }
    }
}
