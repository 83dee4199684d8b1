// Stand-in for the app's outside share module (WeChat friend / timeline sharing), which is not
// here: a share goes to the system share sheet instead.
package ext.social.share.api;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

public final class ShareHelper {
    private ShareHelper() {
    }

    /** shareType 0 = a friend, 1 = the timeline; the share sheet lets the user pick. */
    public static void shareWeb(Activity activity, String url, String title, String desc, String icon, int shareType) {
        StringBuilder text = new StringBuilder();
        for (String part : new String[]{title, desc, url}) {
            if (!TextUtils.isEmpty(part)) {
                text.append(text.length() == 0 ? "" : "\n").append(part);
            }
        }
        send(activity, title, text.toString());
    }

    public static void shareImage(Activity activity, String imageUrl, int shareType) {
        send(activity, null, imageUrl);
    }

    private static void send(Activity activity, String subject, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        activity.startActivity(Intent.createChooser(intent, subject));
    }
}
