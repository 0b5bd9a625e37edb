// Stand-in for a Play Asset Delivery internal (not served under this name): the asset pack storage
// of a context, files/assetpacks/<pack>/<app version>/<pack version>/, with b the source of the app's
// version code. No asset packs are delivered here: it holds what is on disk.
package com.google.android.play.core.assetpacks;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import logs.LogSink;

public class o_2 {
    public static final LogSink c = new LogSink("AssetPackStorage");
    public final Context context;
    public final a1_2 b;

    public o_2(Context context, a1_2 versionSource) {
        this.context = context;
        this.b = versionSource;
    }

    private File root() {
        return new File(context.getFilesDir(), "assetpacks");
    }

    /** The pack folders. */
    public List<File> e() {
        List<File> packs = new ArrayList<>();
        File[] files = root().listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isDirectory() && !file.getName().startsWith("_")) {
                    packs.add(file);
                }
            }
        }
        return packs;
    }

    /** Keeps only the highest-numbered version folder in the folder; the others are deleted. */
    public static void f(File dir) {
        long newest = b(dir, false);
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory() && isVersion(file.getName()) && Long.parseLong(file.getName()) != newest) {
                delete(file);
            }
        }
    }

    /** The highest version number among the folder's version folders; -1 when it has none. With
     * checkStale, a version marked stale counts as none. */
    public static long b(File dir, boolean checkStale) {
        long newest = -1;
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isDirectory() && isVersion(file.getName())
                        && !(checkStale && new File(file, "stale.tmp").exists())) {
                    newest = Math.max(newest, Long.parseLong(file.getName()));
                }
            }
        }
        return newest;
    }

    /** The folder of the pack's newest version for this app version, or null when none is stored. */
    public String m(String packName) {
        File appVersionDir = new File(new File(root(), packName), String.valueOf(b.a()));
        long packVersion = b(appVersionDir, true);
        if (packVersion < 0) {
            return null;
        }
        return new File(appVersionDir, String.valueOf(packVersion)).getPath();
    }

    /** The stored version of the pack for this app version; -1 when none. */
    public long i(String packName) {
        return b(new File(new File(root(), packName), String.valueOf(b.a())), true);
    }

    /** Deletes the stored packs of the names. */
    public void remove(List<String> packNames) {
        for (String name : packNames) {
            delete(new File(root(), name));
        }
    }

    private static boolean isVersion(String name) {
        return !name.isEmpty() && name.chars().allMatch(Character::isDigit);
    }

    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }
}
