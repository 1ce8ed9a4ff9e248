/*
 * Checks two entries of the options menu. The share provider receives a plain-text send intent
 * ending in the app's store query, and item1 opens ABOUT with its title and text.
 */
package com.renvavan.physique;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.ReflectionHelpers.ClassParameter.from;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.ShareActionProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {
    @Test
    public void shareItemCarriesTheShareIntent() throws ClassNotFoundException {
        MainActivity main = App.start();
        // Calling onCreateOptionsMenu on a fresh MenuBuilder runs the app's menu setup inside the
        // test, which gives the share item its provider.
        MenuBuilder menu = new MenuBuilder(main);
        main.onCreateOptionsMenu(menu);
        // The provider keeps its intent in the ActivityChooserModel stored under the default
        // history file name. Fetching the model by reflection with that same key reads the intent
        // back.
        Object model = ReflectionHelpers.callStaticMethod(Class.forName("androidx.appcompat.widget.ActivityChooserModel"),
                "get", from(Context.class, main), from(String.class, ShareActionProvider.DEFAULT_SHARE_HISTORY_FILE_NAME));
        Intent share = ReflectionHelpers.callInstanceMethod(model, "getIntent");
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals("Une application du CNC Physique MP", share.getStringExtra(Intent.EXTRA_SUBJECT));
        // Only the end of the text is fixed: it has to end with the store query for this package.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=com.renvavan.physique"));
    }

    @Test
    public void item1OpensAbout() {
        MainActivity main = App.start();
        shadowOf(main).clickMenuItem(R.id.item1);
        ABOUT about = Robolectric.buildActivity(ABOUT.class, shadowOf(main).getNextStartedActivity()).setup().get();
        assertEquals("À propos", about.getTitle().toString());
        // The first child of the content frame is the root of activity_about, which the test
        // expects to be the TextView itself.
        TextView text = (TextView) ((ViewGroup) about.findViewById(android.R.id.content)).getChildAt(0);
        assertTrue(text.getText().toString().startsWith("Cette application"));
    }
}
