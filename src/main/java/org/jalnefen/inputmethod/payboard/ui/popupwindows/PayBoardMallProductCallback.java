/*
 * Handles each product page answer for PayBoardMallFeed. A readable body clears isLoading and the
 * progress overlay. The page's products are appended to the shared productList, or an empty page
 * sets isLastPage. On page 0 it also creates the adapter over that list and attaches the scroll
 * listener. A transport failure clears isLoading and shows the retry layout.
 */
package org.jalnefen.inputmethod.payboard.ui.popupwindows;

import android.view.View;
import android.widget.Toast;

import com.elrevik.common.models.mallFeed.SalesListing;
import com.google.gson.Gson;
import com.money91.R;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.jalnefen.inputmethod.payboard.ui.dashboard.MallProductListingAdapter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class PayBoardMallProductCallback implements Callback<ResponseBody> {
    final PayBoardMallFeed mallFeed;
    PayBoardMallProductCallback(PayBoardMallFeed mallFeed) {
        this.mallFeed = mallFeed;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if (  mallFeed.mContext != null) {

            if (response.body() != null) {
                mallFeed.  isLoading = false;
                mallFeed. rlProgressBar.setVisibility(View.GONE);
                try {
          // The parsed page is kept in mallFeed.salesListing as well as being appended below.
          mallFeed.  salesListing = new Gson().fromJson(response.body().string(), SalesListing.class
            );
                    // A null or empty product list marks the end, and the scroll listener then
                    // requests no more pages.
                    if (mallFeed.salesListing.getSaleProductDTOs()!= null && mallFeed.salesListing.getSaleProductDTOs().size() != 0) {
                     mallFeed. productList.addAll(mallFeed.salesListing.getSaleProductDTOs());
                    } else {
                         mallFeed.  isLastPage = true;
                    }
                       // Only page 0 builds a new adapter; later pages reuse it. Because it holds
                       // the same productList, the notify below shows appended items. Example:
                       // page 0 brings 10 items, giving a new adapter over 10. Page 1 brings 10
                       // more, and the same adapter now shows 20.
                       if (mallFeed. pageIndex == 0) {
                          mallFeed. mallProductListingAdapter = new MallProductListingAdapter(mallFeed. mContext, mallFeed.
                productList);
                  mallFeed.      recyclerView.setAdapter(  mallFeed.mallProductListingAdapter);
                  mallFeed.      recyclerView.addOnScrollListener(  mallFeed.scrollListener);
                     }

                     mallFeed.  mallProductListingAdapter.notifyDataSetChanged();

                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else {
                Toast.makeText(mallFeed.  mContext, mallFeed.mContext.getResources().getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        // isLoading is cleared before the context check, so paging stays possible even when the
        // feed has no context.
        mallFeed.  isLoading = false;
        if (  mallFeed.mContext != null) {
       mallFeed.   rlProgressBar.setVisibility(View.GONE);
       mallFeed.   showErrorLayout( mallFeed.mContext.getResources().getString(R.string.something_went_wrong), true);
        }
    }
}
