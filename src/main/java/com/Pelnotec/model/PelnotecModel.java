/*
 * Copies bundled model files from the app's assets into a FaceModels folder on external storage so
 * they can be read by file path. copyFiles creates the folder if needed, then walks the paired
 * name and path arrays, skipping any destination that already exists and streaming the rest
 * through copyBigDataToSDCard. Copy errors are logged per model rather than passed to the caller,
 * so the remaining models are still attempted.
 */
package com.Pelnotec.model;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import com.Pelnotec.utils.GlUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class PelnotecModel {
    public static final String MODEL_ROOT = android.os.Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator
                                             + "FaceModels" + File.separator;
    /**
     * Index i here and in MODEL_PATH_LIST name the same model, so the two arrays must keep the
     * same order and length.
     */
    public static final String[] MODEL_NAME_LIST = {"resnext22_s_v1_d.dat", "resnext22_whole_body.dat"};
    public static final String[] MODEL_PATH_LIST = {MODEL_ROOT + "resnext22_s_v1_d.dat", MODEL_ROOT + "resnext22_whole_body.dat"};

    /**
     * Streams the asset in 1024-byte chunks until read returns -1. An IOException is rethrown, and
     * the finally block still hands both streams to the GlUtils helpers to flush and close.
     */
    private static void copyBigDataToSDCard(Context context, String ASSETS_NAME, String savePath) throws IOException {
        InputStream is = null;
        FileOutputStream fos = null;
        try {
            is = context.getAssets().open(ASSETS_NAME);
            fos = new FileOutputStream(savePath);
            byte[] buffer = new byte[1024];
            for (int length = is.read(buffer); length > 0; length = is.read(buffer)) {
                fos.write(buffer, 0, length);
            }
        } catch (IOException e) {
            throw e;
        } finally {
            GlUtils.flushOutStream(fos);
            GlUtils.closeInStream(is);
            GlUtils.closeOutStream(fos);
        }
    }

    /**
     * 复制assets 目录下的模型文件
     */
    public static void copyFiles(Context context) {
        String root = android.os.Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "FaceModels";
        File file = new File(root);
        if (!file.exists()) {
            file.mkdir();
        }
        for (int i = 0; i < MODEL_PATH_LIST.length; i++) {
            copyModelToSDCard(context, i);
        }
    }

    private static void copyModelToSDCard(Context context, int index) {
        File file = new File(MODEL_PATH_LIST[index]);
        if (file.exists()) {
            return;
        } else {
            try {
                copyBigDataToSDCard(context, MODEL_NAME_LIST[index], MODEL_PATH_LIST[index]);
            } catch (IOException e) {
                Log.e("alex", e.toString());
            }
        }
    }
}
