/*
 * Shows pay targets (connections, groups, phone contacts and businesses) in a grid whose size is
 * set by setGridSize. The adapter keeps the full list in items but displays only visibleItems.
 * setGridSize rebuilds visibleItems, and when items overflow the grid it fills every cell but the
 * last and appends a synthetic "more" marker. getItemViewType and onCreateViewHolder map each
 * entry to a grid cell, a more/less toggle or a shimmer placeholder. onBindViewHolder fills the
 * cell by subtype and attaches a click listener. setGridSize must run before anything shows,
 * because visibleItems starts empty.
 */
package org.jalnefen.inputmethod.payboard.ui.dashboard;

import kotlin.text.StringsKt;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.background.StringResolver;
import kotlin.jvm.internal.Intrinsics;
import app.home.ActionClickListener;
import com.money91.R;
import com.elrevik.common.models.PhoneContact;
import com.elrevik.common.models.adda.BusinessListNew;
import com.elrevik.common.models.chat.model.ConnectionData;
import com.elrevik.common.models.chat.model.PayItemMarker;
import com.elrevik.common.models.chat.model.UserGroupData;
import com.elrevik.common.utils.ScrollStateAware;

import java.util.ArrayList;
import java.util.List;

import fonts.FontManager;
import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;
import org.jalnefen.inputmethod.payboard.chat.ui.fragments.PaySearchCallback;
import org.jalnefen.inputmethod.payboard.utils.AppUtils;
import io.persona3.android.pms.ads.DispatchingClickListener;

