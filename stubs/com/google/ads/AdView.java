/*
 * Stand-in for the ad SDK's AdView, which can't be had here: a plain, empty View that a layout
 * can inflate. It fetches and shows no ad.
 */
package com.google.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

    /**
     * The layout attributes are passed only to View. The SDK's AdView reads ad size and unit from
     * them.
     */
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows no ad, so it takes no room. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(0, 0);
    }

    public void loadAd(AdRequest request) {
    }

    /**
     * Does nothing here. The SDK's destroy releases the view's ad resources.
     */
    public void destroy() {
    }
}
