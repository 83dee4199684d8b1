/*
 * Loads four native libraries and creates one shared ContextCtrl, once per process. init calls
 * loadLibraries and then context.init. It sets the static loaded flag only after both succeed, so
 * any later init returns 0 at once.
 */
package media.player;

import android.util.Log;

import com.qihoo.makeup.gpu.QhMakeUpApi;
import com.seldavel.ContextCtrl;

public class NativeLoader {
    public static ContextCtrl  context = null;
    public static boolean loaded = false;

    public static int loadLibraries(  ) {
        int retCode = 0;

        try {

            // The libraries load in this order. An UnsatisfiedLinkError stops at the failing one,
            // leaves the later ones unloaded, and gives -1.
            System.loadLibrary("llcore");
            System.loadLibrary("carentry");
            System.loadLibrary("aisoften");
            System.loadLibrary("SOLoder");

        } catch (java.lang.UnsatisfiedLinkError e) {
            e.printStackTrace();
            Log.e("Render_BaseProc","load library failed",e);
            retCode = -1;
        }

        return retCode;
    }

    /**
     * 对player需要的参数进行初始化
     */
    public static int init() {
        if(loaded)return  0;
        int initret  = loadLibraries();
        if(initret < 0)return initret;

        context = new ContextCtrl();
        if(context == null)return -1;

        initret =  context.init("",0,"",0);

        if(initret != 0)return  -1;

        QhMakeUpApi.setLogable(false);
    loaded = true;
        return  0;
    }
}
