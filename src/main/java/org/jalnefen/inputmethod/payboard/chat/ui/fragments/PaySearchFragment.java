/*
 * Shows a searchable list of chat contacts and groups and tracks the time spent on it as CHAT
 * sessions. onCreateView binds the layout's views by id into a PanelLayoutBinding. onViewCreated
 * then connects the shared ChatGlobals.items list to a ChatListAdapter and redraws it whenever
 * ChatGlobals.statusLiveData changes. It also starts a contact sync and wires the new-group,
 * invite and search controls. lastActivityTime and sessionStartTime are reset in onResume and
 * onPause and advanced by recordTimeSpent, and onPause stores the elapsed session. Two broadcast
 * receivers are registered in onStart and unregistered in onStop.
 */
package org.jalnefen.inputmethod.payboard.chat.ui.fragments;

import org.jalnefen.inputmethod.payboard.utils.AppUtils;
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

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.compose.runtime.internal.StabilityInferred;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import chat.ui.adapters.ChatListAdapter;
import app.ui.binding.PanelLayoutBinding;
import com.money91.R;
import com.elrevik.common.appdb.entities.session.SessionType;
import com.elrevik.common.appdb.utils.Utils;
import com.elrevik.common.custom_views.EditTextLocalized;
import com.elrevik.common.custom_views.TextViewLocalized;
import com.elrevik.common.utils.UserPrefs;
import kotlin.jvm.internal.Intrinsics;
import listeners.ChatSelectionListener;
import receivers.ContactSyncReceiver;
import app.chat.util.ConnectionRepository;
import permissions.PermissionUtils;

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;
import org.jalnefen.inputmethod.payboard.firebasechat.ChatGlobals;
import org.jalnefen.inputmethod.payboard.ui.GenericActivityForFragment;
import org.jalnefen.inputmethod.payboard.ui.ScreenTrackingFragment;
import org.jalnefen.inputmethod.payboard.ui.dashboard.DashBoardActivity;
import org.jalnefen.inputmethod.payboard.utils.AppUtils3;

@StabilityInferred(parameters = 0)
public final class PaySearchFragment extends ScreenTrackingFragment implements ChatSelectionListener {
    /** Read by the decompiled click listeners to make sure the class is loaded; carries no state. */
    public static int $r8$clinit;
    /**
     * Null until onCreateView succeeds; each later use checks it for null.
     */
    public PanelLayoutBinding binding;
    /**
     * Assigned in onViewCreated only when a host activity exists.
     */
    public ChatListAdapter adapter;
    /**
     * Both timestamps stay -1 until onResume sets them to the current time.
     */
    public long lastActivityTime = -1L;
    public long sessionStartTime = -1L;
    /**
     * Registered for "com.chat.action_contact_sync" broadcasts between onStart and onStop.
     */
    public final ContactSyncReceiver contactSyncReceiver = new ContactSyncReceiver();
    /**
     * Registered for "com.fbchat.listmessageupdate" broadcasts between onStart and onStop.
     */
    public final ChatScreenReceiver listUpdateReceiver = new ChatScreenReceiver(this, 11);

    /**
     * For example, with lastActivity at 100000 and now at 135000 the gap is 35000, so a session is
     * recorded and sessionStartTime becomes now. With now at 120000 the gap is 20000, so only
     * lastActivityTime moves.
     */
    @Override
    public final void recordTimeSpent() {
        long currentTimeMillis = System.currentTimeMillis();
        long lastActivity = this.lastActivityTime;
        // Only record a session after more than 30 seconds since the last activity
        if (currentTimeMillis - lastActivity > 30000) {
            long sessionStart = this.sessionStartTime;
            SessionType sessionType = SessionType.CHAT;
            UserPrefs instance = UserPrefs.getInstance();
            FragmentActivity activity = getActivity();
            instance.getClass();
            // Passes the old session start and the last activity time rather than the current
            // time, together with the idle threshold from UserPrefs.
            AppUtils3.recordSession(lastActivity, sessionStart, sessionType, UserPrefs.getIdleScreenTimeThreshold(activity).getTimeSpentInOthersThresHold());
            this.sessionStartTime = System.currentTimeMillis();
        }
        this.lastActivityTime = System.currentTimeMillis();
    }

