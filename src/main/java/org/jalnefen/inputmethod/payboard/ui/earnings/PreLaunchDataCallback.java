/*
 * Fills a RoviTokenFragment's prelaunch token screen from a Retrofit call that returns a
 * PreLaunchDataResponse. Both callbacks first return if the fragment has no activity, then hide
 * the binding's top panel. A failure shows a localized generic error through the fragment's
 * showErrorMessage. A response with status 200 and data sets the per-token price text and the
 * fragment's amount, shows the sale end date with a day suffix, and adds a numbered row per note
 * to the binding's container. The fragment's binding must already be set, or an
 * uninitialized-property exception is thrown.
 */
package org.jalnefen.inputmethod.payboard.ui.earnings;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBindings;

import kotlin.jvm.internal.Intrinsics;
import app.ui.binding.TradeBinding;
import com.money91.R;
import com.elrevik.common.custom_views.TextViewLocalized;
import com.elrevik.common.models.PreLaunchDataResponse;
import com.elrevik.common.utils.CommunityDataHolder;
import com.elrevik.common.utils.ScrollStateAware;
import java.util.Arrays;

import kotlin.text.StringsKt;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import resources.ResourceLookup;

import java.util.List;

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;
import org.jalnefen.inputmethod.payboard.ui.dashboard.ViewUtils;
import org.jalnefen.inputmethod.payboard.utils.AppUtils2;
import org.jalnefen.inputmethod.payboard.utils.AppUtils3;

import app.background.StringResolver;

public final class PreLaunchDataCallback implements Callback {

    /**
     * Target fragment: its binding receives all view updates, its amount holds the per-token
     * price, and its showErrorMessage reports failures.
     */
    public final RoviTokenFragment fragment;

    public PreLaunchDataCallback(RoviTokenFragment roviTokenFragment) {
        this.fragment=roviTokenFragment;
    }

    @Override
    public final void onFailure(Call call, Throwable th) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(th, "t");
        RoviTokenFragment roviTokenFragment = this.fragment;
        // A detached fragment has no activity, so the callback returns before touching any view or
        // context.
        if (roviTokenFragment.getActivity() == null) {
            return;
        }
        TradeBinding tradeBinding = roviTokenFragment.binding;
        // The binding is expected to be set before the request completes; a null one throws
        // instead of being skipped.
        if (tradeBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        RelativeLayout relativeLayout = tradeBinding.panelTop;
        // The top panel is hidden on failure and on response alike, so it is cleared whichever way
        // the call ends while the fragment is attached.
        if (relativeLayout != null) {
            ViewUtils.hide(relativeLayout);
        }
        FragmentActivity activity = roviTokenFragment.getActivity();
        // Stays empty when there is no activity or the application is not ScrollStateAware, so an
        // empty message is shown.
        String message = "";
        if (activity != null) {
            Context applicationContext = activity.getApplicationContext();
            if (applicationContext != null && applicationContext instanceof ScrollStateAware) {
                // Looks the text up in the application's language strings first and falls back to
                // the packaged resource only when that returns null.
                message = StringResolver.resolve(applicationContext, R.string.oops_something_went_wrong,
                        ((PayBoardIndicApplication) applicationContext).languageStrings);
                if (message == null) {
                    message = ResourceLookup.getString(activity, R.string.oops_something_went_wrong, "context.resources.getString(resName)");
                }
            }
            // Turns literal backslash-n pairs from the strings into real line breaks, so a stored
            // text with one such pair shows on two lines.
            message = StringsKt.replace(message, "\\n", "\n", false);
        }
        roviTokenFragment.showErrorMessage(message, true);
    }

