package io.lookback.sdk.ui.bus;

import android.os.Handler;
import android.os.Looper;

import com.squareup.otto.Bus;

/**
 * Wraps an Otto Bus (http://square.github.io/otto/) so that posting, registering and unregistering
 * can be done from any thread; the work is always run on the main thread.
 */
public class UiBus {

	/**
	 * Otto's default Bus throws when used off the main thread, which is why every call goes
	 * through runOnMainThread.
	 */
	final Bus bus = new Bus();
	private final Handler mainHandler;
	private final Thread mainThread;

	public UiBus() {
		final Looper mainLooper = Looper.getMainLooper();
		mainHandler = new Handler(mainLooper);
		mainThread = mainLooper.getThread();
	}

	/**
	 * Runs the runnable either directly (if we're on the main thread) or posts it to be executed on the main thread.
	 */
	private void runOnMainThread(Runnable runnable) {
		// On the main thread the work runs at once. From any other thread it is queued, so the
		// caller returns before it happens, and events posted meanwhile can miss a queued
		// subscriber.
		if(Thread.currentThread() == mainThread) {
			// Run directly
			runnable.run();
		} else {
			mainHandler.post(runnable);
		}
	}

	/**
	 * Provides a simple way of thread safely posting events on the bus.
	 */
	public void post(Object event) {
		runOnMainThread(new PostEventRunnable(this, event));
	}

	/**
	 * Provides a simple way of thread safely registering subscribers on the bus.
	 */
	public void register(Object event) {
		runOnMainThread(new RegisterRunnable(this, event));
	}

	/**
	 * Provides a simple way of thread safely unregistering subscribers on the bus.
	 */
	public void unregister(Object event) {
		runOnMainThread(new UnregisterRunnable(this, event));
	}

}
