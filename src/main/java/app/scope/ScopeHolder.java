/*
 * Carries two fixed flags, a newly built b_2 scope and an empty callback list, and maps the flags
 * into an Options2 when asked.
 */
package app.scope;

import java.util.ArrayList;
import java.util.HashSet;

import settings.Options2;
import org.koin.core.scope.b_2;
import tree.TreeRoot;

public final class ScopeHolder {
    public final boolean root;
    public final boolean keepOpen;
    public final b_2 scope;
    public final ArrayList callbacks;
    public boolean closed;

    public ScopeHolder(boolean root, boolean keepOpen) {
        this.root = root;
        this.keepOpen = keepOpen;
        HashSet set = new HashSet();
        TreeRoot treeRoot = b_2.d;
        // Each holder passes its own fresh empty set, so no set is shared between holders.
        this.scope = new b_2(treeRoot, true, set);
        this.callbacks = new ArrayList();
    }

    // The holder's own root flag wins; the argument can only turn it on.
    public final Options2 toConfig(boolean forceRoot) {
        return new Options2(root || forceRoot, keepOpen);
    }
}
