/*
 * Binds carousel products from a listing response into RecyclerView rows. The constructor takes
 * the product list out of the response but also keeps the response, whose application id and icon
 * URL are reused on every row tap. onCreateViewHolder inflates one row layout, and the holder
 * looks up its views once. onBindViewHolder fills the texts, loads the thumbnail with Glide and
 * sets the live and play markers from the sale type. It also wires a click that builds a
 * MiniAppModel from the product's click URL and passes it to AppUtils.openMiniApp.
 */
package org.jalnefen.inputmethod.payboard.ui.dashboard;

import android.content.Context;
import android.graphics.Paint;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.elrevik.common.models.MiniAppModel;
import com.elrevik.common.models.carousel_product.CarouselProductListingResponse;
import com.elrevik.common.models.carousel_product.CarouselProductModel;
import com.elrevik.common.models.carousel_product.CarouselProductType;
import com.money91.R;

import java.util.ArrayList;

import org.jalnefen.inputmethod.payboard.utils.AppUtils;

public class Mall91Adapter extends RecyclerView.Adapter<Mall91Adapter.MyViewHolder> {
    Context context;
    CarouselProductListingResponse carouselSaleProductDTOResponse;
    /**
     * Read once in the constructor and may be null, which getItemCount turns into zero rows;
     * binding indexes into it by adapter position.
     */
    private ArrayList<CarouselProductModel> carouselSaleProductDTOs;

    public Mall91Adapter(Context context, CarouselProductListingResponse carouselSaleProductDTOResponse) {
        this.context = context;
        carouselSaleProductDTOs = carouselSaleProductDTOResponse.getCarouselSaleProductDTOs();
        this.carouselSaleProductDTOResponse = carouselSaleProductDTOResponse;
    }



    /**
     * Caches each row's view lookups so that rebinding a recycled row does no findViewById calls.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvProductName, tvDescription, tvMrp, tvSellingPrice, tvLive, tvOnOffer, tvCashback;
        ImageView ivPlay, ivThumb;
        View parentLayout;


        public MyViewHolder(View view) {
            super(view);

            tvProductName = (TextView) view.findViewById(R.id.tv_product_name);
            tvDescription = (TextView) view.findViewById(R.id.tv_product_description);
            tvMrp = (TextView) view.findViewById(R.id.tv_mrp);
            tvSellingPrice = (TextView) view.findViewById(R.id.tv_selling_price);
            tvLive = (TextView) view.findViewById(R.id.text_live);
            tvOnOffer = (TextView) view.findViewById(R.id.text_offer_on);
            ivPlay = (ImageView) view.findViewById(R.id.iv_play_icon);
            ivThumb = (ImageView) view.findViewById(R.id.iv_thumb);
            // The strike-through flag is set once per holder, since paint flags stay on the view
            // across every later bind.
            tvMrp.setPaintFlags(tvMrp.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            tvCashback = (TextView) view.findViewById(R.id.tv_cashback);
            parentLayout = view.findViewById(R.id.parent_layout);
        }
    }

    @NonNull
    @Override
    public Mall91Adapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.single_row_mall_91_products, viewGroup, false);
        return new Mall91Adapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull Mall91Adapter.MyViewHolder myViewHolder, int i) {
        final CarouselProductModel model = carouselSaleProductDTOs.get(i);

        // Each text field is cleared when its value is null, so a recycled row does not keep text
        // from the product it showed before.
        if (model.getName() != null) {
            myViewHolder.tvProductName.setText(model.getName());
        } else {
            myViewHolder.tvProductName.setText("");
        }

        if (model.getPeopleBoughtMessage() != null) {
            myViewHolder.tvDescription.setText(model.getPeopleBoughtMessage());
        } else {
            myViewHolder.tvDescription.setText("");
        }

        // The struck-through view shows the selling price and the next view shows the discounted
        // price, each after the rs_symbol string; a selling price of 499 reads as that symbol
        // followed by 499.
        if (model.getSellingPrice() != null) {
            myViewHolder.tvMrp.setText(context.getResources().getString(R.string.rs_symbol) + model.getSellingPrice());
        } else {
            myViewHolder.tvMrp.setText("");
        }

        if (model.getDiscountedPrice() != null) {
            myViewHolder.tvSellingPrice.setText(context.getResources().getString(R.string.rs_symbol) + model.getDiscountedPrice());
        } else {
            myViewHolder.tvSellingPrice.setText("");
        }
        // Starts empty so that a product without a cashback message clears the view on a recycled
        // row.
        String cashBackString = "";

        if (model.getCashBackMessage() != null) {
            // Wraps the symbol and message in parentheses, so a message of 50 becomes "(" + symbol
            // + "50)".
            cashBackString = model.getCashBackMessage()!=null?"("+context.getResources().getString(R.string.rs_symbol) + model.getCashBackMessage()+")":"";

            myViewHolder.tvCashback.setText(cashBackString);

        } else {
            myViewHolder.tvCashback.setText(cashBackString);
        }

        if (model.getImageUrl() != null) {
            // The placeholder shows until the image arrives, and Glide ties the request to this
            // ImageView.
            Glide.with(context)
                    .load(model.getImageUrl())
                    .apply(new RequestOptions().placeholder(R.drawable.placeholder_img))
                    .into(myViewHolder.ivThumb);
        } else {
            // Clearing cancels any load still pending for this recycled view, so an image from the
            // previous product cannot land after the placeholder is set.
            Glide.with(context).clear(myViewHolder.ivThumb);
            myViewHolder.ivThumb.setImageResource(R.drawable.placeholder_img);
        }

        myViewHolder.tvLive.setVisibility(model.getSaleType() == CarouselProductType.LIVE? View.VISIBLE:View.GONE);

        // LIVE and VIDEO rows both show the play icon; only NORMAL hides it.
        switch (model.getSaleType()) {
            case LIVE:
            case VIDEO:
                myViewHolder.ivPlay.setVisibility(View.VISIBLE);
                break;
            case NORMAL:
                myViewHolder.ivPlay.setVisibility(View.GONE);
                break;
        }

        // The offer label stays hidden whatever the offer state is
        myViewHolder.tvOnOffer.setVisibility(model.isOnOffer()?View.GONE:View.GONE);

        // The listener is set again on every bind so that it captures this row's model rather than
        // one from an earlier bind.
        myViewHolder.parentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                MiniAppModel miniAppModel = new MiniAppModel();
                miniAppModel.setApplicationURL(model.getClickUrl());
                // The response's application id is a string and must parse as a decimal int, since
                // Integer.parseInt throws otherwise.
                miniAppModel.setId(Integer.parseInt(carouselSaleProductDTOResponse.getApplicationId()));
                // Name and display name are fixed; only the application URL changes from product
                // to product.
                miniAppModel.setName("GroupDiscountBoard");
                miniAppModel.setDisplayName("GroupDiscountBoard");

                miniAppModel.setIconImageURL(carouselSaleProductDTOResponse.getIconUrl());

                AppUtils.openMiniApp(context,miniAppModel,false);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Zero rows when the response carried no product list.
        if (carouselSaleProductDTOs != null)
            return carouselSaleProductDTOs.size();
        return 0;
    }

}
