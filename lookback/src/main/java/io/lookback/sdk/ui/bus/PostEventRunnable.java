package io.lookback.sdk.ui.bus;

/**
 * Simple Runnable that posts an event on the UiBus.
 */
class PostEventRunnable implements Runnable {
	final UiBus bus;
	final Object event;
	PostEventRunnable(UiBus bus, Object event) {
		this.bus = bus;
		this.event = event;
	}
	@Override public void run() {
		// UiBus runs this on the main thread, as the wrapped Bus requires.
		bus.bus.post(event);
	}
}
