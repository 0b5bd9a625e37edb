/*
 * Sends text-change callbacks to one of eleven screens, chosen by kind. Kinds 0, 1 and 3 act in
 * onTextChanged: emoji search, a business-list reset when the text empties, and a member filter.
 * Kinds 2 and 4 to 9, and any other value, act in afterTextChanged. There they update a payment
 * summary or a character counter, swap two icons, or pass the text to a list filter. In kinds 5 to
 * 9 and the default, the Intrinsics checks throw NullPointerException when the framework passes a
 * null value.
 */
package app.support;

import kotlin.text.StringsKt;


import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import app.ui.binding.AudioRecordingBinding;
import app.ui.binding.LayoutVariantsBinding;
import app.ui.binding.MixedVariantBinding;
import chat.ui.adapters.ChatListAdapter;
import com.money91.R;
import com.elrevik.common.custom_views.TextViewLocalized;
import com.elrevik.common.utils.ScrollStateAware;
import app.media.CategoryAdapter;
import app.media.CityFragment;
import app.media.CityListAdapter;
import app.media.CommentsBottomSheet;
import app.media.NewsPagerFragment;

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;
import org.jalnefen.inputmethod.payboard.adda91.AddaBusinessFragment;
import org.jalnefen.inputmethod.payboard.chat.ui.dialogs.GroupChatInviteDialog;
import org.jalnefen.inputmethod.payboard.chat.ui.dialogs.ChatPaymentDialog;
import org.jalnefen.inputmethod.payboard.chat.ui.dialogs.ChatSelectMemberDialog;
import org.jalnefen.inputmethod.payboard.ui.news.StateFragment;
import org.jalnefen.inputmethod.payboard.utils.musicplayer.MusicPlayList;
import org.jalnefen.inputmethod.payboard.utils.musicplayer.MusicSelectionList;

import java.util.Arrays;

import app.music.MusicPlayListAdapter;
import app.music.MusicSelectionAdapter;

