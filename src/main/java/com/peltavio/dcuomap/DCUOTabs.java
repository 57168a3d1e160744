/*
 * Hosts a map tab and a key tab for one city, chosen by the "city" and "section" intent extras.
 * onCreate compares city to the Gotham name and then the Metropolis name. For a match it adds the
 * map tab first and the key tab second, so index 0 is the map, and the key is DCUOKeys given the
 * same city. A section matching none of that city's four resources adds no map tab and leaves the
 * key at index 0. A city matching neither name adds no tabs.
 */
package com.peltavio.dcuomap;

import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TabHost;

import com.peltavio.dcuomap.gotham.DCUOGothamBottom;
import com.peltavio.dcuomap.gotham.DCUOGothamLeft;
import com.peltavio.dcuomap.gotham.DCUOGothamMiddle;
import com.peltavio.dcuomap.gotham.DCUOGothamTop;
import com.peltavio.dcuomap.metropolis.DCUOMetroBottom;
import com.peltavio.dcuomap.metropolis.DCUOMetroLeft;
import com.peltavio.dcuomap.metropolis.DCUOMetroMiddle;
import com.peltavio.dcuomap.metropolis.DCUOMetroRight;

public class DCUOTabs extends TabActivity {

	private final int DEFAULT_TAB = 0; 
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tabs);
		
		TabHost tabhost = getTabHost();
		
		String city = getIntent().getStringExtra("city");
		String section = getIntent().getStringExtra("section");
		
		// getString(...).compareTo(city) throws on a null city, so the caller must set the extra;
		// the match is exact and case sensitive.
		if(getString(R.string.name_gotham).compareTo(city) == 0) {
			gothamMap(tabhost, section);
			gothamKey(tabhost, city);
		} else if(getString(R.string.name_metro).compareTo(city) == 0) {
			metroMap(tabhost, section);
			metroKey(tabhost, city);
		}
		// Show the first tab (the map) rather than the last one added
		tabhost.setCurrentTab(DEFAULT_TAB);
	}

	/**
	 * Both key tabs use the tag "key" and differ only in their label; the city is forwarded
	 * unchanged because DCUOKeys picks its lists by the same resource comparison.
	 */
	private void metroKey(TabHost tabhost, String city) {
		Intent intent = new Intent().setClass(this, DCUOKeys.class);
		intent.putExtra("city", city);
		TabHost.TabSpec tabspec = tabhost.newTabSpec("key").setIndicator("Metropolis Key").setContent(intent);
		tabhost.addTab(tabspec);
	}

	private void gothamKey(TabHost tabhost, String city) {
		Intent intent = new Intent().setClass(this, DCUOKeys.class);
		intent.putExtra("city", city);
		TabHost.TabSpec tabspec = tabhost.newTabSpec("key").setIndicator("Gotham Key").setContent(intent);
		tabhost.addTab(tabspec);
	}

	/**
	 * Each branch builds the same "Map" tab, differing only in the activity class used as its
	 * content. Metropolis offers bottom, left, middle and right sections, and the first equal
	 * resource wins.
	 */
	private void metroMap(TabHost tabhost, String section) {
		TabHost.TabSpec tabspec;
		Intent intent;
		if(getString(R.string.map_metro_bottom).compareTo(section) == 0) {
			intent = new Intent().setClass(this, DCUOMetroBottom.class);
			tabspec = tabhost.newTabSpec("map").setIndicator("Map").setContent(intent);
			tabhost.addTab(tabspec);
		} else if(getString(R.string.map_metro_left).compareTo(section) == 0) {
			intent = new Intent().setClass(this, DCUOMetroLeft.class);
			tabspec = tabhost.newTabSpec("map").setIndicator("Map").setContent(intent);
			tabhost.addTab(tabspec);
		} else if(getString(R.string.map_metro_middle).compareTo(section) == 0) {
			intent = new Intent().setClass(this, DCUOMetroMiddle.class);
			tabspec = tabhost.newTabSpec("map").setIndicator("Map").setContent(intent);
			tabhost.addTab(tabspec);
		} else if(getString(R.string.map_metro_right).compareTo(section) == 0) {
			intent = new Intent().setClass(this, DCUOMetroRight.class);
			tabspec = tabhost.newTabSpec("map").setIndicator("Map").setContent(intent);
			tabhost.addTab(tabspec);
		}
	}

	/**
	 * Gotham's four sections are top, bottom, left and middle; a null section makes compareTo
	 * throw, and an unknown one adds nothing.
	 */
	private void gothamMap(TabHost tabhost, String section) {
		TabHost.TabSpec tabspec;
		Intent intent;
		if(getString(R.string.map_gotham_top).compareTo(section) == 0) {
			intent = new Intent().setClass(this, DCUOGothamTop.class);
			tabspec = tabhost.newTabSpec("map").setIndicator("Map").setContent(intent);
			tabhost.addTab(tabspec);
		} else if(getString(R.string.map_gotham_bottom).compareTo(section) == 0) {
			intent = new Intent().setClass(this, DCUOGothamBottom.class);
			tabspec = tabhost.newTabSpec("map").setIndicator("Map").setContent(intent);
			tabhost.addTab(tabspec);
		} else if(getString(R.string.map_gotham_left).compareTo(section) == 0) {
			intent = new Intent().setClass(this, DCUOGothamLeft.class);
			tabspec = tabhost.newTabSpec("map").setIndicator("Map").setContent(intent);
			tabhost.addTab(tabspec);
		} else if(getString(R.string.map_gotham_middle).compareTo(section) == 0) {
			intent = new Intent().setClass(this, DCUOGothamMiddle.class);
			tabspec = tabhost.newTabSpec("map").setIndicator("Map").setContent(intent);
			tabhost.addTab(tabspec);
		}
	}
}
