/*
 * Static helpers for gifts on detail screens. One reads the gift types from a local key-value
 * store and, when nothing is stored, falls back to a load behind a login check. One requests a
 * page of a content's supporters. One sends a chosen gift as an AES-encrypted payload. The network
 * helpers return silently when there is no activity or no network, and leave results to the
 * callback objects handed to Retrofit.
 */
package org.jalnefen.inputmethod.payboard.ui.native_detail_screen;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.elrevik.common.appdb.database.AppDB;
import com.elrevik.common.models.AesKeysModel;
import com.elrevik.common.models.EncModel;
import com.elrevik.common.models.PostGift;
import com.elrevik.common.models.videodetail.SupportGiftList;
import com.elrevik.common.rest.PayBoardApi;
import com.elrevik.common.utils.UserPrefs;

import app.receiver.ResultCallback2;
import app.checks.AesDecryptor;
import ads.events.DispatchingCallback;
import network.RetrofitProvider;

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;
import org.jalnefen.inputmethod.payboard.utils.AppUtils;

public abstract class GiftUtils
{

    public static void loadGiftTypes(FragmentActivity activity, GiftListListener callback)
    {
        // The gift types are stored as JSON text under this key.
        String json = AppDB.getInstance(activity).keyValueLocalStorageDao().getStringValueFor("GIFT_TYPE_LIST");

        // Nothing cached yet: load the gift types from the server
        if (json == null || json.isEmpty())
        {
            // The load goes through the login check, and GiftTypeLoadCallback receives the
            // caller's listener.
            AppUtils.checkUserLogin(activity, null, new GiftTypeLoadCallback(activity, callback));
            return;
        }

        try
        {
            SupportGiftList model = new Gson().fromJson(json, SupportGiftList.class);
            // A parse failure is caught and ignored, so in that case the listener is not called at
            // all.
            callback.onGiftListLoaded(model);
        }
        catch (Exception e)
        {
        }
    }

    public static void fetchGiftInfo(FragmentActivity activity, int page, TipListListener callback, long contentId, ResultCallback2 callback2)
    {
        if (activity == null)
            return;

        if (!AppUtils.isNetworkAvailable(activity))
        {
            return;
        }

        // The page number is passed through unchanged, and TipResponseCallback receives both
        // listeners to report the result.
        RetrofitProvider.getInstance(activity).create(PayBoardApi.class).getContentSupporters(contentId, page).enqueue(new TipResponseCallback(activity, callback, callback2));
    }

    public static void postEncryptedGift(FragmentActivity context, Long GiftID, Long contentId, final ResultCallback2 updateUI)
    {
        if (context == null)
            return;

        if (GiftID == null)
            return;

        if (!AppUtils.isNetworkAvailable(context))
        {
            return;
        }
        PostGift object = new PostGift();
        object.setGiftId(GiftID);
        object.setContentId(contentId);
        String objectStr = new Gson().toJson((Object) object, PostGift.class);
        AesKeysModel aesKeysModel = UserPrefs.getInstance().getAesKeysModel(PayBoardIndicApplication.getInstance());

        // The gift payload is sent AES-encrypted
        String encVal = AesDecryptor.encrypt(aesKeysModel.getAES_KEY(), aesKeysModel.getINIT_VECTOR(), aesKeysModel.getCIPHER(), objectStr);

        EncModel inputModel = new EncModel(encVal);
        PayBoardApi payBoardApi = RetrofitProvider.getInstance(context).create(PayBoardApi.class);
        payBoardApi.sendGiftToUserEnc(inputModel).enqueue(new DispatchingCallback(context, updateUI, 8));

    }
}
