package org.jalnefen.inputmethod.payboard.utils.qr_code_gen;

/**
 * What a scanned in-app QR code asks for: the "b" field of the encrypted QR payload (ui.qrcode.QrPayload).
 * OPEN_CHAT: "a" is the XMPP id of the user whose own QR code was scanned; the scanner opens a chat with them.
 */
public enum QrCodeType {
    OPEN_CHAT
}
