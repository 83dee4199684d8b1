/*
 * Builds signed upload tokens of the form ak:MD5(policy+sk):policy, where policy is the URL-safe
 * Base64 of a small JSON upload policy. Form tokens carry a deadline one hour ahead. Block tokens
 * carry the file size and the parallel block count instead.
 */
package com.qihoo.livecloud.upload.utils;

import com.qihoo.livecloud.tools.MD5;
import com.qihoo.livecloud.tools.URLSafeBase64;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

public class UploadUtil {

    private static String formToken(String objectName, String bucket) {
        long msec = System.currentTimeMillis();
        // deadline is in milliseconds: now plus 3600000, which is one hour ahead.
        long deadline = msec + 1000 * 3600;
        JSONObject js = new JSONObject();
        try {
            js.put("bucket", bucket);
            js.put("object", objectName);
            js.put("deadline", deadline);
            js.put("insertOnly", 0);
        } catch (JSONException e) {
            e.printStackTrace();
            // On a JSON error the policy is an empty string, and the caller still encodes and
            // signs it.
            return "";
        }
        return js.toString();
    }


    /**
     * 获取Qhttp分段上传任务格式的uptoken
     * 字段：bucket, object, fsize, parallel, insertOnly
     */
    public static String getBlockToken(File file, String bucket, int parallel, String ak, String sk) {
        String uploadPolicyBase64 = URLSafeBase64.encodeToString(blockToken(file, bucket, parallel));
        // sk only enters the hash, appended after the encoded policy, while ak and the policy
        // appear in the token as they are.
        return ak + ":" + MD5.encryptMD5(uploadPolicyBase64 + sk) + ":" + uploadPolicyBase64;
    }

    private static String blockToken(File file, String bucket, int parallel) {
        JSONObject js = new JSONObject();
        try {
            js.putOpt("bucket", bucket);
            js.putOpt("object", file.getName());
            js.putOpt("fsize", file.length());
            js.putOpt("parallel", parallel);
            js.putOpt("insertOnly", 0);
        } catch (JSONException e) {
            e.printStackTrace();
            return "";
        }
        return js.toString();
    }

    public static String getFormToken(File file, String bucket, String ak, String sk) {
        String uploadPolicyBase64 = URLSafeBase64.encodeToString(formToken(file.getName(), bucket));
        return ak + ":" + MD5.encryptMD5(uploadPolicyBase64 + sk) + ":" + uploadPolicyBase64;
    }

}
