package lib.base.download;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Downloads files over HTTP on a background pool into a temporary file that becomes the target
 * only when complete; the listeners hear progress and the outcome on the main thread.
 */
public final class DownloadManager {
    private static final DownloadManager INSTANCE = new DownloadManager();

    /** Progress in percent, then success or failure, of {@link #download}. */
    public interface Listener {
        void onFailure(String url, Exception e);

        void onSuccess(String url);

        void onProgress(String url, int progress);
    }

    /** The steps of an {@link #enqueue}d task. */
    public abstract static class DownloadListener {
        protected final DownloadTask task;

        public DownloadListener(DownloadTask task) {
            this.task = task;
        }

        public void onPrepare(DownloadInfo info) {
        }

        public void onDownloadSuccess(DownloadTask task, File file) {
        }

        public void onDownloadFail(DownloadTask task, DownloadInfo info) {
        }

        public void onFinished(File file) {
        }
    }

    private final ExecutorService pool = Executors.newFixedThreadPool(2, r -> {
        Thread thread = new Thread(r, "DownloadManager");
        thread.setDaemon(true);
        return thread;
    });
    private final Handler main = new Handler(Looper.getMainLooper());

    private DownloadManager() {
    }

    public static DownloadManager getInstance() {
        return INSTANCE;
    }

    private interface Progress {
        void onProgress(long downloaded, long total);
    }

    private static void fetch(String url, File target, Progress progress) throws IOException {
        File parent = target.getParentFile();
        if (parent != null && !parent.isDirectory() && !parent.mkdirs()) {
            throw new IOException("cannot create " + parent);
        }
        File temp = new File(target.getPath() + ".part");
        // HTTP(S) from a server; a file: URL from the object-storage stand-in on this machine.
        URLConnection connection = new URL(url).openConnection();
        connection.setConnectTimeout(15_000);
        connection.setReadTimeout(30_000);
        try {
            int code = connection instanceof HttpURLConnection ? ((HttpURLConnection) connection).getResponseCode() : 200;
            if (code / 100 != 2) {
                throw new IOException("HTTP " + code + " for " + url);
            }
            long total = connection.getContentLengthLong();
            long done = 0;
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(temp)) {
                byte[] buffer = new byte[16 * 1024];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    done += read;
                    progress.onProgress(done, total);
                }
            }
            if (target.exists() && !target.delete() || !temp.renameTo(target)) {
                throw new IOException("cannot move the download to " + target);
            }
        } finally {
            if (connection instanceof HttpURLConnection) {
                ((HttpURLConnection) connection).disconnect();
            }
            if (temp.exists()) {
                temp.delete();
            }
        }
    }

    /** Fetches url into localPath; progress is reported in whole percent when the size is known. */
    public void download(String url, String localPath, Listener listener) {
        pool.execute(() -> {
            int[] last = {-1};
            try {
                fetch(url, new File(localPath), (done, total) -> {
                    if (total > 0) {
                        int percent = (int) (done * 100 / total);
                        if (percent != last[0]) {
                            last[0] = percent;
                            main.post(() -> listener.onProgress(url, percent));
                        }
                    }
                });
                main.post(() -> listener.onSuccess(url));
            } catch (Exception e) {
                main.post(() -> listener.onFailure(url, e));
            }
        });
    }

    public void enqueue(DownloadTask task, DownloadListener listener) {
        File file = new File(task.getPath());
        main.post(() -> listener.onPrepare(new DownloadInfo(task.getUrl(), task.getPath(), 0L, -1L, null)));
        pool.execute(() -> {
            try {
                fetch(task.getUrl(), file, (done, total) -> { });
                main.post(() -> {
                    listener.onDownloadSuccess(task, file);
                    listener.onFinished(file);
                });
            } catch (Exception e) {
                DownloadInfo info = new DownloadInfo(task.getUrl(), task.getPath(), 0L, -1L, e);
                main.post(() -> {
                    listener.onDownloadFail(task, info);
                    listener.onFinished(file);
                });
            }
        });
    }
}
