// Stand-in for the photo overlay editor library the app carried under its own names (not served on
// Maven Central), as CreateStickerActivity, CreateStickerClickListener and
// ImageEditActivity call it. It is built from the views a com.google.firebase.messaging.t_2 holds (parent
// layout c, picture d, delete area j): addText puts a coloured text overlay on the parent layout that
// the finger moves; dropped on the delete area it is removed. captureBitmap/getResultBitmap draw the
// parent layout (picture and overlays) into a bitmap.
package overlay;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.firebase.messaging.t_2;

import java.util.ArrayList;
import java.util.List;

import app.ApplicationRef;
import editor.EditorListener;

public class OverlayHelper {
    public final Context context;
    /** The layout the overlays are added to (the picture sits in it). */
    public RelativeLayout parentView;
    public ImageView imageView;
    /** Shown while an overlay is moved; dropping the overlay on it removes the overlay. */
    public View deleteView;
    /** The overlays in the order they were added (undo removes the last). */
    public final List<View> addedViews = new ArrayList<>();
    /** The latest text overlay: its root view and its text. */
    public View textRootView;
    public TextView textView;
    /** Hears an overlay's text: the tapped overlay's text, or "" once no text overlay is left. */
    public ApplicationRef listener;
    public OverlayListener editorListener;
    /** Hears the tapped text overlay's text, and the end of editing once no text overlay is left. */
    public EditorListener textActionListener;
    /** The text of the selected overlay, which a new pen colour recolours. */
    public TextView selectedTextView;
    /** A hint view that the caller hides once text is added; none unless the caller sets one. */
    public View iconView;
    private View selected;

    public OverlayHelper(t_2 builder) {
        this.context = builder.context;
        this.parentView = builder.c;
        this.imageView = builder.d;
        this.deleteView = builder.j;
    }

    /** Adds a text overlay in the given colour at the centre of the parent layout. */
    public void addText(int color, String text) {
        FrameLayout root = new FrameLayout(context);
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 28);
        view.setGravity(Gravity.CENTER);
        int pad = dp(8);
        view.setPadding(pad, pad, pad, pad);
        root.addView(view, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT));
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        root.setOnTouchListener(new DragListener(view));
        parentView.addView(root, params);
        addedViews.add(root);
        textRootView = root;
        textView = view;
        select(root);
    }

    /** Drops the selection frame so that it is not drawn into a capture. */
    public void clearSelection() {
        if (selected != null) {
            selected.setBackground(null);
            selected = null;
            selectedTextView = null;
        }
    }

    /** Gets the overlays ready to be drawn: no selection frame, no delete area. */
    public void prepareCapture() {
        clearSelection();
        if (deleteView != null) {
            deleteView.setVisibility(View.GONE);
        }
    }

    /** The parent layout drawn into a bitmap, or null while it has no size. */
    public Bitmap captureBitmap() {
        if (parentView == null || parentView.getWidth() <= 0 || parentView.getHeight() <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(parentView.getWidth(), parentView.getHeight(), Bitmap.Config.ARGB_8888);
        parentView.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** The edited picture: the capture cut to the picture's bounds when the picture lies in the parent. */
    public Bitmap getResultBitmap() {
        prepareCapture();
        Bitmap bitmap = captureBitmap();
        if (bitmap == null || imageView == null || imageView.getParent() != parentView
                || imageView.getWidth() <= 0 || imageView.getHeight() <= 0) {
            return bitmap;
        }
        Rect r = new Rect(imageView.getLeft(), imageView.getTop(), imageView.getRight(), imageView.getBottom());
        if (!r.intersect(0, 0, bitmap.getWidth(), bitmap.getHeight())) {
            return bitmap;
        }
        return Bitmap.createBitmap(bitmap, r.left, r.top, r.width(), r.height());
    }

    private void select(View view) {
        clearSelection();
        GradientDrawable frame = new GradientDrawable();
        frame.setColor(Color.TRANSPARENT);
        frame.setStroke(dp(1), Color.WHITE);
        view.setBackground(frame);
        selected = view;
        if (view instanceof FrameLayout && ((FrameLayout) view).getChildAt(0) instanceof TextView) {
            selectedTextView = (TextView) ((FrameLayout) view).getChildAt(0);
        }
    }

    private void remove(View view) {
        parentView.removeView(view);
        addedViews.remove(view);
        if (selected == view) {
            selected = null;
            selectedTextView = null;
        }
        if (view == textRootView) {
            textRootView = null;
            textView = null;
        }
        if (editorListener != null) {
            editorListener.onViewRemoved();
        }
        if (listener != null && !hasText()) {
            listener.onTextChanged("");
        }
        if (textActionListener != null && !hasText()) {
            textActionListener.onEditingFinished();
        }
    }

    private boolean hasText() {
        for (View v : addedViews) {
            if (v instanceof FrameLayout && ((FrameLayout) v).getChildAt(0) instanceof TextView) {
                return true;
            }
        }
        return false;
    }

    private int dp(int value) {
        return Math.round(value * context.getResources().getDisplayMetrics().density);
    }

    /** Moves an overlay with the finger; a tap reports its text, a drop on the delete area removes it. */
    private final class DragListener implements View.OnTouchListener {
        private final TextView text;
        private float downX;
        private float downY;
        private float startX;
        private float startY;
        private boolean moved;

        DragListener(TextView text) {
            this.text = text;
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downX = event.getRawX();
                    downY = event.getRawY();
                    startX = v.getTranslationX();
                    startY = v.getTranslationY();
                    moved = false;
                    select(v);
                    v.bringToFront();
                    return true;
                case MotionEvent.ACTION_MOVE:
                    float dx = event.getRawX() - downX;
                    float dy = event.getRawY() - downY;
                    int slop = ViewConfiguration.get(context).getScaledTouchSlop();
                    if (!moved && Math.hypot(dx, dy) > slop) {
                        moved = true;
                        if (deleteView != null) {
                            deleteView.setVisibility(View.VISIBLE);
                        }
                    }
                    if (moved) {
                        v.setTranslationX(startX + dx);
                        v.setTranslationY(startY + dy);
                    }
                    return true;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (deleteView != null) {
                        deleteView.setVisibility(View.GONE);
                    }
                    if (moved && overDeleteView(event)) {
                        remove(v);
                    } else if (!moved) {
                        if (listener != null) {
                            listener.onTextChanged(text.getText().toString());
                        }
                        if (textActionListener != null) {
                            textActionListener.onTextChanged(text.getText().toString());
                        }
                    }
                    return true;
                default:
                    return false;
            }
        }

        private boolean overDeleteView(MotionEvent event) {
            if (deleteView == null) {
                return false;
            }
            int[] at = new int[2];
            deleteView.getLocationOnScreen(at);
            Rect bounds = new Rect(at[0], at[1], at[0] + deleteView.getWidth(), at[1] + deleteView.getHeight());
            return bounds.contains((int) event.getRawX(), (int) event.getRawY());
        }
    }
}
