/*
 * Builds the chat settings screen. onCreateView inflates a layout with an app bar, back button,
 * list and title, and keeps them in a MultiStateBinding. onViewCreated then uses that binding to
 * wire the back button, set the title and fill the list with one notifications row. onViewCreated
 * needs onCreateView to have set the binding first; with a null binding it does nothing.
 */
package org.jalnefen.inputmethod.payboard.chat.ui.fragments;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import chat.ui.adapters.ChatSettingAdapter;

import app.ui.binding.MultiStateBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.money91.R;
import com.elrevik.common.models.ChatSettingDTO;

import resources.ResourceUtils;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import resources.ResourceLookup;

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;

import app.background.StringResolver;

@StabilityInferred(parameters = 0)
public final class ChatSettingsFragment extends Fragment {
    public static final int $stable = 0;
    /**
     * Set in onCreateView. onViewCreated reads the back button as secondView, the list as
     * thirdView and the title as fourthView.
     */
    public MultiStateBinding binding;
    /**
     * Backing list handed to ChatSettingAdapter; after each onViewCreated it holds exactly one
     * row.
     */
    public final ArrayList<ChatSettingDTO> settingItems = new ArrayList<>();

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View inflate = inflater.inflate(R.layout.fragment_chat_settings, viewGroup, false);
        // i always holds the ID being looked up, so a failed lookup can name the first view that
        // is missing.
        int i = R.id.app_bar;
        AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(inflate, i);
        if (appBarLayout != null) {
            i = R.id.backButton;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, i);
            if (imageView != null) {
                i = R.id.recyclerSetting;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, i);
                if (recyclerView != null) {
                    i = R.id.titleText;
                    TextView textView = (TextView) ViewBindings.findChildViewById(inflate, i);
                    if (textView != null) {
                        MultiStateBinding multiStateBinding = new MultiStateBinding((RelativeLayout) inflate, appBarLayout, imageView, recyclerView, textView, 4);
                        this.binding = multiStateBinding;
                        return multiStateBinding.getRelativeLayout();
                    }
                }
            }
        }
        // Reached when any of the four lookups returns null. The message carries the resource name
        // of the view that failed, for example titleText if only the title is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        MultiStateBinding multiStateBinding = this.binding;
        if (multiStateBinding == null) {
            return;
        }
        ImageView imageView = (ImageView) multiStateBinding.secondView;
        if (imageView != null) {
            imageView.setOnClickListener(new FragmentClickListener(this, 1));
        }
        // Without an activity, the title and list are left unset, but the back button has already
        // been wired.
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        TextView textView = (TextView) multiStateBinding.fourthView;
        if (textView != null) {
            // localized title first, plain resource string as fallback
            Context applicationContext = activity.getApplicationContext();
            String title;
            // A localized lookup is possible only when the application is a PayBoardIndicApplication,
            // and it is then cast to PayBoardIndicApplication to read the current language. For
            // any other application the plain resource string is used.
            if (applicationContext != null && applicationContext instanceof PayBoardIndicApplication) {
                title = StringResolver.resolve(applicationContext, R.string.setting,
                        ((PayBoardIndicApplication) applicationContext).languageStrings);
                // A null from the localized resolver falls back to the plain resource string.
                if (title == null) {
                    title = ResourceLookup.getString(activity, R.string.setting, "context.resources.getString(resName)");
                }
            } else {
                title = ResourceLookup.getString(activity, R.string.setting, "context.resources.getString(resName)");
            }
            // Stored strings may hold a literal backslash followed by n; these become real line
            // breaks.
            textView.setText(title.replace("\\n", "\n"));
        }
        // settingItems is a field that outlives the view, so it is cleared before the
        // notifications row is added again (for example, after the view is recreated).
        ArrayList<ChatSettingDTO> arrayList = this.settingItems;
        arrayList.clear();
        // Title and subtitle for the single notifications row, both read through the chat message
        // string helper.
        String chatEditMessageString = ResourceUtils.getChatEditMessageString(R.string.notifications, activity);
        String chatEditMessageString2 = ResourceUtils.getChatEditMessageString(R.string.notification_subtitle, activity);
        Drawable drawable = null;
        Resources resources = activity.getResources();
        if (resources != null) {
            drawable = resources.getDrawable(R.drawable.ic_bell);
        }
        // Throws if the activity had no Resources and so no bell icon was loaded, before the row
        // is added.
        Intrinsics.checkNotNull(drawable);
        arrayList.add(new ChatSettingDTO(chatEditMessageString, chatEditMessageString2, drawable));
        RecyclerView recyclerView = (RecyclerView) multiStateBinding.thirdView;
        if (recyclerView != null) {
            // The linear layout manager and adapter are set only when the list view exists; the
            // row is in settingItems either way.
            recyclerView.setLayoutManager(new LinearLayoutManager(activity));
            recyclerView.setAdapter(new ChatSettingAdapter(activity, arrayList));
        }
    }
}
