/*
 * Builds one HTML page of map-token keys for a city and shows it in a WebView, with an ad banner
 * and the shared options menu. onCreate reads the "city" extra and joins four sections in a fixed
 * order: the contents section opens the html and head tags, and the random-encounter section
 * closes html, so those two must stay first and last. Each section method starts with its heading
 * and appends the Metropolis or Gotham list only when city exactly equals that string resource. It
 * then adds any text shared by both cities. A city matching neither name yields headings and
 * shared text only.
 */
package com.peltavio.dcuomap;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.WebView;

import com.google.ads.AdRequest;
import com.google.ads.AdView;

public class DCUOKeys extends Activity {
	
	/**
	 * Assigned in applyAd during onCreate and released in onDestroy, which therefore relies on
	 * onCreate having run.
	 */
	private AdView adview;
	/**
	 * Menu creation and item handling are passed to this helper along with this activity, so the
	 * helper inflates menus and starts intents from it.
	 */
	private DCUOMenu uimenu = new DCUOMenu();
	/**
	 * One request object for the activity's life; applyAd adds test devices to it before loading.
	 */
	private AdRequest adRequest = new AdRequest();
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must hold both the webview and adview ids; findViewById returns null for
        // either before this call.
        setContentView(R.layout.keys);
        applyAd();
        
        WebView wv = (WebView)findViewById(R.id.webview);
        
        // Get the name of the city passed to this activity
        String city = getIntent().getStringExtra("city");
        
        // Set the text in the web view appropriate with the city passed to this activity
        StringBuilder data = new StringBuilder();
        // Order matters: tableContents opens <html> and closes <head>, and randomEcounters ends
        // with </html>, so moving either of them yields broken markup.
        data.append(tableContents());
        // Each section compares city through compareTo, so the extra must be present; a null city
        // throws NullPointerException.
        data.append(investigations(city));
		data.append(briefings(city));
		data.append(randomEcounters(city));
        
		// Actually populate the web view. Loaded with a base URL rather than as a data: URL, so the
		// '#' of a colour or a link does not end the page.
        wv.loadDataWithBaseURL(null, data.toString(), "text/html", "utf-8", null);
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
	 * Finds the banner and loads it with the field's request, after registering the emulator and
	 * one device id as test devices, which the ad library serves test ads instead of live ones.
	 * Must run after setContentView.
	 */
	private void applyAd() {
		
		adview = (AdView)this.findViewById(R.id.adview);
		adRequest.addTestDevice(AdRequest.TEST_EMULATOR);
		adRequest.addTestDevice("TEST_DEVICE_ID");
		adview.loadAd(adRequest);
	}
	
	/**
	 * Purple section; its anchor name "random" is the target of the contents link, so the two must
	 * change together. The Metropolis or Gotham list is added only when compareTo returns 0, an
	 * exact case-sensitive match against the string resource.
	 */
	private StringBuilder randomEcounters(String city) {
    	StringBuilder data = new StringBuilder("<p><span style=\"text-decoration: underline;\">" +
        		"<span style=\"font-size: medium; color: #ff00ff;\">" +
        		"<a name=\"random\">Superheroes and Supervillains (Purple)</a></span></span></p>" + 
        		"<p>These are the random heroes or villains that you can encounter whilst roaming the 2 cities," +
        		" they count towards the Fanboy and More Than You Can Chew Feats.</p>");
        
        if(city.compareTo(getString(R.string.name_metro)) == 0) {
        	data.append(metroEcounters());
        }
        
        if(city.compareTo(getString(R.string.name_gotham)) == 0) {
            data.append(gothamEcounters());      
        }
        
        // Closes the document opened in tableContents, which is why this section is appended last.
        data.append("<br /><br /><br /></html>");
        return data;
    }

	/**
	 * Fixed markup: an underlined city title, then numbered hero and villain lists, returned as a
	 * new builder on each call for the caller to append.
	 */
	private StringBuilder gothamEcounters() {
		return new StringBuilder("<p><br /><span style=\"font-size: medium;\">" +
		"<span style=\"text-decoration: underline;\">Gotham:</span></span>" +
		"<br /><span style=\"text-decoration: underline;\">Heroes:</span></p>" + 
		"<ol><li>Batman</li><li>Nightwing</li><li>Robin</li></ol><p><br /><span style=\"text-decoration: underline;\">Villains:" +
		"</span></p><ol><li>Harley Quinn</li><li>Killer Croc</li></ol>");
	}

