/*
 * Shows the list of chat contacts, or an empty panel that asks for contact access or a resync when
 * there are none. onCreateView inflates the layout and builds the FeedItemBinding. onViewCreated
 * then sets the font, click listeners, the recycler view with its ConnectionDataAdapter and a
 * search watcher, and calls updateEmptyState to fill the list. The adapter and updateEmptyState
 * share connectionList: the adapter is built over that list object, and updateEmptyState refills
 * it in place. A receiver for contact-sync broadcasts is registered in onStart and unregistered in
 * onStop, and every method that reads binding needs onCreateView to have run first.
 */
package org.jalnefen.inputmethod.payboard.chat.ui.fragments;

import org.jalnefen.inputmethod.payboard.utils.AppUtils;
import kotlin.text.StringsKt;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.money91.R;
import com.elrevik.common.custom_views.EditTextLocalized;
import com.elrevik.common.custom_views.TextViewLocalized;
import com.elrevik.common.models.chat.model.ConnectionData;
import com.elrevik.common.utils.ScrollStateAware;
import com.elrevik.common.utils.UserPrefs;

import java.util.ArrayList;

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;
import org.jalnefen.inputmethod.payboard.chat.ui.activities.ConnectionDataAdapter;
import org.jalnefen.inputmethod.payboard.firebasechat.ChatGlobals;
import org.jalnefen.inputmethod.payboard.ui.GenericActivityForFragment;

import app.ui.binding.FeedItemBinding;
import app.ui.binding.LayoutLoadingBinding;
import app.ui.binding.LayoutRetryBinding;
import kotlin.jvm.internal.Intrinsics;
import fonts.FontManager;
import permissions.PermissionUtils;
import app.background.StringResolver;
import app.chat.util.ConnectionRepository;

@StabilityInferred(parameters = 0)
public final class ChatConnectionListFragment extends Fragment {
    /**
     * Set to 0 in the static block below; ConnectionSaveCallback reads it into a local.
     */
    public static final int DEFAULT_INT;
    /**
     * Built in onViewCreated; it stays null if the fragment has no activity at that moment.
     */
    public ConnectionDataAdapter adapter;
    /**
     * Assigned only in onCreateView. Each read checks it for null and throws
     * UninitializedPropertyAccessException naming "binding", so no method that touches the views
     * may run before the view is created.
     */
    public FeedItemBinding binding;
    /**
     * Backing list for the adapter. It is final and is only cleared and refilled, never replaced,
     * so the adapter built over this object in onViewCreated keeps pointing at the current
     * contents.
     */
    public final ArrayList<ConnectionData> connectionList = new ArrayList<>();

    /**
     * Created once per fragment instance, so onStop unregisters the same object that onStart
     * registered, which unregisterReceiver requires.
     */
    public final ChatScreenReceiver contactSyncReceiver = new ChatScreenReceiver(this, 10);

    static {
        DEFAULT_INT = 0;
    }

    /**
     * Does something only when the host is a GenericActivityForFragment and contact sync is
     * switched on in UserPrefs; otherwise it returns without effect. If contacts permission is
     * already granted, it calls AppUtils.fetchContactsAsync with true. If not, it asks for the
     * permission through PermissionUtils with request code 113 and passes this fragment, so the
     * result is tied to that code and caller.
     */
    public final void requestContactPermission() {
        FragmentActivity activity = getActivity();
        if (activity != null && (activity instanceof GenericActivityForFragment)) {
            UserPrefs userPrefs = UserPrefs.getInstance();
            userPrefs.getClass();
            if (UserPrefs.isContactsSyncEnabled(activity)) {
                if (PermissionUtils.hasContactsPermission(activity)) {
                    AppUtils.fetchContactsAsync(activity, true);
                } else {
                    PermissionUtils.requestPermission(getActivity(), this, 113, null);
                }
            }
        }
    }

