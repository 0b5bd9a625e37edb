/*
 * Handles the category-tree answer for PayBoardMallFeed by turning the root's child categories
 * into a name-to-id map for the horizontal tag strip. The new MallCategoryListingAdapter gets the
 * feed as its third argument. A missing body only shows a short toast.
 */
package org.jalnefen.inputmethod.payboard.ui.popupwindows;

import androidx.recyclerview.widget.LinearLayoutManager;
import android.widget.Toast;

import com.elrevik.common.models.mallFeed.CategoryNodeDTO;
import com.google.gson.Gson;
import com.money91.R;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.ResponseBody;

import org.jalnefen.inputmethod.payboard.ui.MallCategoryListingAdapter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class PayBoardMallCategoryCallback implements Callback<ResponseBody> {
    final PayBoardMallFeed mallFeed;
    PayBoardMallCategoryCallback(PayBoardMallFeed mallFeed) {
        this.mallFeed = mallFeed;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if (  mallFeed.  mContext != null) {
            if (response.body() != null) {
                // HashMap keeps no order and holds one entry per name. For example, children
                // ("Phones", 3) and ("Phones", 7) leave only "Phones" mapped to 7.
                HashMap<String, Integer> data = new HashMap<String, Integer>();
                try {
                    CategoryNodeDTO node = new Gson().fromJson(response.body().string(), CategoryNodeDTO.class);
                    for (int i = 0; i < node.getChildCategories().size(); i++) {
                        data.put(node.getChildCategories().get(i).getName(), node.getChildCategories().get(i).getId());
                    }
                    mallFeed. mallCategoryListingAdapter = new MallCategoryListingAdapter(   mallFeed.mContext,data,mallFeed);
              // The horizontal layout manager is set before the adapter each time an answer
              // arrives, so the strip scrolls sideways.
              mallFeed.  categoryTagList.setLayoutManager(new LinearLayoutManager(   mallFeed.mContext, LinearLayoutManager.HORIZONTAL, false));
              mallFeed.  categoryTagList.setAdapter(   mallFeed.mallCategoryListingAdapter);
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

    }
}
