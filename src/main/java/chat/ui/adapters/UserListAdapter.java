/*
 * Shows a selectable list of connections, each row with a name, an optional city and either a
 * loaded photo or a tinted placeholder icon. Rows come from displayedItems, which starts as the
 * same list as allItems. A row shows its tick when selectedUsers contains that item. Taps are
 * delegated to listener objects created on each bind. The SelectionListener is told whenever the
 * last row is bound.
 */
package chat.ui.adapters;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.money91.R;
import com.elrevik.common.models.chat.model.ConnectionData;

import com.fentaro.stickermaker.ClickHandler;

import java.util.ArrayList;
import java.util.List;

import org.jalnefen.inputmethod.payboard.utils.AppUtils;

public final class UserListAdapter extends RecyclerView.Adapter implements Filterable {
    public final List<ConnectionData> allItems;
    public final Context context;
    public List<ConnectionData> displayedItems;
    public final SelectionListener listener;
    public int mode = 0;
    public boolean pending = false;
    public final List selectedUsers;

    /**
     * The lists are stored as given, not copied, so later changes made by the caller appear here
     * once the adapter is notified.
     */
    public UserListAdapter(FragmentActivity context, ArrayList items, ArrayList selectedUsers, SelectionListener listener, int mode) {
        this.listener = listener;
        this.context = context;
        allItems = items;
        displayedItems = items;
        this.mode = mode;
        this.selectedUsers = selectedUsers;
    }

    @Override
    public int getItemCount() {
        // A null displayed list counts as empty.
        return displayedItems == null ? 0 : displayedItems.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        UserViewHolder userViewHolder = (UserViewHolder) holder;
        ConnectionData userData = displayedItems.get(position);
        userViewHolder.nameText.setText(userData.getName());
        // The color depends on the row's position, so the same user can get a different color once
        // the list is filtered.
        int color = AppUtils.getColorByIndex(position, context);
        if (userData.getImage() != null && !userData.getImage().equalsIgnoreCase("")) {
            userViewHolder.avatarContainer.setVisibility(View.VISIBLE);
            // INVISIBLE keeps the placeholder's space in the layout while the photo shows.
            userViewHolder.imageContainer.setVisibility(View.INVISIBLE);
            Glide.with(context)
                    .load(userData.getImage())
                    .apply(new RequestOptions().placeholder(R.drawable.placeholder_img))
                    .into(userViewHolder.userCircularImage);

        } else {
            userViewHolder.avatarContainer.setVisibility(View.GONE);
            userViewHolder.imageContainer.setVisibility(View.VISIBLE);
            // mutate gives this view its own drawable state, so setting the color does not recolor
            // other rows sharing the same background. The background must be a GradientDrawable,
            // or the cast fails.
            GradientDrawable background = (GradientDrawable) userViewHolder.imageContainer.getBackground().mutate();
            background.setColor(AppUtils.blendWithWhite(color));
            userViewHolder.userImage.setColorFilter(color, PorterDuff.Mode.SRC_IN);
        }
        // Listeners are created on every bind so each one refers to the item now in this row, not
        // to one the recycled holder showed before.
        userViewHolder.userCircularImage.setOnClickListener(new GroupSelectionClickListener(this, userData, 0));
        userViewHolder.imageContainer.setOnClickListener(new ClickHandler(5, this, userViewHolder));

        // The city is shown with an @ prefix, so Pune becomes @Pune; a null or empty city hides
        // the view.
        if (!TextUtils.isEmpty(userData.getCity())) {
            userViewHolder.cityText.setVisibility(View.VISIBLE);
            userViewHolder.cityText.setText("@" + userData.getCity());
        } else {
            userViewHolder.cityText.setVisibility(View.GONE);
        }

        // Visibility is set in both branches because holders are reused and would otherwise keep
        // the previous row's tick.
        if (selectedUsers.contains(userData)) {
            userViewHolder.selectIcon.setVisibility(View.VISIBLE);
        } else {
            userViewHolder.selectIcon.setVisibility(View.INVISIBLE);
        }

        userViewHolder.rootLayout.setOnClickListener(new GroupSelectionClickListener(this, userData, 1));

        // Check if this is the last item
        if (position == displayedItems.size() - 1) {
            if (listener != null) {
                listener.onLastItemBound();
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.connection_select_user_item, viewGroup, false);
        return new UserViewHolder(itemView);
    }

    @Override
    public Filter getFilter() {
        // A new filter object is made on every call, built with 2 and this adapter.
        return new ChatListFilter(2, this);
    }
}
