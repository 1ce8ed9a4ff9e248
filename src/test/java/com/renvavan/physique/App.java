package com.renvavan.physique;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** Starts the app as a launcher does: SPLASH from the manifest's launcher entry, then what it opens. */
class App {
    static ActivityController<SPLASH> launch() {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.renvavan.physique");
        return Robolectric.buildActivity(SPLASH.class, launcher).setup();
    }

    static MainActivity start() {
        SPLASH splash = launch().get();
        ShadowLooper.idleMainLooper(4500, TimeUnit.MILLISECONDS);
        return Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
    }
}
