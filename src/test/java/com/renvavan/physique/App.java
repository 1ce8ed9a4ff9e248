/*
 * Helpers the tests share for getting from the launcher to the main screen and looking inside it.
 * Robolectric records started activities without starting them, so each hop is done by hand: the
 * intent an activity recorded is read from its shadow, and a new controller is built from it. The
 * main looper is idled on fake time, so the splash's delays pass without any real waiting.
 */
package com.renvavan.physique;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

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
        // 4500 ms covers both the 3100 ms fade and the further 1400 ms after which LaunchTest sees
        // MainActivity started. With less time, getNextStartedActivity would give null.
        ShadowLooper.idleMainLooper(4500, TimeUnit.MILLISECONDS);
        return Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
    }

    /** The entries of the tab's expanding list. */
    static ViewGroup list(MainActivity main, int tab) {
        ViewPager pager = main.findViewById(R.id.container);
        ViewGroup list = ((SectionsPageAdapter) pager.getAdapter()).getItem(tab).getView().findViewById(R.id.expanding_list_main);
        // ExpandingList puts one vertical container in as its only child, so child 0 is the view
        // whose children are the year entries.
        return (ViewGroup) list.getChildAt(0);
    }

    static void assertPaperOpened(Activity from, String title) {
        Intent pdf = shadowOf(from).getNextStartedActivity();
        // getNextStartedActivity takes the recorded intent off the queue, so a later call in the
        // same test sees the next one.
        assertEquals(PDFOPENER.class.getName(), pdf.getComponent().getClassName());
        assertEquals(title, pdf.getStringExtra("pdfFileName"));
        // The paper's title has to appear in the toast as well as in the extra.
        assertEquals(title, ShadowToast.getTextOfLatestToast());
    }
}
