/*
 * Gates any action that leads to payment. checkBeforePay runs the given callback only when the
 * session is not in teenager mode; otherwise it shows a toast and drops the callback. Java callers
 * reach the check through the static Companion field.
 */
package app.pay;

import android.app.Activity;

import app.media.save.ToastUtils;
import app.user.UserSession;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import tv.fenlenia.jiaoyou.R;

/** Checks before a recharge page opens: in teenager mode there is no recharge. */
public final class RechargeGuide {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        public void checkBeforePay(Activity activity, Function0<Unit> onAllowed) {
            if (UserSession.isTeenagerMode()) {
                ToastUtils.show(activity, activity.getString(R.string.web_teenager_no_recharge));
                return;
            }
            onAllowed.invoke();
        }
    }
}
