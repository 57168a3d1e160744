/*
 * Shows the bottom part of the Gotham map, sending touches on its image to an IVOnTouch and its
 * options menu to a DCUOMenu.
 */
package com.peltavio.dcuomap.gotham;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.peltavio.dcuomap.DCUOMenu;
import com.peltavio.dcuomap.IVOnTouch;
import com.peltavio.dcuomap.R;

public class DCUOGothamBottom extends Activity implements View.OnTouchListener {
	
	private IVOnTouch touch = new IVOnTouch();
	private DCUOMenu uimenu = new DCUOMenu();

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gotham_map_bottom);

		// findViewById searches only the layout inflated by setContentView, so this lookup must
		// come after it or it returns null.
		ImageView iv = (ImageView) findViewById(R.id.imageview_bottom);
		iv.setOnTouchListener(this);
	}
	
	/**
	 * The helper's return value tells Android whether this touch event was consumed.
	 */
	public boolean onTouch(View v, MotionEvent event) {
		return touch.onTouch(v, event);
	}
	
	public boolean onCreateOptionsMenu(Menu menu) {
		return uimenu.onCreateOptionsMenu(menu, this);
	}

	public boolean onOptionsItemSelected(MenuItem item) {
		return uimenu.onOptionsItemSelected(item, this);
	}
}
