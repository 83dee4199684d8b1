package com.altaza.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/** A text view of the app's layouts (the figures of a balance, a price). */
public class TypeFaceTextView extends TextView {
    public TypeFaceTextView(Context context) {
        super(context);
    }

    public TypeFaceTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
