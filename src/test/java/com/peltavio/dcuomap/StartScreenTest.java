/*
 * Tests the start screen. launch resolves the launcher activity through the package manager, as a
 * home screen would, and builds it with the same MAIN intent. The other test classes open every
 * flow through launch. The tests check the credit link, the two city buttons and the options menu,
 * including that the email intent resolves to a registered mail activity.
 */
package com.peltavio.dcuomap;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ResolveInfo;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.view.MenuItem;
import android.widget.TextView;

import com.peltavio.dcuomap.gotham.DCUOGotham;
import com.peltavio.dcuomap.metropolis.DCUOMetropolis;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;

@RunWith(RobolectricTestRunner.class)
public class StartScreenTest {

    /** Opens the manifest's launcher activity as a launcher finds it. */
    static Activity launch() throws Exception {
        // setPackage limits resolution to this app's own activities.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Without a launcher activity in the manifest this gives null, and the next line throws
        // NullPointerException.
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(main, 0);
        Class<? extends Activity> launcher = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
        return Robolectric.buildActivity(launcher, main).setup().get();
    }

    @Test
    public void startScreenShowsCreditAndOpensBothCities() throws Exception {
        Activity start = launch();
        assertEquals(DCUOMapActivity.class, start.getClass());

        Spanned credit = (Spanned) ((TextView) start.findViewById(R.id.credit)).getText();
        // The credit text must be a Spanned with at least one URLSpan. Without one, links[0]
        // throws.
        URLSpan[] links = credit.getSpans(0, credit.length(), URLSpan.class);
        assertEquals("http://tinyurl.com/3hqcv3d", links[0].getURL());

        start.findViewById(R.id.button_gotham).performClick();
        assertEquals(DCUOGotham.class.getName(),
                shadowOf(start).getNextStartedActivity().getComponent().getClassName());
        start.findViewById(R.id.button_metro).performClick();
        assertEquals(DCUOMetropolis.class.getName(),
                shadowOf(start).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void emailItemSendsToContactAndOtherItemsAreNotHandled() throws Exception {
        Activity start = launch();
        RoboMenu menu = new RoboMenu(start);
        // Calling onCreateOptionsMenu on a RoboMenu lets the test read the items without an action
        // bar or an inflated window menu.
        start.onCreateOptionsMenu(menu);
        MenuItem email = menu.findItem(R.id.menu_email);
        assertEquals(start.getString(R.string.menu_devemail), email.getTitle());
        start.onOptionsItemSelected(email);
        Intent sent = shadowOf(start).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertArrayEquals(new String[] {"contact@example.com"}, sent.getStringArrayExtra(Intent.EXTRA_EMAIL));
        ComponentName mail = new ComponentName("org.example.mail", "org.example.mail.Compose");
        IntentFilter plainText = new IntentFilter(Intent.ACTION_SEND, "text/plain");
        plainText.addCategory(Intent.CATEGORY_DEFAULT);
        // Registers a mail activity that accepts ACTION_SEND with type text/plain. The next
        // assertion passes only if the sent intent's action and type match that filter.
        shadowOf(start.getPackageManager()).addActivityIfNotPresent(mail);
        shadowOf(start.getPackageManager()).addIntentFilterForActivity(mail, plainText);
        assertEquals(mail.getClassName(), start.getPackageManager().resolveActivity(sent, 0).activityInfo.name);

        // An id the menu handler does not handle must return false.
        assertFalse(start.onOptionsItemSelected(new RoboMenuItem(R.id.credit)));
    }
}
