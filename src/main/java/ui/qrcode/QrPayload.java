/*
 * Carries an XMPP id in a and the QR action in b.
 */
package ui.qrcode;

import org.jalnefen.inputmethod.payboard.utils.qr_code_gen.QrCodeType;

// Field names are the JSON keys of the encoded payload
public final class QrPayload {
    public String a;
    public QrCodeType b;
}
