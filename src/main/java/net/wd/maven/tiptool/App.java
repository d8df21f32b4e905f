/*
 * Keeps the application context in a static field at startup, so code that holds no Context can
 * still reach one.
 */
package net.wd.maven.tiptool;

import android.app.Application;
import android.content.Context;

/**
 * The Application whose context the library's context-free calls (HintUtil.showHint(String)) use.
 */
public class App extends Application {

    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set only here, so getContext returns null until the Application has been created.
        context = getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
