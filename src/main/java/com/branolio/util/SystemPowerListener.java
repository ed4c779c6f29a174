/*
 * Two-method callback interface; Example implements it and registers through
 * MacUtilities.setSystemPowerListener.
 */
package com.branolio.util;

public interface SystemPowerListener {
	void systemSleeping();
	void systemPowered();
}
