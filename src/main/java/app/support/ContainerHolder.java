/*
 * Shows an emoji search screen. A search box sends both its editor actions and its text changes to
 * runSearch, and a horizontal RecyclerView shows results through an ItemHolder adapter that reads
 * the shared items list. An empty query fills that list with the recent emojis from
 * RecentEmojiStore. Any other query cancels the previous DelegateTask and starts a new one with
 * the text. onResume resets the list and clears the box, and onDestroy cancels any task still
 * running.
 */
package app.support;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ViewFlipper;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syrinia.emoticongifkeyboard.internal.EmoticonGifImageView;
import com.money91.R;

import events.ChatCancelCallback;

import java.util.ArrayList;

import app.dispatch.ViewClickListener;

import org.jalnefen.inputmethod.payboard.chat.ui.fragments.ChatFragmentActionListener;

import app.background.DelegateTask;

public final class ContainerHolder extends Fragment implements ChatCancelCallback {

    public EditText searchBox;

    public RecyclerView resultList;

    public Context context;

    public ItemHolder adapter;

    public ViewFlipper viewFlipper;

    /**
     * The adapter holds this same list instance, so runSearch and onResume change the shown rows
     * by editing it in place.
     */
    public ArrayList items;

    /**
     * Passed to the adapter in onViewCreated and stored there in a final field, so it must be
     * assigned before the view is created; a later assignment does not reach the adapter.
     */
    public emojidata.ChatItemModel lookup;

    /**
     * The one search in flight, if any. runSearch cancels it before it starts another, and
     * onDestroy cancels it too.
     */
    public DelegateTask searchTask;

    public ChatFragmentActionListener chatBinding;

    public static final int DEFAULT_FLAG = 0;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.fragment_emoticon_search, viewGroup, false);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        viewFlipper = view.findViewById(R.id.emoticon_search_view_pager);
        items = new ArrayList();
        adapter = new ItemHolder(getActivity(), items, lookup, (ChatCancelCallback) this);
        resultList = view.findViewById(R.id.emoticon_search_list);
        resultList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        resultList.setAdapter(adapter);
        searchBox = view.findViewById(R.id.search_box_et);
        searchBox.requestFocus();
        // Kind 0 of both shared listeners routes here, so the search runs on each keystroke and
        // again on each editor action.
        searchBox.setOnEditorActionListener(new SearchActionListener(this, 0));
        searchBox.addTextChangedListener(new SearchTextWatcher(this, 0));
        ((EmoticonGifImageView) view.findViewById(R.id.up_arrow)).setOnClickListener(new ViewClickListener(this, 8));
        ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(searchBox, 0);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (searchTask != null) {
            searchTask.cancel(true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // After the list is refilled, setText("") fires the text watcher, which calls runSearch
        // with an empty query; that refills the list again and calls notifyDataSetChanged.
        items.clear();
        items.addAll((ArrayList) RecentEmojiStore.getInstance(context).mRecentEmojis);
        searchBox.setText("");
    }

    /**
     * Static so the shared listeners can call it with the fragment. A null or empty query cancels
     * any running task and shows the recent emojis. Otherwise the query goes to a new
     * DelegateTask; for example, typing "ha" and then "hap" cancels the "ha" task before the "hap"
     * task starts.
     */
    public static void runSearch(ContainerHolder fragment, String query) {
        if (fragment.searchTask != null) {
            fragment.searchTask.cancel(true);
        }
        if (query == null || query.length() <= 0) {
            fragment.items.clear();
            fragment.items.addAll((ArrayList) RecentEmojiStore.getInstance(fragment.context).mRecentEmojis);
            fragment.adapter.notifyDataSetChanged();
            return;
        }
        fragment.searchTask = new DelegateTask(fragment);
        fragment.searchTask.execute(new String[]{query});
    }
}
