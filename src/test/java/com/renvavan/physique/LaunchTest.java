/*
 * Checks start-up. The splash's text fades from transparent to opaque, then the splash opens
 * MainActivity with a fade and finishes itself. The main screen shows its two tabs with eleven
 * years each. The consent form is loaded and shown when no consent status is stored, and stays
 * closed once one is. Time moves only on the fake main looper, so the checks rest on the splash's
 * delays rather than on real time.
 */
package com.renvavan.physique;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    @Test
    public void splashFadesInThenOpensMainActivityAndFinishes() {
        SPLASH splash = App.launch().get();
        TextView bienvenue = splash.findViewById(R.id.bienvenue);
        // The tolerance of 0f asks for exact values: alpha starts at 0 and has reached exactly 1
        // by 3100 ms.
        assertEquals(0f, bienvenue.getAlpha(), 0f);

        ShadowLooper.idleMainLooper(3100, TimeUnit.MILLISECONDS);
        assertEquals(1f, bienvenue.getAlpha(), 0f);
        // Nothing is started before the splash's further wait ends, and the next 1400 ms covers
        // that wait.
        assertNull(shadowOf(splash).getNextStartedActivity());

        ShadowLooper.idleMainLooper(1400, TimeUnit.MILLISECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(android.R.anim.fade_in, shadowOf(splash).getPendingTransitionEnterAnimationResourceId());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void mainScreenShowsPhysiqueThenChimieWithTheirListsAfterTheConsentForm() {
        MainActivity main = App.start();
        TabLayout tabs = main.findViewById(R.id.tabs);
        assertEquals(2, tabs.getTabCount());
        assertEquals("Physique", tabs.getTabAt(0).getText().toString());
        assertEquals("Chimie", tabs.getTabAt(1).getText().toString());
        assertEquals(11, App.list(main, 0).getChildCount());
        assertEquals(11, App.list(main, 1).getChildCount());
        TextView chimie = App.list(main, 1).getChildAt(0).findViewById(R.id.title);
        assertEquals("Chimie MP 2019", chimie.getText().toString());
        // The consent form logs under the ConsentForm tag, so the order of the entries shows that
        // load came before show.
        assertEquals("loaded", ShadowLog.getLogsForTag("ConsentForm").get(0).msg);
        assertEquals("shown", ShadowLog.getLogsForTag("ConsentForm").get(1).msg);
    }

    @Test
    public void afterChoosingNonPersonalisedAdsTheFormStaysClosedAndAdsAskForThem() {
        // Stored before start, so the consent update answers NON_PERSONALIZED. The form then never
        // loads, and the ad request carries npa set to 1, AdMob's extra for non-personalised ads.
        ConsentInformation.getInstance(RuntimeEnvironment.getApplication()).setConsentStatus(ConsentStatus.NON_PERSONALIZED);
        MainActivity main = App.start();
        assertTrue(ShadowLog.getLogsForTag("ConsentForm").isEmpty());
        assertEquals("1", MainActivity.adRequest(main).getNetworkExtrasBundle(AdMobAdapter.class).getString("npa"));
    }
}
