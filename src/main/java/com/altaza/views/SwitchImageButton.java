/*
 * Keeps a checked flag and copies it into the view's selected state, so a drawable with a selected
 * item shows on or off. Toggle goes through setChecked, which keeps the two in step.
 */
package com.altaza.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Checkable;
import android.widget.ImageView;

/** An on/off switch drawn by its image: checked shows the selected state of its drawable. */
public class SwitchImageButton extends ImageView implements Checkable {
    private boolean checked;

    public SwitchImageButton(Context context) {
        this(context, null);
    }

    public SwitchImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // An ImageView does not take clicks by default; this lets it receive taps and show a
        // pressed state.
        setClickable(true);
    }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
        setSelected(checked);
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }
}