    /**
     * Chooses between the contact list and the empty panel, based on
     * ConnectionRepository.getAllChatContacts(). With at least one contact it copies them all into
     * connectionList. With none it shows the retry panel, hides the loading view and fills the
     * panel according to permission state. Example: zero contacts with contacts permission shows
     * the empty-sync message and a retry listener built with 0. Zero contacts without permission
     * also calls requestContactPermission, then shows the invite message, the settings-permission
     * button label and a listener built with 1.
     */
    public final void updateEmptyState() {
        FeedItemBinding feedItemBinding = this.binding;
        if (feedItemBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        LayoutRetryBinding layoutRetryBinding = (LayoutRetryBinding) feedItemBinding.ivShare;
        View viewRootView = null;
        if (layoutRetryBinding != null) {
            viewRootView = layoutRetryBinding.getRoot();
        }
        if (viewRootView != null) {
            // The retry layout is hidden first and shown again only on the empty path.
            viewRootView.setVisibility(View.GONE);
        }
        ArrayList chatItems = ChatGlobals.items;
        // Fetched again on each call, so every call reflects the repository at that moment.
        ArrayList all = ConnectionRepository.getAllChatContacts();
        // Only an empty result takes the empty-state path; any other size goes to the copy at the
        // end.
        if (all.size() == 0) {
            FeedItemBinding feedItemBinding2 = this.binding;
            if (feedItemBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            LayoutRetryBinding layoutRetryBinding2 = (LayoutRetryBinding) feedItemBinding2.ivShare;
            View viewRootView2 = null;
            if (layoutRetryBinding2 != null) {
                viewRootView2 = layoutRetryBinding2.getRoot();
            }
            if (viewRootView2 != null) {
                viewRootView2.setVisibility(View.VISIBLE);
            }
            FeedItemBinding feedItemBinding3 = this.binding;
            if (feedItemBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // The loading view is hidden so that, while the list is empty, only the retry panel
            // shows.
            View viewRootView3 = ((LayoutLoadingBinding) feedItemBinding3.llShareCount).rlRoot;
            if (viewRootView3 != null) {
                viewRootView3.setVisibility(View.GONE);
            }
            // Both the panel text and the button's listener depend on whether contacts permission
            // is already granted.
            if (PermissionUtils.hasContactsPermission(getContext())) {
                FeedItemBinding feedItemBinding4 = this.binding;
                if (feedItemBinding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                LayoutRetryBinding layoutRetryBinding3 = (LayoutRetryBinding) feedItemBinding4.ivShare;
                TextView textViewMessageText = null;
                if (layoutRetryBinding3 != null) {
                    textViewMessageText = layoutRetryBinding3.messageText;
                }
                if (textViewMessageText != null) {
                    Context context = getContext();
                    int i = R.string.empty_sync_list_message;
                    // The text starts empty. With no context, or with an application that is not
                    // ScrollStateAware, the message view is therefore set to an empty string.
                    String str = "";
                    if (context != null) {
                        Context applicationContext = context.getApplicationContext();
                        if (applicationContext != null && (applicationContext instanceof ScrollStateAware)) {
                            // Precondition: a ScrollStateAware application must also be a
                            // PayBoardIndicApplication, because the cast used to read
                            // languageStrings throws ClassCastException otherwise.
                            str = StringResolver.resolve(applicationContext, i, ((PayBoardIndicApplication) (ScrollStateAware) applicationContext).languageStrings);
                            // When StringResolver.resolve returns null, the text comes from the
                            // call below, using the same resource id.
                            if (str == null) {
                                str = com.fasterxml.jackson.databind.node.b_2.i(context, i, "context.resources.getString(resName)");
                            }
                        }
                        // Replaces each two-character sequence of backslash followed by n with a
                        // real line break, matching case exactly because the last argument is
                        // false. For example, a resolved text A\nB written with a literal
                        // backslash displays A and B on separate lines.
                        str = StringsKt.replace(str, "\\n", "\n", false);
                    }
                    textViewMessageText.setText(str);
                }
                FeedItemBinding feedItemBinding5 = this.binding;
                if (feedItemBinding5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                LayoutRetryBinding layoutRetryBinding4 = (LayoutRetryBinding) feedItemBinding5.ivShare;
                if (layoutRetryBinding4 != null) {
                    View viewRetryButton = layoutRetryBinding4.retryButton;
                    if (viewRetryButton != null) {
                        // Gets the listener built with 0; the no-permission path uses 1. Each
                        // setOnClickListener call replaces any listener set by an earlier call.
                        viewRetryButton.setOnClickListener(new ConnectionListClickListener(this, 0));
                    }
                }
            } else {
                // Asks for the permission, or fetches contacts, before the panel is filled. The
                // panel text below is set regardless of what that call does, since it returns
                // nothing.
                requestContactPermission();
                FeedItemBinding feedItemBinding6 = this.binding;
                if (feedItemBinding6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                LayoutRetryBinding layoutRetryBinding5 = (LayoutRetryBinding) feedItemBinding6.ivShare;
                TextView textViewMessageText2 = null;
                if (layoutRetryBinding5 != null) {
                    textViewMessageText2 = layoutRetryBinding5.messageText;
                }
                if (textViewMessageText2 != null) {
                    Context context = getContext();
                    int stringRes = R.string.invite_empty_list_message;
                    String string = "";
                    if (context != null) {
                        Context applicationContext = context.getApplicationContext();
                        // Unlike the other two lookups, this branch sets the empty string
                        // explicitly; the result is the same as leaving the initial value.
                        if (applicationContext == null || !(applicationContext instanceof ScrollStateAware)) {
                            string = "";
                        } else {
                            string = StringResolver.resolve(applicationContext, stringRes, ((PayBoardIndicApplication) (ScrollStateAware) applicationContext).languageStrings);
                            if (string == null) {
                                string = com.fasterxml.jackson.databind.node.b_2.i(context, stringRes, "context.resources.getString(resName)");
                            }
                        }
                        string = StringsKt.replace(string, "\\n", "\n", false);
                    }
                    textViewMessageText2.setText(string);
                }
                FeedItemBinding feedItemBinding7 = this.binding;
                if (feedItemBinding7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                LayoutRetryBinding layoutRetryBinding6 = (LayoutRetryBinding) feedItemBinding7.ivShare;
                TextView textViewRetryButton = null;
                if (layoutRetryBinding6 != null) {
                    textViewRetryButton = layoutRetryBinding6.retryButton;
                }
                if (textViewRetryButton != null) {
                    Context context = getContext();
                    // On this path the retry button is relabelled with the settings-permission
                    // message. On the permission-granted path its label is left as it was.
                    int stringRes = R.string.request_contact_permission_from_setting_message;
                    String string2 = "";
                    if (context != null) {
                        Context applicationContext = context.getApplicationContext();
                        if (applicationContext != null && (applicationContext instanceof ScrollStateAware)) {
                            string2 = StringResolver.resolve(applicationContext, stringRes, ((PayBoardIndicApplication) (ScrollStateAware) applicationContext).languageStrings);
                            if (string2 == null) {
                                string2 = com.fasterxml.jackson.databind.node.b_2.i(context, stringRes, "context.resources.getString(resName)");
                            }
                        }
                        string2 = StringsKt.replace(string2, "\\n", "\n", false);
                    }
                    textViewRetryButton.setText(string2);
                }
                FeedItemBinding feedItemBinding8 = this.binding;
                if (feedItemBinding8 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                LayoutRetryBinding layoutRetryBinding7 = (LayoutRetryBinding) feedItemBinding8.ivShare;
                if (layoutRetryBinding7 != null) {
                    View viewRetryButton2 = layoutRetryBinding7.retryButton;
                    if (viewRetryButton2 != null) {
                        // Built with 1, so it replaces the listener that an earlier call on the
                        // permission-granted path may have set.
                        viewRetryButton2.setOnClickListener(new ConnectionListClickListener(this, 1));
                    }
                }
            }
        } else {
            // Cleared before adding so repeated calls do not duplicate entries: two calls that
            // each return 3 contacts leave 3 items, not 6. On this path the retry panel stays
            // hidden, as set at the start of the method.
            this.connectionList.clear();
            this.connectionList.addAll(all);
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Inflated without attaching to the container, because the fragment manager attaches the
        // returned root itself.
        View view = layoutInflater.inflate(R.layout.invite_connection_list, viewGroup, false);
        // Holds the id of the view being looked up, for the error message below.
        int i = R.id.connection_list;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.connection_list);
        // The required children are looked up one after another, and the nesting stops at the
        // first one that is missing.
        if (recyclerView != null) {
            i = R.id.cryptoWalletMessaging;
            TextViewLocalized cryptoWalletMessaging = (TextViewLocalized) ViewBindings.findChildViewById(view,
                    R.id.cryptoWalletMessaging);
            if (cryptoWalletMessaging != null) {
                i = R.id.cryptoWalletMessagingLayout;
                LinearLayout cryptoWalletMessagingLayout = (LinearLayout) ViewBindings.findChildViewById(view,
                        R.id.cryptoWalletMessagingLayout);
                if (cryptoWalletMessagingLayout != null) {
                    i = R.id.error_layout;
                    View errorLayout = ViewBindings.findChildViewById(view, R.id.error_layout);
                    if (errorLayout != null) {
                        // The error and loading children are wrapped in their own bindings rather
                        // than kept as plain views.
                        LayoutRetryBinding errorLayoutBinding = LayoutRetryBinding.bind(errorLayout);
                        i = R.id.lnr_user_image;
                        RelativeLayout lnrUserImage = (RelativeLayout) ViewBindings.findChildViewById(view,
                                R.id.lnr_user_image);
                        if (lnrUserImage != null) {
                            i = R.id.loading;
                            View loadingView = ViewBindings.findChildViewById(view, R.id.loading);
                            if (loadingView != null) {
                                LayoutLoadingBinding loadingBinding = LayoutLoadingBinding.bind(loadingView);
                                i = R.id.messageText;
                                TextViewLocalized messageText = (TextViewLocalized) ViewBindings.findChildViewById(view,
                                        R.id.messageText);
                                if (messageText != null) {
                                    i = R.id.newGroupLayout;
                                    LinearLayout newGroupLayout = (LinearLayout) ViewBindings.findChildViewById(view,
                                            R.id.newGroupLayout);
                                    if (newGroupLayout != null) {
                                        i = R.id.newInviteGroupLayout;
                                        LinearLayout newInviteGroupLayout = (LinearLayout) ViewBindings.findChildViewById(view,
                                                R.id.newInviteGroupLayout);
                                        if (newInviteGroupLayout != null) {
                                            i = R.id.searchEditText;
                                            EditTextLocalized searchEditText = (EditTextLocalized) ViewBindings.findChildViewById(view,
                                                    R.id.searchEditText);
                                            if (searchEditText != null) {
                                                i = R.id.searchLayout;
                                                LinearLayout searchLayout = (LinearLayout) ViewBindings.findChildViewById(view,
                                                        R.id.searchLayout);
                                                if (searchLayout != null) {
                                                    i = R.id.txtCreateNewGroup;
                                                    TextViewLocalized txtCreateNewGroup = (TextViewLocalized) ViewBindings.findChildViewById(view,
                                                            R.id.txtCreateNewGroup);
                                                    if (txtCreateNewGroup != null) {
                                                        i = R.id.user_image;
                                                        ImageView userImage = (ImageView) ViewBindings.findChildViewById(view,
                                                                R.id.user_image);
                                                        if (userImage != null) {
                                                            CoordinatorLayout root;
                                                            // Precondition: the layout root must be a
                                                            // CoordinatorLayout, or this cast throws
                                                            // ClassCastException.
                                                            this.binding = new FeedItemBinding(root = (CoordinatorLayout) view,
                                                                    recyclerView, cryptoWalletMessaging,
                                                                    cryptoWalletMessagingLayout, errorLayoutBinding,
                                                                    lnrUserImage, loadingBinding, messageText,
                                                                    newGroupLayout, newInviteGroupLayout,
                                                                    searchEditText, searchLayout, txtCreateNewGroup,
                                                                    userImage);
                                                            // Returning here skips the throw below; the throw is
                                                            // reached only when some lookup returned null.
                                                            return root;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // i still holds the id of the failed lookup, so the message names it. For example, a
        // missing search field is reported by its full name in package:id/searchEditText form.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration is skipped when there is no activity; onStop applies the same test.
        Context activity = getActivity();
        if (activity != null) {
            // Receives "com.chat.action_contact_sync" broadcasts only between onStart and onStop,
            // so broadcasts sent while the fragment is stopped are missed.
            activity.registerReceiver(this.contactSyncReceiver, new IntentFilter("com.chat.action_contact_sync"));
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        Context activity = getActivity();
        if (activity != null) {
            // Unregistering a receiver that is not registered throws IllegalArgumentException, so
            // this relies on onStart having registered it while an activity was present.
            activity.unregisterReceiver(this.contactSyncReceiver);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        FeedItemBinding feedItemBinding = this.binding;
        if (feedItemBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        TextView textView = feedItemBinding.tvShareCount;
        if (textView != null) {
            FontManager fontManager = FontManager.getInstance();
            FragmentActivity activity = getActivity();
            fontManager.getClass();
            // The typeface comes from FontManager for the current activity, which may be null at
            // this point.
            textView.setTypeface(FontManager.getTypeface(activity));
        }
        // The two layouts below get ConnectionListClickListener instances built with 2 and 3.
        FeedItemBinding feedItemBinding2 = this.binding;
        if (feedItemBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((LinearLayout) feedItemBinding2.lnrComment).setOnClickListener(new ConnectionListClickListener(this, 2));
        FeedItemBinding feedItemBinding3 = this.binding;
        if (feedItemBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((LinearLayout) feedItemBinding3.lnrLike).setOnClickListener(new ConnectionListClickListener(this, 3));
        FeedItemBinding feedItemBinding4 = this.binding;
        if (feedItemBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((RecyclerView) feedItemBinding4.rlRootCopy).setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter receives the shared connectionList and a ConnectionSaveCallback for this
        // fragment. With no activity the adapter is null, and the recycler view is given no
        // adapter.
        FragmentActivity activity = getActivity();
        ConnectionDataAdapter connectionDataAdapter = activity != null ? new ConnectionDataAdapter(activity, this.connectionList, new ConnectionSaveCallback(this)) : null;
        this.adapter = connectionDataAdapter;
        FeedItemBinding feedItemBinding5 = this.binding;
        if (feedItemBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((RecyclerView) feedItemBinding5.rlRootCopy).setAdapter(connectionDataAdapter);
        FeedItemBinding feedItemBinding6 = this.binding;
        if (feedItemBinding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((EditTextLocalized) feedItemBinding6.tvBookmark).addTextChangedListener(new SearchTextWatcher(this, 2));
        // Called last because it needs the binding and fills connectionList, which the adapter set
        // just above already wraps.
        updateEmptyState();
    }
}
