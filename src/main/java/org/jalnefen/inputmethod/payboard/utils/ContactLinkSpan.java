/*
 * A clickable text span that acts on its stored string according to type: 0 treats it as an email
 * address, 1 as a URL, and any other value as a phone number. On a click it reads the owning
 * SmartTextView's marker at that moment and chooses between a standard Android intent and a
 * delegated AppUtils2 call. On the delegated route the BannerClickListener mode is switched on,
 * but every mode makes the same call for a given type. The span also removes the underline that
 * ClickableSpan draws by default.
 */
package org.jalnefen.inputmethod.payboard.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import org.jalnefen.inputmethod.payboard.firebasechat.BannerClickListener;

/**
 * The same class serves email, web and phone links, so one span type can be attached to any
 * detected contact text.
 */
public final class ContactLinkSpan extends ClickableSpan {
    /**
     * 0 selects email, 1 selects URL, and every other value, negatives included, selects phone.
     */
    public final int type;
    /**
     * Supplies both the marker that picks the route and the context used to start plain intents.
     */
    public final SmartTextView view;
    public final String value;

    public ContactLinkSpan(SmartTextView view, String value, int type) {
        super();
        this.type = type;
        this.view = view;
        this.value = value;
    }

    @Override
    public final void updateDrawState(TextPaint ds) {
        // super runs first so the link colour from the paint is still applied; the underline that
        // super switches on is then switched off, and reversing the two calls would bring the
        // underline back.
        super.updateDrawState(ds);
        ds.setUnderlineText(false);
    }

