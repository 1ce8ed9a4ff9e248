/*
 * Checks the expanding year lists of both tabs. A Physique year starts collapsed, a tap on its
 * header shows its seven papers in order, and tapping one opens it with the fade. A Chimie paper
 * opens without that fade.
 */
package com.renvavan.physique;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import com.diegodobelo.expandingview.ExpandingItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TabsTest {
    @Test
    public void physiqueYearExpandsToItsPapersAndOneOpensWithTheFade() {
        MainActivity main = App.start();
        ExpandingItem year = (ExpandingItem) App.list(main, 0).getChildAt(0);
        TextView title = year.findViewById(R.id.title);
        assertEquals("Physique MP 2019", title.getText().toString());
        // Sub-items start GONE, so the year is collapsed before the tap.
        assertEquals(View.GONE, year.getSubItemView(0).getVisibility());

        ((View) title.getParent()).performClick();
        List<String> papers = new ArrayList<>();
        // The click went to the title's parent, the header that toggles the sub-items, so every
        // sub-item must now be visible.
        for (int i = 0; i < year.getSubItemsCount(); i++) {
            assertEquals(View.VISIBLE, year.getSubItemView(i).getVisibility());
            papers.add(((TextView) year.getSubItemView(i).findViewById(R.id.sub_title)).getText().toString());
        }
        assertEquals(Arrays.asList("Sujet Physique1 2019", "Corrigé1 Physique1 2019", "Corrigé2 Physique1 2019",
                "Corrigé3 Physique1 2019", "Sujet Physique2 2019", "Corrigé1 Physique2 2019",
                "Corrigé2 Physique2 2019"), papers);

        // Index 4 is the fifth paper, Sujet Physique2 2019.
        year.getSubItemView(4).findViewById(R.id.sub_title).performClick();
        App.assertPaperOpened(main, "Sujet Physique2 2019");
        assertEquals(android.R.anim.fade_in, shadowOf(main).getPendingTransitionEnterAnimationResourceId());
    }

    @Test
    public void chimiePaperOpensWithoutTheFade() {
        MainActivity main = App.start();
        // Child 10 is the last of the eleven Chimie years, and its sub-item 2 is the paper named
        // Corrigé2 Physique-Chimie.
        ExpandingItem year = (ExpandingItem) App.list(main, 1).getChildAt(10);
        year.getSubItemView(2).findViewById(R.id.sub_title).performClick();
        App.assertPaperOpened(main, "Corrigé2 Physique-Chimie");
        // Only checks that the fade was not set, so any other pending animation passes.
        assertNotEquals(android.R.anim.fade_in, shadowOf(main).getPendingTransitionEnterAnimationResourceId());
    }
}
