/*
 * Serves one result callback for two separate jobs chosen by kind. Kind 0 attaches a product video
 * ad to the post shown by a VideoDetailFragment, and kind 1 opens a short URL from a
 * WheelActivity. payload and target hold different types for each kind, as set by the two
 * constructors, and each method casts them back the same way.
 */
package org.jalnefen.inputmethod.payboard.ui.native_detail_screen;

import kotlin.text.StringsKt;

import android.content.Context;
import android.widget.Toast;

import com.money91.R;
import com.elrevik.common.appdb.database.AppDB;
import com.elrevik.common.models.MiniAppModel;
import com.elrevik.common.models.videodetail.ProductVideoAdDTO;
import com.elrevik.common.utils.ScrollStateAware;

import callbacks.ResultCallback3;
import language.LanguageStrings;
import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;
import org.jalnefen.inputmethod.payboard.utils.AppUtils;
import org.jalnefen.inputmethod.payboard.wheel.WheelActivity;

public final class ProductAdCallback implements ResultCallback3 {
    /**
     * The ad constructor sets 0 and the WheelActivity constructor sets 1. Any value other than 0
     * takes the short-URL path.
     */
    public final int kind;
    public final Object payload;
    public final Object target;

    public ProductAdCallback(VideoDetailCallback callback, ProductVideoAdDTO ad) {
        kind = 0;
        payload = callback;
        target = ad;
    }

    public ProductAdCallback(WheelActivity wheelActivity, String shortURL) {
        kind = 1;
        target = wheelActivity;
        payload = shortURL;
    }

    @Override
    public void onResult(Object result) {
        switch (kind) {
            case 0: {
                VideoDetailCallback callback = (VideoDetailCallback) payload;
                // The result is only tested for null, and its content is not read.
                if (callback.fragment.getActivity() != null && result != null) {
                    VideoDetailFragment fragment = callback.fragment;
                    // Mini app id 137 is looked up here. A null row leaves the ad without a
                    // mini app.
                    MiniAppModel miniAppModel = AppDB.getInstance(fragment.getActivity()).miniAppModelDao().fetMiniAppData(137L);
                    ProductVideoAdDTO productVideoAdDTO = (ProductVideoAdDTO) target;
                    if (miniAppModel != null) {
                        miniAppModel.setApplicationURL(productVideoAdDTO.getProductURL());
                        productVideoAdDTO.setMiniAppModel(miniAppModel);
                    }
                    // The ad is stored on the post detail whether or not a mini app was found.
                    fragment.videoDetailResponse.getPostDetail().setProductImageAdDTO(productVideoAdDTO);
                }
                return;
            }
            default: {
                // Opens the URL on any result, null included.
                AppUtils.openShortUrl((WheelActivity) target, (String) payload);
            }
        }
    }

    @Override
    public void onFailure() {
        // Kind 0 ignores failures, and other kinds show a toast on the activity.
        switch (this.kind) {
            case 0:
                break;
            default: {
                if (target != null) {
                    Context context = ((WheelActivity) target).getApplicationContext();
                    String uiMessageValue;

                    // The message comes from the app's LanguageStrings only when the application
                    // context implements ScrollStateAware, and that context is then cast to
                    // PayBoardIndicApplication. If the lookup returns null, the string resource is
                    // used. In every other case the toast text is empty.
                    if (context != null && context instanceof ScrollStateAware) {
                        uiMessageValue = (String) LanguageStrings.getString(context, R.string.something_went_wrong, ((PayBoardIndicApplication) context).languageStrings);
                        if (uiMessageValue == null)
                            uiMessageValue = ((WheelActivity) target).getResources().getString(R.string.something_went_wrong);
                    } else
                        uiMessageValue = "";
                    // Literal backslash-n pairs in the message become real line breaks.
                    Toast.makeText((WheelActivity) target, StringsKt.replace(uiMessageValue, "\\n", "\n", false), Toast.LENGTH_SHORT).show();
                }
            }
        }
    }
}
