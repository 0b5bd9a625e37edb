/*
 * Fills a list of chat-setting rows from ChatSettingDTO entries: onCreateViewHolder inflates one
 * row layout per holder, and onBindViewHolder copies the entry's name, description and image into
 * it. The item count is the list's size. The list is read live on each call, so callers who change
 * it must notify the adapter themselves.
 */
package chat.ui.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import android.view.LayoutInflater;
import kotlin.jvm.internal.Intrinsics;
import com.money91.R;
import com.elrevik.common.models.ChatSettingDTO;

import java.util.ArrayList;
import java.util.List;

public final class ChatSettingAdapter
        extends RecyclerView.Adapter {
    public final Context context;
    public final List settings;

    public ChatSettingAdapter(FragmentActivity fragmentActivity, ArrayList arrayList) {
        super();
        // Only the list is null-checked; a null activity is accepted here and fails later, when
        // onCreateViewHolder inflates with it.
        Intrinsics.checkNotNullParameter((Object) arrayList, "list");
        this.context = fragmentActivity;
        this.settings = arrayList;
    }

    @Override
    public final int getItemCount() {
        return this.settings.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // The cast holds because onCreateViewHolder only ever creates ChatSettingViewHolder
        // instances.
        ChatSettingViewHolder chatSettingViewHolder = (ChatSettingViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter((Object) chatSettingViewHolder, "holder");
        List list = this.settings;
        String str = ((ChatSettingDTO) list.get(i)).getName();
        chatSettingViewHolder.nameText.setText((CharSequence) str);
        String description = ((ChatSettingDTO) list.get(i)).getDescription();
        chatSettingViewHolder.descriptionText.setText((CharSequence) description);
        Drawable drawable = ((ChatSettingDTO) list.get(i)).getImage();
        chatSettingViewHolder.displayImage.setImageDrawable(drawable);
        // The listener is built from the adapter and the constant 15 only, so it carries no row
        // position.
        androidx.navigation.b_2 clickListener = new androidx.navigation.b_2(this, 15);
        chatSettingViewHolder.clickLayout.setOnClickListener(clickListener);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter((Object) viewGroup, "parent");
        return new ChatSettingViewHolder(LayoutInflater.from(this.context).inflate(R.layout.single_row_chat_setting, viewGroup, false));
    }
}
