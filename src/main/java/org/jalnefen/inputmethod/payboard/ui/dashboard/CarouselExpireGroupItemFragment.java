/*
 * Shows one GroupExpiredItemDTO taken from the fragment arguments under the key
 * GroupExpiredItemDTO: its product title, its price prefixed with the currency symbol string, and
 * its image loaded with Glide over a placeholder. updateOrderStateViews switches the card between
 * a confirm area with a message, shown while the item has no order state, and a single order-state
 * label. The cancel and confirm buttons get ExpireGroupClickListener instances tagged 0 and 1.
 * refreshOrderState sends a mini-app details request when the network is available and passes the
 * response, with the product id, to ResponseCallback. When offline, it shows a no-internet dialog
 * and hides the progress bar instead.
 */
package org.jalnefen.inputmethod.payboard.ui.dashboard;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.background.StringResolver;

import services.ServiceFactory;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.money91.R;
import com.elrevik.common.models.GroupExpiredItemDTO;
import com.elrevik.common.rest.PayBoardApi;

import java.util.Objects;

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;
import org.jalnefen.inputmethod.payboard.ui.BaseScreenFragment;
import org.jalnefen.inputmethod.payboard.utils.AppUtils;
import org.jalnefen.inputmethod.payboard.utils.DialogUtils;

import resources.ResourceUtils;

public class CarouselExpireGroupItemFragment extends BaseScreenFragment {
    @BindView(R.id.ivConfirmProductImage)
    ImageView ivConfirmProductImage;
    @BindView(R.id.txtConfirmProductTitle)
    TextView txtConfirmProductTitle;
    @BindView(R.id.txtPrice)
    TextView txtPrice;
    /**
     * The annotation covers both names, but the _ViewBinding constructor binds orderStateTextView
     * to its own id.
     */
    @BindView(R.id.orderMessageTextView)
    TextView orderMessageTextView, orderStateTextView;
    @BindView(R.id.confirmLayout)
    ConstraintLayout confirmLayout;
    /**
     * Both buttons are bound as TextViews, so no Button behaviour is assumed.
     */
    @BindView(R.id.btnCancelOrder)
    TextView btnCancelOrder, btnConfirmOrder;
    @BindView(R.id.orderCardProgressBar)
    ProgressBar orderCardProgressBar;
    /**
     * Null until onViewCreated reads the arguments.
     */
    public GroupExpiredItemDTO item;


    public final void updateOrderStateViews() {
        // Returns without change if called before the item is loaded.
        if (item == null) return;
        // No state yet means the user can still confirm or cancel; once a state exists, only its
        // text is shown.
        if (item.getOrderState() == null) {
            orderStateTextView.setVisibility(View.GONE);
            confirmLayout.setVisibility(View.VISIBLE);
            orderMessageTextView.setVisibility(View.VISIBLE);
        } else {
            orderStateTextView.setVisibility(View.VISIBLE);
            confirmLayout.setVisibility(View.GONE);
            orderMessageTextView.setVisibility(View.GONE);
            orderStateTextView.setText(item.getOrderState());
        }
    }

    /**
     * Static, taking the fragment explicitly; productId is only handed on to the callback, and the
     * request itself uses the fixed id 137.
     */
    public static void refreshOrderState(CarouselExpireGroupItemFragment carouselExpireGroupItemFragment, String productId) {
        if (AppUtils.isNetworkAvailable(PayBoardIndicApplication.getInstance())) {
            PayBoardApi api = ServiceFactory.create(PayBoardApi.class);
            // Asynchronous; ResponseCallback receives the fragment, the product id and mode 0, and
            // handles the result off this method.
            api.getMiniAppDetails(137L).enqueue(new ResponseCallback(carouselExpireGroupItemFragment, productId, 0));
        } else {
            DialogUtils.getInstance().showNoInternetDialog(carouselExpireGroupItemFragment.getActivity());
            // Only this offline branch hides the progress bar here.
            carouselExpireGroupItemFragment.orderCardProgressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        // The arguments must hold a non-null item: updateOrderStateViews returns early on null,
        // but the lines after it dereference item directly.
        item = (GroupExpiredItemDTO) getArguments().getSerializable("GroupExpiredItemDTO");
        updateOrderStateViews();
        if (item.getProductName() != null) {
            txtConfirmProductTitle.setText(item.getProductName());
        }

        if (item.getSellingPrice() != null) {
            // The symbol string is joined directly to the price's string form, with no space
            // between them.
            String priceString = ResourceUtils.getString(R.string.rs_symbol, getActivity()) + item.getSellingPrice();
            txtPrice.setText(priceString);
        }

        // A null or empty URL skips loading, so the image view keeps whatever the layout gives it.
        if (item.getProductImage() != null && !item.getProductImage().isEmpty()) {
            // requireNonNull throws if the fragment is not attached to an activity.
            StringResolver.withPlaceholder(R.drawable.placeholder_img, Glide.with(Objects.requireNonNull(getActivity())).load(item.getProductImage())).into(ivConfirmProductImage);
        }

        // Tag 0 marks cancel and tag 1 marks confirm for the shared listener class.
        btnCancelOrder.setOnClickListener(new ExpireGroupClickListener(this, 0));
        btnConfirmOrder.setOnClickListener(new ExpireGroupClickListener(this, 1));


    }


    @Override
    public final int getLayoutId() {
        return R.layout.fragment_carousel_expire_group;
    }
}
