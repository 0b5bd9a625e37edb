package dialogs;

import android.app.Dialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds one shown dialog, which
 * ShortcutCreateTarget dismisses once the shortcut is pinned; with an owner, app.dispatch.TaskDispatcher
 * kind 25 takes it out of the owner's dialogs and dismisses it.
 */
public final class DialogHolder {

    /** Keeps the dialogs it shows. */
    public static final class Owner {
        public final List<DialogHolder> dialogs = new ArrayList<>();
    }

    public Dialog dialog;
    public Owner owner;
}
