package com.fentaro.stickermaker;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

import app.callbacks.SearchRequest;
import app.callbacks.StickerPackData;
import app.checks.AesDecryptor;

/**
 * The content provider WhatsApp reads the app's sticker packs from (authority
 * com.money91.StickerContentProvider): the packs StickerBook keeps ("metadata", one pack
 * "metadata/<id>"), a pack's stickers ("stickers/<id>") and the files of a pack, its stickers and
 * tray icon ("stickers_asset/<id>/<file>", from the pack's folder under the app's files).
 */
public class StickerContentProvider extends ContentProvider {
    public static final String AUTHORITY = AesDecryptor.STICKER_AUTHORITY;
    private static final int METADATA = 1;
    private static final int METADATA_SINGLE_PACK = 2;
    private static final int STICKERS = 3;
    private static final int STICKERS_ASSET = 4;
    private static final UriMatcher MATCHER = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        MATCHER.addURI(AUTHORITY, "metadata", METADATA);
        MATCHER.addURI(AUTHORITY, "metadata/*", METADATA_SINGLE_PACK);
        MATCHER.addURI(AUTHORITY, "stickers/*", STICKERS);
        MATCHER.addURI(AUTHORITY, "stickers_asset/*/*", STICKERS_ASSET);
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    /** The packs StickerBook holds, read from the stored sticker book when none is loaded yet. */
    private List<SearchRequest> packs() {
        if (StickerBook.stickers.isEmpty()) {
            StickerBook.loadStickers(getContext());
        }
        return StickerBook.stickers;
    }

    private SearchRequest pack(String identifier) {
        for (SearchRequest pack : packs()) {
            if (pack.identifier.equals(identifier)) {
                return pack;
            }
        }
        return null;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        switch (MATCHER.match(uri)) {
            case METADATA:
                return packsCursor(uri, packs());
            case METADATA_SINGLE_PACK: {
                List<SearchRequest> found = new ArrayList<>();
                SearchRequest pack = pack(uri.getLastPathSegment());
                if (pack != null) {
                    found.add(pack);
                }
                return packsCursor(uri, found);
            }
            case STICKERS: {
                MatrixCursor cursor = new MatrixCursor(new String[]{"sticker_file_name", "sticker_emoji"});
                SearchRequest pack = pack(uri.getLastPathSegment());
                if (pack != null) {
                    for (StickerPackData sticker : pack.stickers) {
                        cursor.addRow(new Object[]{sticker.identifier, TextUtils.join(",", sticker.stickerFiles)});
                    }
                }
                cursor.setNotificationUri(getContext().getContentResolver(), uri);
                return cursor;
            }
            default:
                throw new IllegalArgumentException("Unknown URI: " + uri);
        }
    }

    private Cursor packsCursor(Uri uri, List<SearchRequest> packs) {
        MatrixCursor cursor = new MatrixCursor(new String[]{"sticker_pack_identifier", "sticker_pack_name",
                "sticker_pack_publisher", "sticker_pack_icon", "image_data_version"});
        for (SearchRequest pack : packs) {
            cursor.addRow(new Object[]{pack.identifier, pack.name, pack.publisher, pack.trayImageFile, pack.dataVersion});
        }
        cursor.setNotificationUri(getContext().getContentResolver(), uri);
        return cursor;
    }

    @Override
    public AssetFileDescriptor openAssetFile(Uri uri, String mode) throws FileNotFoundException {
        if (MATCHER.match(uri) != STICKERS_ASSET) {
            return null;
        }
        List<String> segments = uri.getPathSegments();
        String fileName = segments.get(2);
        SearchRequest pack = pack(segments.get(1));
        boolean inPack = pack != null && fileName.equals(pack.trayImageFile);
        if (pack != null) {
            for (StickerPackData sticker : pack.stickers) {
                inPack |= fileName.equals(sticker.identifier);
            }
        }
        if (!inPack) {
            throw new FileNotFoundException("No file " + fileName + " in pack " + segments.get(1));
        }
        File file = new File(new File(getContext().getFilesDir(), pack.identifier), fileName);
        ParcelFileDescriptor descriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
        return new AssetFileDescriptor(descriptor, 0, AssetFileDescriptor.UNKNOWN_LENGTH);
    }

    @Override
    public String getType(Uri uri) {
        switch (MATCHER.match(uri)) {
            case METADATA:
                return "vnd.android.cursor.dir/vnd." + AUTHORITY + ".metadata";
            case METADATA_SINGLE_PACK:
                return "vnd.android.cursor.item/vnd." + AUTHORITY + ".metadata";
            case STICKERS:
                return "vnd.android.cursor.dir/vnd." + AUTHORITY + ".stickers";
            case STICKERS_ASSET:
                return uri.getLastPathSegment().endsWith(".png") ? "image/png" : "image/webp";
            default:
                return null;
        }
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException("Sticker packs are read-only");
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("Sticker packs are read-only");
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("Sticker packs are read-only");
    }
}
