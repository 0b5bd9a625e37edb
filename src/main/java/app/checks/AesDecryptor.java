package app.checks;

import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.util.Base64;

import com.elrevik.common.appdb.database.AppDB;
import com.elrevik.common.utils.UserPrefs;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Static helpers: AES encryption of request payloads with the key, IV and cipher name the server
 * sends (AesKeysModel), the stored crypto wallet parts, and the WhatsApp sticker whitelist check.
 */
public final class AesDecryptor {

    /** Authority of the app's sticker content provider, as passed to WhatsApp with each pack. */
    public static final String STICKER_AUTHORITY = "com.money91.StickerContentProvider";

    private AesDecryptor() {
    }

    /**
     * Logs the end of an app-events session (the app went to the background from the named
     * activity) for the app id: facebook-core's SessionLogger.logDeactivateApp, which it keeps
     * package-private, called by reflection.
     */
    public static void persist(String activityName, Object session, String appId) {
        try {
            java.lang.reflect.Method method = Class.forName("com.facebook.appevents.internal.SessionLogger").getDeclaredMethod(
                    "logDeactivateApp", String.class, Class.forName("com.facebook.appevents.internal.SessionInfo"), String.class);
            method.setAccessible(true);
            method.invoke(null, activityName, session, appId);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Encrypts text with the given key and IV (UTF-8 bytes) and cipher transformation, e.g.
     * "AES/CBC/PKCS5Padding"; returns the ciphertext as Base64 without line breaks.
     */
    public static String encrypt(String key, String iv, String cipherName, String text) {
        try {
            Cipher cipher = newCipher(Cipher.ENCRYPT_MODE, key, iv, cipherName);
            byte[] out = cipher.doFinal(text.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(out, Base64.NO_WRAP);
        } catch (Exception e) {
            throw new IllegalStateException("AES encryption failed", e);
        }
    }

    /** Reverses encrypt: Base64 ciphertext in, UTF-8 text out. */
    public static String decrypt(String key, String iv, String cipherName, String encrypted) {
        try {
            Cipher cipher = newCipher(Cipher.DECRYPT_MODE, key, iv, cipherName);
            byte[] out = cipher.doFinal(Base64.decode(encrypted, Base64.DEFAULT));
            return new String(out, StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new IllegalStateException("AES decryption failed", e);
        }
    }

    private static Cipher newCipher(int mode, String key, String iv, String cipherName) throws Exception {
        String transformation = cipherName == null || cipherName.isEmpty() ? "AES/CBC/PKCS5Padding" : cipherName;
        Cipher cipher = Cipher.getInstance(transformation);
        SecretKeySpec keySpec = new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES");
        // ECB (and a bare "AES") takes no IV
        if (iv == null || transformation.toUpperCase().contains("ECB") || !transformation.contains("/")) {
            cipher.init(mode, keySpec);
        } else {
            cipher.init(mode, keySpec, new IvParameterSpec(iv.getBytes(StandardCharsets.UTF_8)));
        }
        return cipher;
    }

    /** The wallet's key part kept with the Google account (empty when no wallet was restored). */
    public static String getWalletData(Context context) {
        return UserPrefs.getPrivateKeyGooglePart(context);
    }

    /** The wallet's password-protected device part (empty when not recovered on this device). */
    public static String getWalletPassword(Context context) {
        return UserPrefs.getPrivateKeyDevicePart(context);
    }

    /** The wallet private key stored in the local key-value table. */
    public static String getWalletKey(Context context) {
        return AppDB.getInstance(context.getApplicationContext()).keyValueLocalStorageDao().getStringValueFor("WALLET_PRIVATE_KEY");
    }

    /** The wallet private key a mini app page asks for (getWalletKey). */
    public static String getPrivateKey(Context context) {
        return getWalletKey(context);
    }

    /**
     * Asks WhatsApp (packageName is "com.whatsapp" or "com.whatsapp.w4b") whether the sticker pack
     * with this identifier is already added. A WhatsApp that is not installed does not count
     * against the pack; one without the whitelist provider does.
     */
    public static boolean isWhitelisted(Context context, String identifier, String packageName) {
        PackageManager packageManager = context.getPackageManager();
        try {
            packageManager.getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return true;
        }
        String providerAuthority = packageName + ".provider.sticker_whitelist_check";
        if (packageManager.resolveContentProvider(providerAuthority, PackageManager.GET_META_DATA) == null) {
            return false;
        }
        Uri queryUri = new Uri.Builder().scheme("content").authority(providerAuthority)
                .appendPath("is_whitelisted")
                .appendQueryParameter("authority", STICKER_AUTHORITY)
                .appendQueryParameter("identifier", identifier)
                .build();
        try (Cursor cursor = context.getContentResolver().query(queryUri, null, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getInt(cursor.getColumnIndexOrThrow("result")) == 1;
            }
        }
        return false;
    }

    /** A database path's keys as "/a/b" ("/" for the root). */
    public static String pathToString(java.util.List<String> keys) {
        return keys.isEmpty() ? "/" : "/" + String.join("/", keys);
    }

    /** Throws AssertionError with the message when the condition fails. */
    public static void hardAssert(boolean condition, String message) {
        if (!condition) {
            throw new AssertionError("hardAssert failed: " + message);
        }
    }
}
