/*
 * Shows sale products in RecyclerView rows and gives each row two actions. Tapping the detail view
 * calls KeyboardSwitcher's backMainAction, then opens WebViewActivity in a new task with the
 * product's detail URL. Tapping the share icon starts ConvertUrltoUri1 and records the product's
 * share text in the adapter's message field. That task downloads the display image off the main
 * thread and turns the bitmap into a Uri through UtilityMethods. It then calls handleShareLink,
 * which reads message at that point, so message and yourUri are adapter-wide state set by share
 * taps.
 */
package org.jalnefen.inputmethod.payboard.ui.dashboard;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.inputmethod.keyboard.KeyboardSwitcher;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.elrevik.common.models.mallFeed.SaleProductDTO;
import com.money91.R;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

import org.jalnefen.inputmethod.payboard.ui.WebViewActivity;
import org.jalnefen.inputmethod.payboard.utils.UtilityMethods;

public class MallProductListingAdapter extends RecyclerView.Adapter<MallProductListingAdapter.MyViewHolder> {
    Context context;
    List<SaleProductDTO> dataList;
    /**
     * Holds the Uri made from the most recently downloaded share image.
     */
    Uri yourUri = null;
    /**
     * Caption for the next share; set by the share click and read in handleShareLink.
     */
    String message;

    public MallProductListingAdapter(Context context, List<SaleProductDTO> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    // Downloads the product image, stores it as a Uri and then shares it
    public class ConvertUrltoUri1 extends AsyncTask<String, Void, Bitmap> {

        Bitmap myBitmap = null;

        public ConvertUrltoUri1() {
        }

        @Override
        protected void onPreExecute() {
        }

        /**
         * params[0] is the image URL. Any Throwable, such as a malformed URL, a network error or a
         * failed decode, returns null so that nothing is shared.
         */
        @Override
        protected Bitmap doInBackground(String... params) {
            try {
                URL url = new URL(params[0]);
                HttpURLConnection connection = (HttpURLConnection) url
                        .openConnection();
                connection.setDoInput(true);
                connection.connect();
                InputStream input = connection.getInputStream();
                myBitmap = BitmapFactory.decodeStream(input);
            } catch (Throwable e) {
                e.printStackTrace();
                return null;
            }
            return myBitmap;
        }

        @Override
        protected void onPostExecute(final Bitmap bitmap) {
            if (bitmap != null) {
                try {
                    yourUri = UtilityMethods.bitmapToUriCount(context, bitmap,0);
                    handleShareLink(yourUri);

                } catch (IOException e) {
                    e.printStackTrace();
                }

            }

        }

    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView productImage;
        TextView productName;
        TextView productPrice;
        TextView userGain;
        TextView detail;
        ImageView shareIcon;

        public MyViewHolder(View view) {
            super(view);

            productImage = (ImageView) view.findViewById(R.id.iv_product);
            shareIcon = (ImageView) view.findViewById(R.id.iv_share_product);
            productName = (TextView) view.findViewById(R.id.tv_product_name);
            productPrice = (TextView) view.findViewById(R.id.tv_product_price);
            userGain = (TextView) view.findViewById(R.id.tv_user_gain);
            detail = (TextView) view.findViewById(R.id.tv_detail);
        }
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.single_row_mall_product_listing, viewGroup, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder myViewHolder, final int position) {

        // Each field is set only when its value is non-null; a null leaves whatever the view
        // already shows.
        final SaleProductDTO obj = dataList.get(position);

        if (obj.getProductName() != null) {
            myViewHolder.productName.setText(obj.getProductName());
        }

        if (obj.getGroupPrice() != null) {
            // A space follows the symbol, so a group price of 250 reads as symbol + " 250".
            myViewHolder.productPrice.setText(context.getResources().getString(R.string.rs_symbol) + " " + obj.getGroupPrice());
        }

        if (obj.getDisplayImage() != null) {
            Glide.with(context)
                    .load(obj.getDisplayImage())
                    .apply(new RequestOptions().placeholder(R.drawable.placeholder_img))
                    .into(myViewHolder.productImage);
        }

        if (obj.getCashBackMessage() != null) {
            // The cashback message is wrapped in spaced parentheses, for example "( 20 off )".
            myViewHolder.userGain.setText("( " + obj.getCashBackMessage() + " )");
        }

        // The tap re-reads dataList at the position captured at bind time and opens that product's
        // detail page.
        myViewHolder.detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SaleProductDTO obj = dataList.get(position);

                handleProductDetail(obj);
            }
        });

        myViewHolder.shareIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    new MallProductListingAdapter.ConvertUrltoUri1().execute(dataList.get(position).getDisplayImage());
                    // Although it is assigned after execute, message is set before handleShareLink
                    // reads it. onPostExecute is posted to the main thread and cannot run until
                    // this click handler returns. A null share URL gives an empty caption.
                    message = dataList.get(position).getShareMessageUrl() != null ? dataList.get(position).getShareMessageUrl() : "";
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }


    /**
     * backMainAction is called before the activity starts. FLAG_ACTIVITY_NEW_TASK is needed
     * because Android requires it when startActivity is called on a Context that is not an
     * Activity.
     */
    final void handleProductDetail(SaleProductDTO obj) {

        KeyboardSwitcher.getInstance().backMainAction();

        Intent welcomeScreen = new Intent(context, WebViewActivity.class);
        welcomeScreen.putExtra("url", obj.getDetailUrl());
        welcomeScreen.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(welcomeScreen);
    }

    /**
     * Pairs the caption from the last share tap with the downloaded image's Uri.
     */
    final void handleShareLink(Uri yourUri) {

        UtilityMethods.shareImageWithCaption(context, message, yourUri);
    }

    @Override
    public int getItemCount() {
        // Zero rows when no list was given.
        if (dataList != null)
            return dataList.size();
        return 0;
    }

};
