/*
 * Drives MacUtilities in order: sets the dock icon from the first argument, prints the getABMe and
 * getABPeople results, resets the icon, then registers itself as power listener.
 */
import com.branolio.util.*;

public class Example implements SystemPowerListener {

	public static void main(String[] args) {
		// With no command-line argument, args[0] throws ArrayIndexOutOfBoundsException before any
		// other call runs.
		MacUtilities.updateDockIconToRunning(args[0]);
		System.out.println(MacUtilities.getABMe());
		System.out.println(MacUtilities.getABPeople());
		MacUtilities.updateDockIconToDefault();
		MacUtilities.setSystemPowerListener(new Example());
		MacUtilities.enableSystemPowerNotification();
	}

	public void systemSleeping() {
		System.out.println("sleeping");
	}

	public void systemPowered() {
		System.out.println("powered");
	}
}
