package io.sentry.cache;

import io.sentry.SentryLevel;
import io.sentry.SentryOptions;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.Charset;

/** Stand-in for a later Sentry's CacheUtils (not in the served 6.4.0): stores and deletes one serialised value under the cache directory. */
public final class a_2 {
    private a_2() {
    }

    /** Deletes dir/file under the options' cache directory. */
    public static void a(SentryOptions options, String dir, String file) {
        String cacheDir = options.getCacheDirPath();
        if (cacheDir != null) {
            new File(new File(cacheDir, dir), file).delete();
        }
    }

    /** Serialises value into dir/file under the options' cache directory, as UTF-8 JSON. */
    public static void d(SentryOptions options, Object value, String dir, String file) {
        String cacheDir = options.getCacheDirPath();
        if (cacheDir == null) {
            return;
        }
        File folder = new File(cacheDir, dir);
        folder.mkdirs();
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(new File(folder, file)), Charset.forName("UTF-8"))) {
            options.getSerializer().serialize(value, writer);
        } catch (Throwable t) {
            options.getLogger().log(SentryLevel.ERROR, t, "Error persisting entity: %s", file);
        }
    }
}
