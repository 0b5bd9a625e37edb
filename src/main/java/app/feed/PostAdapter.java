/*
 * Shows product posts as rows inflated from row_sandook_product_new, each bound to a
 * ProductViewHolder. The adapter keeps the caller's list itself, so the item count and positions
 * follow that list. It also builds one shared pop animation. Binding fills in the text and prices,
 * loads images with Glide and attaches fresh click listeners to the bookmark area and the whole
 * row.
 */
package app.feed;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.money91.R;
import com.elrevik.common.models.sandookModels.SandookPostDTO;

import java.io.File;
import java.util.ArrayList;

import io.persona3.android.pms.ads.DispatchingClickListener;
import org.jalnefen.inputmethod.payboard.utils.AppUtils;
import app.background.StringResolver;

public final class PostAdapter extends RecyclerView.Adapter {

    public final Context context;
    /**
     * This is the same list object passed to the constructor; changes to it appear on screen only
     * after a matching notify call.
     */
    public final ArrayList<SandookPostDTO> items;
    public final ScaleAnimation popAnimation;

    public PostAdapter(FragmentActivity activity, ArrayList<SandookPostDTO> dtos) {
        this.context = activity;
        this.items = dtos;
        // Scales from 0 to full size about the view centre (0.5 the midpoint).
        this.popAnimation = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        // The animation lasts 300 ms, and the overshoot interpolator grows the view slightly past
        // full size before it settles.
        this.popAnimation.setDuration(300);
        this.popAnimation.setInterpolator(new OvershootInterpolator());
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ProductViewHolder(LayoutInflater.from(this.context).inflate(R.layout.row_sandook_product_new, parent, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ProductViewHolder productViewHolder = (ProductViewHolder) holder;
        SandookPostDTO dto = this.items.get(position);
        // Empty text is set explicitly because holders are recycled and would otherwise keep an
        // earlier row's message.
        if (!TextUtils.isEmpty(dto.getMessage())) {
            productViewHolder.userNameText.setText(dto.getMessage());
        }else {
            productViewHolder.userNameText.setText("");
        }
        TextView textView = productViewHolder.sellingPriceText;
        // Both prices render as the currency symbol, a space and the number's toString, for
        // example the symbol followed by " 499"; a null price throws NullPointerException.
        textView.setText(StringResolver.getString(R.string.rs_symbol, this.context) + " " + dto.getSellingPrice().toString());
        String string = StringResolver.getString(R.string.rs_symbol, this.context) + " " + dto.getMrp().toString();
        TextView mrpView = productViewHolder.mrpText;
        mrpView.setText(string);
        // Strike through the MRP
        mrpView.setPaintFlags(mrpView.getPaintFlags() | 16);
        // Every row shows the filled bookmark icon, whatever the item's own bookmark flag is.
        productViewHolder.bookmarkIcon.setImageResource(R.drawable.ic_bookmark_fill);

        // Image load errors are caught and ignored, and binding carries on with the rest of the
        // row.
        try {
            Glide.with(this.context).load(dto.getMediaUrl()).apply(new RequestOptions().placeholder(R.drawable.placeholder_img)).into(productViewHolder.postImage);
        } catch (Exception e) {
            e.getMessage();
        }
        try {
            if (dto.getAppIconURL() != null) {
                // A cached icon file is loaded from disk when present; otherwise the URL is
                // fetched with rounded corners. Without a URL the placeholder is set, so a
                // recycled view drops its old icon.
                File appIconFile = AppUtils.getIconCacheFile(this.context, dto.getAppIconURL());
                if (appIconFile.exists()) {
                    Glide.with(this.context).load(appIconFile.getAbsolutePath()).apply(new RequestOptions().placeholder(R.drawable.placeholder_img_rounded_corner)).into(productViewHolder.userPicture);
                } else {
                    AppUtils.loadImageWithRoundedCorners(this.context, productViewHolder.userPicture, dto.getAppIconURL());
                }
            } else {
                productViewHolder.userPicture.setImageResource(R.drawable.placeholder_img_rounded_corner);
            }
        } catch (Exception e) {
            e.getMessage();
        }
        // New listeners are created on each bind so that they hold this row's item and holder.
        productViewHolder.bookmarkLayout.setOnClickListener(new DispatchingClickListener(this, dto, 22, productViewHolder));
        productViewHolder.fullLayout.setOnClickListener(new DialogClickListener(1, this, dto));
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }
}
