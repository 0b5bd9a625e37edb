/*
 * Popup settings panel over the keyboard. It switches language, opens keyboard settings or the
 * theme screen, and flips three stored keyboard preferences: key popups, vibration and key sound.
 * The constructor inflates the layout and finds its views. It then reads the current preference
 * values from LocalDB, shows each one as ON or OFF, registers this panel as the click listener and
 * rebuilds the popup window. Each toggle click inverts the cached flag, writes it back through
 * LocalDB and updates its label, so flag, label and stored value change together.
 */
package org.jalnefen.inputmethod.payboard.ui.popupwindows;

import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.android.inputmethod.keyboard.KeyboardSwitcher;
import com.android.inputmethod.keyboard.MainKeyboardView;
import com.money91.R;

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;
import org.jalnefen.inputmethod.payboard.listeners.KeyBoardUpdateListener;
import org.jalnefen.inputmethod.payboard.utils.LocalDB;
import org.jalnefen.inputmethod.payboard.utils.UtilityMethods;

public class PayBoardSubSettingDashBoard extends PayBoardPopupwindowBase implements View.OnClickListener {

    private TextView changeKeyboard,prediction,changekeyboardthem,key_Popup,key_vivr,key_sound;

    private KeyBoardUpdateListener mKeyBoardUpdateListener;

    private TextView key_Popup_change_txt,key_vivr_text_change,key_sound_text_change;

    private TextView inviteFriends;

    /**
     * Cached preference values, read from LocalDB only in the constructor and afterwards changed
     * only by onClick.
     */
    private boolean tooglePopUp,toogleSound,toogleVibration;

    public PayBoardSubSettingDashBoard(Context context, MainKeyboardView keyBoardView,KeyBoardUpdateListener keyBoardUpdateListener) {
        super(context, keyBoardView);
        mPopupView = LayoutInflater.from(context).inflate(R.layout.zyk_sub_setting_dash_board, null);

        changeKeyboard = (TextView) mPopupView.findViewById(R.id.change_keyboard);
        prediction = (TextView) mPopupView.findViewById(R.id.configure_keyboard_lang);

        changekeyboardthem = (TextView) mPopupView.findViewById(R.id.change_keyboard_them);

        key_Popup = (TextView) mPopupView.findViewById(R.id.key_Popup);
        key_vivr = (TextView) mPopupView.findViewById(R.id.key_vivr);
        key_sound = (TextView) mPopupView.findViewById(R.id.key_sound);
        key_Popup_change_txt = (TextView) mPopupView.findViewById(R.id.key_Popup_change_txt);
        key_vivr_text_change = (TextView) mPopupView.findViewById(R.id.key_vivr_text_change);
        key_sound_text_change = (TextView) mPopupView.findViewById(R.id.key_sound_text_change);

        // initial state of key popups, vibration and key sound
        tooglePopUp =   LocalDB.getInstance().getKeyboardKeyPopUp(PayBoardIndicApplication.getInstance().getApplicationContext());
        toogleVibration =   LocalDB.getInstance().getKeyboardVibration(PayBoardIndicApplication.getInstance().getApplicationContext());
        toogleSound =   LocalDB.getInstance().getKeyboardKeySound(PayBoardIndicApplication.getInstance().getApplicationContext());


        // Labels start from the stored values, so a stored true shows ON.
        key_Popup_change_txt.setText(tooglePopUp ? "ON" : "OFF");
        key_vivr_text_change.setText(toogleVibration ? "ON" : "OFF");
        key_sound_text_change.setText(toogleSound ? "ON" : "OFF");




        // The three ON/OFF label views get no listener; only the rows with these ids react to
        // taps.
        changeKeyboard.setOnClickListener(this);
        changekeyboardthem.setOnClickListener(this);
        key_Popup.setOnClickListener(this);
        key_vivr.setOnClickListener(this);
        key_sound.setOnClickListener(this);
        prediction.setOnClickListener(this);

        // Must follow inflation so the rebuilt window wraps the inflated layout instead of the
        // null view the base constructor used.
        initializePopUpWindow();
        mKeyBoardUpdateListener = keyBoardUpdateListener;

    }


    public void canGoBack() {
    }


    /**
     * Same measurement as the base class; the base constructor calls it through
     * initializePopUpWindow to set the popup width.
     */
    @Override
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



    @Override
    public void onClick(View view) {

        // Each case acts through the listener set in the constructor. The first three also log an
        // event name through PayBoardIndicApplication.logEvents.
        switch (view.getId()){

            case R.id.change_keyboard:
                mKeyBoardUpdateListener.handleLanguageSwitch();
                PayBoardIndicApplication.logEvents("change_keyboard");


                break;

            case R.id.configure_keyboard_lang:

                mKeyBoardUpdateListener.enableQwerty();
                UtilityMethods.openSettingsActivity(PayBoardIndicApplication.getInstance());

                PayBoardIndicApplication.getInstance().logEvents("configure_keyboard_language_from_kb");

                break;



            case R.id.change_keyboard_them:

                // enableQwerty and backMainAction both run before the theme activity is launched.
                mKeyBoardUpdateListener.enableQwerty();
                KeyboardSwitcher.getInstance().backMainAction();

                UtilityMethods.launchUpdateKeyBoardThemeActivity();
                PayBoardIndicApplication.logEvents("change_kb_theme");

                break;

            case R.id.key_Popup:

                // Toggle pattern: flip the cached flag, save it, then relabel. For example, a
                // stored true shows ON, and one tap saves false and shows OFF.
                tooglePopUp = !tooglePopUp;
                LocalDB.getInstance().setKeyboardKeyPopUp(mContext,tooglePopUp);
                key_Popup_change_txt.setText(tooglePopUp ? "ON" : "OFF");

                break;

            case R.id.key_sound:

                toogleSound = !toogleSound;
                // Same flip, save and relabel order as the key-popup case, here for key sound.
                LocalDB.getInstance().setKeyboardKeySound(mContext,toogleSound);
                key_sound_text_change.setText(toogleSound ? "ON" : "OFF");
                break;


            case R.id.key_vivr:
                // Stored through setKeyboardKeyVibration, while the constructor read it with
                // getKeyboardVibration.
                toogleVibration = !toogleVibration;
                LocalDB.getInstance().setKeyboardKeyVibration(mContext,toogleVibration);
                key_vivr_text_change.setText(toogleVibration ? "ON" : "OFF");
                break;

        }

    }
}
