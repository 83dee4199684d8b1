// Stand-in for the video SDK's stream scheduling (com.qihoo.livecloud.tools.Schedule, native code
// asking the vendor's scheduling servers for a stream's play address). Those servers are not
// here: every scheduling request ends in event 5 (failed) with no address.
package com.qihoo.livecloud.tools;

public final class Schedule {
    private Schedule() {
    }

    public static boolean scheduleIsNecessary(String sn) {
        return sn != null && !sn.contains("://");
    }

    public static void scheduleDoscheduling(String sid, String scheduleUrl, int delaySecond, String a, String b,
            int c, int d, String e, String f, String sign, String encodeType, String quality, String streamType,
            ScheduleCallBack callBack) {
        if (callBack != null) {
            callBack.scheduleState(5, -1, sid, null);
        }
    }

    public static void scheduleDestroy(String sid) {
    }
}
