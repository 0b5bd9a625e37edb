/*
 * Binds the chat connection list and overlays native product ads on some of its rows, using one
 * ButtonHolder type per row. The constructor starts an ad load through AdLoader with this adapter
 * as the listener. onAdsLoaded appends each product/action pair to nativeAds and posts a task to
 * the attached RecyclerView; the view is captured on attach and cleared on detach. items keeps the
 * full list, and displayedItems is the list that is counted and bound. ChatListFilter reads both
 * lists and replaces displayedItems through the accessors at the end. On each bind, the ad gap is
 * read from shared preferences and decides which rows also show an ad.
 */
package chat.ui.adapters;

import android.content.Context;
import android.graphics.Paint;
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
import com.selderix.adresponse.CampaignActionDTO;
import com.selderix.adresponse.ProductMediaDTO;
import com.selderix.logging.M91AdsLog;
import com.money91.R;
import com.elrevik.common.models.NativeProductAdDTO;
import com.elrevik.common.models.chat.model.ConnectionData;
import com.elrevik.common.utils.UserPrefs;

import resources.ResourceUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import ads.events.AdEventReporter;
import app.background.StringResolver;
import app.logger.LogDispatcher;
import app.nativeads.AdHolder;
import app.nativeads.AdLoadListener;
import app.nativeads.AdLoader;

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;
import org.jalnefen.inputmethod.payboard.utils.AppUtils;

public final class ConnectionAdapter2 extends RecyclerView.Adapter implements android.widget.Filterable, AdLoadListener {
    public final Context context;
    /**
     * Ads from every onAdsLoaded call are appended here; no shown code removes them, so the ad
     * rotation covers all ads received so far.
     */
    public final ArrayList nativeAds = new ArrayList<>();
    public AdLoader adLoader = null;
    public String placementId = null;
    /**
     * Full list given at construction. displayedItems starts as the same reference, so both name
     * one list until a filter result replaces displayedItems.
     */
    public final List items;
    public List displayedItems;
    public RecyclerView recyclerView = null;
    public boolean profileOpened = false;

    /**
     * The ad load starts right away, so callbacks can arrive before the adapter is attached; in
     * that case recyclerView is still null and onAdsLoaded skips its post.
     */
    public ConnectionAdapter2(FragmentActivity activity, List data) {
        this.context = activity;
        this.items = data;
        this.displayedItems = data;

        // Fixed placement id passed to AdLoader; it is also appended to every event name this
        // adapter logs.
        placementId = "a67d947e-0f52-49da-a7db-c9d9c3c21765";
        adLoader = new AdLoader(activity, placementId, this);
        adLoader.loadAd();
    }

    @Override
    public void onAdLoadFailed() {
        PayBoardIndicApplication.logFirebaseEvent("on_ad_failed_" + placementId);
    }

    @Override
    public void onAdExpired() {
        // Nothing to do
    }

    @Override
    public int getItemCount() {
        // A null displayed list counts as empty, so the list shows no rows instead of throwing.
        return displayedItems == null ? 0 : displayedItems.size();
    }

    @Override
    public void onAdClickFailed() {
        PayBoardIndicApplication.logFirebaseEvent("on_ad_click_notify_failed_" + placementId);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Kept so that onAdsLoaded can post work onto this view; onDetachedFromRecyclerView clears
        // it.
        this.recyclerView = recyclerView;
    }

