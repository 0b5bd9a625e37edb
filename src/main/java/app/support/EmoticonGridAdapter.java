/*
 * Fills a grid of emoji cells from a list of entries. It inflates item_emojicon cells, or reuses
 * recycled ones, and sets their text. Each cell shows the entry's emoticonText, either as plain
 * text or wrapped in a CityViewHolder span when lookup's K accepts that text.
 */
package app.support;

import android.content.Context;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.money91.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid adapter for emoticons. Items must be emoji.EmoticonTag entries or the casts fail.
 */
public final class EmoticonGridAdapter extends BaseAdapter {

    /**
     * The caller's ArrayList is kept by reference, so changes to it appear here once
     * notifyDataSetChanged is called.
     */
    public final List items;
    public final emojidata.ChatItemModel lookup;
    public final Context context;

    public EmoticonGridAdapter(FragmentActivity fragmentActivity, emojidata.ChatItemModel model, ArrayList arrayList) {
        context = fragmentActivity;
        lookup = model;
        items = arrayList;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        return (emoji.EmoticonTag) items.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position is used as the id, so an id changes when items are inserted or removed
        // before it.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        View inflate = view;
        // A new cell is inflated only when no recycled view is given. The casts below require the
        // layout root to be a TextView.
        if (inflate == null) {
            inflate = LayoutInflater.from(context).inflate(R.layout.item_emojicon, viewGroup, false);
        }

        emoji.EmoticonTag emoticon = (emoji.EmoticonTag) items.get(i);
        // A null entry skips the text update, so a recycled cell keeps the text it showed before.
        if (emoticon != null) {
            String text = emoticon.emoticonText;
            // With a lookup set and K true for the text, one CityViewHolder span covers the whole
            // string; it is built from I(text) and the emoticon_grid_text_size dimension. Without
            // a lookup, or when K is false, plain text is set.
            if (lookup != null && ((retrofit2.b_2) lookup).K(text)) {
                SpannableString spannable = new SpannableString(text);
                spannable.setSpan(
                        new CityViewHolder(
                                context,
                                ((retrofit2.b_2) lookup).I(text),
                                context.getResources().getDimension(R.dimen.emoticon_grid_text_size)
                        ),
                        0,
                        spannable.length(),
                        33
                );
                ((TextView) inflate).setText(spannable);
            } else {
                ((TextView) inflate).setText(text);
            }
        }

        return inflate;
    }
}
