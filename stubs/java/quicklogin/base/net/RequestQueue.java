// Stand-in for the carrier one-key login SDK (quicklogin): this machine has no SIM and no carrier
// network, so no server answers: each request is failed with "network unavailable" when it runs.
package quicklogin.base.net;

import android.content.Context;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import quicklogin.base.result.ResultCodes;

public final class RequestQueue {
    private static final RequestQueue INSTANCE = new RequestQueue();
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public static RequestQueue getInstance(Context context) {
        return INSTANCE;
    }

    /** Runs the request on the queue's thread. */
    public void enqueue(Request request) {
        executor.execute(() -> run(request));
    }

    /** Runs the request now on the caller's thread. */
    public void execute(Request request, boolean now) {
        if (now) {
            run(request);
        } else {
            enqueue(request);
        }
    }

    /** No request stays in flight here. */
    public boolean isRequesting(String path) {
        return false;
    }

    private void run(Request request) {
        if (request.callback != null) {
            request.callback.onFailure(ResultCodes.NETWORK_UNAVAILABLE.withMsg("无法连接运营商服务器: " + request.path));
        }
    }
}
