/*
 * Runnable that performs PushService.checkAndNotify on the application executor.
 */
package com.mirito.nbrb.push;

class PushRefreshTask implements Runnable {

	final PushService service;

	PushRefreshTask(PushService service) {
		this.service = service;
	}

	@Override
	public void run() {
		service.checkAndNotify();
	}

}