	/**
	 * Same layout as gothamEcounters, with the Metropolis title and names.
	 */
	private StringBuilder metroEcounters() {
		return new StringBuilder("<p><span style=\"text-decoration: underline;\">" +
		"<span style=\"font-size: medium;\">Metropolis:</span></span><br /><span style=\"text-decoration: underline;\"" +
		">Heroes:</span></p><ol><li>Green Lantern</li><li>Steel</li><li>Superman</li></ol><p><br /><span style=\"text-decoration: " +
		"underline;\">Villains:" +
		"</span></p><ol><li>Deathstroke</li><li>Metallo</li><li>Monsieur Mallah</li></ol>");
	}

	/**
	 * Blue section, anchored as "brief" for the contents link. The intro explains codes that carry
	 * an episode number before the token number, so TDDUP13 is token 3 of episode 1. The closing
	 * note after the city list is appended for every city, including one that matches neither
	 * name.
	 */
	private StringBuilder briefings(String city) {
		StringBuilder data = new StringBuilder("<p><span style=\"font-size: medium;\"><span style=\"text-decoration:" +
			" underline;\"><span style=\"color: #00ffff;\"><a name=\"brief\">Briefings (Blue)</a></span></span></span></p>" + 
			"<p>Again, these are all followed by numbers, but in some cases they have episodes (read \"parts\")</p>" +
			"<p>(Eg. TDDUP13 would be the 3rd token found in the Briefing &#39;Til Death Do Us Part: Episode 1 )</p>" +
			"<p>(Eg2. BOTEE13 would be the 3rd token for Beginning of the End Episode 1, i simply added an extra E)</p>" +
			"<p>*Blues are still not in order* They are harder to organize =P</p>");
		
		if(city.compareTo(getString(R.string.name_metro)) == 0) {
			data.append(metroBriefings());
		}
		if(city.compareTo(getString(R.string.name_gotham)) == 0) {
			data.append(gothamBriefings());
		}
		
		data.append("<p>Please Note; Not all of these are on the maps, as they are within mini instances.</p>");
		return data;
	}

	/**
	 * One paragraph of code - title lines split by <br />; the &nbsp; runs are padding only and
	 * add nothing to the entries.
	 */
	private StringBuilder gothamBriefings() {
		return new StringBuilder("<p><span style=\"text-decoration: underline;\"><span style=\"font-size: medium;\">Gotham:" +
			"</span></span></p><p>AUE1 - Arkham Unleashed: Episode 1&nbsp;&nbsp;&nbsp;&nbsp;&nbsp; &nbsp;<br />" +
			"AUE2 - Arkham Unleashed: Episode 2&nbsp;&nbsp;&nbsp;&nbsp;&nbsp; &nbsp;<br />" +
			"AUE3 - Arkham Unleashed: Episode 3&nbsp;&nbsp;&nbsp;&nbsp;&nbsp; &nbsp;<br />" + 
			"BOTEE2 - Beginning of the End: Episode 2<br />BB - Big Belly<br />" +
			"BI - Brainiac Incursion (Batman)&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp; &nbsp;<br />" +
			"BI - Brainiac Incursion (Joker)&nbsp;&nbsp;&nbsp;&nbsp;&nbsp; &nbsp;<br />" + 
			"GN - Gotham Now!&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp; &nbsp;<br />" + 
			"GGWE1 - Gotham&#39;s Gang War: Episode 1&nbsp;&nbsp;&nbsp;&nbsp;&nbsp; &nbsp;<br />" + 
			"GGWE2 - Gotham&#39;s Gang War: Episode 2&nbsp;&nbsp;&nbsp;&nbsp;&nbsp; &nbsp;<br />" + 
			"GGWE3 - Gotham&#39;s Gang War: Episode 3&nbsp;&nbsp;&nbsp;&nbsp;&nbsp; &nbsp;<br />" + 
			"GGWE4 - Gotham&#39;s Gang War: Episode 4&nbsp; (Not on the Global Map)&nbsp; &nbsp;<br />" + 
			"LC - Levitz Cameras&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp; &nbsp;<br />" + 
			"PE1 - Punchline: Episode 1&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp; &nbsp;<br />" + 
			"PE2 - Punchline: Episode 2&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp; &nbsp;<br />" + 
			"PE3 - Punchline: Episode 3&nbsp;&nbsp;&nbsp;&nbsp;&nbsp; &nbsp;<br />" + 
			"PE4 - Punchline: Episode 4&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp; &nbsp;<br />" + 
			"SOTFE4 - Sins of the Father: Episode 4&nbsp;&nbsp;&nbsp;&nbsp;&nbsp; &nbsp;<br />" +
			"SC - Soder Cola&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp; &nbsp;<br />" + 
			"SD - Sun Doller&nbsp;&nbsp; &nbsp;<br />TDDUP2 - &#39;Til Death Do Us Part: Episode 2<br />UOG - University of Gotham<br />" + 
			"WE - Wayne Enterprises<br />WTE1 - Wishful Thinking: Episode 1 (Not on the Global Map)</p>");
	}