    @Override
    public void onAdImpression() {
        // Nothing to do
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates ButtonHolder.
        ButtonHolder buttonHolder = (ButtonHolder) holder;

        // Handle native ads: one ad row after every nativeAdsFrequency chat rows
        UserPrefs.getInstance();
        // Read again on every bind, so a changed preference applies to the next rows bound; the
        // default is 5. The value is used as a divisor and as a modulus below, so it must not be
        // zero.
        int nativeAdsFrequency = context.getSharedPreferences("pay_board_user_data", Context.MODE_PRIVATE).getInt("AD_IN_CHAT_LISTING_GAP", 5);
        // Until some ads have loaded, every row hides the ad section and shows its divider.
        if (!nativeAds.isEmpty()) {
            // With a gap of 5, positions 4, 9 and 14 (the 5th, 10th and 15th rows) carry an ad,
            // and the divider above the ad is hidden.
            if ((position + 1) % nativeAdsFrequency == 0) {
                buttonHolder.divider.setVisibility(View.GONE);
                // The ad index is the ad-row ordinal minus one, modulo the number of ads, so ads
                // repeat in a cycle. With a gap of 5 and 2 ads: position 4 gives (1-1)%2=0,
                // position 9 gives (2-1)%2=1, and position 14 gives (3-1)%2=0 again.
                int adPosition = ((((position + 1) / nativeAdsFrequency) - 1) % nativeAds.size());

                if (nativeAds.size() > adPosition) {
                    buttonHolder.adLayout.setVisibility(View.VISIBLE);
                    final NativeProductAdDTO item = (NativeProductAdDTO) nativeAds.get(adPosition);

                    // This runs on every bind of an ad row, so scrolling an ad row back into view
                    // logs LOAD_ATTEMPTED and calls loadCampaign again.
                    if (adLoader != null) {
                        String campaignId = item.getProductMediaDTO().getCampaignId();
                        if (campaignId != null) {
                            AdHolder adHolder = adLoader.adHolder;
                            if (adHolder != null) {
                                LogDispatcher.log(M91AdsLog.AdLogEvent.LOAD_ATTEMPTED);
                                // Locking the shared holder makes sure only one reporter is
                                // created when several threads bind at once; the loadCampaign call
                                // itself runs outside the lock.
                                synchronized (adHolder) {
                                    if (adHolder.eventReporter == null) {
                                        adHolder.eventReporter = new AdEventReporter(adHolder.context, adHolder.config);
                                    }
                                }
                                adHolder.eventReporter.loadCampaign(campaignId, adHolder.callback);
                            }
                        }
                    }

                    // Set ad content
                    if (!TextUtils.isEmpty(item.getProductMediaDTO().getMediaURL())) {
                        // The thumbnail is only loaded when a media URL is present; otherwise this
                        // bind does not touch the image view.
                        StringResolver.applyPlaceholder(R.drawable.placeholder_img, Glide.with(context)
                                .load(item.getProductMediaDTO().getMediaURL())).into(buttonHolder.thumbnail);
                    }

                    buttonHolder.titleText.setText(item.getProductMediaDTO().getProductName());
                    // The MRP is shown with the rupee-symbol string and struck through, and the
                    // selling price below it is shown as the offer price.
                    String price = ResourceUtils.getString(R.string.rs_symbol, context) + " " + item.getProductMediaDTO().getMrp().toString();
                    buttonHolder.mainPriceText.setText(price);
                    // The strike-through flag is OR-ed in, and no branch clears it, so it stays
                    // set on this view across rebinds.
                    buttonHolder.mainPriceText.setPaintFlags(buttonHolder.mainPriceText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    String offerPrice = ResourceUtils.getString(R.string.rs_symbol, context) + " " + item.getProductMediaDTO().getSellingPrice().toString();
                    buttonHolder.offerPriceText.setText(offerPrice);

                    try {
                        // The click handler captures this ad item; any exception raised while
                        // setting it is printed and the rest of the bind goes on.
                        buttonHolder.buyNowText.setOnClickListener(new com.google.android.material.snackbar.a_2(10, this, item));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    buttonHolder.adLayout.setVisibility(View.GONE);
                }
            } else {
                buttonHolder.adLayout.setVisibility(View.GONE);
                buttonHolder.divider.setVisibility(View.VISIBLE);
            }
        } else {
            buttonHolder.adLayout.setVisibility(View.GONE);
            buttonHolder.divider.setVisibility(View.VISIBLE);
        }

        // The connection uses the same position as the ad check, so ads sit on top of connection
        // rows rather than being inserted between them; getItemCount counts only connections.
        final ConnectionData connection = (ConnectionData) displayedItems.get(position);
        buttonHolder.userName.setText(connection.getName());

        // Get color for this position
        int colorIndex = AppUtils.getColorByIndex(position, context);

        // Handle profile image and color
        if (connection.getImage() != null && !connection.getImage().equalsIgnoreCase("")) {
            // A non-empty image URL shows the Glide-loaded circular avatar. The tinted icon is
            // made INVISIBLE, so it keeps its space.
            buttonHolder.circleContainer.setVisibility(View.VISIBLE);
            buttonHolder.imageContainer.setVisibility(View.INVISIBLE);
            RequestOptions options = new RequestOptions()
                    .placeholder(R.drawable.placeholder_img);

            Glide.with(context)
                    .load(connection.getImage())
                    .apply(options)
                    .into(buttonHolder.circleImage);
        } else {
            // With no image, the icon is tinted with the position's colour and its background gets
            // a white-blended version of it. mutate() stops that colour from spreading to other
            // rows that share the same drawable state.
            buttonHolder.circleContainer.setVisibility(View.GONE);
            buttonHolder.imageContainer.setVisibility(View.VISIBLE);
            ((GradientDrawable) buttonHolder.imageContainer.getBackground().mutate()).setColor(AppUtils.blendWithWhite(colorIndex));
            buttonHolder.userImage.setColorFilter(colorIndex, PorterDuff.Mode.SRC_IN);
        }

        // Tapping the avatar opens the profile dialog (action 0); tapping the whole row (action 1)
        // opens the chat destination.
        buttonHolder.circleImage.setOnClickListener(new ConnectionClickListener(this, connection, 0));
        buttonHolder.imageContainer.setOnClickListener(new com.fentaro.stickermaker.a_2(4, this, buttonHolder));
        if (connection.getLastMessage() != null) {
            // Clears the location icon that the no-message branch may have set on a recycled row.
            buttonHolder.messageTime.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            SimpleDateFormat format = new SimpleDateFormat("HH:mm");
            // A time of zero or less shows a blank time rather than a formatted one.
            if (connection.getLastmessageTime() > 0)
                buttonHolder.messageTime.setText(AppUtils.formatChatTime(connection.getLastmessageTime()));
            else
                buttonHolder.messageTime.setText("");

            if (!connection.getLastMessage().isEmpty())
                buttonHolder.lastMessageText.setText(connection.getLastMessage());
            else
                buttonHolder.lastMessageText.setText("");
            if (!TextUtils.isEmpty(connection.getCity())) {
                buttonHolder.locationText.setVisibility(View.VISIBLE);
                // When there is a last message, the city goes into its own field with an "@"
                // prefix.
                buttonHolder.locationText.setText("@" + connection.getCity());
            } else {
                buttonHolder.locationText.setVisibility(View.GONE);
            }

        } else {
            // With no last message, the city moves into the time field, using the localized
            // location template and a location icon.
            buttonHolder.locationText.setVisibility(View.GONE);
            buttonHolder.lastMessageText.setText("");
            if (!TextUtils.isEmpty(connection.getCity())) {
                buttonHolder.messageTime.setText(String.format(ResourceUtils.getString(R.string.location_se, context), connection.getCity()));
                buttonHolder.messageTime.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_location_24dp, 0, 0, 0);
            } else {
                buttonHolder.messageTime.setText("");
                buttonHolder.messageTime.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            }
        }

        // A count of zero hides the badge and keeps its space; any other value is shown as its
        // decimal text.
        if (connection.getMessageCount() == 0) {
            buttonHolder.unreadLayout.setVisibility(View.INVISIBLE);
        } else {
            buttonHolder.unreadLayout.setVisibility(View.VISIBLE);
            String unreadCount = String.valueOf(connection.getMessageCount());
            buttonHolder.unreadCount.setText(unreadCount);
        }

        ConnectionClickListener listener = new ConnectionClickListener(this, connection, 1);
        buttonHolder.parentLayout.setOnClickListener(listener);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // There is a single view type, so every row gets the layout that has both the connection
        // and ad sections.
        return new ButtonHolder(LayoutInflater.from(context)
                .inflate(R.layout.connection_user_item, parent, false));
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // Once detached, later ad loads no longer post to a view.
        this.recyclerView = null;
    }

    @Override
    public void onAdsLoaded(ArrayList productMedia, ArrayList action) {
        PayBoardIndicApplication.logFirebaseEvent("on_ad_loaded_" + placementId);
        for (int i = 0; i < productMedia.size(); i++) {
            NativeProductAdDTO item = new NativeProductAdDTO();
            item.setProductMediaDTO((ProductMediaDTO) productMedia.get(i));
            item.setCampaignActionDTO((CampaignActionDTO) action.get(i));
            nativeAds.add(item);
        }

        // The post only happens while the adapter is attached to a RecyclerView.
        if (recyclerView != null)
            recyclerView.post(new androidx.compose.material.ripple.a_2(this, 28));

    }

    @Override
    public Filter getFilter() {
        // Each call builds a new filter of kind 1 bound to this adapter.
        return new ChatListFilter(1, this);
    }

    // The lists under the names ChatListFilter (kind 1) gives them.
    public List<ConnectionData> getAllItems() {
        // Returns the backing list itself, not a copy, so changes made through it change the
        // adapter's data.
        return (List<ConnectionData>) items;
    }

    public List<ConnectionData> getFilteredItems() {
        return (List<ConnectionData>) displayedItems;
    }

    /**
     * Only swaps the reference; it does not notify the RecyclerView.
     */
    public void setFilteredItems(List<ConnectionData> filtered) {
        displayedItems = filtered;
    }

    @Override
    public void onAdClosed() {
        // Nothing to do
    }
}