    /**
     * Inflates fragment_pay_search without a parent, ignoring the supplied inflater and container,
     * then looks up each required child in turn. missingId is set before every lookup, so a null
     * result throws with the name of the first missing view. For example, a layout without
     * searchList fails naming searchList's resource.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = getLayoutInflater().inflate(R.layout.fragment_pay_search, null, false);
        int missingId = R.id.cryptoWalletMessaging;
        TextViewLocalized cryptoWalletMessaging = (TextViewLocalized) ViewBindings.findChildViewById(view,
                R.id.cryptoWalletMessaging);
        if (cryptoWalletMessaging != null) {
            missingId = R.id.cryptoWalletMessagingLayout;
            LinearLayout cryptoWalletMessagingLayout = (LinearLayout) ViewBindings.findChildViewById(view,
                    R.id.cryptoWalletMessagingLayout);
            if (cryptoWalletMessagingLayout != null) {
                missingId = R.id.lnr_user_image;
                RelativeLayout userImageLayout = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.lnr_user_image);
                if (userImageLayout != null) {
                    missingId = R.id.messageText;
                    TextViewLocalized messageText = (TextViewLocalized) ViewBindings.findChildViewById(view,
                            R.id.messageText);
                    if (messageText != null) {
                        missingId = R.id.newGroupLayout;
                        LinearLayout newGroupLayout = (LinearLayout) ViewBindings.findChildViewById(view,
                                R.id.newGroupLayout);
                        if (newGroupLayout != null) {
                            missingId = R.id.newInviteGroupLayout;
                            LinearLayout newInviteGroupLayout = (LinearLayout) ViewBindings.findChildViewById(view,
                                    R.id.newInviteGroupLayout);
                            if (newInviteGroupLayout != null) {
                                missingId = R.id.search_bar;
                                LinearLayoutCompat searchBar = (LinearLayoutCompat) ViewBindings.findChildViewById(view,
                                        R.id.search_bar);
                                if (searchBar != null) {
                                    missingId = R.id.searchEditText;
                                    EditTextLocalized searchEditText = (EditTextLocalized) ViewBindings.findChildViewById(view,
                                            R.id.searchEditText);
                                    if (searchEditText != null) {
                                        missingId = R.id.searchList;
                                        RecyclerView searchList = (RecyclerView) ViewBindings.findChildViewById(view,
                                                R.id.searchList);
                                        if (searchList != null) {
                                            missingId = R.id.txtCreateNewGroup;
                                            TextViewLocalized txtCreateNewGroup = (TextViewLocalized) ViewBindings.findChildViewById(view,
                                                    R.id.txtCreateNewGroup);
                                            if (txtCreateNewGroup != null) {
                                                missingId = R.id.user_image;
                                                ImageView userImage = (ImageView) ViewBindings.findChildViewById(view,
                                                        R.id.user_image);
                                                if (userImage != null) {
                                                    // The layout root must be a CoordinatorLayout; any
                                                    // other root type throws ClassCastException here.
                                                    CoordinatorLayout root = (CoordinatorLayout) view;
                                                    binding = new PanelLayoutBinding(root, cryptoWalletMessaging,
                                                            cryptoWalletMessagingLayout, userImageLayout, messageText,
                                                            newGroupLayout, newInviteGroupLayout, searchBar,
                                                            searchEditText, searchList, txtCreateNewGroup, userImage);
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
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    /**
     * Stores the interval since sessionStartTime as a CHAT session, then restarts both timestamps
     * at the current time. For example, a start of 10000 and a pause at 70000 store a duration of
     * 60000 ms.
     */
    @Override
    public final void onPause() {
        super.onPause();
        long duration = System.currentTimeMillis() - this.sessionStartTime;
        Utils.createSessionBeanAndInsert(PayBoardIndicApplication.getInstance(), (Long) null, this.sessionStartTime, System.currentTimeMillis(), duration, SessionType.CHAT);
        // When hosted by DashBoardActivity, that activity's interactionTimer is cleared.
        if (getActivity() instanceof DashBoardActivity) {
            DashBoardActivity dashBoardActivity = (DashBoardActivity) getActivity();
            Intrinsics.checkNotNull(dashBoardActivity);
            dashBoardActivity.interactionTimer = null;
        }
        this.sessionStartTime = System.currentTimeMillis();
        this.lastActivityTime = System.currentTimeMillis();
    }

    /**
     * requestCode is not checked. Any permission result re-tests the contact permissions, fetching
     * contacts when they are granted and otherwise calling onPermissionDenied.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        Intrinsics.checkNotNullParameter(grantResults, "grantResults");
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (PermissionUtils.hasPermissions(getActivity())) {
            AppUtils.fetchContactsAsync(getActivity(), true);
        } else {
            PermissionUtils.onPermissionDenied();
        }
    }

    /**
     * Begins a fresh session and activity window each time the fragment resumes.
     */
    @Override
    public final void onResume() {
        super.onResume();
        this.lastActivityTime = System.currentTimeMillis();
        this.sessionStartTime = System.currentTimeMillis();
    }

