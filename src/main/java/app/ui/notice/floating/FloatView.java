/*
 * Wraps one TextView built in code; the owner adds getView to its layout and sets the text and
 * listener in any order.
 */
package app.ui.notice.floating;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

/** The floating notice: a small labelled tab at the screen's left edge that reports taps. */
public class FloatView {
    public interface FloatViewListener {
        void onClick();
    }

    /**
     * Created once in the constructor, so getView returns the same view every time.
     */
    private final TextView view;
    private FloatViewListener listener;

    public FloatView(Context context) {
        view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(0xCCEAA935);
        // The listener is read at tap time, so setting or replacing it after construction takes
        // effect; while none is set, taps do nothing.
        view.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick();
            }
        });
    }

    public View getView() {
        return view;
    }

    public void setText(String text) {
        view.setText(text);
    }

    public void setListener(FloatViewListener listener) {
        this.listener = listener;
    }
}
