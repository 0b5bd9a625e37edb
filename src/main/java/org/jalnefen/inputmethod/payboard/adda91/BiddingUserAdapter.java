/*
 * Shows a list of bid entries in a RecyclerView. onCreateViewHolder inflates one row layout and
 * wraps its child views in an AddaBidBinding, and onBindViewHolder fills that row from the
 * BiddingUserDTO at the same position. Each row shows a profile image or a placeholder, a user
 * name, a bid line built from a localized template and the bidding value, and a display date. The
 * list is held by reference and read on each bind. Binding the final row calls fetchBidUsers on
 * the listener's fragment, so scrolling to the end drives further requests.
 */
package org.jalnefen.inputmethod.payboard.adda91;

import kotlin.text.StringsKt;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.ui.binding.AddaBidBinding;
import kotlin.jvm.internal.Intrinsics;
import com.money91.R;
import de.hdodenhof.circleimageview.CircleImageView;
import com.elrevik.common.custom_views.TextViewLocalized;
import com.elrevik.common.models.adda.BiddingUserDTO;
import com.elrevik.common.utils.ScrollStateAware;
import fonts.FontManager;
import app.background.StringResolver;
import kotlin.Unit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;
import org.jalnefen.inputmethod.payboard.ui.dashboard.ViewUtils;

