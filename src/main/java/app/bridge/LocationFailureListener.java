/*
 * Handles a failed Play services task for a location request by offering a Continue / Not now
 * alert dialog. The dialog appears only when the failure is a ResolvableApiException and the
 * stored flag allows resolving. Its text is the stored message, or, when that is null, the
 * consent_turn_on_location string, taken from the application's language strings or from
 * resources. Continue gets a LocationDialogClickListener carrying the fragment and exception, and
 * Not now gets a DialogDismissListener carrying the callback. Both constructors fill the same
 * Object fields, but onFailure casts them back to the first constructor's types.
 */
package app.bridge;

import kotlin.text.StringsKt;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import app.background.StringResolver;
import app.crypto.ObjectConsumer;

import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.tasks.OnFailureListener;
import com.money91.R;
import com.elrevik.common.utils.ScrollStateAware;

import java.io.IOException;

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;
import org.jalnefen.inputmethod.payboard.ui.one_app.LocationDialogClickListener;
import org.jalnefen.inputmethod.payboard.utils.ActionCallback2;
import org.jalnefen.inputmethod.payboard.utils.DialogDismissListener;
import org.jalnefen.inputmethod.payboard.utils.MyLocationListener;

import okio.Options;
import okio.Source;

import kotlin.jvm.internal.Intrinsics;

import resources.ResourceUtils;

public final class LocationFailureListener implements ObjectConsumer, OnFailureListener {
    /**
     * Gate for the dialog: when false, onFailure does nothing, even for a resolvable exception.
     */
    public final boolean canResolve;
    /**
     * Custom dialog text; null selects the localized fallback in onFailure.
     */
    public final Object message;
    /**
     * Supplies the activity that hosts the dialog and is passed to the Continue handler.
     */
    public final Object listener;
    public final Object fragment;
    public final Object callback;

    public LocationFailureListener(Fragment fragment, String str, ActionCallback2 actionCallback2, MyLocationListener myLocationListener, boolean z) {
        this.canResolve = z;
        this.message = str;
        this.listener = myLocationListener;
        this.fragment = fragment;
        this.callback = actionCallback2;
    }

    /**
     * Fills the fields with other types. onFailure casts them to String, MyLocationListener,
     * Fragment and ActionCallback2, which match the first constructor's arguments, not these.
     */
    public LocationFailureListener(Object supportScreenComposables, Options options, Source source, IOException iOException, boolean z) {
        this.message = supportScreenComposables;
        this.listener = options;
        this.fragment = source;
        this.callback = iOException;
        this.canResolve = z;
    }

    @Override
    public final void invoke(Object obj) {
        // Passes obj to b_2.v and then executes throw null, so invoke never returns normally.
        com.fasterxml.jackson.databind.node.b_2.v(obj);
        throw null;
    }

    @Override
    public final void onFailure(Exception exc) {
        String str = (String) this.message;
        MyLocationListener myLocationListener = (MyLocationListener) this.listener;
        Fragment fragment = (Fragment) this.fragment;
        ActionCallback2 actionCallback2 = (ActionCallback2) this.callback;
        // Both checks fail fast when the listener or the exception is null, before any casting
        // result is used.
        Intrinsics.checkNotNullParameter(myLocationListener, "this$0");
        Intrinsics.checkNotNullParameter(exc, "exception");
        // Any other exception type, or a resolvable one with canResolve false, ends here with no
        // dialog.
        if ((exc instanceof ResolvableApiException) && this.canResolve) {
            exc.toString();
            AppCompatActivity appCompatActivity = myLocationListener.activity;
            // A null message falls back to the localized string. With no activity the text becomes
            // empty, and the method returns below before showing anything.
            if (str == null) {
                if (appCompatActivity == null) {
                    str = "";
                } else {
                    Context applicationContext = appCompatActivity.getApplicationContext();
                    String resolved;
                    // The language-string lookup runs only when the application context implements
                    // ScrollStateAware. The context is then cast to PayBoardIndicApplication, so
                    // that class must be the one carrying the interface.
                    if (applicationContext != null && applicationContext instanceof ScrollStateAware) {
                        resolved = StringResolver.resolve(applicationContext, R.string.consent_turn_on_location, ((PayBoardIndicApplication) applicationContext).languageStrings);
                        // No entry in the language strings: fall back to the app's own resource
                        // text.
                        if (resolved == null) {
                            resolved = appCompatActivity.getResources().getString(R.string.consent_turn_on_location);
                            Intrinsics.checkNotNullExpressionValue(resolved, "context.resources.getString(resName)");
                        }
                    } else {
                        resolved = "";
                    }
                    // Replaces each literal backslash-n pair in the text with a real newline,
                    // case-sensitively, so a two-line resource string shows as two lines.
                    str = StringsKt.replace(resolved, "\\n", "\n", false);
                }
            }
            if (appCompatActivity == null) {
                return;
            }
            String string = ResourceUtils.getString(R.string.consent_continue, appCompatActivity);
            String string2 = ResourceUtils.getString(R.string.consent_not_now, appCompatActivity);
            // The dialog needs a non-null activity, so a null one returns above with no dialog.
            AlertDialog.Builder builder = new AlertDialog.Builder(appCompatActivity);
            builder.setTitle("");
            builder.setMessage(str);
            // The positive handler receives the listener, fragment and the original exception plus
            // the int 1. The negative handler receives only the callback and the int 0.
            builder.setPositiveButton(string, new LocationDialogClickListener(myLocationListener, fragment, exc, 1));
            builder.setNegativeButton(string2, new DialogDismissListener(actionCallback2, 0));
            // The user can dismiss with Back, and then neither button listener runs.
            builder.setCancelable(true);
            builder.show();
        }
    }
}