    /**
     * contactSyncReceiver is registered only when an activity exists. listUpdateReceiver goes
     * through requireActivity, and any exception, including the IllegalStateException of a
     * detached fragment, is caught and only printed.
     */
    @Override
    public final void onStart() {
        super.onStart();
        Context activity = getActivity();
        if (activity != null) {
            activity.registerReceiver(this.contactSyncReceiver, new IntentFilter("com.chat.action_contact_sync"));
        }
        try {
            requireActivity().registerReceiver(this.listUpdateReceiver, new IntentFilter("com.fbchat.listmessageupdate"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Unregisters the same two receivers as onStart. Failures for listUpdateReceiver, such as the
     * IllegalArgumentException for one that is not registered, are only printed.
     */
    @Override
    public final void onStop() {
        super.onStop();
        Context activity = getActivity();
        if (activity != null) {
            activity.unregisterReceiver(this.contactSyncReceiver);
        }
        try {
            requireActivity().unregisterReceiver(this.listUpdateReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Everything after the contact-sync check depends on a host activity. Without one, the adapter
     * stays unset and no listeners are attached.
     */
    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        FragmentActivity activity = getActivity();
        // Contacts are synced only inside GenericActivityForFragment and only if the user enabled
        // contact sync. Missing permissions lead to a request with code 113.
        if (activity != null && (activity instanceof GenericActivityForFragment)) {
            UserPrefs.getInstance().getClass();
            if (UserPrefs.isContactsSyncEnabled(activity)) {
                if (PermissionUtils.hasPermissions(activity)) {
                    AppUtils.fetchContactsAsync(activity, true);
                } else {
                    PermissionUtils.requestPermissions(getActivity(), this, 113, null);
                }
            }
        }
        FragmentActivity hostActivity = getActivity();
        if (hostActivity != null) {
            // The adapter is built on the shared ChatGlobals.items list itself. That is why the
            // observer below only has to call notifyDataSetChanged when the list is rebuilt.
            this.adapter = new ChatListAdapter(hostActivity, ChatGlobals.items, new PaySearchItemListener(hostActivity, this), false, true);
            PanelLayoutBinding listBinding = this.binding;
            RecyclerView recyclerView = listBinding != null ? (RecyclerView) listBinding.buttonView : null;
            if (recyclerView != null) {
                recyclerView.setLayoutManager(new LinearLayoutManager(hostActivity));
            }
            PanelLayoutBinding adapterBinding = this.binding;
            RecyclerView recyclerView2 = adapterBinding != null ? (RecyclerView) adapterBinding.buttonView : null;
            if (recyclerView2 != null) {
                ChatListAdapter chatListAdapter = this.adapter;
                // This check cannot fail here, because the adapter was assigned a few lines above.
                if (chatListAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                recyclerView2.setAdapter(chatListAdapter);
            }
            LiveData statusLiveData = ChatGlobals.statusLiveData;
            // The shared contact list was rebuilt (ConnectionRepository posts true): redraw it.
            kotlin.jvm.functions.Function1<Object, kotlin.Unit> statusObserver = value -> {
                if (this.adapter != null) {
                    this.adapter.notifyDataSetChanged();
                }
                return kotlin.Unit.INSTANCE;
            };
            // The observer is tied to the view's lifecycle, so it is removed when the view is
            // destroyed.
            statusLiveData.observe(getViewLifecycleOwner(), new FunctionObserver(statusObserver, 1));
            ConnectionRepository.syncChatContacts(hostActivity);
            PanelLayoutBinding newGroupBinding = this.binding;
            if (newGroupBinding != null) {
                View newGroupLayout = (LinearLayout) newGroupBinding.textView;
                if (newGroupLayout != null) {
                    // The new-group and invite layouts get the same listener class with selectors
                    // 0 and 1.
                    newGroupLayout.setOnClickListener(new PaySearchClickListener(this, 0));
                }
            }
            PanelLayoutBinding inviteBinding = this.binding;
            if (inviteBinding != null) {
                View newInviteGroupLayout = (LinearLayout) inviteBinding.circleImage;
                if (newInviteGroupLayout != null) {
                    newInviteGroupLayout.setOnClickListener(new PaySearchClickListener(this, 1));
                }
            }
            PanelLayoutBinding focusBinding = this.binding;
            if (focusBinding != null) {
                // The search field takes focus at once, and its SearchTextWatcher is attached
                // afterwards to react to each edit.
                View searchEditText = focusBinding.inputEdit;
                if (searchEditText != null) {
                    searchEditText.requestFocus();
                }
            }
            PanelLayoutBinding watcherBinding = this.binding;
            if (watcherBinding != null) {
                TextView searchEditText = watcherBinding.inputEdit;
                if (searchEditText != null) {
                    searchEditText.addTextChangedListener(new SearchTextWatcher(this, 3));
                }
            }
        }
    }
}
