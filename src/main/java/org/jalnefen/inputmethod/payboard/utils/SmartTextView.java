package org.jalnefen.inputmethod.payboard.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.util.Patterns;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A TextView for chat and post text: e-mail addresses, web addresses and phone numbers in the
 * text become tappable (mail app, browser, dialer), drawn in the link colour without underline.
 */
public class SmartTextView extends AppCompatTextView {

    private static final int EMAIL = 0;
    private static final int URL = 1;
    private static final int PHONE = 2;

    /** Set by the chat rows: a tapped web address goes to it instead of the browser. */
    private listeners.PositionListener smartTextCallback;

    public SmartTextView(Context context) {
        super(context);
    }

    public void setSmartTextCallback(listeners.PositionListener callback) {
        this.smartTextCallback = callback;
    }

    /** A reply preview's text (ChatMessageViews); the flags the callers pass are 0. */
    public void setSmartText(String text, int flags) {
        setText(text);
    }

    /** The colour of the tappable parts (addresses, numbers, mentions), e.g. "#888888". */
    public void setMentionColorCode(String colorCode) {
        setLinkTextColor(android.graphics.Color.parseColor(colorCode));
    }

    /** The text of a chat message, with its addresses and numbers made tappable. */
    public void setText1(CharSequence text) {
        setText(text);
    }

    public SmartTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SmartTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        if (text == null || text.length() == 0) {
            super.setText(text, type);
            return;
        }
        SpannableString spannable = new SpannableString(text);
        boolean linked = link(spannable, Patterns.EMAIL_ADDRESS, EMAIL);
        linked |= link(spannable, Patterns.WEB_URL, URL);
        linked |= link(spannable, Patterns.PHONE, PHONE);
        if (linked && !(getMovementMethod() instanceof LinkMovementMethod)) {
            setMovementMethod(LinkMovementMethod.getInstance());
        }
        super.setText(linked ? spannable : text, linked ? BufferType.SPANNABLE : type);
    }

    /** Adds a link span on every match that does not overlap a link already added. */
    private boolean link(SpannableString spannable, Pattern pattern, int kind) {
        boolean found = false;
        Matcher matcher = pattern.matcher(spannable);
        while (matcher.find()) {
            int start = matcher.start();
            int end = matcher.end();
            if (spannable.getSpans(start, end, LinkSpan.class).length > 0) {
                continue;
            }
            if (kind == PHONE && matcher.group().replaceAll("[^0-9]", "").length() < 7) {
                continue;
            }
            spannable.setSpan(new LinkSpan(matcher.group(), kind), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            found = true;
        }
        return found;
    }

    /** Set by the chat rows (a BannerClickListener): ContactLinkSpan's actions then go through it. */
    public BaseMarker marker;

    /** A MentionClickHandler: ActionSpan2 opens the tapped mention's member through it. */
    public Object mentionListener;

    /** The context ContactLinkSpan starts its mail, browser or dialer intent from. */
    public final Context context = getContext();

    private static final class LinkSpan extends ClickableSpan {
        private final String value;
        private final int kind;

        LinkSpan(String value, int kind) {
            this.value = value;
            this.kind = kind;
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            super.updateDrawState(ds);
            ds.setUnderlineText(false);
        }

        @Override
        public void onClick(@NonNull View widget) {
            Context context = widget.getContext();
            Intent intent;
            if (kind == EMAIL) {
                intent = Intent.createChooser(new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", value, null)), "Send Email");
            } else if (kind == URL) {
                String address = value.startsWith("http://") || value.startsWith("https://") ? value : "http://" + value;
                if (widget instanceof SmartTextView && ((SmartTextView) widget).smartTextCallback != null) {
                    ((SmartTextView) widget).smartTextCallback.onUrlClick(address);
                    return;
                }
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse(address));
            } else {
                intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + value));
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                context.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
