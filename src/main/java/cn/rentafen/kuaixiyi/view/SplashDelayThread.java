/*
 * Waits one second on its own thread and then calls SplachActivity.decideNextScreen; an interrupt
 * during the wait skips that call.
 */
package cn.rentafen.kuaixiyi.view;

class SplashDelayThread extends Thread {

	final SplachActivity activity;

	SplashDelayThread(SplachActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		try {
			Thread.sleep(1000);
			activity.decideNextScreen();
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}
}
