/*
 * Builds log directory paths under the app's internal files directory, creating them when missing,
 * and returns them with a trailing separator.
 */
package com.qihoo.livecloud.tools;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;

public class DirUtil {

    private static final String TAG = "DirUtil";

    private static final String ROOT = "LiveCloud";
    /**
     * 获取日志目录
     * files/LiveCloud/Log/folder
     *
     * @param context Context
     * @param folder  sub folder
     * @return String
     */
    public static String getLogDir(Context context, String folder) {
        // Example: folder "player" gives <files dir>/LiveCloud/Log/player/, and a null or empty
        // folder gives <files dir>/LiveCloud/Log/; a null context returns an empty string.
        if (context != null) {
            File dir = new File(getRoot(context), "Log" + File.separator);
            if (!TextUtils.isEmpty(folder)) {
                dir = new File(dir, folder + File.separator);
            }
            if (!dir.exists()) {
                // A failed mkdirs is only logged; the path is returned anyway.
                boolean state = dir.mkdirs();
                Logger.d(TAG, "log dir: " + dir.getAbsolutePath() +  " isCreated: " + state);
            }
            return dir.getAbsolutePath() + File.separator;
        }
        return "";
    }

    // <files dir>/LiveCloud
    private static String getRoot(final Context context) {
        return new File(context.getFilesDir(), ROOT).getAbsolutePath();
    }

}
