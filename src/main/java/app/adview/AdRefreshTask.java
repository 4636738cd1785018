/*
 * Delayed refresh step that requests a new ad unless the controller is released.
 */
package app.adview;

class AdRefreshTask implements Runnable {

	final AdViewController owner;

	AdRefreshTask(AdViewController owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		if (!owner.isReleased()) {
			owner.requestAd();
		}
	}
}
