/*
 * Shows the whole Gotham map and opens DCUOTabs from four handlers, each passing the Gotham name
 * plus one section name (top, bottom, left or middle) as string extras. Building and handling the
 * options menu is handed to a DCUOMenu kept for the life of this activity.
 */
package com.peltavio.dcuomap.gotham;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.peltavio.dcuomap.DCUOMenu;
import com.peltavio.dcuomap.DCUOTabs;
import com.peltavio.dcuomap.R;

public class DCUOGotham extends Activity {
	
	/**
	 * One DCUOMenu per activity instance; both menu callbacks pass this activity in so the helper
	 * can act on it.
	 */
	private DCUOMenu uimenu = new DCUOMenu();
	
    public void onCreate(Bundle savedInstanceState) {
       super.onCreate(savedInstanceState);

       setContentView(R.layout.gotham_map);
    }

    
	public boolean onCreateOptionsMenu(Menu menu) {
		return uimenu.onCreateOptionsMenu(menu, this);
	}

	public boolean onOptionsItemSelected(MenuItem item) {
		return uimenu.onOptionsItemSelected(item, this);
	}

    /**
     * The public void method with a single View has the signature a layout onClick attribute
     * needs. DCUOTabs can read the two values only under the exact keys "city" and "section",
     * which are resolved from string resources at click time.
     */
    public void gothamTop(View v) {
	    Intent intent = new Intent(v.getContext(), DCUOTabs.class);
	    intent.putExtra("city",getString(R.string.name_gotham));
	    intent.putExtra("section",getString(R.string.map_gotham_top));
	    startActivity(intent);
    }
    
    public void gothamBottom(View v) {
	    Intent intent = new Intent(v.getContext(), DCUOTabs.class);
	    intent.putExtra("city",getString(R.string.name_gotham));
	    intent.putExtra("section",getString(R.string.map_gotham_bottom));
	    startActivity(intent);
    }
    
    public void gothamLeft(View v) {
	    Intent intent = new Intent(v.getContext(), DCUOTabs.class);
	    intent.putExtra("city",getString(R.string.name_gotham));
	    intent.putExtra("section",getString(R.string.map_gotham_left));
	    startActivity(intent);
    }
    
    public void gothamMiddle(View v) {
	    Intent intent = new Intent(v.getContext(), DCUOTabs.class);
	    intent.putExtra("city",getString(R.string.name_gotham));
	    intent.putExtra("section",getString(R.string.map_gotham_middle));
	    startActivity(intent);
    }
    
}
