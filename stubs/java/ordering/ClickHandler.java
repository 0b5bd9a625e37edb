// Stand-in for a Firebase Realtime Database internal (the library is not served): orders a query's
// changes by the query's index (app.payment.ComponentHolder kind 26 holds the index in second).
package ordering;

import app.payment.ComponentHolder;
import app.tasks.BurnRewardLoadCallback;

import java.util.Comparator;

import snapshot.BusinessClickListener;
import snapshot.BusinessViewHolder;

public final class ClickHandler implements Comparator<BurnRewardLoadCallback> {
    public final ComponentHolder holder;
    public final int kind;

    public ClickHandler(ComponentHolder holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public int compare(BurnRewardLoadCallback a, BurnRewardLoadCallback b) {
        BusinessClickListener index = (BusinessClickListener) holder.second;
        return index.compare(new BusinessViewHolder(a.childKey, a.indexedNode.node),
                new BusinessViewHolder(b.childKey, b.indexedNode.node));
    }
}
