// Stand-in for the Tencent IM UI kit's emoji handler (com.tencent.face.FaceManager), which is not served.
// The app's emoji panel (com.altaza.imchat.view.EmojiView) puts Unicode emoji into a message, which a
// TextView draws itself, so there are no emoji codes to turn into images here.
package com.tencent.face;

import android.widget.TextView;

public final class FaceManager {
    private FaceManager() {
    }

    /** Shows [text] with its emoji in [view]; a null text clears it. The chat rows pass false for [typing]. */
    public static void handlerEmojiText(TextView view, String text, boolean typing) {
        if (view == null) {
            return;
        }
        view.setText(text == null ? "" : text);
    }
}
