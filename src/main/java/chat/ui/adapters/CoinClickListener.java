/*
 * Handles a click on a coin row in one of two ways, chosen by the type given at construction. Type
 * 0 opens a mini app in the dashboard whose application address ends with the coin's symbol. Any
 * other type reports the symbol to the adapter's selectListener, if one is set. The adapter and
 * coin are captured when the listener is made and never reassigned, so a click always acts on that
 * coin.
 */
package chat.ui.adapters;

import android.view.View;

import com.elrevik.common.models.CoinListResponse;
import com.elrevik.common.models.MiniAppModel;

import org.jalnefen.inputmethod.payboard.firebasechat.CoinListDialog;
import org.jalnefen.inputmethod.payboard.utils.AppUtils;

import kotlin.jvm.internal.Intrinsics;

public final class CoinClickListener
        implements View.OnClickListener {
    public final CoinListAdapter adapter;
    public final CoinListResponse.Coin coin;
    public final int type;

    public CoinClickListener(CoinListAdapter adapter, CoinListResponse.Coin coin, int type) {
        this.type = type;
        this.adapter = adapter;
        this.coin = coin;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                CoinListAdapter coinAdapter = this.adapter;
                CoinListResponse.Coin coin = this.coin;
                Intrinsics.checkNotNullParameter(coinAdapter, "this$0");
                Intrinsics.checkNotNullParameter(coin, "$coin");
                // A null symbol makes the following check throw, so this branch never builds an
                // address without a symbol.
                String key = coin.getSymbol();
                Intrinsics.checkNotNullExpressionValue(key, "coin.symbol");
                // The id, name and icon are fixed; only the application address varies, formed by
                // appending the symbol to a fixed path.
                MiniAppModel miniAppModel = new MiniAppModel();
                miniAppModel.setId(229L);
                miniAppModel.setName("Trade91");
                miniAppModel.setApplicationURL("https://crypto.trading.example/#/crypto-details/" + key);
                miniAppModel.setIconImageURL("https://cdn.trading.example/64d0d750-e9b1-485d-8e96-d962594722a6_original.png");
                AppUtils.openMiniAppInDashboard(coinAdapter.context, miniAppModel);
                break;
            default:
                CoinListAdapter selectingAdapter = this.adapter;
                CoinListResponse.Coin coin2 = this.coin;
                Intrinsics.checkNotNullParameter(selectingAdapter, "this$0");
                Intrinsics.checkNotNullParameter(coin2, "$coin");
                CoinListDialog.SelectCoinListener selectCoinListener = selectingAdapter.selectListener;
                if (selectCoinListener != null) {
                    String key2 = coin2.getSymbol();
                    Intrinsics.checkNotNullExpressionValue(key2, "coin.symbol");
                    // The amount and third argument are fixed at 0.0 and an empty string; with no
                    // listener set, the click does nothing.
                    selectCoinListener.onCoinSelected(key2, 0.0d, "");
                    break;
                }
                break;
        }
    }
}
