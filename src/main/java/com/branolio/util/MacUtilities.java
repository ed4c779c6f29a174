/*
 * Wraps a native library for dock icon updates, address book reads and system power notifications.
 * The two fire methods pass each power event to the one listener held in a static field, and do
 * nothing when no listener is set.
 */
package com.branolio.util;

import java.util.List;
import java.util.Map;

public class MacUtilities {

	// Load the native library that matches the JVM architecture
	static
	{
		String arch = System.getProperty("os.arch");
		// Any os.arch value containing "64" loads macutilities64; any other, such as "x86", loads
		// macutilities.
		if (arch.indexOf("64") == -1) {
			System.loadLibrary("macutilities");
		} else {
			System.loadLibrary("macutilities64");
		}
	}

	public static synchronized native void updateDockIconToRunning(String path);
	public static synchronized native void updateDockIconToDefault();

	public static native Map getABMe();
	public static native List getABPeople();

	/**
	 * One listener is shared by all callers, and each set replaces the previous one.
	 */
	private static volatile SystemPowerListener listener = null;

	public static void setSystemPowerListener(SystemPowerListener listener) {
		MacUtilities.listener = listener;
	}

	public static SystemPowerListener getSystemPowerListener() {
		return MacUtilities.listener;
	}

	public static void fireSystemSleeping() {
		SystemPowerListener listener = MacUtilities.listener;
		if (listener != null) {
			listener.systemSleeping();
		}
	}

	public static void fireSystemPowered() {
		SystemPowerListener listener = MacUtilities.listener;
		if (listener != null) {
			listener.systemPowered();
		}
	}

	public static void enableSystemPowerNotification() {
		// Runs the native call on a new thread, so the caller returns without waiting for it to
		// finish.
		new Thread(
				new Runnable() {
					public void run() {
						enableSystemPowerNotificationImpl();
					}
				}
			).start();
	}

	public static void disableSystemPowerNotification() {
		new Thread(
				new Runnable() {
					public void run() {
						disableSystemPowerNotificationImpl();
					}
				}
			).start();
	}

	private static native void enableSystemPowerNotificationImpl();
	private static native void disableSystemPowerNotificationImpl();

}
