/*
 * Registers ActiveDialogActivity's behaviour under the "/activity/h5dialog_recharge" route;
 * onCreate and onNewIntent only delegate, and onClick is inherited because none is declared here.
 */
package tv.fenlenia.jiaoyou.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;

@Route(path = "/activity/h5dialog_recharge")
public class RechargeActiveDialogActivity extends ActiveDialogActivity implements View.OnClickListener {


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

}
