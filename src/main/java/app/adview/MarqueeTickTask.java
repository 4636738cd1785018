/*
 * Runs one marquee tick, but only while the view is attached.
 */
package app.adview;

class MarqueeTickTask implements Runnable {

	final MarqueeView owner;

	MarqueeTickTask(MarqueeView owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		if (owner.attached) {
			owner.tick();
		}
	}
}