public final class BiddingUserAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Holds the caller's list itself, not a copy. getItemCount and onBindViewHolder read it on
     * every call, so changes the owner makes to this list appear once RecyclerView rebinds.
     */
    public final List<BiddingUserDTO> bidList;
    public final Context context;
    /**
     * Its fragment is asked for more bid users whenever the last row is bound.
     */
    public final AddaBiddingUserRef listener;

    /**
     * Only bidList is null-checked, and a null bidList throws at once; context and listener are
     * stored without a check.
     */
    public BiddingUserAdapter(FragmentActivity context, ArrayList bidList, AddaBiddingUserRef addaFragment) {
        Intrinsics.checkNotNullParameter(bidList, "bidList");
        this.bidList = bidList;
        this.context = context;
        this.listener = addaFragment;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only returns AddaBusinessViewHolder instances.
        AddaBusinessViewHolder holder2 = (AddaBusinessViewHolder) holder;
        Intrinsics.checkNotNullParameter(holder2, "holder");
        BiddingUserDTO data = this.bidList.get(position);
        // Index of the last row. With 5 bids it is 4, so the row at position 4 hides the
        // recyclerViewBid view while rows 0 to 3 show it.
        int size = this.bidList.size() - 1;
        Intrinsics.checkNotNullParameter(data, "biddingData");
        if (position == size) {
            AddaBidBinding addaBidBinding = holder2.binding;
            View view = (View) addaBidBinding.recyclerViewBid;
            Intrinsics.checkNotNullExpressionValue(view, "binding.view");
            ViewUtils.hide(view);
        } else {
            AddaBidBinding addaBidBinding2 = holder2.binding;
            View view = (View) addaBidBinding2.recyclerViewBid;
            Intrinsics.checkNotNullExpressionValue(view, "binding.view");
            ViewUtils.show(view);
        }
        // The holder's adapter supplies the context used for image loading and for the bid
        // template below.
        BiddingUserAdapter biddingUserAdapter = holder2.adapter;
        Unit unitValue = null;
        // There are three cases. A non-empty URL is loaded into the image view, an empty string
        // sets the placeholder in the else branch, and a null URL leaves unitValue null so the
        // check below sets the same placeholder.
        if (data.getProfileImage() != null) {
            String profileImage = data.getProfileImage();
            Boolean valueOf = null;
            if (profileImage != null) {
                valueOf = Boolean.valueOf(profileImage.length() > 0);
            }
            Intrinsics.checkNotNull(valueOf);
            if (valueOf.booleanValue()) {
                AddaBidBinding addaBidBinding3 = holder2.binding;
                CircleImageView ivUser = (CircleImageView) addaBidBinding3.rlProgressBar;
                Intrinsics.checkNotNullExpressionValue(ivUser, "binding.ivUser");
                ViewUtils.loadImage(biddingUserAdapter.context, ivUser, data.getProfileImage());
            } else {
                AddaBidBinding addaBidBinding4 = holder2.binding;
                ((CircleImageView) addaBidBinding4.rlProgressBar).setImageResource(R.drawable.placeholder_img);
            }
            unitValue = Unit.INSTANCE;
        }
        if (unitValue == null) {
            AddaBidBinding addaBidBinding5 = holder2.binding;
            ((CircleImageView) addaBidBinding5.rlProgressBar).setImageResource(R.drawable.placeholder_img);
        }
        // A null name writes an empty string, so text from a recycled row is not left in place.
        String userName = data.getUserName();
        if (userName != null) {
            AddaBidBinding addaBidBinding6 = holder2.binding;
            TextViewLocalized textViewLocalized = (TextViewLocalized) addaBidBinding6.tvErrorMessageRetryLayout;
            textViewLocalized.setText(userName);
            textViewLocalized.setTypeface(FontManager.getInstance().getTypeface(textViewLocalized.getContext()));
        }
        if (userName == null) {
            AddaBidBinding addaBidBinding7 = holder2.binding;
            ((TextViewLocalized) addaBidBinding7.tvErrorMessageRetryLayout).setText("");
        }
        // The bid line comes from the bid_with_tokens string. It is empty when the adapter context
        // is null or the application is not ScrollStateAware. A null result from the localized
        // lookup is replaced by the result of the second call with the same id.
        AddaBidBinding addaBidBinding8 = holder2.binding;
        TextViewLocalized textViewLocalized2 = (TextViewLocalized) addaBidBinding8.btnRetry;
        Context adapterContext = biddingUserAdapter.context;
        String template;
        if (adapterContext == null) {
            template = "";
        } else {
            Context applicationContext = adapterContext.getApplicationContext();
            String string;
            if (applicationContext != null && applicationContext instanceof ScrollStateAware) {
                // Resolve through the application first, then fall back to the plain resource string
                string = StringResolver.getLocalizedString(applicationContext, R.string.bid_with_tokens,
                        ((PayBoardIndicApplication) (ScrollStateAware) applicationContext).languageStrings);
                if (string == null) {
                    string = com.fasterxml.jackson.databind.node.b_2.i(adapterContext, R.string.bid_with_tokens,
                            "context.resources.getString(resName)");
                }
            } else {
                string = "";
            }
            // Turn escaped "\n" sequences into real line breaks
            template = StringsKt.replace(string, "\\n", "\n", false);
        }
        // The template gets one Long argument. For example, a template of "%d" with a bidding
        // value of 250 yields "250". An empty template yields an empty string, because
        // String.format ignores extra arguments.
        String format = String.format(template, Arrays.copyOf(new Object[]{Long.valueOf(data.getBiddingValue())}, 1));
        Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
        textViewLocalized2.setText(format);
        // As with the name, a null date clears the text so no stale value from a recycled row
        // remains.
        String displayDate = data.getDisplayDate();
        Unit unitValue2 = null;
        if (displayDate != null) {
            AddaBidBinding addaBidBinding9 = holder2.binding;
            ((TextViewLocalized) addaBidBinding9.ivSmiley).setText(displayDate);
            unitValue2 = Unit.INSTANCE;
        }
        if (unitValue2 == null) {
            AddaBidBinding addaBidBinding10 = holder2.binding;
            ((TextViewLocalized) addaBidBinding10.ivSmiley).setText("");
        }
        // This runs on every bind of the last row, including rebinds of the same row, so
        // fetchBidUsers can be called more than once for one position.
        if (position == this.bidList.size() - 1) {
            this.listener.fragment.fetchBidUsers();
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView attaches the row itself.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.single_item_user_bidding, parent, false);
        // missingId always holds the id currently being looked up. When a lookup returns null, the
        // exception below names that first missing view.
        int missingId = R.id.ivUser;
        CircleImageView circleImageView = (CircleImageView) ViewBindings.findChildViewById(inflate, missingId);
        if (circleImageView != null) {
            ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
            missingId = R.id.txtName;
            TextViewLocalized textViewLocalized = (TextViewLocalized) ViewBindings.findChildViewById(inflate, missingId);
            if (textViewLocalized != null) {
                missingId = R.id.txtRoviTokens;
                TextViewLocalized textViewLocalized2 = (TextViewLocalized) ViewBindings.findChildViewById(inflate, missingId);
                if (textViewLocalized2 != null) {
                    missingId = R.id.txtTime;
                    TextViewLocalized textViewLocalized3 = (TextViewLocalized) ViewBindings.findChildViewById(inflate, missingId);
                    if (textViewLocalized3 != null) {
                        missingId = R.id.view;
                        View findChildViewById = ViewBindings.findChildViewById(inflate, missingId);
                        if (findChildViewById != null) {
                            // The inflated root is a ConstraintLayout and is passed twice: as the
                            // binding root and as its second layout argument.
                            return new AddaBusinessViewHolder(this, new AddaBidBinding(constraintLayout, circleImageView, constraintLayout, textViewLocalized, textViewLocalized2, textViewLocalized3, findChildViewById));
                        }
                    }
                }
            }
        }
        // Reached only when one of the five lookups returns null; the message carries the full
        // resource name of missingId.
        String resourceName = inflate.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.bidList.size();
    }
}
