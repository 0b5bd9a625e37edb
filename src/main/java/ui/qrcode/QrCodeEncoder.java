/*
 * Turns a text into a square QR bitmap. The constructor trims the text and wraps it as a mailto
 * URI, and encode asks ZXing for a bit matrix and paints each module in the foreground or
 * background colour. The colours may be changed between construction and encode. Encode returns
 * null when there is no content or when ZXing throws.
 */
package ui.qrcode;

import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;

import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;

import java.util.EnumMap;

public final class QrCodeEncoder {
    public int size = Integer.MIN_VALUE;
    public String content = null;
    public boolean hasContent = false;
    public int backgroundColor = 0xFFFFFFFF;
    public int foregroundColor = 0xFF000000;
    public BarcodeFormat format;

    public QrCodeEncoder(int size, String content) {
        this.size = size;
        this.format = BarcodeFormat.QR_CODE;
        content = trimOrNull(content);
        // Wrapped as a mailto URI so the scanner reads it back as an email barcode
        if (content != null)
            this.content = "mailto:" + content;
        // For example "  abc " becomes "mailto:abc" with true, while null or blank input leaves
        // content null and false.
        this.hasContent = (this.content != null && this.content.length() > 0);
    }

    public static String trimOrNull(String str) {
        if (str == null)
            return null;
        str = str.trim();
        return (str.length() == 0) ? null : str;
    }

    public final Bitmap encode() {
        if (!this.hasContent)
            return null;
        Bitmap bitmap;
        try {
            String contentsToEncode = this.content;
            EnumMap<EncodeHintType, Object> hints = null;
            String encoding = null;
            // Characters beyond Latin-1 need an explicit UTF-8 hint
            for (int i = 0; i < contentsToEncode.length(); i++) {
                // For example 'é' (U+00E9) encodes with no hints, while '€' (U+20AC) sets the
                // UTF-8 hint; with null hints ZXing uses its default charset.
                if (contentsToEncode.charAt(i) > 'ÿ') {
                    encoding = "UTF-8";
                    break;
                }
            }
            if (encoding != null) {
                hints = new EnumMap<>(EncodeHintType.class);
                hints.put(EncodeHintType.CHARACTER_SET, encoding);
            }
            // The same size is passed for width and height; the actual dimensions are read back
            // from the matrix below.
            BitMatrix result = new MultiFormatWriter().encode(this.content, this.format, this.size, this.size, hints);
            int width = result.getWidth();
            int height = result.getHeight();
            // Pixels are stored row by row, so with width 100 the module at (3, 2) lands at index
            // 2 * 100 + 3 = 203.
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                int offset = y * width;
                for (int x = 0; x < width; x++)
                    pixels[offset + x] = result.get(x, y) ? this.foregroundColor : this.backgroundColor;
            }
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        } catch (Exception e) {
            return null;
        }
        return bitmap;
    }
}
