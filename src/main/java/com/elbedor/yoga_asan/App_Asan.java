/*
 * Publishes the application context in a static field, which stays null until onCreate runs.
 */
package com.elbedor.yoga_asan;

import android.app.Application;
import android.content.Context;

public class App_Asan extends Application {

    public static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
    }
}
