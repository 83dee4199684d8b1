// Stand-in for Fresco's DraweeController: loads its image request into the view it is attached to.
package com.facebook.drawee.interfaces;

import android.widget.ImageView;

public interface DraweeController {
    /**
     * Fresco's onAttach takes no argument.
     */
    void onAttach(ImageView view);
}
