/*
 * Lists help videos as cards, binding each HelpVideoDTO in items to a HelpVideoViewHolder's
 * thumbnail, title text and click target.
 */
package app.daldenix;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.money91.R;
import com.elrevik.common.models.miniapp_help.HelpVideoDTO;

import java.util.List;

import app.background.StringResolver;

import fonts.FontManager;

public final class HelpVideoAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final List items;

    public HelpVideoAdapter(FragmentActivity context, List items) {
        this.context = context;
        this.items = items;
    }

    @Override  // androidx.recyclerview.widget.RecyclerView$Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        HelpVideoViewHolder helpVideoViewHolder = (HelpVideoViewHolder) viewHolder;
        List list = this.items;
        // A non-null thumbnail URL is loaded with the placeholder drawable through
        // StringResolver.applyPlaceholder; a null URL loads the placeholder itself, still through
        // Glide, so any earlier request on the recycled image view is replaced.
        if (((HelpVideoDTO) list.get(i)).getHelpVideoThumbUrl() != null) {
            StringResolver.applyPlaceholder(R.drawable.placeholder_img, Glide.with(this.context).load(((HelpVideoDTO) list.get(i)).getHelpVideoThumbUrl())).into(helpVideoViewHolder.thumbnail);
        } else {
            Glide.with(this.context).load(Integer.valueOf(R.drawable.placeholder_img)).into(helpVideoViewHolder.thumbnail);
        }
        // An empty or null description clears the title, so a recycled card shows no stale text;
        // the medium typeface is set only when text is present.
        if (!TextUtils.isEmpty(((HelpVideoDTO) list.get(i)).getHelpVideoDescription())) {
            TextView textView = helpVideoViewHolder.titleText;
            FontManager.getInstance().getClass();
            textView.setTypeface(FontManager.getMediumTypeface(this.context));
            helpVideoViewHolder.titleText.setText(((HelpVideoDTO) list.get(i)).getHelpVideoDescription());
        } else {
            helpVideoViewHolder.titleText.setText("");
        }
        // The handler captures the bind index i, not the holder, together with this adapter.
        helpVideoViewHolder.cardLayout.setOnClickListener(new androidx.navigation.c_2(this, i, 7));
    }

    @Override  // androidx.recyclerview.widget.RecyclerView$Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The view type is ignored; the row is inflated against the parent without attaching,
        // since RecyclerView attaches it itself.
        return new HelpVideoViewHolder(LayoutInflater.from(this.context).inflate(R.layout.single_row_help, viewGroup, false));
    }

    @Override  // androidx.recyclerview.widget.RecyclerView$Adapter
    public final int getItemCount() {
        return this.items.size();
    }
}
