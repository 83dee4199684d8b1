/*
 * Shows text as a short Toast. A null context shows nothing and does not throw.
 */
package com.welsatix.utils;

import android.content.Context;
import android.widget.Toast;

/** Short toasts of the effects engine. */
public class MTToastUtils {
    public static void showToast(Context context, String text) {
        if (context != null) {
            Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
        }
    }
}
