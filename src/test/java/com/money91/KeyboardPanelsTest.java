package com.money91;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.android.inputmethod.keyboard.MainKeyboardView;

import org.jalnefen.inputmethod.indic.InputView;
import org.jalnefen.inputmethod.payboard.listeners.KeyBoardUpdateListener;
import org.jalnefen.inputmethod.payboard.ui.popupwindows.PayBoardSubSettingDashBoard;
import org.jalnefen.inputmethod.payboard.utils.LocalDB;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Keyboard panels (issue 13), as the host keyboard opens them: after the app has started, the
 * keyboard's InputView is inflated with its layout, and the quick-settings panel opens over its
 * key area; a toggle there is saved and shown.
 */
@RunWith(RobolectricTestRunner.class)
public class KeyboardPanelsTest {

    @Test
    public void settingsPanelOpensOverTheKeyboardAndSavesAToggleTest() throws Exception {
        Activity host = new AppDriver().launch();
        InputView inputView = (InputView) LayoutInflater.from(host).inflate(R.layout.input_view, null);
        ((ViewGroup) host.findViewById(android.R.id.content)).addView(inputView);
        assertNotNull(inputView.getIvSetting());
        assertNotNull(inputView.getIvHomeImage());
        inputView.setKeyboardTopPadding(8);

        final int[] switches = {0};
        KeyBoardUpdateListener keyboard = new KeyBoardUpdateListener() {
            public void enableQwerty() { }
            public void handleSubSettingDashBoard() { }
            public void handleLanguageSwitch() { switches[0]++; }
        };
        MainKeyboardView keys = inputView.findViewById(R.id.keyboard_view);
        PayBoardSubSettingDashBoard panel = new PayBoardSubSettingDashBoard(host, keys, keyboard);
        panel.showPanels();
        assertTrue(panel.isShowed());

        PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View content = window.getContentView();
        TextView sound = content.findViewById(R.id.key_sound_text_change);
        assertEquals("OFF", sound.getText().toString());
        content.findViewById(R.id.key_sound).performClick();
        assertEquals("ON", sound.getText().toString());
        assertTrue(LocalDB.getInstance().getKeyboardKeySound(host));

        content.findViewById(R.id.change_keyboard).performClick();
        assertEquals(1, switches[0]);
        panel.dismiss();
    }
}
