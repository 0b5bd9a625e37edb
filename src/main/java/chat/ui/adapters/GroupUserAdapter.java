/*
 * Binds GroupSocialInfoDTO entries into group_user_item rows that show a product title, an image,
 * a struck-through price, a group discount and an expiry timer. Each field is written only when
 * its value is non-null, so a recycled row can keep an older value for a null field. The
 * constructor also prepares a non-cancelable progress dialog, which the adapter exposes as a
 * field.
 */
package chat.ui.adapters;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.money91.R;
import com.elrevik.common.models.chat.model.GroupSocialInfoDTO;

import resources.ResourceUtils;

import com.google.android.material.snackbar.a_2;

import app.background.StringResolver;

import java.util.ArrayList;
import java.util.List;

public final class GroupUserAdapter extends RecyclerView.Adapter
{
    public final Context       context;
    public final List          items;
    /**
     * Built in the constructor with the please_wait message and setCancelable(false), so the back
     * key cannot dismiss it.
     */
    public ProgressDialog progressDialog;

    public GroupUserAdapter(Context _context, ArrayList _items)
    {
        context = _context;
        items = _items;
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(context);
            progressDialog.setMessage(ResourceUtils.getString(R.string.please_wait,
                    context));
            progressDialog.setCancelable(false);

        }

    }

    @Override
    public final int getItemCount()
    {
        return items.size();
    }

    @Override
    public final void onBindViewHolder (RecyclerView.ViewHolder holder, int position)
    {
        GroupUserViewHolder groupUserViewHolder = (GroupUserViewHolder) holder;

        // Every field here looks up its entry with getAdapterPosition, while the image load below
        // uses the bound position argument.
        if(((GroupSocialInfoDTO) items.get(groupUserViewHolder.getAdapterPosition())).getTitle() != null){
            String title = ((GroupSocialInfoDTO) items.get(groupUserViewHolder.getAdapterPosition())).getTitle();
            groupUserViewHolder.titleText.setText(title);
        }

        if( ((GroupSocialInfoDTO) items.get(groupUserViewHolder.getAdapterPosition())).getProductImageUrl() != null){
            (StringResolver.withPlaceholder(R.drawable.placeholder_img, Glide.with(context).load(((GroupSocialInfoDTO) items.get(position)).getProductImageUrl()))).into(groupUserViewHolder.userImage);
        }

        if( ((GroupSocialInfoDTO) items.get(groupUserViewHolder.getAdapterPosition())).getSellingPrice() != null){
            // The value printed is getMarkedPrice, formatted with %.2f in the default locale. For
            // example, 499.5 prints as the rs_symbol string, a space and 499.50.
            groupUserViewHolder.sellingPriceText.setText(StringResolver.getString(R.string.rs_symbol, context) +" "+ String.format("%.2f",((GroupSocialInfoDTO) items.get(groupUserViewHolder.getAdapterPosition())).getMarkedPrice()));
        }

        if( ((GroupSocialInfoDTO) items.get(groupUserViewHolder.getAdapterPosition())).getGroupDiscount() != null){
            // Same format with a leading "- ": a discount of 50 gives "- ", the rs_symbol string,
            // a space and 50.00.
            String str = "- " + StringResolver.getString(R.string.rs_symbol, context) +" "+ String.format("%.2f", ((GroupSocialInfoDTO) items.get(groupUserViewHolder.getAdapterPosition())).getGroupDiscount());
            groupUserViewHolder.groupPriceText.setText(str);
        }

        // OR-ing STRIKE_THRU_TEXT_FLAG into the current flags keeps the other paint flags and
        // changes nothing when a recycled row already has it.
        groupUserViewHolder.sellingPriceText.setPaintFlags( groupUserViewHolder.sellingPriceText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        // The value is unboxed to a primitive long, so a null expiry date throws
        // NullPointerException here.
        long EXPIRYSECOND = ((GroupSocialInfoDTO) items.get(groupUserViewHolder.getAdapterPosition())).getGroupExpiryDate();
        groupUserViewHolder.timerText.setTimer(EXPIRYSECOND, false);

        a_2 listener = new a_2(11,this,groupUserViewHolder) ;
        ((GroupUserViewHolder) holder).shareIcon.setOnClickListener(listener);

        ActionClickListener listener2 = new ActionClickListener(0) ;
        ((GroupUserViewHolder) holder).parentLayout.setOnClickListener(listener2);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder (ViewGroup parent, int viewType)
    {
        View view = LayoutInflater.from(context).inflate(R.layout.group_user_item, parent, false);
        return new GroupUserViewHolder(view);
    }
}
