/*
 * Tells DiffUtil how to compare two coin list entries, using Coin.equals for both the identity
 * check and the content check.
 */
package chat.ui.adapters;

import androidx.recyclerview.widget.DiffUtil;

import com.elrevik.common.models.CoinListResponse;

import kotlin.jvm.internal.Intrinsics;

public final class CoinDiffCallback
        extends DiffUtil.ItemCallback {
    @Override
    public final boolean areContentsTheSame(Object oldItem, Object newItem) {
        CoinListResponse.Coin oldCoin =
                (CoinListResponse.Coin) oldItem;
        CoinListResponse.Coin newCoin =
                (CoinListResponse.Coin) newItem;
        Intrinsics.checkNotNullParameter(oldCoin, "oldItem");
        Intrinsics.checkNotNullParameter(newCoin, "newItem");
        return oldCoin.equals(newCoin);
    }
    @Override
    public final boolean areItemsTheSame(Object oldItem, Object newItem) {
        CoinListResponse.Coin oldCoin = (CoinListResponse.Coin) oldItem;
        CoinListResponse.Coin newCoin = (CoinListResponse.Coin) newItem;
        Intrinsics.checkNotNullParameter(oldCoin, "oldItem");
        Intrinsics.checkNotNullParameter(newCoin, "newItem");
        // Intrinsics.areEqual falls back to equals for non-null values, so this gives the same
        // answer as areContentsTheSame. A coin whose fields change is therefore seen as a
        // different item, and DiffUtil only asks about contents once identity already matched.
        return Intrinsics.areEqual(oldCoin, newCoin);
    }
}
