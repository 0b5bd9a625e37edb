/*
 * Shows the phone contacts returned by the database's getNoM91PhoneContacts query in a list with a
 * tappable letter strip. When the result is empty, a retry panel appears instead, and its text and
 * button action depend on whether the contacts permission is held. onCreateView builds the view
 * binding, and onViewCreated wires the buttons and search box and then calls setupRecyclerView.
 * setupRecyclerView binds an adapter to the shared contacts list and calls refreshContactList,
 * which fills that list and rebuilds the letter index. A receiver for the contact-sync broadcast
 * is registered only while the fragment is started, and lastActiveTime, sessionStartTime and
 * userVisible track a chat usage session that recordTimeSpent and onPause write out.
 */
package org.jalnefen.inputmethod.payboard.chat.ui.fragments;

import kotlin.text.StringsKt;

import android.content.Context;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.money91.R;
import com.elrevik.common.appdb.database.AppDB;
import com.elrevik.common.appdb.entities.session.SessionType;
import com.elrevik.common.appdb.utils.Utils;
import com.elrevik.common.custom_views.ButtonLocalized;
import com.elrevik.common.custom_views.EditTextLocalized;
import com.elrevik.common.custom_views.TextViewLocalized;
import com.elrevik.common.models.PhoneContact;
import com.elrevik.common.utils.ScrollStateAware;
import com.elrevik.common.utils.UserPrefs;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import app.background.StringResolver;
import listeners.ChatSelectionListener;
import app.ui.binding.AudioRecordingBinding;
import app.ui.binding.LayoutRetryBinding;
import fonts.FontManager;
import permissions.PermissionUtils;
import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;
import org.jalnefen.inputmethod.payboard.chat.ui.activities.ContactListAdapter;
import org.jalnefen.inputmethod.payboard.ui.GenericActivityForFragment;
import org.jalnefen.inputmethod.payboard.ui.ScreenTrackingFragment;
import org.jalnefen.inputmethod.payboard.ui.dashboard.DashBoardActivity;
import org.jalnefen.inputmethod.payboard.ui.dashboard.ViewUtils;
import org.jalnefen.inputmethod.payboard.utils.AppUtils2;
import org.jalnefen.inputmethod.payboard.utils.AppUtils;

@StabilityInferred(parameters = 0)
public final class InviteContactsFragment extends ScreenTrackingFragment implements ChatSelectionListener {
    public static final int DEFAULT_INT = 0;
    /**
     * Set only by onCreateView, and every use checks it for null. Its fields are used by role:
     * contentView is the contact list, barVisualizerRecorded is the retry panel, replyLayout is
     * the letter strip, btnPlayPauseAudio is the gift row and btnPlayPauseRecordedAudio is the
     * search box.
     */
    public AudioRecordingBinding binding;
    /**
     * The adapter is given this same list object in setupRecyclerView, so refreshContactList
     * changes it in place with clear and addAll rather than replacing it; the final field keeps
     * that one reference.
     */
    public final ArrayList<PhoneContact> contacts = new ArrayList();
    public ContactListAdapter adapter;
    public LinearLayoutManager layoutManager;

    /**
     * Found in onViewCreated by ids outside the binding; findViewById leaves these null when the
     * layout lacks such ids, and each use checks for that.
     */
    public RelativeLayout progressBar;
    public Button retryButton;
    /**
     * Both stamps stay -1 until onResume sets them to the current time; recordTimeSpent and
     * onPause measure the session from them.
     */
    public long lastActiveTime= -1L;
    public long sessionStartTime= -1L;
    /**
     * Set by setUserVisibleHint and cleared in every onPause; onPause writes a session only while
     * this is true.
     */
    public boolean userVisible;
    public Button shareButton;

    /**
     * Registered in onStart for the com.chat.action_contact_sync broadcast and removed in onStop.
     */
    public final ChatScreenReceiver contactSyncReceiver=new  ChatScreenReceiver(this,9) ;

    /**
     * Maps each uppercase first letter to the position of the first contact starting with it, in
     * list order; replaced on each refreshContactList.
     */
    public LinkedHashMap<String, Integer> indexMap = new LinkedHashMap<>();
    /**
     * The letter drawn in black in the strip; buildIndexLayout replaces it with whatever letter it
     * is given, so the highlight survives reloads.
     */
    public String selectedLetter = "A";



