/*
 * Start screen that shows an ad banner and a credit line with a web link, and routes to the city
 * maps. The Gotham button opens DCUOGotham through a listener set in onCreate, while gotoMetroMap
 * opens DCUOMetropolis when called with a view. The options menu is handed to the shared DCUOMenu
 * helper.
 */
package com.peltavio.dcuomap;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.util.Linkify;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.peltavio.dcuomap.gotham.DCUOGotham;
import com.peltavio.dcuomap.metropolis.DCUOMetropolis;
import com.google.ads.AdRequest;
import com.google.ads.AdView;

import java.util.regex.Pattern;

public class DCUOMapActivity extends Activity {

    private AdView adview;
    private DCUOMenu uimenu = new DCUOMenu();
    private AdRequest adRequest = new AdRequest();
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);  
        
        applyAd();
        
        TextView credittxt = (TextView)findViewById(R.id.credit);
        setAsLink(credittxt, "tinyurl.com/3hqcv3d");
        
        Button b = (Button)findViewById(R.id.button_gotham);
        b.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(DCUOMapActivity.this, DCUOGotham.class);
				DCUOMapActivity.this.startActivity(intent);
			}
		});
    }

	@Override
	public void onDestroy() {
		adview.destroy();
		super.onDestroy();
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return uimenu.onCreateOptionsMenu(menu, this);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		return uimenu.onOptionsItemSelected(item, this);
	}
    
    /**
     * Public with a single View parameter, the form the platform needs for a handler named in a
     * layout's onClick attribute; the view supplies the context for the intent.
     */
    public void gotoMetroMap(View v) {
    	Intent intent = new Intent(v.getContext(), DCUOMetropolis.class);
    	startActivity(intent);
    }
    
    /**
     * Compiles linkTxt as a regular expression for Linkify, where each '.' matches any character,
     * then sets the view's text to HTML whose anchor href is the scheme followed by linkTxt.
     */
    private void setAsLink(TextView textview, String linkTxt) {
    	Pattern linkPattern = Pattern.compile(linkTxt);
    	String scheme = "http://";
    	Linkify.addLinks(textview, linkPattern, scheme);
    	textview.setText(Html.fromHtml("<p>Map/Info Source: MapCartographer @ <a href='" + scheme +
    			linkTxt + 
    			"'>" + scheme + linkTxt + 
    			"</a><br />" +
    			"MapCartographer, SOE, and especially DC Comics, THANK YOU!</p>"));
    }
    
    /**
     * Unlike the key screen, loads the banner with a request that registers no test devices. Must
     * follow setContentView so the adview id resolves.
     */
    private void applyAd() {
		
		adview = (AdView)this.findViewById(R.id.adview);
		adview.loadAd(adRequest);
	}
}
