package com.we.game.sdk.core;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

import com.we.sdk.core.api.WeSdk;

/**
 * The game SDK's hooks into the Application lifecycle. The app's Application class calls each one
 * after the framework call; onCreate starts the ad SDK with the Application.
 */
public class WeGameApplication {

    /**
     * Called from the app's Application.onCreate. The SDK keeps this Application as its context,
     * so WeSdk.getContext() returns null until this has run.
     */
    public static void onCreate(Application application) {
        WeSdk.getDefault().init(application);
    }

    public static void onTerminate() {
        // nothing to release: the SDK holds no resources of its own between calls
    }

    public static void attachBaseContext(Context base) {
        // the SDK waits for onCreate, when the Application is ready
    }

    public static void onConfigurationChanged(Configuration newConfig) {
        // ad views read the configuration when they are inflated
    }
}
