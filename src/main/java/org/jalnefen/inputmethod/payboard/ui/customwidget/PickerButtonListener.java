/*
 * Click handler for LatLongPickerActivity's buttons, with type choosing the action: 0 only
 * finishes the activity, and any other value tries to return the picked location. When pincode and
 * latLng are both set, it packs them with address into a JSON string, returns it as the
 * LATLONG_RESULT extra with RESULT_OK, and finishes. Otherwise it stays open and shows a short
 * toast, whose text comes from the application's language strings or, if that lookup gives null,
 * from the app resource. A JSONException from building the object is rethrown unchecked through
 * sneakyThrow.
 */
package org.jalnefen.inputmethod.payboard.ui.customwidget;

import kotlin.text.StringsKt;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import app.background.StringResolver;
import kotlin.jvm.internal.Intrinsics;
import com.money91.R;
import com.elrevik.common.utils.ScrollStateAware;


import org.json.JSONException;
import org.json.JSONObject;
import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;

public final class PickerButtonListener implements View.OnClickListener {
    /**
     * 0 means finish without a result, and every other value means return the location.
     */
    public final int type;
    public final LatLongPickerActivity activity;

    @Override
    public final void onClick(View v) {
        try {
            switch (type) {
                case 0:
                    int i = LatLongPickerActivity.classInitMarker;
                    // Fails at once if no activity was supplied.
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    activity.finish();
                    return;
                default:
                    i = LatLongPickerActivity.classInitMarker;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    // address is not checked; org.json's put with a null value removes the key, so
                    // a null address is left out of the JSON.
                    if (activity.pincode != null && activity.latLng != null) {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("pincode", activity.pincode);
                        jsonObject.put("latLng", activity.latLng);
                        jsonObject.put("address", activity.address);
                        Intent intent = new Intent();
                        // The result goes back as one JSON string and not as separate extras, so
                        // the caller must parse it.
                        intent.putExtra("LATLONG_RESULT", jsonObject.toString());
                        activity.setResult(Activity.RESULT_OK, intent);
                        activity.finish();
                    } else {
                        Context applicationContext = activity.getApplicationContext();
                        // Stays empty unless the application context implements ScrollStateAware,
                        // so any other application class shows an empty toast.
                        String stringFromResource = "";
                        if (applicationContext != null && applicationContext instanceof ScrollStateAware) {
                            // The ScrollStateAware context is taken to be
                            // PayBoardIndicApplication; any other implementer would throw
                            // ClassCastException here.
                            stringFromResource = StringResolver.getLocalizedString(applicationContext, R.string.pincode_or_latLng_are_null, ((PayBoardIndicApplication) (ScrollStateAware) applicationContext).languageStrings);
                            if (stringFromResource == null) {
                                // Resource fallback, used only when the localized lookup returns
                                // null.
                                stringFromResource = activity.getResources().getString(R.string.pincode_or_latLng_are_null);
                                Intrinsics.checkNotNullExpressionValue(stringFromResource, "context.resources.getString(resName)");
                            }
                        }
                        // Literal backslash-n pairs in the stored text become real line breaks, so
                        // "a\\nb" shows as two lines.
                        Toast.makeText(activity, StringsKt.replace(stringFromResource, "\\n", "\n", false), Toast.LENGTH_SHORT).show();
                    }
                    return;
            }
        } catch (JSONException e) {
            // sneakyThrow always throws, so the outer throw never runs; it only lets the compiler
            // see that this path ends.
            throw sneakyThrow(e);
        }
    }

    /**
     * Parameters come in the order (activity, type), the reverse of the field order.
     */
    public PickerButtonListener(LatLongPickerActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    // Rethrows a checked exception unchanged, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so any Throwable passes through unchecked, and no
        // RuntimeException is ever returned.
        throw (T) thrown;
    }
}
