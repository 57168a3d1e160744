/*
 * Shows the whole Metropolis map, enlarged and shifted by an image matrix. Four handlers each open
 * DCUOTabs with the Metropolis name as the city and one of bottom, left, middle or right as the
 * section. The options menu is handed to a DCUOMenu kept for the life of this activity.
 */
package com.peltavio.dcuomap.metropolis;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Matrix;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import com.peltavio.dcuomap.DCUOMenu;
import com.peltavio.dcuomap.DCUOTabs;
import com.peltavio.dcuomap.R;

public class DCUOMetropolis extends Activity {
	
	private DCUOMenu uimenu = new DCUOMenu();

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.metro_map);

		ImageView iv = (ImageView) findViewById(R.id.metro_whole);
		// The scale is applied first and the shift after it, so an image point at x lands at 1.5x
		// − 90. For example, x = 0 ends at −90 and x = 60 reaches the left edge. ImageView applies
		// this matrix only when its scale type is MATRIX.
		Matrix matrix = new Matrix();
		matrix.setScale(1.5f, 1.5f);
		matrix.postTranslate(-90, 0);
		iv.setImageMatrix(matrix);
	}

	public boolean onCreateOptionsMenu(Menu menu) {
		return uimenu.onCreateOptionsMenu(menu, this);
	}

	public boolean onOptionsItemSelected(MenuItem item) {
		return uimenu.onOptionsItemSelected(item, this);
	}

	/**
	 * This has the public void single-View signature a layout onClick attribute needs. The view is
	 * not used, and this activity serves as the Intent's context.
	 */
	public void metroBottom(View v) {
		Intent intent = new Intent(this, DCUOTabs.class);
		intent.putExtra("city", getString(R.string.name_metro));
		intent.putExtra("section", getString(R.string.map_metro_bottom));
		startActivity(intent);
	}

	public void metroLeft(View v) {
		Intent intent = new Intent(this, DCUOTabs.class);
		intent.putExtra("city", getString(R.string.name_metro));
		intent.putExtra("section", getString(R.string.map_metro_left));
		startActivity(intent);
	}

	public void metroMiddle(View v) {
		Intent intent = new Intent(this, DCUOTabs.class);
		intent.putExtra("city", getString(R.string.name_metro));
		intent.putExtra("section", getString(R.string.map_metro_middle));
		startActivity(intent);
	}

	public void metroRight(View v) {
		Intent intent = new Intent(this, DCUOTabs.class);
		intent.putExtra("city", getString(R.string.name_metro));
		intent.putExtra("section", getString(R.string.map_metro_right));
		startActivity(intent);
	}
}
