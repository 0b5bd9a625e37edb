/*
 * Base for popup panels that cover the keyboard area. It builds a PopupWindow around mPopupView,
 * sized to the display width and to a height taken from the keyboard view, and shows it anchored
 * to the bottom of that keyboard view. The constructor builds the window before any subclass has
 * set mPopupView, so subclasses assign mPopupView and then call initializePopUpWindow again to
 * rebuild the window around it. showPanels, dismiss and isShowed all act on the window held in
 * mPopUpWindow.
 */
package org.jalnefen.inputmethod.payboard.ui.popupwindows;

import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.android.inputmethod.keyboard.MainKeyboardView;

public abstract class PayBoardPopupwindowBase {
    
    private static final String TAG = "PayBoard";
    private static final String PREF_KEY_HEIGHT_KB = "ProductListKbHeight";

    Context mContext;
    MainKeyboardView mKeyBoardView;
    View mPopupView;

    private PopupWindow mPopUpWindow;
    
    /**
     * Only read by setEmojiKeyboardHeight; it keeps its initial -1.
     */
    private int screenHeight = -1;
    private int baseKeyboardHeight = -1;
    
    public PayBoardPopupwindowBase(Context context, MainKeyboardView keyBoardView) {
        mContext = context;
        mKeyBoardView = keyBoardView;
        // Captured once here; later changes to the keyboard view's height do not resize the popup.
        baseKeyboardHeight = keyBoardView.getHeight();
        initializePopUpWindow();
    }

    public void showPanels() {
        // With no window yet, this call only builds one; the panel appears on a later call.
        if (mPopUpWindow == null) {
            initializePopUpWindow();
        } else{
            mPopUpWindow.showAtLocation(mKeyBoardView, Gravity.BOTTOM, 0, 0);
        }
    }
    
    public void initializePopUpWindow() {
        mPopUpWindow = new PopupWindow(mPopupView);
        mPopUpWindow.setHeight(View.MeasureSpec.makeMeasureSpec(setEmojiKeyboardHeight(),
                View.MeasureSpec.EXACTLY));
        mPopUpWindow.setWidth(View.MeasureSpec.makeMeasureSpec(getDisplayDimensions(mContext).x,
                View.MeasureSpec.EXACTLY));
        mPopUpWindow.setAnimationStyle(0);
    }
    
    public void dismiss() {
        // Needs the window built by the constructor; a PopupWindow that is not showing simply
        // stays hidden.
        mPopUpWindow.dismiss();
    }
    
    public boolean isShowed() {
        // Reports false, rather than throwing, when no window exists yet.
        return mPopUpWindow != null && mPopUpWindow.isShowing();
    }
    
    public int setEmojiKeyboardHeight() {
        if (baseKeyboardHeight == -1 && baseKeyboardHeight != screenHeight && baseKeyboardHeight < 80) {
            return getDisplayDimensions(mContext).y / 2;
        }
        return baseKeyboardHeight;
    }
    
    
    /**
     * Uses getSize on API 13 and later and the older width and height getters before that; the x
     * value becomes the popup width.
     */
    public Point getDisplayDimensions(Context context) {
        Point size = new Point();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
            wm.getDefaultDisplay().getSize(size);
        } else {
            Display defaultDisplay = wm.getDefaultDisplay();
            size.x = defaultDisplay.getWidth();
            size.y = defaultDisplay.getHeight();
        }
        return size;
    }
    
}
