package com.qihoo.livecloud.tools;

/**
 * Hears how scheduling a stream goes: event 4 brings the play address, 5 is a failure.
 */
public interface ScheduleCallBack {
    void scheduleState(int event, int arg, String sid, ServerAddrs serverAddress);
}
