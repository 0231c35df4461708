/*
 * Forwards the four application lifecycle callbacks to WeGameApplication, each after the
 * superclass handling has run.
 */
package idle.supercrush.chs;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

import com.we.game.sdk.core.WeGameApplication;

public class UnityApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        WeGameApplication.onCreate(this);
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        WeGameApplication.onTerminate();
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Android calls this before onCreate, so WeGameApplication receives the base context ahead
        // of its own onCreate call.
        WeGameApplication.attachBaseContext(base);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        WeGameApplication.onConfigurationChanged(newConfig);
    }
}
