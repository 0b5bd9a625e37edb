// Stand-in for the NeoPop button frame (club.brarovex.neopop.PopFrameLayout, not on Maven Central):
// a FrameLayout that holds the button's content and dims slightly while pressed; the library's
// 3D edge drawing is not rebuilt.
package club.brarovex.neopop;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class PopFrameLayout extends FrameLayout {

    public PopFrameLayout(Context context) {
        this(context, null);
    }

    public PopFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PopFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setClickable(true);
    }

    @Override
    public void setPressed(boolean pressed) {
        super.setPressed(pressed);
        setAlpha(pressed ? 0.85f : 1f);
    }
}
