/*
 * Ends the whole app at once by killing its own process.
 */
package com.elbedor.yoga_asan;

public class AppExit {

    public static void onExit() {
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
