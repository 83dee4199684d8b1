/*
 * Holds a service and an intent so that whatever executes this Runnable can later call
 * sendFavoritePlacesFor with them.
 */
package com.qihoo.srautosdk;

import android.content.Intent;

public final class ServiceStartTask implements Runnable {
	private Intent intent;
	private QSRAutoService service;
	public ServiceStartTask(QSRAutoService service, Intent intent) {
		this.service = service;
		this.intent = intent;
	}
	@Override
	public final void run() {
		QSRAutoService.sendFavoritePlacesFor(service, intent);
	}
}
