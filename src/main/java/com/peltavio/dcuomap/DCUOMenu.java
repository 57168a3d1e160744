/*
 * Options-menu helper shared by the activities: it inflates R.menu.menu into the caller's menu.
 * For the email item it starts a plain-text ACTION_SEND intent with the fixed address as
 * recipient. Any other item goes to the inherited Activity handler of this helper instance.
 */
package com.peltavio.dcuomap;

import android.app.Activity;
import android.content.Intent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

public class DCUOMenu extends Activity {
	
	private final String EMAIL = "contact@example.com";
	
	public boolean onCreateOptionsMenu(Menu menu, Activity act) {
        MenuInflater inflater = act.getMenuInflater();
        inflater.inflate(R.menu.menu, menu);
        return true;
    }
	
	public boolean onOptionsItemSelected(MenuItem item, Activity act) {
        switch (item.getItemId()) {
        
        case R.id.menu_email:
        	String[] emails = { EMAIL };
        	final Intent EMAIL_INTENT = new Intent(Intent.ACTION_SEND);
        	EMAIL_INTENT.setType("text/plain");
        	EMAIL_INTENT.putExtra(Intent.EXTRA_EMAIL, emails);
        	act.startActivity(EMAIL_INTENT);
        	return true;
        
        default:
            return super.onOptionsItemSelected(item);
        }
    }
}