    /**
     * With no marker on the view, a plain system intent is started from the view's context; with a
     * marker, the action goes through AppUtils2 using the fragment's context
     * instead.
     */
    @Override
    public final void onClick(View widget) {
        switch (type) {
            case 0: {
                // The marker is read at click time, not when the span is built, so changing
                // view.marker after the span is attached changes the route.
                BaseMarker startsWithUrlPattern = this.view.marker;
                String email = value;
                if (startsWithUrlPattern == null) {
                    // Uri.fromParts stores the address as the scheme-specific part and encodes it,
                    // so characters such as spaces do not break the URI. ACTION_SENDTO with a
                    // mailto scheme limits the choice to apps that handle that scheme.
                    Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", email, null));
                    // The chooser titled "Send Email" is shown on each click rather than opening a
                    // default app directly.
                    Intent chooser = Intent.createChooser(emailIntent, "Send Email");
                    this.view.context.startActivity(chooser);
                } else {
                    // The cast assumes the marker is a BannerClickListener; any other BaseMarker
                    // type throws ClassCastException here. Every mode branch, the default
                    // included, calls sendEmail the same way, so mode does not change the result.
                    switch (((BannerClickListener) startsWithUrlPattern).mode) {
                        case 0: {
                            AppUtils2 companion = AppUtils2.INSTANCE;
                            // Fragment.getContext() returns null while the fragment is detached,
                            // and that null is passed on to sendEmail as is.
                            Context context = ((BannerClickListener) startsWithUrlPattern).fragment.getContext();
                            AppUtils2.sendEmail(context, email);
                        }
                        break;
                        case 1: {
                            AppUtils2 companion2 = AppUtils2.INSTANCE;
                            Context context = ((BannerClickListener) startsWithUrlPattern).fragment.getContext();
                            AppUtils2.sendEmail(context, email);
                        }
                        break;
                        case 2: {
                            AppUtils2 companion3 = AppUtils2.INSTANCE;
                            Context context = ((BannerClickListener) startsWithUrlPattern).fragment.getContext();
                            AppUtils2.sendEmail(context, email);
                        }
                        break;
                        case 3: {
                            AppUtils2 companion4 = AppUtils2.INSTANCE;
                            Context context = ((BannerClickListener) startsWithUrlPattern).fragment.getContext();
                            AppUtils2.sendEmail(context, email);
                        }
                        break;
                        case 4: {
                            AppUtils2 companion5 = AppUtils2.INSTANCE;
                            Context context = ((BannerClickListener) startsWithUrlPattern).fragment.getContext();
                            AppUtils2.sendEmail(context, email);
                        }
                        break;
                        case 5: {
                            AppUtils2 companion6 = AppUtils2.INSTANCE;
                            Context context = ((BannerClickListener) startsWithUrlPattern).fragment.getContext();
                            AppUtils2.sendEmail(context, email);
                        }
                        break;
                        default: {
                            AppUtils2 companion7 = AppUtils2.INSTANCE;
                            Context context = ((BannerClickListener) startsWithUrlPattern).fragment.getContext();
                            AppUtils2.sendEmail(context, email);
                        }
                        break;
                    }
                }
            }
            break;
            // URL case: the stored string is used as the link target.
            case 1: {
                BaseMarker startsWithUrlPattern = this.view.marker;
                String url = value;
                if (startsWithUrlPattern == null) {
                    Intent viewIntent = new Intent(Intent.ACTION_VIEW);
                    // Uri.parse does not validate or encode, so the scheme written in the string
                    // decides which app can handle the intent.
                    viewIntent.setData(Uri.parse(url));
                    this.view.context.startActivity(viewIntent);
                } else {
                    // As with email, all seven mode branches make the same openUrl call with the
                    // fragment's context.
                    switch (((BannerClickListener) startsWithUrlPattern).mode) {
                        case 0: {
                            AppUtils2 companion = AppUtils2.INSTANCE;
                            Context context = ((BannerClickListener) startsWithUrlPattern).fragment.getContext();
                            AppUtils2.openUrl(context, url);
                        }
                        break;
                        case 1: {
                            AppUtils2 companion2 = AppUtils2.INSTANCE;
                            Context context = ((BannerClickListener) startsWithUrlPattern).fragment.getContext();
                            AppUtils2.openUrl(context, url);
                        }
                        break;
                        case 2: {
                            AppUtils2 companion3 = AppUtils2.INSTANCE;
                            Context context = ((BannerClickListener) startsWithUrlPattern).fragment.getContext();
                            AppUtils2.openUrl(context, url);
                        }
                        break;
                        case 3: {
                            AppUtils2 companion4 = AppUtils2.INSTANCE;
                            Context context = ((BannerClickListener) startsWithUrlPattern).fragment.getContext();
                            AppUtils2.openUrl(context, url);
                        }
                        break;
                        case 4: {
                            AppUtils2 companion5 = AppUtils2.INSTANCE;
                            Context context = ((BannerClickListener) startsWithUrlPattern).fragment.getContext();
                            AppUtils2.openUrl(context, url);
                        }
                        break;
                        case 5: {
                            AppUtils2 companion6 = AppUtils2.INSTANCE;
                            Context context = ((BannerClickListener) startsWithUrlPattern).fragment.getContext();
                            AppUtils2.openUrl(context, url);
                        }
                        break;
                        default: {
                            AppUtils2 companion7 = AppUtils2.INSTANCE;
                            Context context = ((BannerClickListener) startsWithUrlPattern).fragment.getContext();
                            AppUtils2.openUrl(context, url);
                        }
                        break;
                    }
                }
            }
            break;
            // Any type other than 0 or 1 falls here and treats the value as a phone number.
            default: {
                BaseMarker startsWithUrlPattern = this.view.marker;
                String phoneNumber = value;
                if (startsWithUrlPattern == null) {
                    Intent dialIntent = new Intent(Intent.ACTION_DIAL);
                    // The raw number is appended to "tel:" without escaping; a value of "555 0100"
                    // becomes "tel:555 0100". ACTION_DIAL only opens the dialer with the number
                    // filled in and does not place the call.
                    dialIntent.setData(Uri.parse("tel:" + phoneNumber));
                    this.view.context.startActivity(dialIntent);
                } else {
                    // All mode branches call dialPhone identically, using the fragment's context.
                    switch (((BannerClickListener) startsWithUrlPattern).mode) {
                        case 0: {
                            AppUtils2 companion = AppUtils2.INSTANCE;
                            Context context = ((BannerClickListener) startsWithUrlPattern).fragment.getContext();
                            // dialPhone receives the bare number, without the "tel:" prefix that
                            // the plain path adds.
                            AppUtils2.dialPhone(context, phoneNumber);
                        }
                        break;
                        case 1: {
                            AppUtils2 companion2 = AppUtils2.INSTANCE;
                            Context context = ((BannerClickListener) startsWithUrlPattern).fragment.getContext();
                            AppUtils2.dialPhone(context, phoneNumber);
                        }
                        break;
                        case 2: {
                            AppUtils2 companion3 = AppUtils2.INSTANCE;
                            Context context = ((BannerClickListener) startsWithUrlPattern).fragment.getContext();
                            AppUtils2.dialPhone(context, phoneNumber);
                        }
                        break;
                        case 3: {
                            AppUtils2 companion4 = AppUtils2.INSTANCE;
                            Context context = ((BannerClickListener) startsWithUrlPattern).fragment.getContext();
                            AppUtils2.dialPhone(context, phoneNumber);
                        }
                        break;
                        case 4: {
                            AppUtils2 companion5 = AppUtils2.INSTANCE;
                            Context context = ((BannerClickListener) startsWithUrlPattern).fragment.getContext();
                            AppUtils2.dialPhone(context, phoneNumber);
                        }
                        break;
                        case 5: {
                            AppUtils2 companion6 = AppUtils2.INSTANCE;
                            Context context = ((BannerClickListener) startsWithUrlPattern).fragment.getContext();
                            AppUtils2.dialPhone(context, phoneNumber);
                        }
                        break;
                        default: {
                            AppUtils2 companion7 = AppUtils2.INSTANCE;
                            Context context = ((BannerClickListener) startsWithUrlPattern).fragment.getContext();
                            AppUtils2.dialPhone(context, phoneNumber);
                        }
                        break;
                    }
                }
            }
            break;
        }
    }
}
