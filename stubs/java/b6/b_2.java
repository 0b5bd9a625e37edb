// Stand-in for a Firebase Realtime Database internal (the library is not served): server values.
// s gives the values the server would fill in (its time now); H and G resolve the written nodes
// against them child by child (the stand-in's nodes hold children only, no leaf to fill in).
package b6;

import core.SyncTree;

import database.Path;

import java.util.HashMap;
import java.util.Map;
import java.util.function.LongSupplier;

import snapshot.BusinessViewHolder;
import snapshot.ChildKey;
import snapshot.ConnectionListAdapter;

import sync.MergeOp;
import sync.SignInClickListener;

public final class b_2 {
    private b_2() {
    }

    public static HashMap s(LongSupplier clock) {
        HashMap values = new HashMap();
        values.put("timestamp", clock.getAsLong());
        return values;
    }

    public static ConnectionListAdapter H(ConnectionListAdapter node, SignInClickListener existing, Map serverValues) {
        ConnectionListAdapter resolved = node;
        for (BusinessViewHolder child : node) {
            ConnectionListAdapter resolvedChild = H(child.node, existing, serverValues);
            if (resolvedChild != child.node) {
                resolved = resolved.updateImmediateChild(child.name, resolvedChild);
            }
        }
        return resolved;
    }

    public static MergeOp G(MergeOp merge, SyncTree syncTree, Path path, Map serverValues) {
        MergeOp resolved = new MergeOp();
        for (Map.Entry<Path, ConnectionListAdapter> entry : merge.writes.entrySet()) {
            resolved.with(entry.getKey(), H(entry.getValue(), new SignInClickListener(syncTree, path), serverValues));
        }
        return resolved;
    }
}
