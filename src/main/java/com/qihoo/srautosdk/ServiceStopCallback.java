/*
 * When the service's callback completes, stops the tracker's sensor task. Unless alarm wake-up is
 * enabled, it also stops the service itself.
 */
package com.qihoo.srautosdk;

import android.content.Intent;

public final class ServiceStopCallback implements QSRAutoService.Callback {
	private QSRAutoService service;
	public ServiceStopCallback(QSRAutoService service) {
		this.service = service;
	}
	
	@Override
	public final void onComplete() {
		QSRAutoService.getTracker(service).stopSensorTask();
		
		// 未开启定时唤醒时停止服务
		if (!QSRAutoService.isAlarmEnabled(service)) {
			Intent intent = new Intent();
			intent.setAction("com.qihoo.srautosdk.QSRAutoService");
			// The intent names the service class inside the service's own package, so stopService
			// targets exactly that component.
			intent.setClassName(service.getPackageName(), "com.qihoo.srautosdk.QSRAutoService");		
			
			service.stopService(intent);
		}
	}
}
