/*
 * Keeps one shared GL renderer and records which client ids are using it. acquire creates the
 * instance lazily and, when no client is recorded yet, initializes it; a negative init result
 * releases it, and acquire then returns null. Later new ids go through addClient, which rebuilds
 * the EGL context first when the active-id set is empty. Each of the two id sets is reachable both
 * raw and through a synchronized wrapper over the same HashSet.
 */
package render.effect;

import com.bribenor.BaseGLRenderer;
import com.bribenor.BaseGLThread;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class GLRendererManager extends BaseGLRenderer {
    public Set<String> idSet;
    /**
     * The assignment inside the initializer makes idSet and synchronizedIdSet two views of one
     * HashSet, and only the wrapper synchronizes access; the same pairing holds for clientIds on
     * the next line.
     */
    public Set<String> synchronizedIdSet = Collections.synchronizedSet(idSet = new HashSet<String>());
    public Set<String> clientIds;
    public Set<String> synchronizedClientIds = Collections.synchronizedSet(clientIds = new HashSet<String>());
    public static GLRendererManager instance;



    public static BaseGLThread.BaseGLThreadListener emptyListener = new BaseGLThread.BaseGLThreadListener() {
        @Override
        public void onError(int error1, int extra1, int error, String msg) {
        }

        @Override
        public void onRuntimeException(RuntimeException e) {

        }

        @Override
        public void onGLThreadExiting() {

        }
    };

    public static GLRendererManager acquire(int clientId) {
        if (instance == null) {
            instance = new GLRendererManager();
        }
        if (instance.synchronizedClientIds.isEmpty()) {// 如果没有渲染器
            // Runs only while no client is recorded, so a failed init leaves both sets empty and
            // the next acquire retries with a new instance.
            int ret = instance.init(true, emptyListener, null);
            if (ret < 0) {
                instance.release();
                instance = null;
            } else {
                instance.synchronizedClientIds.add(String.valueOf(clientId));
                instance.synchronizedIdSet.add(String.valueOf(clientId));
            }
        } else {
            if (instance.synchronizedClientIds.add(String.valueOf(clientId))) {// 如果是一个新的client
                instance.addClient(clientId);
            }
        }
        return instance;
    }

    public void addClient(int clientId) {
        if (synchronizedIdSet.isEmpty()) {// 如果没有活动的client 那么重新创建EGL context
            onCreateEglContext();
        }
        synchronizedIdSet.add(String.valueOf(clientId));
    }
}
