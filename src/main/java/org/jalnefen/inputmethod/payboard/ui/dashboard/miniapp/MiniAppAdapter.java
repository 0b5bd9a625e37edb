/*
 * Binds a list of MiniAppModel entries into rows built from single_item_chat_miniapp, each held by
 * a MiniAppViewHolder. Each bind sets the name in the FontManager typeface and plays a grow-in
 * animation. It then picks the icon from a cached file, a remote URL or a bundled drawable chosen
 * by the model's id, and attaches a SwitchClickListener that receives the model, this adapter, the
 * position and the holder. Other classes read the public context and listener fields, as
 * MiniAppLoadCallback does with context.
 */
package org.jalnefen.inputmethod.payboard.ui.dashboard.miniapp;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.money91.R;
import com.elrevik.common.models.MiniAppModel;

import java.io.File;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import app.background.StringResolver;
import com.fasterxml.jackson.databind.node.b_2;
import fonts.FontManager;

import org.jalnefen.inputmethod.payboard.chat.ui.fragments.ChatFragmentListener;
import org.jalnefen.inputmethod.payboard.chat.ui.fragments.SwitchClickListener;
import org.jalnefen.inputmethod.payboard.utils.AppUtils;

public final class MiniAppAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final ChatFragmentListener listener;
    /**
     * Holds MiniAppModel objects, cast on each bind; it may be null, which getItemCount and
     * onBindViewHolder both allow for.
     */
    public final List items;
    /**
     * Milliseconds used both as the entrance animation's length and as its start delay, so a row
     * starts growing 150 ms after binding and reaches full size at 300 ms.
     */
    public final int animationDuration = 150;

    public MiniAppAdapter(FragmentActivity activity, List items, ChatFragmentListener listener) {
        this.context = activity;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // The row layout is inflated with attachToRoot false, leaving RecyclerView to attach the
        // view itself.
        return new MiniAppViewHolder(StringResolver.inflate(context, R.layout.single_item_chat_miniapp, parent, false,
                "from(context).inflate(R.\u2026t_miniapp, parent, false)"));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        MiniAppViewHolder viewHolder = (MiniAppViewHolder) holder;

        // Apply font
        if (viewHolder.nameText != null) {
            FontManager fontManager = FontManager.getInstance();
            Context context = this.context;
            viewHolder.nameText.setTypeface(fontManager.getTypeface(context));
        }

        // Animate view entrance
        viewHolder.parentLayout.setScaleY(0f);
        viewHolder.parentLayout.setScaleX(0f);
        viewHolder.parentLayout.animate()
                .scaleX(1f)
                .scaleY(1f)
                .setInterpolator(new OvershootInterpolator(1.0f))
                .setDuration(animationDuration)
                .setStartDelay(animationDuration);

        // With items null the model stays null, so the name and icon keep what the view already
        // showed and the click listener receives a null model.
        MiniAppModel model;
        if (items != null) {
            model = (MiniAppModel) items.get(position);
        } else {
            model = null;
        }

        if (model != null) {
            if (viewHolder.nameText != null) {
                viewHolder.nameText.setText(model.getDisplayName());
            }

            String iconImageURL = model.getIconImageURL();
            ImageView imageView = viewHolder.iconImage;

            // An icon with a URL first checks the cache file that AppUtils derives from that URL.
            // If the file exists, its absolute path goes through Glide and b_2.r with the rounded
            // placeholder; otherwise the URL itself is loaded with rounded corners.
            if (iconImageURL != null) {
                File dir = AppUtils.getIconCacheFile(context, model.getIconImageURL());

                if (dir.exists()) {
                    if (imageView != null) {
                        b_2.r(
                                R.drawable.placeholder_img_rounded_corner,
                                Glide.with(context).load(dir.getAbsolutePath()),
                                imageView
                        );
                    }
                } else {
                    AppUtils.loadImageWithRoundedCorners(
                            context,
                            imageView,
                            model.getIconImageURL()
                    );
                }
            } else {
                // Models without an icon URL are matched by id to a bundled drawable. Ids -10,
                // -11, -13, -12 and -14 each get one icon; -9 also gets a gradient circle
                // background and an opaque white colour filter over its image.
                long id = model.getId();
                if (id == -10L) {
                    if (imageView != null) {
                        imageView.setImageResource(R.drawable.ic_camera_chat);
                    }
                } else if (id == -11L) {
                    if (imageView != null) {
                        imageView.setImageResource(R.drawable.ic_gallery_chat);
                    }
                } else if (id == -13L) {
                    if (imageView != null) {
                        imageView.setImageResource(R.drawable.ic_lock_chat_msg);
                    }
                } else if (id == -12L) {
                    if (imageView != null) {
                        imageView.setImageResource(R.drawable.ic_more_chat);
                    }
                } else if (id == -14L) {
                    if (imageView != null) {
                        imageView.setImageResource(R.drawable.ic_miniapp_chat);
                    }
                } else if (id == -9L) {
                    if (imageView != null) {
                        imageView.setBackgroundResource(R.drawable.circle_gradient_bg);
                    }
                    if (imageView != null) {
                        imageView.setImageResource(R.drawable.ic_sepend_tab_selected);
                    }
                    if (imageView != null) {
                        imageView.setColorFilter(Color.argb(255, 255, 255, 255));
                    }
                }
            }
        }

        // Set click listener
        viewHolder.parentLayout.setOnClickListener(new SwitchClickListener(
                model, this, position, viewHolder, 4
        ));
    }

    @Override
    public int getItemCount() {
        // Returns 1 rather than 0 when items is null, so one row is still bound, with a null model
        // as described in onBindViewHolder.
        return items == null ? 1 : items.size();
    }
}
