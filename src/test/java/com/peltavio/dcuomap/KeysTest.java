/*
 * Tests DCUOKeys, the legend page that a WebView shows for the city in the "city" extra. page
 * builds the activity, reads back the HTML passed to loadDataWithBaseURL and checks its MIME type.
 * assertHolds checks that sample entries are present or absent, so city-specific lists can be told
 * apart from the shared ones.
 */
package com.peltavio.dcuomap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class KeysTest {

    /**
     * Sample entries, one list per city. Each should appear only on its own city's page.
     */
    private static final String[] GOTHAM = {"Enigmatic Puzzles", "Arkham Unleashed", "Harley Quinn"};
    private static final String[] METRO = {"Amulets of Memory", "Daily Planet Live!", "Metallo"};

    /** The page as loaded: not as a data: URL, where the first '#' of a colour or link would end it. */
    private static String page(Intent intent) {
        WebView web = (WebView) Robolectric.buildActivity(DCUOKeys.class, intent).setup().get()
                .findViewById(R.id.webview);
        assertNull(shadowOf(web).getLastLoadData());
        assertEquals("text/html", shadowOf(web).getLastLoadDataWithBaseURL().mimeType);
        return shadowOf(web).getLastLoadDataWithBaseURL().data;
    }

    private static String page(String city) {
        return page(new Intent().putExtra("city", city));
    }

    private static void assertHolds(String page, String[] texts, boolean held) {
        for (String text : texts) {
            // The text is the failure message, so a failing run names the entry that was wrongly
            // present or missing.
            assertEquals(text, held, page.contains(text));
        }
    }

    @Test
    public void keyTabFromTabScreenRendersWholeLegendInOrder() throws Exception {
        Intent tabs = CityScreensTest.sectionIntent(R.id.button_gotham, R.id.button_top);
        String page = page(shadowOf(CityScreensTest.tabs(tabs).getSpecByTag("key")).getContentAsIntent());
        assertTrue(page.startsWith("<html><head><header><h1>Table of Contents"));
        int invest = page.indexOf("name=\"invest\"");
        int brief = page.indexOf("name=\"brief\"");
        int random = page.indexOf("name=\"random\"");
        // The contents link must come before the anchors, and the sections must follow in invest,
        // brief, random order.
        assertTrue(page.indexOf("href=\"#random\"") < invest && invest < brief && brief < random);
        assertTrue(page.endsWith("</html>"));
        assertHolds(page, GOTHAM, true);
    }

    @Test
    public void eachCityGetsOnlyItsOwnListsAndUnknownCityOnlyTheShared() {
        String metro = page("Metropolis");
        assertHolds(metro, METRO, true);
        assertHolds(metro, GOTHAM, false);
        assertHolds(page("Gotham"), METRO, false);

        // A city the page does not know still gets the shared sections, including the colour-coded
        // link text checked below.
        String unknown = page("Smallville");
        assertHolds(unknown, GOTHAM, false);
        assertHolds(unknown, METRO, false);
        assertTrue(unknown.contains("Watchtower Holographic Tokens"));
        assertTrue(unknown.contains("within mini instances"));
        assertTrue(unknown.contains("Superheroes and Supervillains (Purple)</a>"));
    }
}
