// Stand-in for com.goodiebag.pinview.Pinview (not on Maven Central): a row of one-digit boxes for
// entering a PIN/OTP. Typing a digit moves to the next box, deleting on an empty box moves back;
// when every box holds a digit the listener is told.
package com.goodiebag.pinview;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class Pinview extends LinearLayout {
    public interface PinViewEventListener {
        void onDataEntered(Pinview pinview, boolean fromUser);
    }

    private static final int DEFAULT_PIN_LENGTH = 4;

    private final List<EditText> boxes = new ArrayList<>();
    /** The boxes, first to last (a tap on the view focuses the first empty one). */
    public final List<EditText> b = boxes;
    /** Whether a tap shows the soft keyboard. */
    public boolean E = true;
    /** The click listener told after a tap has set the focus. */
    public OnClickListener H;
    private PinViewEventListener listener;

    public Pinview(Context context) {
        this(context, null);
    }

    public Pinview(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Pinview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        int length = attrs == null ? DEFAULT_PIN_LENGTH
                : attrs.getAttributeIntValue(null, "pinLength", DEFAULT_PIN_LENGTH);
        setPinLength(length);
    }

    private void setPinLength(int length) {
        removeAllViews();
        boxes.clear();
        for (int i = 0; i < length; i++) {
            final int index = i;
            EditText box = new EditText(getContext());
            box.setInputType(InputType.TYPE_CLASS_NUMBER);
            box.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1)});
            box.setGravity(Gravity.CENTER);
            box.setEms(1);
            box.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (s.length() == 1 && index + 1 < boxes.size()) {
                        boxes.get(index + 1).requestFocus();
                    }
                    if (getValue().length() == boxes.size() && listener != null) {
                        listener.onDataEntered(Pinview.this, true);
                    }
                }
            });
            box.setOnKeyListener((v, keyCode, event) -> {
                if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN
                        && box.getText().length() == 0 && index > 0) {
                    EditText previous = boxes.get(index - 1);
                    previous.setText("");
                    previous.requestFocus();
                    return true;
                }
                return false;
            });
            boxes.add(box);
            addView(box, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
    }

    /** The digits entered so far, in order. */
    public String getValue() {
        StringBuilder sb = new StringBuilder();
        for (EditText box : boxes) {
            sb.append(box.getText());
        }
        return sb.toString();
    }

    /** Fills the boxes with the digits of {@code value} (e.g. an OTP read from an SMS). */
    public void setValue(String value) {
        for (int i = 0; i < boxes.size(); i++) {
            boxes.get(i).setText(value != null && i < value.length() ? String.valueOf(value.charAt(i)) : "");
        }
    }

    public void setPinViewEventListener(PinViewEventListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean requestFocus(int direction, android.graphics.Rect previouslyFocusedRect) {
        for (EditText box : boxes) {
            if (box.getText().length() == 0) {
                return box.requestFocus();
            }
        }
        return boxes.isEmpty() ? super.requestFocus(direction, previouslyFocusedRect)
                : boxes.get(boxes.size() - 1).requestFocus();
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        for (EditText box : boxes) {
            box.setEnabled(enabled);
        }
    }
}
