package dialogs;

import android.app.Dialog;

/**
 * Written here (the first commit names it but holds no file): holds one shown dialog, which
 * ShortcutCreateTarget dismisses once the shortcut is pinned.
 */
public final class DialogHolder {
    public Dialog dialog;
}
