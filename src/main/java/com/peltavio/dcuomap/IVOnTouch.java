/*
 * Touch listener that pans and pinch-zooms an ImageView by rewriting its image matrix. State lives
 * in fields across events: originmatrix snapshots the matrix when a gesture starts, and each move
 * rebuilds alteredmatrix from that snapshot. Offsets are therefore measured from the gesture start
 * rather than added per event.
 */
package com.peltavio.dcuomap;

import android.app.Activity;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

public class IVOnTouch extends Activity implements View.OnTouchListener {

	Matrix alteredmatrix = new Matrix();
	Matrix originmatrix = new Matrix();
	PointF start = new PointF();
	PointF mid = new PointF();
	static final int PAN = 0;
	static final int ZOOM = 1;
	static final int NONE = -1;
	/**
	 * Set to NONE when any finger lifts, so after one of two fingers lifts, the remaining finger
	 * does nothing until a fresh first touch.
	 */
	int MODE = NONE;
	
	float scale = -1;
	float initdist = -1;
	float finaldist = -1;	
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		
		ImageView view = (ImageView)v;
		
		switch(event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			// The first finger down start panning
			originmatrix.set(alteredmatrix);
			
			start.set(event.getX(),event.getY());
			
			MODE = PAN;		
			break;
			
		case MotionEvent.ACTION_POINTER_DOWN:
			// Subsequent finger down start zooming
			
			initdist = pointerDistance(event);
			
			midPoint(mid, event);
			
			originmatrix.set(alteredmatrix);
			
			MODE = ZOOM;
			
			break;
			
		case MotionEvent.ACTION_UP:
			MODE = NONE;
			break;
			
		case MotionEvent.ACTION_POINTER_UP:
			MODE = NONE;
			break;
			
		case MotionEvent.ACTION_MOVE:
			
			if(MODE == PAN) {
				alteredmatrix.set(originmatrix);
				// Example: start at (100, 200) and finger now at (130, 180) give a shift of (30,
				// -20) from the snapshot.
				alteredmatrix.postTranslate(event.getX() - start.x,event.getY() - start.y);
			} else if (MODE == ZOOM){
				
				finaldist = pointerDistance(event);

				alteredmatrix.set(originmatrix);
				// A spread from 100 to 150 pixels gives 1.5, scaled about the midpoint; pinching
				// to 50 gives 0.5.
				scale = finaldist / initdist;
				
				alteredmatrix.postScale(scale, scale, mid.x, mid.y);
			}			
			break;
		}
		
		view.setImageMatrix(alteredmatrix);
		
		return true;
	}

	/**
	 * Reads pointers 0 and 1, so at least two must be down. ZOOM is entered only on a second
	 * pointer and left on any pointer up, which keeps that true.
	 */
	public float pointerDistance(MotionEvent event) {
		float x = event.getX(0) - event.getX(1);
		float y = event.getY(0) - event.getY(1);
		
		return (float) Math.sqrt(x * x + y * y);
	}

	public void midPoint(PointF point, MotionEvent event) {
		point.x = event.getX(0) + event.getX(1);
		point.y = event.getY(0) + event.getY(1);
		point.set(point.x / 2, point.y / 2);
	}
}