	/**
	 * Same format as gothamBriefings. Codes are not unique here: BI appears four times, once per
	 * named character, so a code alone does not pick out one briefing.
	 */
	private StringBuilder metroBriefings() {
		return new StringBuilder("<p><span style=\"text-decoration: underline;\"><span style=\"font-size: medium;\">Metropolis:" +
			"</span></span></p><p>BOTEE1 - Beginning of The End Episode 1<br />BB - Big Belly<br />BI - Brainiac Incursion (Circe)<br />" + 
			"BI - Brainiac Incursion (Lex Luthor)<br />BI - Brainiac Incursion (Superman)<br />BI - Brainiac Incursion (Wonderwoman)<br />" + 
			"DPL - Daily Planet Live!<br />DOTLE1 - Dying of the Light: Episode 1&nbsp; &nbsp;<br />" + 
			"DOTLE2 - Dying of the Light: Episode 2<br />HODE1 - Hearts of Darkness: Episode 1<br />" + 
			"HODE2 - Hearts of Darkness: Episode 2<br />HODE3 - Hearts of Darkness: Episode 3<br />" + 
			"HODE4 - Hearts of Darkness: Episode 4<br />HODE5 - Hearts of Darkness: Episode 5<br />" + 
			"HODE6 - Hearts of Darkness: Episode 6 (Not on Global Map) (Wonderwoman/Circe required)<br />" + 
			"LOKE1 - Legacy of Krypton: Episode 1<br />LOKE2 - Legacy of Krypton: Episode 2<br />" + 
			"LOKE3 - Legacy of Krypton: Episode 3 (Not on Global Map) (Superman required)<br />" + 
			"LOKE4 - Legacy of Krypton: Episode 4 (Not on Global Map) (Superman required)<br />" + 
			"LC - Levitz Cameras&nbsp; &nbsp;<br />LexC - LexCorp<br />MT - Metro Transit<br />" + 
			"SOTFE1 - Sins of the Father: Episode 1<br />SOTFE2 - Sins of the Father: Episode 2<br />" + 
			"SOTFE3 - Sins of the Father: Episode 3<br />SL - STAR Labs<br />" + 
			"SOTFiE1 - Survival of the Fittest: Episode 1<br />SOTFiE2 - Survival of the Fittest: Episode 2<br />" + 
			"TDDUP1 - &#39;Til Death Do Us Part: Episode 1<br />UOM - University of Metropolis</p>");
	}

	/**
	 * Starts the page: opens <html> and <head>, adds the heading and a style that keeps visited
	 * links blue, then closes <head>. The links target #invest, #brief and #random, which must
	 * match the name attributes set by investigations, briefings and randomEcounters. A horizontal
	 * rule then separates the contents from the sections.
	 */
	private StringBuilder tableContents() {
		StringBuilder data = new StringBuilder("<html><head><header><h1>Table of Contents</h1></header>");
		data.append("<style type=\"text/css\">a:visited{color:#0000FF}</style></head>");
		data.append("<p><span style=\"font-size: medium; color: #00ff00;\"><span style=\"text-decoration: underline;\">" +
			"<a href=\"#invest\">Investigations (Green)</a></span></span></p>");
		data.append("<p><span style=\"font-size: medium;\"><span style=\"text-decoration:" +
		" underline;\"><span style=\"color: #00ffff;\"><a href=\"#brief\">Briefings (Blue)</a></span></span></span></p>");
		data.append("<p><span style=\"text-decoration: underline;\">" +
    		"<span style=\"font-size: medium; color: #ff00ff;\">" +
    		"<a href=\"#random\">Superheroes and Supervillains (Purple)</a></span></span></p>");
		data.append("<br /><hr />");
		return data;
	}