/** Text watcher shared by several screens; kind selects what the target does on input. */
public final class SearchTextWatcher implements TextWatcher {
    /**
     * Selects the target type: 0 ContainerHolder, 1 AddaBusinessFragment, 2 ChatPaymentDialog, 3
     * ChatSelectMemberDialog, 4 GroupChatInviteDialog, 5 CityFragment, 6 CommentsBottomSheet, 7
     * NewsPagerFragment, 8 StateFragment, 9 MusicPlayList, and any other value MusicSelectionList.
     * The target must be of that type or the cast fails.
     */
    public final int kind;
    public final Object target;

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        // Kinds 0 to 4 do nothing before a change, and the rest only make the Intrinsics.checkNotNullParameter call.
        switch (kind) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
                return;
            case 5:
                Intrinsics.checkNotNullParameter(charSequence, "s");
                return;
            case 6:
                Intrinsics.checkNotNullParameter(charSequence, "s");
                return;
            case 7:
                Intrinsics.checkNotNullParameter(charSequence, "s");
                return;
            case 8:
                Intrinsics.checkNotNullParameter(charSequence, "s");
                return;
            case 9:
                Intrinsics.checkNotNullParameter(charSequence, "charSequence");
                return;
            default:
                Intrinsics.checkNotNullParameter(charSequence, "charSequence");
                return;
        }
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        Object owner = target;
        switch (kind) {
            case 0:
                // Runs on every change, including when the text is emptied, which runSearch turns
                // into the recent-emoji list.
                ContainerHolder.runSearch((ContainerHolder) owner, charSequence.toString());
                return;
            case 1:
                // z stays true only for a non-null sequence of length zero. So the business list
                // is reset and searched again only when the box has just been emptied; for
                // example, deleting the last character of "a" triggers it, and typing does nothing
                // here.
                boolean z = true;
                if (charSequence == null || charSequence.length() != 0) {
                    z = false;
                }
                if (z) {
                    AddaBusinessFragment addaBusinessFragment = (AddaBusinessFragment) owner;
                    int pageStart = AddaBusinessFragment.pageStart;
                    addaBusinessFragment.resetState();
                    addaBusinessFragment.search();
                    return;
                }
                return;
            // Kinds 2 and 4 have no work before the edit lands; they update in afterTextChanged.
            case 2:
                return;
            case 3:
                ChatListAdapter chatListAdapter = ((ChatSelectMemberDialog) owner).adapter;
                if (chatListAdapter != null) {
                    // String.valueOf turns a null sequence into "null" instead of throwing. If the
                    // dialog has no adapter yet, the change is ignored.
                    chatListAdapter.getFilter().filter(String.valueOf(charSequence));
                    return;
                }
                return;
            case 4:
                return;
            case 5:
                // Kinds 5 to 9 and the default only null-check here; their filtering happens in
                // afterTextChanged, once the Editable holds the final text.
                Intrinsics.checkNotNullParameter(charSequence, "s");
                return;
            case 6:
                Intrinsics.checkNotNullParameter(charSequence, "s");
                return;
            case 7:
                Intrinsics.checkNotNullParameter(charSequence, "s");
                return;
            case 8:
                Intrinsics.checkNotNullParameter(charSequence, "s");
                return;
            case 9:
                Intrinsics.checkNotNullParameter(charSequence, "charSequence");
                return;
            default:
                Intrinsics.checkNotNullParameter(charSequence, "charSequence");
                return;
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
        Object owner = target;
        switch (kind) {
            case 0:
            case 1:
                return;
            case 2:
                ChatPaymentDialog chatPaymentDialog = (ChatPaymentDialog) owner;
                // The split summary is written only when memberList has more than one entry; with
                // one entry or none, the text is left unchanged.
                if (chatPaymentDialog.memberList.size() <= 1) {
                    return;
                }
                try {
                    // An empty or non-numeric amount keeps d at 0.0, so the summary still updates,
                    // with zero amounts. If the input or binding is missing, String.valueOf yields
                    // "null", which also fails parsing and keeps 0.0.
                    double d = 0.0d;
                    try {
                        org.jalnefen.inputmethod.payboard.chat.ui.dialogs.ChatPaymentBinding audioRecordingBinding = chatPaymentDialog.binding;
                        AppCompatEditText amountInput;
                        d = Double.parseDouble(String.valueOf((audioRecordingBinding == null || (amountInput = audioRecordingBinding.barVisualizerRecording) == null) ? null : amountInput.getText()));
                    } catch (NumberFormatException ignored) {
                    }
                    org.jalnefen.inputmethod.payboard.chat.ui.dialogs.ChatPaymentBinding audioRecordingBinding2 = chatPaymentDialog.binding;
                    // With no binding, or no recordingTime view, there is nothing to write to.
                    TextViewLocalized textViewLocalized = audioRecordingBinding2 != null ? audioRecordingBinding2.recordingTime : null;
                    if (textViewLocalized == null) {
                        return;
                    }
                    // The template is first looked up in the application's languageStrings map
                    // under the entry name of pay_description, and the packaged string is used if
                    // the map has none. If the context is null, or the application is not
                    // ScrollStateAware, the template stays empty. A ScrollStateAware application
                    // that is not a PayBoardIndicApplication makes the cast throw, and the outer
                    // catch leaves the view unchanged.
                    Context context = chatPaymentDialog.getContext();
                    String description = "";
                    if (context != null) {
                        Context applicationContext = context.getApplicationContext();
                        if (applicationContext != null && applicationContext instanceof ScrollStateAware) {
                            description = ((PayBoardIndicApplication) ((ScrollStateAware) applicationContext)).languageStrings.get(applicationContext.getResources().getResourceEntryName(R.string.pay_description));
                            if (description == null) {
                                description = context.getResources().getString(R.string.pay_description);
                                Intrinsics.checkNotNullExpressionValue(description, "context.resources.getString(resName)");
                            }
                        }
                        // Turns literal backslash-n pairs, as stored in the strings, into real
                        // line breaks.
                        description = StringsKt.replace(description, "\\n", "\n", false);
                    }
                    // The arguments fill the template in order: member count, amount entered, and
                    // amount times member count. For example, 3 members and 40 entered give 3,
                    // 40.0 and 120.0. An empty template sets an empty string.
                    Object[] objArr = {Integer.valueOf(chatPaymentDialog.memberList.size()), Double.valueOf(d), Double.valueOf(d * chatPaymentDialog.memberList.size())};
                    String format = String.format(description, Arrays.copyOf(objArr, objArr.length));
                    Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
                    textViewLocalized.setText(format);
                    return;
                } catch (Exception ignored) {
                    return;
                }
            case 3:
                return;
            case 4:
                GroupChatInviteDialog chatFirebaseLogger = (GroupChatInviteDialog) owner;
                // The counter shows 25 minus the text length, so 7 characters show 18.
                if (editable != null) {
                    MixedVariantBinding binding = chatFirebaseLogger.binding;
                    // A binding that is not set yet raises Kotlin's
                    // UninitializedPropertyAccessException; the throw null after it is never
                    // reached.
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((TextView) binding.badgeView).setText(String.valueOf(25 - editable.length()));
                    return;
                }
                return;
            case 5:
                Intrinsics.checkNotNullParameter(editable, "s");
                CityListAdapter cityListAdapter = ((CityFragment) owner).cityAdapter;
                if (cityListAdapter != null) {
                    // The filter gets the text with whitespace trimmed from both ends, so "  abc "
                    // filters as "abc". If there is no adapter yet, nothing happens.
                    cityListAdapter.getFilter().filter(StringsKt.trim((CharSequence) editable.toString()).toString());
                    return;
                }
                return;
            case 6:
                Intrinsics.checkNotNullParameter(editable, "s");
                // With text, imageView is shown and fourthView hidden; empty text swaps them.
                // INVISIBLE keeps the layout space so the row does not shift.
                if (editable.length() > 0) {
                    CommentsBottomSheet commentsBottomSheet = (CommentsBottomSheet) owner;
                    LayoutVariantsBinding layoutVariantsBinding = commentsBottomSheet.binding;
                    if (layoutVariantsBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    layoutVariantsBinding.imageView.setVisibility(View.VISIBLE);
                    LayoutVariantsBinding layoutVariantsBinding2 = commentsBottomSheet.binding;
                    if (layoutVariantsBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((ImageView) layoutVariantsBinding2.fourthView).setVisibility(View.INVISIBLE);
                    return;
                }
                CommentsBottomSheet commentsBottomSheet2 = (CommentsBottomSheet) owner;
                LayoutVariantsBinding layoutVariantsBinding3 = commentsBottomSheet2.binding;
                if (layoutVariantsBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                layoutVariantsBinding3.imageView.setVisibility(View.INVISIBLE);
                LayoutVariantsBinding layoutVariantsBinding4 = commentsBottomSheet2.binding;
                if (layoutVariantsBinding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((ImageView) layoutVariantsBinding4.fourthView).setVisibility(View.VISIBLE);
                return;
            case 7:
                Intrinsics.checkNotNullParameter(editable, "s");
                CategoryAdapter categoryAdapter = ((NewsPagerFragment) owner).categoryAdapter;
                if (categoryAdapter != null) {
                    // Same trimmed filtering as kind 5, but applied to the category adapter.
                    categoryAdapter.getFilter().filter(StringsKt.trim((CharSequence) editable.toString()).toString());
                    return;
                }
                return;
            case 8:
                Intrinsics.checkNotNullParameter(editable, "s");
                CityListAdapter cityListAdapter2 = ((StateFragment) owner).cityAdapter;
                if (cityListAdapter2 != null) {
                    // StateFragment uses the same CityListAdapter type and the same trimmed
                    // filtering as kind 5.
                    cityListAdapter2.getFilter().filter(StringsKt.trim((CharSequence) editable.toString()).toString());
                    return;
                }
                return;
            case 9:
                Intrinsics.checkNotNullParameter(editable, "editable");
                MusicPlayList musicPlayList = (MusicPlayList) owner;
                MusicPlayListAdapter musicPlayListAdapter = musicPlayList.adapter;
                // The condition is true only when the adapter is non-null. The filter gets the
                // untrimmed text, unlike kinds 5, 7 and 8.
                if ((musicPlayListAdapter != null || (musicPlayListAdapter != null && musicPlayListAdapter.getFilter() != null)) && musicPlayList.adapter != null) {
                    MusicPlayListAdapter musicPlayListAdapter2 = musicPlayList.adapter;
                    musicPlayListAdapter2.getFilter().filter(editable.toString());
                    return;
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(editable, "editable");
                MusicSelectionList musicSelectionList = (MusicSelectionList) owner;
                MusicSelectionAdapter musicSelectionAdapter = musicSelectionList.adapter;
                if ((musicSelectionAdapter != null || (musicSelectionAdapter != null && musicSelectionAdapter.getFilter() != null)) && musicSelectionList.adapter != null) {
                    // Same as kind 9, but on the selection list's adapter.
                    musicSelectionList.adapter.getFilter().filter(editable.toString());
                    return;
                }
                return;
        }
    }

    /**
     * Nothing here checks that target matches kind. A mismatch shows up only as a
     * ClassCastException in the first callback whose branch casts the target.
     */
    public SearchTextWatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
