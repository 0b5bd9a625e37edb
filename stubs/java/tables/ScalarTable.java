// Stand-in for library internals under one invented name (not served): a merged class whose kind
// picks the job. Kind 6: Play Core's listener of an asset-pack sync, which deletes the stored packs
// the service names (app.dispatch.TaskDispatcher kind 13). Kind 9: the Firebase Realtime Database
// repo's listen provider of its .info tree, which needs no server: the queries are only kept.
package tables;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.assetpacks.o_2;

import core.ListenContainer;
import core.ListenProvider;
import core.Tag;

import java.util.ArrayList;
import java.util.List;

public final class ScalarTable implements OnSuccessListener<Object>, ListenProvider {
    public final Object owner;
    public final int kind;
    /** Kind 9: the .info queries listened to. */
    public final List<Object> listened = new ArrayList<>();

    public ScalarTable(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onSuccess(Object packsToRemove) {
        if (kind == 6) {
            ((o_2) owner).remove((List<String>) packsToRemove);
        }
    }

    @Override
    public void listen(com.google.firebase.database.core.view.c_2 querySpec, Tag tag, ListenContainer hashProvider, ListenContainer onComplete) {
        listened.add(querySpec);
    }

    @Override
    public void unlisten(com.google.firebase.database.core.view.c_2 querySpec) {
        listened.remove(querySpec);
    }
}
