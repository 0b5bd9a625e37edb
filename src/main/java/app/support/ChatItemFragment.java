package app.support;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.fragment.app.Fragment;

import com.money91.R;

import java.util.ArrayList;
import java.util.List;

import emoji.EmoticonTag;
import emoji.RecentEmoji;
import emojidata.ChatItemModel;

import org.jalnefen.inputmethod.payboard.chat.ui.fragments.ChatFragmentActionListener;

/**
 * One page of the emoticon keyboard's pager (CarouselPagerAdapter kind 3): the emoticons of the
 * category "arg_category_id" in a grid (page 0 the recent ones, from RecentEmojiStore). A tapped
 * emoticon goes to the chat's message input and to the front of the recent ones.
 */
public final class ChatItemFragment extends Fragment {

    /** The categories of pages 1 to 8, as ChatFragmentParams' tabs name them. */
    private static final int[] CATEGORIES = {0, R.array.emoticons_people, R.array.emoticons_nature,
            R.array.emoticons_food, R.array.emoticons_sport, R.array.emoticons_cars,
            R.array.emoticons_elec, R.array.emoticons_sym, R.array.emoticons_flag};
    private static final int MAX_RECENTS = 40;

    public ChatItemModel chatItem;
    public ChatFragmentActionListener actionListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        GridView grid = new GridView(requireContext());
        grid.setNumColumns(GridView.AUTO_FIT);
        grid.setColumnWidth((int) getResources().getDimension(R.dimen.emoticon_grid_text_size) * 2);
        return grid;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        int category = requireArguments().getInt("arg_category_id");
        ArrayList emoticons = new ArrayList();
        if (category == 0) {
            emoticons.addAll((List) RecentEmojiStore.getInstance(requireContext()).mRecentEmojis);
        } else {
            for (String text : getResources().getStringArray(CATEGORIES[category])) {
                emoticons.add(new EmoticonTag(text));
            }
        }
        GridView grid = (GridView) view;
        grid.setAdapter(new EmoticonGridAdapter(requireActivity(), chatItem, emoticons));
        grid.setOnItemClickListener((parent, item, position, id) -> {
            EmoticonTag emoticon = (EmoticonTag) parent.getItemAtPosition(position);
            if (actionListener != null) {
                actionListener.insertEmoticon(emoticon);
            }
            addRecent(emoticon);
        });
    }

    /** Puts the emoticon first in the recent ones (once) and saves them, "~"-separated. */
    private void addRecent(EmoticonTag emoticon) {
        RecentEmojiStore store = RecentEmojiStore.getInstance(requireContext());
        List recents = (List) store.mRecentEmojis;
        recents.remove(emoticon);
        recents.add(0, new RecentEmoji(emoticon.emoticonText));
        while (recents.size() > MAX_RECENTS) {
            recents.remove(recents.size() - 1);
        }
        StringBuilder saved = new StringBuilder();
        for (Object recent : recents) {
            if (saved.length() > 0) {
                saved.append('~');
            }
            saved.append(((EmoticonTag) recent).emoticonText);
        }
        store.getPreferences().edit().putString("recent_emojis", saved.toString()).apply();
    }
}
