/*
 * Opens the H5 page as a dialog by setting the support_dialog extra to true before the base
 * activity's onCreate. It does so only when the opener has not set the extra, so an opener that
 * passes false keeps false.
 */
package tv.fenlenia.jiaoyou.ui.activity;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.altaza.dispatch.ActivityH5Inner;

/** An H5 page as a dialog over the page below (half-screen unless the url's opener says otherwise). */
@Route(path = "/activity/h5dialog")
public class ActiveDialogActivity extends ActivityH5Inner {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (!getIntent().hasExtra("support_dialog")) {
            getIntent().putExtra("support_dialog", true);
        }
        super.onCreate(savedInstanceState);
    }
}