    @Override
    public final void recordTimeSpent() {
        // Close the running session once the last activity is more than 30 seconds old
        if(System.currentTimeMillis() - lastActiveTime > 30000) {
            // Hands both stamps and the idle threshold from user prefs to AppUtils2.recordSession,
            // then starts a new session now. For example, last activity at 10 000 ms and a call at
            // 45 000 ms gives a 35 000 ms gap, so the earlier session is written.
            AppUtils2.recordSession(lastActiveTime, sessionStartTime, SessionType.CHAT, UserPrefs.getInstance().getIdleScreenTimeThreshold(this.getActivity()).getTimeSpentInOthersThresHold());
            sessionStartTime = System.currentTimeMillis();
        }
        // Stamped on every call, so a session ends only when more than 30 seconds pass between two
        // calls.
        lastActiveTime = System.currentTimeMillis();
    }

    /**
     * Fetches contacts only when hosted by GenericActivityForFragment and the user has contact
     * sync turned on; without the permission it requests it with code 113 instead.
     */
    public final void checkContactPermission() {
        FragmentActivity activity = this.getActivity();
        if (activity != null && activity instanceof GenericActivityForFragment) {
            if (UserPrefs.getInstance().isContactsSyncEnabled(activity)) {
                if (PermissionUtils.hasContactsPermission(activity)) {
                    AppUtils.fetchContactsAsync(activity, true);
                } else {
                    PermissionUtils.requestPermission(this.getActivity(), null, 113, null);
                }
            }
        }
    }

    /**
     * Reads and uploads the phone contacts again; the sync broadcast (contactSyncReceiver) then
     * reloads the list. Without the contacts permission it asks for it first.
     */
    public final void syncContacts() {
        // Unlike checkContactPermission, this checks neither the host activity type nor the
        // contact-sync preference.
        FragmentActivity activity = this.getActivity();
        if (activity == null) {
            return;
        }
        if (PermissionUtils.hasContactsPermission(activity)) {
            AppUtils.fetchContactsAsync(activity, true);
        } else {
            PermissionUtils.requestPermission(activity, null, 113, null);
        }
    }