public final class DashboardPayAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final PaySearchCallback listener;
    public final Context context;
    public final List<PayItemMarker> items;
    /**
     * This list starts empty, so getItemCount returns 0 until setGridSize has filled it.
     */
    public final ArrayList<PayItemMarker> visibleItems = new ArrayList<>();
    public int columns;
    public int rows;

    /**
     * The items list is kept by reference and is not null-checked. Changes made to it later appear
     * only after the next setGridSize call.
     */
    public DashboardPayAdapter(Context context, List<PayItemMarker> items, PaySearchCallback payItemClickListner) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(payItemClickListner, "payItemClickListner");
        this.context = context;
        this.items = items;
        this.listener = payItemClickListner;
    }

    @Override
    public int getItemViewType(int position) {
        // A null entry maps to 2 (shimmer), a marker with isMoreBtn set maps to 1 (more/less
        // toggle), and anything else maps to 0 (grid cell).
        return visibleItems.get(position) == null ? 2 : visibleItems.get(position).isMoreBtn ? 1 : 0;
    }

    // Inflate the view based on the viewType provided.
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Case 0 and default share the grid layout, so an unknown view type still gets an ordinary
        // cell. The view type is handed to the holder along with the inflated view.
        Intrinsics.checkNotNullParameter(parent, "parent");
        switch (viewType) {
            case 0:
            default:
                View gridItemView = StringResolver.inflate(context, R.layout.single_item_pay_grid, parent, false,
                        "from(context)\n          \u2026_pay_grid, parent, false)");
                return new PayItemViewHolder(viewType, gridItemView);
            case 1:
                View moreItemView = StringResolver.inflate(context, R.layout.single_item_pay_grid_more, parent, false,
                        "from(context)\n          \u2026grid_more, parent, false)");
                return new PayItemViewHolder(viewType, moreItemView);
            case 2:
                View shimmerView = StringResolver.inflate(context, R.layout.single_row_pay_business_items_shimmer, parent, false,
                        "from(context)\n          \u2026s_shimmer, parent, false)");
                return new PayItemViewHolder(viewType, shimmerView);
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // A null entry is a shimmer placeholder, and its holder is left unbound.
        PayItemMarker item = visibleItems.get(position);
        if (item != null) {
            // Every holder built in onCreateViewHolder is a PayItemViewHolder, so this cast holds
            // for all view types.
            PayItemViewHolder payHolder = (PayItemViewHolder) holder;
            if (item.isMoreBtn) {
                String text = "";
                // The label tells the user what the toggle will do. With 10 items and an 8-cell
                // grid, visibleItems holds 7 items plus the marker. Since 10 > 8, the arrow stays
                // at 0° and the label reads "show more". When visibleItems holds at least as many
                // entries as items, the arrow turns 180° and the label reads "show less".
                if (items.size() > visibleItems.size()) {
                    View view = payHolder.arrowImage;
                    if (view != null) {
                        view.setRotation(0.0f);
                    }
                    TextView textView = payHolder.nameText;
                    if (textView != null) {
                        if (context != null) {
                            Context context = this.context;
                            String strValue = null;
                            Context ctx = context.getApplicationContext();

                            // The label is resolved only when the application context implements
                            // ScrollStateAware. Otherwise it stays empty and the toggle shows no
                            // text.
                            if (ctx == null || !(ctx instanceof ScrollStateAware)) {
                                text = "";
                            } else {
                                // The label is looked up first in the application's
                                // languageStrings. When that returns null, the other helper is
                                // used with the same resource id.
                                strValue = StringResolver.resolve(ctx, R.string.show_more_home, ((PayBoardIndicApplication) ((ScrollStateAware) ctx)).languageStrings);
                                String str = strValue == null ? com.fasterxml.jackson.databind.node.b_2.i(context, R.string.show_more_home, "context.resources.getString(resName)") : strValue;
                                text = str;
                            }
                            // Literal backslash-n sequences in the resolved string become real
                            // line breaks, so a label can span two lines.
                            text = StringsKt.replace(text, "\\n", "\n", false);

                        }
                        textView.setText(text);

                    }
                } else {
                    View view = payHolder.arrowImage;
                    if (view != null) {
                        view.setRotation(180.0f);
                    }
                    TextView textView = payHolder.nameText;
                    if (textView != null) {
                        if (context != null) {
                            Context context = this.context;
                            String strValue = null;
                            Context ctx = context.getApplicationContext();

                            if (ctx == null || !(ctx instanceof ScrollStateAware)) {
                                text = "";
                            } else {
                                strValue = StringResolver.resolve(ctx, R.string.show_less_home, ((PayBoardIndicApplication) ((ScrollStateAware) ctx)).languageStrings);
                                String str = strValue == null ? com.fasterxml.jackson.databind.node.b_2.i(context, R.string.show_less_home, "context.resources.getString(resName)") : strValue;
                                text = str;
                            }
                            text = StringsKt.replace(text, "\\n", "\n", false);

                        }
                        textView.setText(text);
                    }
                }

                View moreLayout = payHolder.moreParentLayout;
                if (moreLayout != null) {
                    // The toggle's listener gets both the holder and this adapter, and its action
                    // code is 17.
                    moreLayout.setOnClickListener(new ActionClickListener(17, payHolder, this));
                }
            } else if (item instanceof ConnectionData) {


                ConnectionData chatCard = (ConnectionData) item;
                if (payHolder.nameText != null) {
                    payHolder.nameText.setText(chatCard.getName());
                }
                if (payHolder.nickNameText != null) {
                    ViewUtils.hide(payHolder.nickNameText);
                }
                if (payHolder.imageView != null) {
                    ViewUtils.show(payHolder.imageView);
                }
                if (payHolder.imageView != null) {
                    // The image is loaded from the connection's URL, with the one-to-one
                    // placeholder as fallback.
                    ViewUtils.loadImage(payHolder.imageView, chatCard.getImage(), context, R.drawable.ic_chat_placeholder_one_on_one);
                }

                // The unread dot is hidden only when the message count is exactly zero. Any other
                // count shows it.
                if (chatCard.getMessageCount() == 0 && payHolder.unreadDot != null) {
                    payHolder.unreadDot.setVisibility(View.GONE);
                } else if (payHolder.unreadDot != null) {
                    payHolder.unreadDot.setVisibility(View.VISIBLE);

                }
                if (payHolder.parentLayout != null) {
                    payHolder.parentLayout.setOnClickListener(new DispatchingClickListener(this,  chatCard,  15,  payHolder));

                }


            } else if (item instanceof UserGroupData) {
                UserGroupData chatGroup = (UserGroupData) item;
                if (payHolder.nickNameText != null) {
                    ViewUtils.hide(payHolder.nickNameText);
                }
                if (payHolder.imageView != null) {
                    ViewUtils.show(payHolder.imageView);
                }
                if (payHolder.imageView != null) {
                    // Groups use the group placeholder, not the one-to-one placeholder used for
                    // connections and contacts.
                    ViewUtils.loadImage(payHolder.imageView, chatGroup.getImageUrl(), context, R.drawable.ic_chat_placeholder);

                }

                if (payHolder.nameText != null) {
                    // String.valueOf turns a null subject into the text "null" instead of
                    // throwing.
                    payHolder.nameText.setText(String.valueOf(chatGroup.getSubject()));
                }
                if (chatGroup.getMessageCount() == 0 && payHolder.unreadDot != null) {
                    payHolder.unreadDot.setVisibility(View.GONE);
                } else if (payHolder.unreadDot != null) {
                    payHolder.unreadDot.setVisibility(View.VISIBLE);

                }
                if (payHolder.parentLayout != null) {
                    payHolder.parentLayout.setOnClickListener(new DispatchingClickListener(this,  chatGroup,  14,  payHolder));

                }


            }
            else if (item instanceof PhoneContact) {
                final PhoneContact phoneContact = (PhoneContact) item;
                if (payHolder.nickNameText != null) {
                    ViewUtils.hide(payHolder.nickNameText);
                }
                if (payHolder.imageView != null) {
                    ViewUtils.show(payHolder.imageView);
                }
                if (payHolder.nameText != null) {
                    payHolder.nameText.setText(phoneContact.getName());
                }
                if (payHolder.imageView != null) {
                    // Phone contacts have no remote image, so they always show the one-to-one
                    // placeholder and never an unread dot.
                    payHolder.imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_chat_placeholder_one_on_one));
                }
                if (payHolder.unreadDot != null) {
                    payHolder.unreadDot.setVisibility(View.GONE);
                }
                if (payHolder.parentLayout != null) {
                    payHolder.parentLayout.setOnClickListener(new DispatchingClickListener(this,  phoneContact,  17,  payHolder));

                }
            } else if (item instanceof BusinessListNew) {
                BusinessListNew businessListNew = (BusinessListNew) item;
                // A business with a merchant name is shown as a coloured initials badge in place
                // of the image.
                String sentenceInitials = businessListNew.getMerchant();
                if (sentenceInitials != null) {
                    if (payHolder.nameText != null) {
                        payHolder.nameText.setText(sentenceInitials);
                    }
                    if (payHolder.nickNameText != null) {
                        ViewUtils.show(payHolder.nickNameText);
                    }
                    if (payHolder.imageView != null) {
                        ViewUtils.hide(payHolder.imageView);
                    }

                    GradientDrawable shape = new GradientDrawable();
                    int adapterPosition = payHolder.getAbsoluteAdapterPosition();
                    ArrayList<PhoneContact> list = AppUtils.contactList;
                    int[] color = context.getResources().getIntArray(R.array.colorForBusiness);

                    // The badge colour cycles through the colorForBusiness array by adapter
                    // position. With 5 colours, position 7 uses index 7 % 5 = 2, so neighbouring
                    // cells differ while the same position always gets the same colour.
                    shape.setColor(color[(adapterPosition % color.length)]);
                    shape.setShape(GradientDrawable.RECTANGLE);
                    // A rectangle with the dimen_50 corner radius is used as the badge background.
                    shape.setCornerRadius(context.getResources().getDimension(R.dimen.dimen_50));

                    if (payHolder.nickNameText != null) {
                        payHolder.nickNameText.setBackground(shape);
                    }
                    if (payHolder.nickNameText != null) {
                        payHolder.nickNameText.setText(AppUtils.getInitials(sentenceInitials));
                    }
                    if (payHolder.nickNameText != null) {
                        FontManager.getInstance();
                        payHolder.nickNameText.setTypeface(FontManager.getTypeface(context));
                    }

                } else {
                    // A business without a merchant name falls back to the one-to-one placeholder
                    // image and shows no initials.
                    if (payHolder.nickNameText != null) {
                        ViewUtils.hide(payHolder.nickNameText);
                    }
                    if (payHolder.imageView != null) {
                        ViewUtils.show(payHolder.imageView);
                    }
                    if (payHolder.imageView != null) {
                        payHolder.imageView.setImageResource(R.drawable.ic_chat_placeholder_one_on_one);
                    }
                }

                if (payHolder.unreadDot != null) {
                    payHolder.unreadDot.setVisibility(View.GONE);
                }

                if (payHolder.parentLayout != null) {
                    // This listener takes its arguments in a different order from the other
                    // subtypes: business item, holder, code 16, adapter.
                    payHolder.parentLayout.setOnClickListener(new DispatchingClickListener(businessListNew, payHolder,  16,  this));

                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return visibleItems.size();
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setGridSize(int columns, int rows) {
        this.columns = columns;
        this.rows = rows;

        visibleItems.clear();

        // For example, with 4 columns and 2 rows there are 8 cells. Ten items fill visibleItems
        // with the first 7 plus the marker, while exactly 8 items are all shown with no marker.
        // Callers must pass a positive columns × rows product when items is non-empty, because
        // subList with an end of -1 throws.
        if (items.size() > columns * rows) {
            visibleItems.addAll(items.subList(0, (columns * rows) - 1));

            // The marker is a fresh PayItemMarker with only isMoreBtn set, so it maps to view type
            // 1 and binds as the toggle.
            PayItemMarker moreItem = new PayItemMarker();
            moreItem.isMoreBtn = true;

            visibleItems.add(moreItem);
        } else {
            visibleItems.addAll(items);
        }
        // The whole visible list is rebuilt, so every row is rebound instead of being updated by
        // position.
        notifyDataSetChanged();
    }
}
