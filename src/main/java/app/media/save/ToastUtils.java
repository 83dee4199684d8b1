/*
 * Shows toasts with a custom inflated layout and remembers the most recent one, so it can be
 * cancelled before the next one appears. showToastWithOptions does the work; the convenience
 * methods check the context and text and pass fixed options to it. On Android 7.1 (API 25), each
 * toast's internal handler is swapped for a SafeToastHandler through fields resolved once in the
 * static block, so exceptions raised while its messages are dispatched are dropped.
 */
package app.media.save;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import app.env.AppEnv;
import app.home.ViewIds;

import app.base.executor.BackgroundExecutor;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;

public class ToastUtils {
    public static Field toastHandlerField;
    public static Field toastTnField;

    /**
     * Held weakly so a remembered toast does not keep its view and context alive; cancelLastToast
     * does nothing once the toast has been collected.
     */
    public static WeakReference<Toast> lastToast;

    // On API 25 the toast's internal handler is made reachable so it can be wrapped
    static {
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
            try {
                toastTnField = Toast.class.getDeclaredField("mTN");
                toastTnField.setAccessible(true);
                toastHandlerField = toastTnField.getType().getDeclaredField("mHandler");
                toastHandlerField.setAccessible(true);
            } catch (Exception e) {
            }
        }
    }

    public static WeakReference setLastToast(WeakReference ref) {
        lastToast = ref;
        return ref;
    }

    public static void cancelLastToast() {
        if (lastToast != null) {
            Toast toast = lastToast.get();
            if (toast != null) {
                toast.cancel();
            }
        }
    }

    public static void hookToast(Toast toast) {
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
            try {
                // If the static block could not resolve the fields, they are null, this throws,
                // and the toast is left unwrapped.
                Object tn = toastTnField.get(toast);
                Handler preHandler = (Handler) toastHandlerField.get(tn);
                toastHandlerField.set(tn, new SafeToastHandler(preHandler));
            } catch (Exception ignored) {
            }
        }
    }

    public static Toast makeToast(Context context, String text, boolean longDuration) {
        // The layout is inflated with the application context, while the Toast itself uses the
        // given context.
        View view = LayoutInflater.from(AppEnv.getAppContext()).inflate(Layouts.toastView, null);
        ((TextView) view.findViewById(ViewIds.toastText))
                .setText(text);
        Toast toast = new Toast(context);
        toast.setDuration(longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
        toast.setView(view);
        return toast;
    }

    public static void hookToastFromShow(Toast toast) {
        hookToast(toast);
    }

    // Swallows exceptions thrown while the wrapped toast handler dispatches messages
    public static class SafeToastHandler extends Handler {
        public Handler target;

        public SafeToastHandler(Handler preHandler) {
            // Keeps the original handler so that handleMessage can forward to it. super() binds
            // this handler to the calling thread's Looper, so hookToast must run on a thread that
            // has one; otherwise construction throws, is caught in hookToast, and the toast is
            // left unwrapped.
            target = preHandler;
        }

        @Override
        public void dispatchMessage(Message msg) {
            try {
                // Unless a message carries its own callback, Handler.dispatchMessage ends in
                // handleMessage, which forwards to target, so exceptions from target land in this
                // catch.
                super.dispatchMessage(msg);
            } catch (Exception e) {
                // ignore
            }
        }

        @Override
        public void handleMessage(Message msg) {
            target.handleMessage(msg);
        }
    }

    public static void showToast(Context context, String text, boolean longDuration) {
        // Cancels the previous toast and sets no gravity, because the CENTER values are ignored
        // while setCenterGravity is false.
        showToastWithOptions(context, text, longDuration, true, false, Gravity.CENTER, 0, 0);
    }

    public static void showToastWithOptions(final Context context, final String text, final boolean longDuration, final boolean cancelLastToast, final boolean setCenterGravity, final int gravity, final int xOffset, final int yOffset) {
        // A null context or text does nothing; unlike the wrappers, this method still shows an
        // empty string.
        if (context == null || text == null) {
            return;
        }
        // On the main thread the toast is built and shown at once; on any other thread the same
        // steps are posted to BackgroundExecutor.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            Toast t = makeToast(context, text, longDuration);
            if (cancelLastToast) {
                // The old toast is cancelled after the new one is built and before it is shown.
                cancelLastToast();
            }
            if (setCenterGravity) {
                t.setGravity(gravity, xOffset, yOffset);
            }
            hookToast(t);
            t.show();
            // Recorded after show, so the next call with cancelLastToast set cancels this toast.
            lastToast = new WeakReference<>(t);
            return;
        }
        BackgroundExecutor.post(new Runnable() {

            @Override
            public void run() {
                Toast t = makeToast(context, text, longDuration);
                if (cancelLastToast) {
                    cancelLastToast();
                }
                if (setCenterGravity) {
                    t.setGravity(gravity, xOffset, yOffset);
                }
                hookToastFromShow(t);
                t.show();
                setLastToast(new WeakReference<>(t));
            }
        });
    }

    public static void showLongToast(Context context, String text) {
        if (context != null && !TextUtils.isEmpty(text)) {
            showToast(context, text, true);
        }
    }

    public static void showToastResId(Context context, int textId) {
        if (context == null) {
            return;
        }
        // The resource string goes through showShortToast, so an empty string resource shows
        // nothing.
        showShortToast(context, context.getString(textId));
    }

    public static void showShortToast(Context context, String text) {
        if (context != null && !TextUtils.isEmpty(text)) {
            showToast(context, text, false);
        }
    }

    public static void showToastWithDuration(Context context, String text, boolean longDuration) {
        if (context != null && !TextUtils.isEmpty(text)) {
            showToast(context, text, longDuration);
        }
    }

    public static void showGlobalToast(String text) {
        // Uses the application context, for callers that have no activity.
        showShortToast(AppEnv.getAppContext(), text);
    }

    public static void showCenterToast(Context context, String text, boolean longDuration) {
        if (context != null && !TextUtils.isEmpty(text)) {
            // Differs from showToast only in applying Gravity.CENTER with zero offsets.
            showToastWithOptions(context, text, longDuration, true, true, Gravity.CENTER, 0, 0);
        }
    }

    public static void showToastCancelOption(Context context, String text, boolean longDuration, boolean cancelLastToast) {
        if (context != null && !TextUtils.isEmpty(text)) {
            // Passing false for cancelLastToast leaves the previous toast on screen alongside the
            // new one.
            showToastWithOptions(context, text, longDuration, cancelLastToast, true, Gravity.CENTER, 0, 0);
        }
    }

    // Short toasts under the names pages call: in the page's context or, without one, the
    // application's.

    public static void show(String text) {
        showGlobalToast(text);
    }

    public static void show(Context context, String text) {
        showShortToast(context, text);
    }

    public static void showGlobal(String text) {
        showGlobalToast(text);
    }

    public static void showText(String text) {
        showGlobalToast(text);
    }

    public static void showMessage(Context context, String text) {
        showShortToast(context, text);
    }

    public static void showTip(Context context, String text) {
        showShortToast(context, text);
    }

    public static void showError(Context context, String text) {
        showShortToast(context, text);
    }

    public static void showInContext(Context context, String text) {
        showShortToast(context, text);
    }
}