    @Override
    public final void onResponse(Call call, Response response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        RoviTokenFragment roviTokenFragment = this.fragment;
        if (roviTokenFragment.getActivity() == null) {
            return;
        }
        TradeBinding tradeBinding = roviTokenFragment.binding;
        if (tradeBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        RelativeLayout relativeLayout = tradeBinding.panelTop;
        if (relativeLayout != null) {
            ViewUtils.hide(relativeLayout);
        }
        // Reset before reading the body, so a null body, a non-200 status or missing data all
        // leave the amount at zero.
        roviTokenFragment.amount = 0.0;
        Object body = response.body();
        if (body != null) {
            PreLaunchDataResponse preLaunchDataResponse = (PreLaunchDataResponse) body;
            // Only a status of 200 with data present updates the screen; any other response just
            // leaves the panel hidden.
            if (preLaunchDataResponse.getHttpStatus() == 200L && preLaunchDataResponse.getData() != null) {
                TradeBinding priceBinding = roviTokenFragment.binding;
                if (priceBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Context context = roviTokenFragment.getContext();
                String dateText = "";
                String priceFormat;
                // Without a context, or when the application is not ScrollStateAware, the format
                // stays empty and the price text becomes empty too.
                if (context == null) {
                    priceFormat = "";
                } else {
                    Context applicationContext = context.getApplicationContext();
                    String localized;
                    if (applicationContext != null && applicationContext instanceof ScrollStateAware) {
                        localized = StringResolver.resolve(applicationContext, R.string.amount_per_token,
                                ((PayBoardIndicApplication) applicationContext).languageStrings);
                        if (localized == null) {
                            localized = context.getResources().getString(R.string.amount_per_token);
                        }
                    } else {
                        localized = "";
                    }
                    priceFormat = StringsKt.replace(localized, "\\n", "\n", false);
                }
                // Numbering for note rows starts at 1 and only advances when a row is added.
                int noteIndex = 1;
                Object[] objArr = {String.valueOf(preLaunchDataResponse.getData().getPreLaunchPricePerToken())};
                // The price is passed as its String.valueOf text, so a price of 2.5 fills the
                // format's placeholder with "2.5".
                String priceText = String.format(priceFormat, Arrays.copyOf(objArr, 1));
                priceBinding.actionText.setText(priceText);
                roviTokenFragment.amount = preLaunchDataResponse.getData().getPreLaunchPricePerToken();
                try {
                    // The sale end timestamp is formatted with the shared date format, then
                    // rebuilt token by token so the day number gains a suffix.
                    String format = CommunityDataHolder.chatMessageDateFormat.format(Long.valueOf(preLaunchDataResponse.getData().getPreLaunchSalesEndingOn()));
                    Intrinsics.checkNotNullExpressionValue(format, "chatMessageDateFormat.fo\u2026a.preLaunchSalesEndingOn)");
                    // Splits on single spaces with no limit; the first token must be an integer
                    // day for the suffix step.
                    List<String> parts = StringsKt.split(format, new String[]{" "}, false, 0);
                    int size = parts.size();
                    // For tokens "5", "a", "b" the text becomes "5" + getDaySuffix(5) + " a b ",
                    // and the final trim drops the last space.
                    for (int i = 0; i < size; i++) {
                        if (i == 0) {
                            // Day of month followed by its suffix
                            StringBuilder sb = new StringBuilder();
                            sb.append(parts.get(i));
                            AppUtils2 appUtils2 = AppUtils3.sharedHelper;
                            int parseInt = Integer.parseInt(parts.get(i));
                            sb.append(AppUtils2.getDaySuffix(parseInt));
                            sb.append(" ");
                            dateText = sb.toString();
                        } else {
                            dateText = dateText + parts.get(i) + " ";
                        }
                    }
                    TradeBinding dateBinding = roviTokenFragment.binding;
                    if (dateBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    dateBinding.labelText.setText(StringsKt.trim(dateText).toString());
                } catch (Exception e) {
                    // If any step fails, for instance a first token that is not a number, the
                    // label falls back to the plain formatted date without a suffix.
                    TradeBinding dateBinding = roviTokenFragment.binding;
                    if (dateBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    dateBinding.labelText.setText(CommunityDataHolder.chatMessageDateFormat.format(Long.valueOf(preLaunchDataResponse.getData().getPreLaunchSalesEndingOn())));
                }
                if (preLaunchDataResponse.getData().getNotes() != null) {
                    List<String> notes = preLaunchDataResponse.getData().getNotes();
                    Integer count;
                    if (notes != null) {
                        count = Integer.valueOf(notes.size());
                    } else {
                        count = null;
                    }
                    Intrinsics.checkNotNull(count);
                    // An empty note list adds nothing to the container.
                    if (count.intValue() > 0) {
                        List<String> noteList = preLaunchDataResponse.getData().getNotes();
                        if (noteList != null) {
                            for (String noteText : noteList) {
                                // Each note gets its own row, inflated without a parent and
                                // attached below.
                                View view = roviTokenFragment.getLayoutInflater().inflate(R.layout.layout_note_text, null, false);
                                // Holds the id of the view being looked up, reported if it is missing
                                int id = R.id.notePointText;
                                TextView pointText = (TextViewLocalized) ViewBindings.findChildViewById(view, id);
                                if (pointText != null) {
                                    id = R.id.noteValueText;
                                    TextView valueText = (TextViewLocalized) ViewBindings.findChildViewById(view, id);
                                    if (valueText != null) {
                                        LinearLayout layout = (LinearLayout) view;
                                        // Rows read "1.", "2.", and so on, in the order the notes
                                        // arrive.
                                        pointText.setText(noteIndex + ".");
                                        valueText.setText(noteText);
                                        TradeBinding noteBinding = roviTokenFragment.binding;
                                        if (noteBinding == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        // Appended after any children the container already has;
                                        // nothing here removes earlier rows.
                                        noteBinding.container.addView(layout);
                                        noteIndex++;
                                        continue;
                                    }
                                }
                                // Reached only when a row's child view is missing; id holds the
                                // failed lookup, so the message names that view.
                                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
                            }
                        }
                    }
                }
            }
        }
    }
}
