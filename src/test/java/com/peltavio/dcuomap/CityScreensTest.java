/*
 * Robolectric tests that walk the app's screens: start screen, then a city screen, then the tab
 * screen, which is built from an Intent holding "city" and "section" extras. openFromStart
 * launches the start screen through StartScreenTest.launch, clicks one button and builds whatever
 * activity the captured intent names, passing that intent along. sectionIntent and tabs are
 * package-visible so KeysTest and SectionMapTest can reuse them to reach the key and map tabs.
 * Each click is checked by taking the next started activity from the shadow, so every click must
 * be followed by exactly one such read.
 */
package com.peltavio.dcuomap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Matrix;
import android.widget.ImageView;
import android.widget.TabHost;

import com.peltavio.dcuomap.gotham.DCUOGotham;
import com.peltavio.dcuomap.gotham.DCUOGothamTop;
import com.peltavio.dcuomap.metropolis.DCUOMetroRight;
import com.peltavio.dcuomap.metropolis.DCUOMetropolis;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowTabHost;

@RunWith(RobolectricTestRunner.class)
public class CityScreensTest {

    /** Taps each button and checks that it opens the tab screen for its city and section. */
    private static void assertButtonsOpenTabs(Activity city, int cityName, int[] buttons, int[] sections) {
        // buttons and sections are parallel arrays: button i must open section i. A shorter
        // sections array throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < buttons.length; i++) {
            city.findViewById(buttons[i]).performClick();
            // getNextStartedActivity removes the intent it returns, so each pass reads only its
            // own click's intent. A click that starts nothing gives null and fails at the next
            // line.
            Intent tabs = shadowOf(city).getNextStartedActivity();
            assertEquals(DCUOTabs.class.getName(), tabs.getComponent().getClassName());
            // Both extras are compared with resource strings, so the tab screen gets the text from
            // strings.xml and not the button label.
            assertEquals(city.getString(cityName), tabs.getStringExtra("city"));
            assertEquals(city.getString(sections[i]), tabs.getStringExtra("section"));
        }
    }

    private static Activity openFromStart(int button) throws Exception {
        Activity start = StartScreenTest.launch();
        start.findViewById(button).performClick();
        Intent intent = shadowOf(start).getNextStartedActivity();
        // Class.forName plus asSubclass throws if the named class is not an Activity. The intent
        // goes to buildActivity so the new screen's getIntent holds the click's extras.
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class), intent).setup().get();
    }

    /** Opens a city screen from the start screen, then taps one of its section buttons. */
    static Intent sectionIntent(int cityButton, int sectionButton) throws Exception {
        Activity city = openFromStart(cityButton);
        city.findViewById(sectionButton).performClick();
        return shadowOf(city).getNextStartedActivity();
    }

    static ShadowTabHost tabs(Intent intent) {
        // setup runs create, start and resume, so the tabs are added before the host is read.
        TabHost host = Robolectric.buildActivity(DCUOTabs.class, intent).setup().get().getTabHost();
        return shadowOf(host);
    }

    private static ShadowTabHost tabs(String city, String section) {
        // Builds the intent by hand to reach city and section pairs that no button sends.
        return tabs(new Intent().putExtra("city", city).putExtra("section", section));
    }

    @Test
    public void gothamButtonsOpenTheirSections() throws Exception {
        Activity gotham = openFromStart(R.id.button_gotham);
        assertEquals(DCUOGotham.class, gotham.getClass());
        assertButtonsOpenTabs(gotham, R.string.name_gotham,
                new int[] {R.id.button_top, R.id.button_bottom, R.id.button_left, R.id.button_middle},
                new int[] {R.string.map_gotham_top, R.string.map_gotham_bottom, R.string.map_gotham_left,
                        R.string.map_gotham_middle});
    }

    @Test
    public void metropolisShowsCroppedCityMapAndButtonsOpenTheirSections() throws Exception {
        Activity metro = openFromStart(R.id.button_metro);
        assertEquals(DCUOMetropolis.class, metro.getClass());
        ImageView whole = (ImageView) metro.findViewById(R.id.metro_whole);
        assertNotNull(whole.getDrawable());
        Matrix expected = new Matrix();
        expected.setScale(1.5f, 1.5f);
        // postTranslate applies after the scale, so a point at x maps to 1.5x − 90. For example, x
        // = 60 lands on 0: the scaled map is cropped by 90 px on the left.
        expected.postTranslate(-90, 0);
        assertEquals(expected, whole.getImageMatrix());

        assertButtonsOpenTabs(metro, R.string.name_metro,
                new int[] {R.id.button_bottom, R.id.button_left, R.id.button_middle, R.id.button_right},
                new int[] {R.string.map_metro_bottom, R.string.map_metro_left, R.string.map_metro_middle,
                        R.string.map_metro_right});
    }

    @Test
    public void tabScreenHoldsSectionMapThenCityKey() throws Exception {
        ShadowTabHost gotham = tabs(sectionIntent(R.id.button_gotham, R.id.button_top));
        assertEquals(DCUOGothamTop.class.getName(),
                shadowOf(gotham.getSpecByTag("map")).getContentAsIntent().getComponent().getClassName());
        // The key tab's intent carries only the city, so one legend page serves every section of a
        // city.
        Intent key = shadowOf(gotham.getSpecByTag("key")).getContentAsIntent();
        assertEquals(DCUOKeys.class.getName(), key.getComponent().getClassName());
        assertEquals("Gotham", key.getStringExtra("city"));
        // The map tab is current even though both tabs exist, so it is the one shown first.
        assertEquals("map", gotham.getCurrentTabSpec().getTag());

        ShadowTabHost metro = tabs(sectionIntent(R.id.button_metro, R.id.button_right));
        assertEquals(DCUOMetroRight.class.getName(),
                shadowOf(metro.getSpecByTag("map")).getContentAsIntent().getComponent().getClassName());
        assertEquals("Metropolis", shadowOf(metro.getSpecByTag("key")).getContentAsIntent().getStringExtra("city"));
    }

    @Test
    public void unknownSectionAddsOnlyKeyAndUnknownCityAddsNoTab() {
        // A known city with a section it lacks still gets the key tab, and that tab becomes
        // current.
        ShadowTabHost noSection = tabs("Gotham", "Nowhere");
        assertNull(noSection.getSpecByTag("map"));
        assertEquals("key", noSection.getCurrentTabSpec().getTag());

        // A city the tab screen does not know adds neither tab, even with a valid section name.
        ShadowTabHost noCity = tabs("Smallville", "Top");
        assertNull(noCity.getSpecByTag("map"));
        assertNull(noCity.getSpecByTag("key"));
    }
}
