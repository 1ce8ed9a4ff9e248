/*
 * Checks PDFOPENER. Given a paper name in the pdfFileName extra, it titles itself with that name
 * and draws the page. Given none, it stays open after the viewer logs its load error. The
 * programme menu item also opens a paper. Loading and rendering finish outside the test's own
 * steps, so open polls until a page part is cached or PDFView logs something.
 */
package com.renvavan.physique;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.model.PagePart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PdfTest {
    private static PDFOPENER open(Intent intent) throws InterruptedException {
        PDFOPENER viewer = Robolectric.buildActivity(PDFOPENER.class, intent).setup().get();
        PDFView pdf = viewer.findViewById(R.id.pdfViewer);
        // Waits at most 200 rounds of 50 ms, about 10 s, and stops early once a part is rendered
        // or anything is logged under PDFView. Each round idles the main looper so that callbacks
        // posted back to it run.
        for (int i = 0; i < 200 && parts(pdf).isEmpty() && ShadowLog.getLogsForTag("PDFView").isEmpty(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        return viewer;
    }

    /** The pieces of pages that the viewer has rendered and keeps to draw. */
    private static List<PagePart> parts(PDFView pdf) {
        // cacheManager is a field of PDFView that is read by reflection.
        return ReflectionHelpers.callInstanceMethod(ReflectionHelpers.getField(pdf, "cacheManager"), "getPageParts");
    }

    @Test
    public void viewerShowsTheAccentedPaperAndDrawsItsPage() throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PDFOPENER.class)
                .putExtra("pdfFileName", "Corrigé Chimie 2019");
        PDFOPENER viewer = open(intent);
        assertEquals("Corrigé Chimie 2019", viewer.getTitle().toString());
        // Opening a paper directly does not bring up the consent form.
        assertTrue(ShadowLog.getLogsForTag("ConsentForm").isEmpty());
        PDFView pdf = viewer.findViewById(R.id.pdfViewer);
        assertEquals(1, pdf.getPageCount());
        boolean titleBox = false;
        for (PagePart part : parts(pdf)) {
            Bitmap bitmap = part.getRenderedBitmap();
            for (int x = 0; x < bitmap.getWidth(); x++) {
                for (int y = 0; y < bitmap.getHeight(); y++) {
                    // Becomes true once any pixel of any rendered part is exactly 0xFF333399, the
                    // colour the test takes as the title box. A blank render leaves it false.
                    titleBox |= bitmap.getPixel(x, y) == 0xFF333399;
                }
            }
        }
        assertTrue(titleBox);
    }

    @Test
    public void viewerWithoutAPaperNameStaysOpenOnItsLoadError() throws InterruptedException {
        PDFOPENER viewer = open(new Intent(RuntimeEnvironment.getApplication(), PDFOPENER.class));
        assertFalse(ShadowLog.getLogsForTag("PDFView").isEmpty());
        assertEquals(0, ((PDFView) viewer.findViewById(R.id.pdfViewer)).getPageCount());
        // The failed load leaves zero pages, and the viewer does not finish itself.
        assertFalse(viewer.isFinishing());
    }

    @Test
    public void programmeMenuItemOpensTheProgramme() {
        MainActivity main = App.start();
        shadowOf(main).clickMenuItem(R.id.prog_mp);
        App.assertPaperOpened(main, "Programme MP");
    }
}
