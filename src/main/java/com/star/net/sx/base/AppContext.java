/*
 * Application object. attachBaseContext runs AppInitializer before onCreate. onCreate then
 * publishes the instance through the static field and skips the remaining setup when
 * AppUtil.isBatteryInvalid reports true.
 */
package com.star.net.sx.base;

import android.content.Context;
import android.os.StrictMode;

import androidx.multidex.MultiDexApplication;

import unnamed.AppInitializer;
import unnamed.AppUtil;

public class AppContext extends MultiDexApplication {

    public static AppContext instance;

    public boolean permissionGranted;

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        AppInitializer.init(this);
    }


    @Override
    public void onCreate() {
        super.onCreate();

        // Assigned before the early return, so instance is set even when setup is skipped.
        // BaseActivity writes permissionGranted through it.
        instance = this;

        if (AppUtil.isBatteryInvalid(this)) {
            return;
        }

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            // On Android N and later, an empty VM policy replaces whatever checks were active
            // before.
            StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        }

    }
}
