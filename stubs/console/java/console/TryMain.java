// Console stand-in for the phone: starts the app under Robolectric for a person to use (see README).
package console;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;

public class TryMain {
    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(LaunchApp.class);
        result.getFailures().forEach(f -> System.err.println(f.getTrace()));
        // Robolectric leaves a non-daemon main-looper thread behind.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
