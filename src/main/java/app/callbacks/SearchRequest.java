package app.callbacks;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;

/**
 * A WhatsApp sticker pack made in the sticker maker (kept in StickerBook and stored by
 * StickerStorage as JSON). Files live under {@code filesDir/<identifier>/}: the tray icon as a
 * 96x96 PNG and every sticker as a 512x512 WebP of at most 100 KB, which is what WhatsApp accepts.
 * WhatsApp re-reads a pack only when its dataVersion changes, so every change to the stickers
 * raises it.
 */
public final class SearchRequest {
    /** WhatsApp's limits for a sticker pack. */
    public static final int MAX_STICKERS = 30;
    public static final int MIN_STICKERS = 3;
    private static final int STICKER_SIZE = 512;
    private static final int TRAY_SIZE = 96;
    private static final int MAX_STICKER_BYTES = 100 * 1024;
    public static final String TRAY_FILE_NAME = "trayimage.png";

    public final String identifier;
    public String name;
    public String publisher;
    /** File name of the tray icon inside the pack's folder. */
    public String trayImageFile = TRAY_FILE_NAME;
    /** The tray icon as stored on disk. */
    public Uri trayIcon;
    public final ArrayList<StickerPackData> stickers = new ArrayList<>();
    /** Set from the result WhatsApp returns for the add-pack intent. */
    public boolean addedToWhatsApp;
    /** Whether opening the pack counts towards usageCount (StickerBook.findStickerAndIncrement). */
    public boolean trackUsage;
    public String usageCount = "0";
    public String dataVersion = "1";

    public SearchRequest(String identifier, String name, String publisher, Uri trayImageUri, Context context) {
        this.identifier = identifier;
        this.name = name;
        this.publisher = publisher;
        File folder = packFolder(context);
        File trayFile = new File(folder, TRAY_FILE_NAME);
        try {
            Bitmap source = decode(context, trayImageUri);
            if (source != null) {
                Bitmap tray = fitInto(source, TRAY_SIZE);
                FileOutputStream out = new FileOutputStream(trayFile);
                try {
                    tray.compress(Bitmap.CompressFormat.PNG, 100, out);
                } finally {
                    out.close();
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        this.trayIcon = Uri.fromFile(trayFile);
    }

    /** The pack's folder under the app's files directory, created when missing. */
    public File packFolder(Context context) {
        File folder = new File(context.getFilesDir(), identifier);
        if (!folder.exists()) {
            folder.mkdirs();
        }
        return folder;
    }

    /**
     * Converts the picture at uri into a sticker file of this pack and appends it. A picture that
     * cannot be read, or a full pack, adds nothing.
     */
    public void addSticker(Context context, Uri uri) {
        if (stickers.size() >= MAX_STICKERS) {
            return;
        }
        try {
            Bitmap source = decode(context, uri);
            if (source == null) {
                return;
            }
            byte[] webp = toStickerWebp(fitInto(source, STICKER_SIZE));
            String fileName = System.currentTimeMillis() + ".webp";
            File file = new File(packFolder(context), fileName);
            FileOutputStream out = new FileOutputStream(file);
            try {
                out.write(webp);
            } finally {
                out.close();
            }
            StickerPackData sticker = new StickerPackData(fileName, Uri.fromFile(file), new ArrayList<>(Collections.singletonList("")));
            sticker.timestamp = file.length();
            stickers.add(sticker);
            bumpDataVersion();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /** Raises dataVersion by one so WhatsApp reloads the pack. */
    public void bumpDataVersion() {
        int version;
        try {
            version = Integer.parseInt(dataVersion);
        } catch (NumberFormatException e) {
            version = 0;
        }
        dataVersion = String.valueOf(version + 1);
    }

    private static Bitmap decode(Context context, Uri uri) throws IOException {
        if (uri == null) {
            return null;
        }
        InputStream in = context.getContentResolver().openInputStream(uri);
        if (in == null) {
            return null;
        }
        try {
            return BitmapFactory.decodeStream(in);
        } finally {
            in.close();
        }
    }

    /** Scales the picture to fit a size x size transparent square, centred, keeping its aspect. */
    private static Bitmap fitInto(Bitmap source, int size) {
        Bitmap result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawColor(Color.TRANSPARENT);
        float scale = Math.min((float) size / source.getWidth(), (float) size / source.getHeight());
        int width = Math.round(source.getWidth() * scale);
        int height = Math.round(source.getHeight() * scale);
        int left = (size - width) / 2;
        int top = (size - height) / 2;
        canvas.drawBitmap(source, null, new Rect(left, top, left + width, top + height), null);
        return result;
    }

    /** WebP at the highest quality that stays within WhatsApp's 100 KB limit. */
    @SuppressWarnings("deprecation")
    private static byte[] toStickerWebp(Bitmap bitmap) {
        int quality = 100;
        byte[] bytes;
        do {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.WEBP, quality, out);
            bytes = out.toByteArray();
            quality -= 10;
        } while (bytes.length > MAX_STICKER_BYTES && quality > 0);
        return bytes;
    }
}
