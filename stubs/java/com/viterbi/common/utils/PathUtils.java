// Stand-in for the viterbi app framework (com.viterbi.common): app-owned folder paths (not created here).
package com.viterbi.common.utils;

import android.content.Context;

import java.io.File;

public class PathUtils {

    public static String getDirPath(Context context, String dirName) {
        File base = context.getExternalFilesDir(null);
        if (base == null) {
            base = context.getFilesDir();
        }
        return new File(base, dirName).getAbsolutePath();
    }
}
