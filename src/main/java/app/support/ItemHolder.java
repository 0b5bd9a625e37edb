/*
 * Binds emoji.EmoticonTag entries to EmoticonViewHolder rows for a RecyclerView, using the same
 * plain-or-span text rendering as EmoticonGridAdapter. Each bound row gets a new ClickHandler that
 * carries this adapter and the row's emoticon. ContainerHolder edits the items list in place and
 * then notifies, so rows show that list's current contents.
 */
package app.support;

import android.content.Context;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.fentaro.stickermaker.ClickHandler;
import com.money91.R;

import events.ChatCancelCallback;

import java.util.ArrayList;
import java.util.List;

public final class ItemHolder extends RecyclerView.Adapter {
    public final Context context;
    public final List items;
    public final emojidata.ChatItemModel lookup;
    public final ChatCancelCallback listener;

    /**
     * A null activity, list or callback throws IllegalArgumentException at construction. A null
     * model is allowed and only turns off the span path.
     */
    public ItemHolder(FragmentActivity fragmentActivity, ArrayList arrayList, emojidata.ChatItemModel model, ChatCancelCallback callback) {
        if (fragmentActivity == null || arrayList == null || callback == null) {
            throw new IllegalArgumentException("Null parameters not allowed.");
        }
        context = fragmentActivity;
        items = arrayList;
        lookup = model;
        listener = callback;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new EmoticonViewHolder(LayoutInflater.from(context).inflate(R.layout.item_emojicon, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // The cast holds because onCreateViewHolder always returns EmoticonViewHolder.
        EmoticonViewHolder holder = (EmoticonViewHolder) viewHolder;

        emoji.EmoticonTag emoticon = (emoji.EmoticonTag) items.get(i);
        if (emoticon != null) {
            String text = emoticon.emoticonText;
            // With a lookup set and K true for the text, the whole string is wrapped in one
            // CityViewHolder span built from I(text); otherwise plain text is shown.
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
                holder.iconView.setText(spannable);
            } else {
                holder.iconView.setText(text);
            }
            // The listener is replaced on each bind, so a recycled row is tied to its new
            // emoticon. A null entry skips this and the earlier text update, leaving the row's
            // previous text and listener in place.
            holder.iconView.setOnClickListener(new ClickHandler(1, this, emoticon));
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