	/**
	 * Green section, anchored as "invest". The intro says map labels append a number from 1 to 8,
	 * so AOM5 is the fifth Amulets of Memory token. The Global list follows the city list for any
	 * city, so it appears even when city matches neither name.
	 */
	private StringBuilder investigations(String city) {
		StringBuilder data = new StringBuilder("<p><span style=\"font-size: medium; color: #00ff00;\">" +
			"<span style=\"text-decoration: underline;\">" +
			"<a name=\"invest\">Investigations (Green)</a></span></span></p>" + 
			"<p>These are labelled 1 through to 8 on the maps (Eg. AOM5)</p>");
    	
    	if(city.compareTo(getString(R.string.name_metro)) == 0) {
    		data.append(metroInvestigations());
    	}
    	
    	// Both checks run independently; at most one matches while the two name resources differ.
    	if(city.compareTo(getString(R.string.name_gotham)) == 0) {
    		data.append(gothamInvestigations());
    	}
    	
    	data.append("<p><span style=\"text-decoration: underline;\">" +
    			"<span style=\"font-size: medium;\">Global:</span></span></p>" + 
    			"<p>AOT - Artifacts of Themyscira (Not on the Global Map) (Wonderwoman/Circe required)<br />" + 
    			"COTS - Creatures of the Shadowlands (Not on the Global Map) (Wonderwoman/Circe required)<br />" + 
    			"FCT - Five-Clawed Treasures (Not on the Global Map)<br />" + 
    			"HODHT - Hall of Doom Holographic Tokens<br />" + 
    			"ITHOD - Infiltrating the Hall of Doom (Superman required)<br />" + 
    			"ITW - Infiltrating the Watchtower (Lex Luthor Required)<br />" + 
    			"LE - Legal Eagle (Not on the Global Map)<br />" + 
    			"MMM - Morrow&#39;s Magnificent Mechaniks (Not on the Global Map) (Superman/Joker required)<br />" + 
    			"SMH - STAR Materials Handling (Not on the Global Map) (Superman/Joker required)<br />" + 
    			"TTOC - The Tenets of Crime (Not on the Global Map)<br />" + 
    			"WHT - Watchtower Holographic Tokens</p>");
    	
		return data;
	}

	/**
	 * Fixed Gotham investigation list, one code - title entry per line.
	 */
	private StringBuilder gothamInvestigations() {
		return new StringBuilder("<p><span style=\"font-size: medium;\"><span style=\"text-decoration: underline;\">Gotham:</span></span></p>" + 
	    			"<p>EP - Enigmatic Puzzles<br />" + 
	    			"FF - Falcone&#39;s Finest<br />" + 
	    			"FH - Frozen Heart<br />" + 
	    			"GITM - Ghost in the Machine<br />" + 
	    			"PP - Pernicious Pictures<br />" + 
	    			"PAIC - Power Armor Integration Circuits (Not on the Global Map)<br />" + 
	    			"RCJ - Ritual Canopic Jars<br />" + 
	    			"RBAON - Rose By Any Other Name<br />" + 
	    			"TPOF - The Precipice of Fear<br />" + 
	    			"TTT - Twisting the Titans<br />" + 
	    			"VLLL - Viva la Lucha Libre</p>");
	}

	/**
	 * Fixed Metropolis list in the same format; CA is followed by a non-breaking space before its
	 * dash, which only affects spacing.
	 */
	private StringBuilder metroInvestigations() {
		return new StringBuilder("<p><span style=\"font-size: medium;\"><span style=\"text-decoration: underline;\">Metropolis:" +
			"</span></span></p><p>ATH - Against the HIVE<br />AOM - Amulets of Memory<br />" + 
			"ASG - Azarathian Sin Gems<br />CA&nbsp; - Confiscated Arcanum<br />" + 
			"CSF - Crystalline Soul Fragments<br />GBC - Gorilla Bomb Components<br />" + 
			"GS - Gorillatech Schematics<br />LGD - LexCorp Genome Database<br />" + 
			"LS - Lunar Silver<br />NME - No Man Escapes<br />" + 
			"OOL - Oaths of Light<br />SOTB - Signs of the Beast<br />" + 
			"TAC - The Atlantis Chronicle<br />TDII - The Doctor Is In<br />" + 
			"TTA - Trigon Tainted Artifacts</p>");
	}
}
