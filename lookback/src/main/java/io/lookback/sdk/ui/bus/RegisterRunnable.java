package io.lookback.sdk.ui.bus;

/**
 * Simple Runnable that registers an object on the UiBus.
 */
class RegisterRunnable implements Runnable {
	final UiBus bus;
	final Object event;
	RegisterRunnable(UiBus bus, Object event) {
		this.bus = bus;
		this.event = event;
	}
	@Override
	public void run() {
		// UiBus runs this on the main thread, as the wrapped Bus requires.
		bus.bus.register(event);
	}
}
