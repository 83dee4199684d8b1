/*
 * Receives the bound service for DeviceIdUtils.getOaid, reads the identifier string from it into
 * the shared one-element array, then counts down the latch so the waiting caller resumes. The
 * countdown sits in a finally block, so every outcome of onServiceConnected, including a null or
 * unsupported service, one that is not running, or a thrown error, ends the wait early. If the
 * connection callback never arrives, the caller waits out its own timeout.
 */
package device.cellinfo;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.util.Log;

import java.util.concurrent.CountDownLatch;

public final class OaidServiceConnection implements ServiceConnection {
    public String pkgName;
    public String[] oaidWrapper;
    public CountDownLatch latch;

    public OaidServiceConnection(String pkgName, String[] w, CountDownLatch l) {
        this.pkgName = pkgName;
        this.oaidWrapper = w;
        this.latch = l;
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder iBinder) {
        QosService bssOidClient = QosService.Stub.asInterface(iBinder);
        try {
            if (bssOidClient == null) {
                Log.e("DeviceUtils1", "oaid get error " + pkgName + "-->service is null");
                return;
            }
            if (!bssOidClient.isQosEnabled()) {
                Log.e("DeviceUtils1", "oaid get error " + pkgName + "-->service not surpport");
                return;
            }
            // Sets the static enable flag in DeviceIdUtils before the identifier is read.
            DeviceIdUtils.enableOaid(true);
            if (bssOidClient.isQosRunning()) {
                oaidWrapper[0] = bssOidClient.getQosInfo();
                Log.i("DeviceUtils1", "oaid ********** " + oaidWrapper[0] + " **********");
            } else {
                Log.e("DeviceUtils1", "oaid get error " + pkgName + "-->service not ready");
            }
        } catch (Throwable e) {
            Log.e("DeviceUtils1", "oaid get error " + pkgName + "\n" + e.getMessage());
        } finally {
            latch.countDown();
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
    }
}
