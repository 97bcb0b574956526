package io.lookback.sdk.ui.bus;

/**
 * Simple Runnable that unregisters an object from the UiBus.
 */
class UnregisterRunnable implements Runnable {
	final UiBus bus;
	final Object event;
	UnregisterRunnable(UiBus bus, Object event) {
		this.bus = bus;
		this.event = event;
	}
	@Override
	public void run() {
		// UiBus runs this on the main thread, as the wrapped Bus requires.
		bus.bus.unregister(event);
	}
}
