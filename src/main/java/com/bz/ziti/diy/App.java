/*
 * Keeps the running Application in a static field for code that has no Context, and initializes
 * LitePal when the process starts.
 */
package com.bz.ziti.diy;

import android.app.Application;

import org.litepal.LitePal;

public class App extends Application {
    private static App instance;

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        LitePal.initialize(this);
    }
}
