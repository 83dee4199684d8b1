/*
 * Connects one view's click to a shared handler under a fixed id. This lets one handler serve many
 * views and tell them apart by the sourceId it receives together with the clicked view.
 */
package app.chat.im.generated.callback;

import android.view.View;

/** A data-bound layout's click: hands the click to its binding with the id of the view's listener. */
public final class ChatInputClickListener implements View.OnClickListener {
    public interface ClickHandler {
        void _internalCallbackOnClick(int sourceId, View view);
    }

    private final ClickHandler handler;
    private final int sourceId;

    public ChatInputClickListener(ClickHandler handler, int sourceId) {
        this.handler = handler;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        handler._internalCallbackOnClick(sourceId, view);
    }
}
