/*
 * Turns each alarm broadcast into a start of QSRAutoService carrying ALARM_SETUP set to true; a
 * start the system refuses is only printed.
 */
package com.qihoo.srautosdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Wakes the place and activity service at its daily alarms (23:30 and 0:30): the service is
 * started again with the alarm flag, so it can save the day's steps and stop.
 */
public class QAlarmManagerReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Intent start = new Intent(context, QSRAutoService.class);
        // The extra lets the service tell an alarm start from a normal one.
        start.putExtra(QSRAutoService.ALARM_SETUP, true);
        try {
            context.startService(start);
        } catch (RuntimeException e) {
            // the app is in the background and may not start services now
            e.printStackTrace();
        }
    }
}
