/*
 * Static one-line pass-throughs to framework calls on Notification.BigPictureStyle and RenderNode.
 * Each forwards its arguments unchanged and adds no checks, so callers can reach these methods
 * through plain static calls.
 */
package androidx.compose.foundation;

import android.app.Notification;
import android.graphics.RenderEffect;
import android.graphics.RenderNode;
import android.graphics.drawable.Icon;

public abstract class a_2 {
	
    public static void r(Notification.BigPictureStyle bigPictureStyle, Icon icon) {
        bigPictureStyle.bigPicture(icon);
    }

    public static void s(Notification.BigPictureStyle bigPictureStyle, CharSequence contentDescription) {
        bigPictureStyle.setContentDescription(contentDescription);
    }

    public static void t(Notification.BigPictureStyle bigPictureStyle, boolean showWhenCollapsed) {
        bigPictureStyle.showBigPictureWhenCollapsed(showWhenCollapsed);
    }

    public static void y(RenderNode renderNode, RenderEffect renderEffect) {
        renderNode.setRenderEffect(renderEffect);
    }
}
