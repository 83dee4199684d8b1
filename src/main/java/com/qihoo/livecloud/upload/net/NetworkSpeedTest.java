/*
 * Keeps one process-wide ranking of candidate upload domains, built by running a test upload
 * against each domain. startNetSpeed hands every probe to a single background thread. Results come
 * back through putNormalDomain and putBadDomain, which append to a good list and a bad list in
 * arrival order and count completions. Once every domain has reported, the good list followed by
 * the bad list is copied over domainArray, which getSortDomainList returns. netSpeedTestState is 0
 * before a round, 1 while probing and 2 once ranked, and the receiver registered through
 * setContext restarts a round whenever Wi-Fi or mobile data reconnects.
 */
package com.qihoo.livecloud.upload.net;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.NetworkInfo.State;

import com.qihoo.livecloud.network.LiveCloudHttpParam;
import com.qihoo.livecloud.tools.CloudControlManager;
import com.qihoo.livecloud.tools.NetUtil;
import com.qihoo.livecloud.upload.LiveCloudUploadConfig;
import com.qihoo.livecloud.upload.config.SDKUploadControl;
import com.qihoo.livecloud.upload.formupload.LiveCloudNetworkSpeedTest;
import com.qihoo.livecloud.upload.utils.UploadLogger;

import java.util.Arrays;
import java.util.LinkedList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public class NetworkSpeedTest {
    private static volatile NetworkSpeedTest mInstance = null;
    public LiveCloudUploadConfig mConfig;

    private ExecutorService mExecutor = null;
    private IntentFilter mIntentFilter = null;
    private String domainArray[] = null;
    public boolean hasTest = false;
    /**
     * This field is assigned only here, so the switch, timeout and candidate names all come from
     * the config JSON as it stood when the singleton was built.
     */
    private SDKUploadControl mUploadControl = SDKUploadControl.fromJsonString(CloudControlManager.getInstance().getConfigJson());
    private Context mContext;

    private NetworkSpeedTest() {
        domainArray = mUploadControl.getCandidateNames();
        // A single-thread executor runs probe rounds one after another, never in parallel.
        mExecutor = Executors.newSingleThreadExecutor();
    }

    public synchronized void firstSpeedTest(LiveCloudUploadConfig mConfig) {
        // hasTest is set even when startNetSpeed returned early, for example with the switch off
        // or no network. A later call here then does nothing, but reconnect broadcasts still reach
        // startNetSpeed.
        if (!hasTest) {
            startNetSpeed(mConfig);
            hasTest = true;
        }
    }

    /**
     * 单例构造
     */
    public static NetworkSpeedTest getInstance() {
        // Double-checked locking on the volatile field, so only the first caller pays for the
        // class lock.
        if (mInstance == null) {
            synchronized (NetworkSpeedTest.class) {
                if (mInstance == null) {
                    mInstance = new NetworkSpeedTest();
                }
            }
        }
        return mInstance;
    }

    private AtomicInteger speedIndex = new AtomicInteger();
    private LinkedList<String> domainSortedList = new LinkedList<>();
    private LinkedList<String> domainBadList = new LinkedList<>();
    private AtomicInteger netSpeedTestState = new AtomicInteger(0);

    /**
     * Called once per reported domain. With three candidates, the third report makes the count
     * equal domainArray.length and triggers the merge.
     */
    private void haveFinish() {
        speedIndex.getAndIncrement();
        if (speedIndex.get() == domainArray.length) {
            totalList();
        }
    }

    /**
     * 广播
     */
    public class NetworkConnectChangedReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
                try {
                    // get the NetworkInfo object
                    NetworkInfo networkInfo = intent.getParcelableExtra(ConnectivityManager.EXTRA_NETWORK_INFO);

                    // check state
                    if (networkInfo != null && State.CONNECTED == networkInfo.getState() && networkInfo.isAvailable()) {
                        if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI
                                || networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                            // mConfig is the outer singleton's field, last set by startNetSpeed;
                            // until that first call it is null.
                            getInstance().startNetSpeed(mConfig);
                        }
                    }
                } catch (Throwable e) {
                }
            }
        }
    }

    /**
     * Resets the counter, both lists and the state for a new round. It shares the instance lock
     * with the put methods, so a report cannot land halfway through the reset.
     */
    private synchronized void initdomainList(String domainArray[]) {
        this.domainArray = domainArray;
        speedIndex.set(0);
        domainSortedList.clear();
        domainBadList.clear();
        netSpeedTestState.set(0);
    }

    public void setContext(Context context) {
        if (context != null) {
            mContext = context;
            regitsterNetworkConnectChanged(this.mContext);
        }
    }

    private void regitsterNetworkConnectChanged(Context context) {
        if (mIntentFilter == null) {
            mIntentFilter = new IntentFilter();
            mIntentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            NetworkConnectChangedReceiver receiver = new NetworkConnectChangedReceiver();
            context.registerReceiver(receiver, mIntentFilter);
        }
    }

    /**
     * SDK接口探测
     */
    public void startNetSpeed(LiveCloudUploadConfig mConfig) {
        if (!mUploadControl.getEnableSpeedTest())//测速开关未打开
            return;
        this.mConfig = mConfig;
        // A round in progress (state 1) is not restarted, while state 2 allows a new round.
        if (netSpeedTestState.get() == 1) {
            return;
        }
        if (mContext != null) {
            if (!NetUtil.isAvailable(this.mContext)) {
                return;
            }
        }
        // This length check reads the array from the previous round or the constructor, before the
        // fresh candidate list replaces it below.
        if (domainArray != null && domainArray.length < 2) {
            return;
        }
        initdomainList(mUploadControl.getCandidateNames());
        netSpeedTestState.set(1);
        mExecutor.execute(new Runnable() {
            @Override
            public void run() {
                for (String domain : domainArray) {
                    LiveCloudHttpParam http = new LiveCloudHttpParam();
                    // getMaxTime is scaled by 1000, so a value of 5 becomes a timeout of 5000.
                    http.setTimeout(mUploadControl.getMaxTime() * 1000);
                    String url = "http://" + domain + "/Object.testUpload";
                    LiveCloudNetworkSpeedTest mCloudNetworkSpeedTest = new LiveCloudNetworkSpeedTest(url, domain, http);
                    mCloudNetworkSpeedTest.startSpeedTestFormUpload(NetworkSpeedTest.this.mConfig);
                }
            }
        });
    }

    private void totalList() {
        domainSortedList.addAll(domainBadList);
        netSpeedTestState.set(2);
        // The merged list holds exactly one entry per reported domain, so its size equals
        // domainArray's length. toArray therefore overwrites that same array in place: good
        // domains in arrival order, then bad ones.
        domainSortedList.toArray(domainArray);
        UploadLogger.i(UploadLogger.TAG, "----" + Arrays.toString(domainArray) + "----");
    }

    public synchronized void putBadDomain(String domain) {
        domainBadList.offer(domain);
        haveFinish();
    }

    public synchronized void putNormalDomain(String domain) {
        domainSortedList.offer(domain);
        for (String key : domainSortedList) {
            UploadLogger.i(UploadLogger.TAG, "---domain" + key + "----");
        }
        haveFinish();
    }

    /**
     * Returns the live array. It holds the config order until a round finishes and is reordered in
     * place after that.
     */
    public String[] getSortDomainList() {
        return domainArray;
    }

    public int getSpeedTestState() {
        return netSpeedTestState.get();
    }
}