    /**
     * Reloads the contacts from the database on the calling thread, then shows either the list or
     * the retry panel, and finally rebuilds the letter index and strip.
     */
    public final void refreshContactList() {
        ArrayList PhoneContacts = this.contacts;
        if (PhoneContacts != null) {
            hideProgressBar(false);
            PhoneContacts.clear();
            // requireActivity throws IllegalStateException when the fragment is not attached, so
            // this method must run while attached.
            PhoneContacts.addAll((Collection) AppDB.getInstance((Context) this.requireActivity()).phoneContactsDao().getNoM91PhoneContacts());

            // No contacts: show the retry panel, whose message and button depend on the contacts
            // permission.
            if (PhoneContacts.size() == 0) {
                View retryLayout = null;
                if (binding != null && binding.barVisualizerRecorded != null) {
                    retryLayout = ((LayoutRetryBinding) binding.barVisualizerRecorded).retryLayout;
                }
                if (retryLayout != null) {
                    retryLayout.setVisibility(View.VISIBLE);
                }
                if (this.adapter != null) {
                    this.adapter.notifyDataSetChanged();
                }

                this.hideProgressBar(false);
                String text = "";
                // With the permission held the list is simply empty, so the empty-list message is
                // shown and the retry button is wired to code 0 of ChatFragmentClickListener2.
                if (PermissionUtils.hasContactsPermission(this.getContext())) {
                    TextView messageText = null;
                    if (binding != null && binding.barVisualizerRecorded != null) {
                        messageText = ((LayoutRetryBinding) binding.barVisualizerRecorded).messageText;
                    }
                    if (messageText != null) {
                        Context context = getContext();
                        if (context != null) {
                            Context applicationContext = context.getApplicationContext();
                            // Localized text is read from the application's language strings only
                            // when the application context is ScrollStateAware, with b_2.i called
                            // on the same resource id when that lookup gives null; otherwise text
                            // stays empty.
                            if (applicationContext != null && applicationContext instanceof ScrollStateAware) {
                                text = StringResolver.getLocalizedString(applicationContext, R.string.empty_list_message,
                                        ((PayBoardIndicApplication) applicationContext).languageStrings);
                                if (text == null) {
                                    text = com.fasterxml.jackson.databind.node.b_2.i(context, R.string.empty_list_message,
                                            "context.resources.getString(resName)");
                                }
                            }
                            // Turns each stored backslash-n pair into a real line break, so a
                            // message saved as No contacts\nfound shows on two lines.
                            text = StringsKt.replace(text, "\\n", "\n", false);
                        }
                        messageText.setText(text);
                    }

                    if (binding != null && binding.barVisualizerRecorded != null) {
                        View retryAction = ((LayoutRetryBinding) binding.barVisualizerRecorded).retryButton;
                        if (retryAction != null) {
                            retryAction.setOnClickListener(new ChatFragmentClickListener2(this, 0));
                        }
                    }
                } else {
                    // Without the permission, this first asks for it through
                    // checkContactPermission (which asks only under its own conditions), then
                    // shows the invite message and relabels the retry button.
                    this.checkContactPermission();
                    TextView messageText = null;
                    if (binding != null && binding.barVisualizerRecorded != null) {
                        messageText = ((LayoutRetryBinding) binding.barVisualizerRecorded).messageText;
                    }

                    if (messageText != null) {
                        Context context = getContext();
                        String message;
                        // A detached fragment gets an empty message and no string lookup.
                        if (context == null) {
                            message = "";
                        } else {
                            Context applicationContext = context.getApplicationContext();
                            String resolved;
                            if (applicationContext != null && applicationContext instanceof ScrollStateAware) {
                                resolved = StringResolver.getLocalizedString(applicationContext, R.string.invite_empty_list_message,
                                        ((PayBoardIndicApplication) applicationContext).languageStrings);
                                if (resolved == null) {
                                    resolved = com.fasterxml.jackson.databind.node.b_2.i(context,
                                            R.string.invite_empty_list_message, "context.resources.getString(resName)");
                                }
                            } else {
                                resolved = "";
                            }
                            message = StringsKt.replace(resolved, "\\n", "\n", false);
                        }
                        messageText.setText(message);
                    }

                    TextView retryAction = null;
                    if (binding != null && binding.barVisualizerRecorded != null) {
                        retryAction = ((LayoutRetryBinding) binding.barVisualizerRecorded).retryButton;
                    }

                    // The button's label is replaced by the request-from-settings message,
                    // resolved in the same way as the texts above.
                    if (retryAction != null) {
                        Context context = getContext();
                        if (context != null) {
                            Context applicationContext = context.getApplicationContext();
                            if (applicationContext != null && applicationContext instanceof ScrollStateAware) {
                                text = StringResolver.getLocalizedString(applicationContext,
                                        R.string.request_contact_permission_from_setting_message,
                                        ((PayBoardIndicApplication) applicationContext).languageStrings);
                                if (text == null) {
                                    text = com.fasterxml.jackson.databind.node.b_2.i(context,
                                            R.string.request_contact_permission_from_setting_message,
                                            "context.resources.getString(resName)");
                                }
                            }
                            text = StringsKt.replace(text, "\\n", "\n", false);
                        }
                        retryAction.setText(text);
                    }

                    if (binding != null && binding.barVisualizerRecorded != null) {
                        View retryClickView = ((LayoutRetryBinding) binding.barVisualizerRecorded).retryButton;
                        if (retryClickView != null) {
                            // Code 1 is wired here, unlike code 0 in the branch that holds the
                            // permission.
                            retryClickView.setOnClickListener(new ChatFragmentClickListener2(this, 1));
                        }
                    }
                }

            } else {
                // Contacts found: hide the retry panel and redraw the list through the adapter the
                // RecyclerView holds.
                View retryLayout = null;
                if (binding != null && binding.barVisualizerRecorded != null) {
                    retryLayout = ((LayoutRetryBinding) binding.barVisualizerRecorded).retryLayout;
                }

                if (retryLayout != null) {
                    retryLayout.setVisibility(View.GONE);
                }

                if (binding != null) {
                    RecyclerView recyclerView = (RecyclerView) binding.contentView;
                    if (recyclerView != null) {
                        RecyclerView.Adapter listAdapter = recyclerView.getAdapter();
                        if (listAdapter != null) {
                            listAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }

            // Position of the first contact for each initial letter
            LinkedHashMap<String, Integer> mapIndex = new LinkedHashMap<>();
            // Keeps only the first position for each letter. For example, names Amit, anu and Bala
            // give A to 0 and B to 2, because anu uppercases to the A already stored.
            int j = 0;
            int len = PhoneContacts.size();

            while (j < len) {
                // A null or empty name throws here, and that contact is left out of the index
                // while the loop goes on.
                try {
                    String name = ((PhoneContact) PhoneContacts.get(j)).getName();
                    String initial = name.substring(0, 1);
                    String intials = initial.toUpperCase();
                    if (!mapIndex.containsKey(intials)) {
                        mapIndex.put(intials, j);
                    }
                } catch (Exception ignored) {
                }
                j++;
            }

            // The field is replaced before drawing so the stored map matches the strip.
            indexMap = mapIndex;
            // Passing the current selectedLetter keeps the same letter highlighted after a reload.
            this.buildIndexLayout(mapIndex, selectedLetter);
        }
    }

    /**
     * Needs the binding from onCreateView, or the list gets no layout manager and no adapter.
     * contacts is cleared first so the new adapter starts empty before refreshContactList fills
     * it.
     */
    public final void setupRecyclerView() {
        this.contacts.clear();
        this.layoutManager= new LinearLayoutManager(this.getActivity());

        RecyclerView recyclerView;
        if (binding != null) {
            recyclerView = (RecyclerView) binding.contentView;
        } else {
            recyclerView = null;
        }

        if (recyclerView != null) {
            recyclerView.setLayoutManager(this.layoutManager);
        }

        FragmentActivity activity = this.getActivity();
        ContactListAdapter listAdapter;
        if (activity != null) {
            // The adapter and the fragment share one list object, so later in-place changes need
            // only a notify call.
            listAdapter = new ContactListAdapter(activity, (ArrayList) this.contacts);
        } else {
            listAdapter = null;
        }

        this.adapter = listAdapter;
        RecyclerView listView = null;
        if (binding != null) {
            listView = (RecyclerView) binding.contentView;
        }

        if (listView != null) {
            listView.setAdapter(listAdapter);
        }

        if (binding != null) {
            RecyclerView scrollView = (RecyclerView) binding.contentView;
            if (scrollView != null) {
                scrollView.addOnScrollListener(new ContactScrollListener(this));
            }
        }

        this.refreshContactList();
        this.hideProgressBar(false);
    }

    /**
     * Clears the strip and adds one TextView per map entry in the map's iteration order, so the
     * LinkedHashMap passed in keeps the order of the list. Each letter's SwitchClickListener
     * receives its position, the map and the letter.
     */
    public final void buildIndexLayout(HashMap<String, Integer> indexMap, String highlightLetter) {
        selectedLetter = highlightLetter;

        if (binding != null) {
            ViewGroup indexLayout = (LinearLayout) binding.replyLayout;
            if (indexLayout != null) {
                indexLayout.removeAllViews();
            }
        }

        for (Map.Entry entry : (Set<Map.Entry>) (Set) indexMap.entrySet()) {
            String letter = (String) entry.getKey();
            int position = ((Number) entry.getValue()).intValue();
            TextView txtView = new TextView(this.getActivity());
            txtView.setText(String.valueOf(letter));
            // Weight 1 spreads the letters evenly along the strip.
            txtView.setLayoutParams(new TableLayout.LayoutParams(TableLayout.LayoutParams.WRAP_CONTENT, TableLayout.LayoutParams.WRAP_CONTENT, 1.0F));
            txtView.setOnClickListener(new SwitchClickListener(position, this, indexMap, letter));
            // Objects.equals also copes with a null highlight, which leaves every letter gray.
            if (Objects.equals(highlightLetter, letter)) {
                txtView.setTextColor(Color.BLACK);
            } else {
                txtView.setTextColor(Color.GRAY);
            }

            if (binding != null) {
                ViewGroup indexLayout = (LinearLayout) binding.replyLayout;
                if (indexLayout != null) {
                    indexLayout.addView(txtView);
                }
            }
        }
    }

    public final void hideProgressBar(boolean isFirstTime) {
        if (this.progressBar != null) {
            this.progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, so the root gets no layout params from the container here.
        View rootView = this.getLayoutInflater().inflate(R.layout.fragment_invitecontact, null, false);
        // viewId is set before each lookup, so when a lookup returns null the error names exactly
        // that view.
        int viewId = R.id.animation_view;
        LottieAnimationView lottieAnimationView = (LottieAnimationView) ViewBindings.findChildViewById(rootView, viewId);
        if (lottieAnimationView != null) {
            viewId = R.id.closeTextGoft;
            ImageView ivCloseTextGoft = (ImageView) ViewBindings.findChildViewById(rootView, viewId);
            if (ivCloseTextGoft != null) {
                viewId = R.id.connection_list;
                RecyclerView rvInvite = (RecyclerView) ViewBindings.findChildViewById(rootView, viewId);
                if (rvInvite != null) {
                    viewId = R.id.error_layout;
                    View errorView = ViewBindings.findChildViewById(rootView, viewId);
                    if (errorView != null) {
                        LayoutRetryBinding errorLayout = LayoutRetryBinding.bind(errorView);
                        viewId = R.id.indexLayout;
                        LinearLayout llIndexLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, viewId);
                        if (llIndexLayout != null) {
                            viewId = R.id.messageText;
                            TextViewLocalized tvMessage = (TextViewLocalized) ViewBindings.findChildViewById(rootView, viewId);
                            if (tvMessage != null) {
                                viewId = R.id.newGroupLayout;
                                LinearLayout newGroupLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, viewId);
                                if (newGroupLayout != null) {
                                    viewId = R.id.rlGiftRoviTxt;
                                    RelativeLayout rlGiftRoviTxt = (RelativeLayout) ViewBindings.findChildViewById(rootView, viewId);
                                    if (rlGiftRoviTxt != null) {
                                        viewId = R.id.searchEditText;
                                        EditTextLocalized searchTxt = (EditTextLocalized) ViewBindings.findChildViewById(rootView, viewId);
                                        if (searchTxt != null) {
                                            viewId = R.id.searchLayout;
                                            LinearLayout searchView = (LinearLayout) ViewBindings.findChildViewById(rootView, viewId);
                                            if (searchView != null) {
                                                viewId = R.id.shareButton;
                                                ButtonLocalized shareButton = (ButtonLocalized) ViewBindings.findChildViewById(rootView, viewId);
                                                if (shareButton != null) {
                                                    viewId = R.id.txtGiftRoviEarn;
                                                    TextViewLocalized txtGiftRoviEarn = (TextViewLocalized) ViewBindings.findChildViewById(rootView, viewId);
                                                    if (txtGiftRoviEarn != null) {
                                                        // Reached only when all twelve lookups succeed; the
                                                        // root must be a RelativeLayout, or the cast throws
                                                        // ClassCastException.
                                                        RelativeLayout root = (RelativeLayout) rootView;
                                                        this.binding = new AudioRecordingBinding(root, lottieAnimationView,  ivCloseTextGoft, rvInvite, errorLayout, llIndexLayout,
                                                                tvMessage, newGroupLayout, rlGiftRoviTxt, searchTxt, searchView,
                                                                shareButton, txtGiftRoviEarn);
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

        // getResourceName gives the full package:id/name form, such as <package>:id/searchLayout,
        // so the message names the missing view.
        String mId = rootView.getResources().getResourceName(viewId);
        String prefix = "Missing required view with ID: ";

        StringBuilder sb = new StringBuilder();
        sb.append(prefix);
        sb.append(mId);
        throw new NullPointerException(sb.toString());
    }

    @Override
    public final void onPause() {
        // Only a visible fragment writes a session, with a length of now minus sessionStartTime;
        // for example, a start at 5 000 ms and a pause at 65 000 ms gives 60 000 ms.
        if (this.userVisible) {
            long duration = System.currentTimeMillis() - sessionStartTime;
            Utils.createSessionBeanAndInsert(PayBoardIndicApplication.getInstance(), null, this.sessionStartTime, System.currentTimeMillis(), duration, SessionType.CHAT);

            if (this.getActivity() instanceof DashBoardActivity) {
                DashBoardActivity dashBoardActivity = (DashBoardActivity) this.getActivity();
                dashBoardActivity.interactionTimer = null;
            }

            // Both stamps restart at the pause time, so the next measured session begins here.
            sessionStartTime = System.currentTimeMillis();
            lastActiveTime = System.currentTimeMillis();

        }

        // Cleared even when it is already false, and onResume does not set it again, so a later
        // pause writes nothing until setUserVisibleHint is called again.
        this.userVisible = false;
        super.onPause();
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Ignores requestCode and grantResults and checks the permission state directly, so any
        // finished request leads to a fetch once contacts access is held.
        if (PermissionUtils.hasContactsPermission(this.getActivity())) {
            AppUtils.fetchContactsAsync(getActivity(), true);
        } else {
            PermissionUtils.handlePermissionDenied();
        }

    }

    @Override
    public final void onResume() {
        super.onResume();
        // A resume starts a fresh session, and stamps from before the pause are dropped.
        this.lastActiveTime = System.currentTimeMillis();
        this.sessionStartTime = System.currentTimeMillis();

    }

    @Override
    public final void onStart() {
        super.onStart();
        Context context = this.getActivity();
        IntentFilter intent;
        if (context != null) {
            intent = new IntentFilter("com.chat.action_contact_sync");
            // Paired with the unregister call in onStop, so the receiver is live only while the
            // fragment is started.
            context.registerReceiver(this.contactSyncReceiver, intent);
        }

    }


    @Override
    public final void onStop() {
        super.onStop();
        Context context = this.getActivity();
        if (context != null) {
            context.unregisterReceiver(this.contactSyncReceiver);
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        // These ids lie outside the binding built in onCreateView, so findViewById may return
        // null, and each use below checks for that.
        this.progressBar = view.findViewById(R.id.rl_progress_bar);
        RelativeLayout retryLayout = view.findViewById(R.id.rl_retry);
        this.retryButton = (Button)view.findViewById(R.id.btn_retry);
        TextView errorMessageView = (TextView)view.findViewById(R.id.tv_error_message_retry_layout);
        this.shareButton = (Button)view.findViewById(R.id.shareButton);

        try {
            AudioRecordingBinding currentBinding = this.binding;
            if (currentBinding != null) {
                View giftLayout = currentBinding.btnPlayPauseAudio;
                Context activity = this.getActivity();
                Resources resources;
                String earnText;
                if (activity != null && (resources = activity.getResources()) != null) {
                    earnText = resources.getString(R.string.rovi_earn_text);
                } else {
                    earnText = null;
                }

                if (earnText != null) {
                    String str = null;
                    Context activityContext = this.getActivity();
                    if (activityContext != null) {
                        Resources activityResources = activityContext.getResources();
                        if (activityResources != null) {
                            str = activityResources.getString(R.string.rovi_earn_text);
                        }
                    }

                    // The gift row is shown only when rovi_earn_text is a non-empty string; its
                    // text then gets the bold typeface from FontManager.
                    if (!StringsKt.equals(str, "", true)) {
                        ViewUtils.show((RelativeLayout) giftLayout);
                        currentBinding.tvRecodingTime.setTypeface(FontManager.getInstance().getBoldTypeface(this.getActivity()));
                    } else {
                        ViewUtils.hide((RelativeLayout) giftLayout);
                    }
                } else {
                    ViewUtils.hide((RelativeLayout) giftLayout);
                }
            }
        } catch (Exception e) {
            e.getMessage();
        }

        if (this.binding != null) {
            View ivDeleteAudio = binding.btnDeleteAudio;
            if (ivDeleteAudio != null) {
                // Codes 2, 3 and 4 of ChatFragmentClickListener2 choose the actions for the
                // binding's btnDeleteAudio, the retry button and the share button.
                ivDeleteAudio.setOnClickListener(new ChatFragmentClickListener2(this, 2));
            }
        }

        if (this.retryButton != null) {
            this.retryButton.setOnClickListener(new ChatFragmentClickListener2(this, 3));
        }

        // Runs after the buttons are wired and before the search watcher is added, so the adapter
        // exists before any text change arrives.
        this.setupRecyclerView();
        AudioRecordingBinding searchBinding = this.binding;
        if (searchBinding != null) {
            TextView searchText = (EditTextLocalized) searchBinding.btnPlayPauseRecordedAudio;
            if (searchText != null) {
                searchText.addTextChangedListener(new SearchTextWatcher(this, 1));
            }
        }

        if (this.shareButton != null) {
            this.shareButton.setOnClickListener(new ChatFragmentClickListener2(this, 4));
        }

    }

    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // onPause reads this flag to decide whether to write a session.
        this.userVisible = isVisibleToUser;
    }

}
