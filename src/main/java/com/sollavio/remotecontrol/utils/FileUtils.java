/*
 * Copies a folder of the app's assets onto the file system, recursing into sub-folders. An asset
 * path whose listing has children is treated as a folder, and any other path as a file.
 */
package com.sollavio.remotecontrol.utils;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtils {

    /** Copies every asset under assetDir, sub-folders included, into destDir. */
    public static void doCopy(Context context, String assetDir, String destDir) throws IOException {
        AssetManager assets = context.getAssets();
        String[] names = assets.list(assetDir);
        // A null listing copies nothing and leaves destDir uncreated.
        if (names == null) return;
        new File(destDir).mkdirs();
        byte[] buffer = new byte[8192];
        for (String name : names) {
            String src = assetDir + "/" + name;
            File dest = new File(destDir, name);
            String[] children = assets.list(src);
            // The recursion rebuilds the same sub-path under destDir; for example, child "cn" of
            // assetDir "fonts" is copied into destDir/cn.
            if (children != null && children.length > 0) {
                doCopy(context, src, dest.getPath());
                continue;
            }
            // try-with-resources closes both streams even when a read or write throws, and an
            // existing file at dest is overwritten.
            try (InputStream in = assets.open(src); OutputStream out = new FileOutputStream(dest)) {
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
            }
        }
    }
}
