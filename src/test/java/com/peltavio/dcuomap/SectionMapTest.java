/*
 * Tests the eight section map screens. Each must show its drawable in an ImageView set to MATRIX
 * scale type. The touch handling is then driven with hand-built MotionEvents on the Gotham top
 * map, reached through the tab screen's map intent. touch builds a one- or two-pointer event from
 * x, y pairs. The pan, pinch and lift steps share one view, and each step's expected matrix builds
 * on the last, so their order matters.
 */
package com.peltavio.dcuomap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Matrix;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.peltavio.dcuomap.gotham.DCUOGothamBottom;
import com.peltavio.dcuomap.gotham.DCUOGothamLeft;
import com.peltavio.dcuomap.gotham.DCUOGothamMiddle;
import com.peltavio.dcuomap.gotham.DCUOGothamTop;
import com.peltavio.dcuomap.metropolis.DCUOMetroBottom;
import com.peltavio.dcuomap.metropolis.DCUOMetroLeft;
import com.peltavio.dcuomap.metropolis.DCUOMetroMiddle;
import com.peltavio.dcuomap.metropolis.DCUOMetroRight;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SectionMapTest {

    /**
     * Shared by every event, so pointer index i always carries the same id across DOWN,
     * POINTER_DOWN and MOVE. The handler can then match the fingers from one event to the next.
     */
    private static final MotionEvent.PointerProperties[] IDS = {new MotionEvent.PointerProperties(),
            new MotionEvent.PointerProperties()};

    static {
        // Both entries start with id 0. Giving the second id 1 keeps the two fingers distinct.
        IDS[1].id = 1;
    }

    /** A touch event with one pointer for each x, y pair given. */
    private static MotionEvent touch(int action, float... xy) {
        // Integer division drops an odd trailing coordinate.
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[xy.length / 2];
        for (int i = 0; i < coords.length; i++) {
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        // Zero times, meta and button state, unit x and y precision, and zero device, edge flags,
        // source and flags. Only the first coords.length entries of IDS are used.
        return MotionEvent.obtain(0, 0, action, coords.length, IDS, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    @Test
    public void eachSectionScreenShowsItsMapInMatrixMode() {
        Class<?>[] screens = {DCUOGothamTop.class, DCUOGothamBottom.class, DCUOGothamLeft.class,
                DCUOGothamMiddle.class, DCUOMetroBottom.class, DCUOMetroLeft.class, DCUOMetroMiddle.class,
                DCUOMetroRight.class};
        // views[i] is the image view id inside screens[i]. The two arrays must stay in the same
        // order.
        int[] views = {R.id.imageview_top, R.id.imageview_bottom, R.id.imageview_left, R.id.imageview_middle,
                R.id.imageview_mbottom, R.id.imageview_mleft, R.id.imageview_mmiddle, R.id.imageview_mright};
        for (int i = 0; i < screens.length; i++) {
            Activity screen = Robolectric.buildActivity(screens[i].asSubclass(Activity.class)).setup().get();
            ImageView map = (ImageView) screen.findViewById(views[i]);
            assertNotNull(screens[i].getSimpleName(), map.getDrawable());
            // MATRIX makes the view draw with the matrix the touch handler sets. Other scale types
            // would recompute it.
            assertEquals(ImageView.ScaleType.MATRIX, map.getScaleType());
        }
    }

    @Test
    public void mapFromTabScreenPansPinchZoomsAndStopsWhenAFingerLifts() throws Exception {
        Intent tabs = CityScreensTest.sectionIntent(R.id.button_gotham, R.id.button_top);
        Intent mapTab = shadowOf(CityScreensTest.tabs(tabs).getSpecByTag("map")).getContentAsIntent();
        ImageView map = (ImageView) Robolectric.buildActivity(DCUOGothamTop.class, mapTab).setup().get()
                .findViewById(R.id.imageview_top);

        map.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 10, 10));
        map.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 40, 30));
        map.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 40, 30));
        Matrix expected = new Matrix();
        // A drag from (10, 10) to (40, 30) moves the image by (30, 20). ACTION_UP does not undo
        // the move.
        expected.setTranslate(30, 20);
        assertEquals(expected, map.getImageMatrix());

        map.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 100, 100));
        // The pointer index 1 is packed into the action bits. The second finger starts at (200,
        // 100), 100 px from the first.
        map.dispatchTouchEvent(touch(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT),
                100, 100, 200, 100));
        map.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 100, 100, 250, 100));
        // The spread grows from 100 to 150 px, which gives a scale of 1.5. The pivot (150, 100) is
        // the midpoint of the fingers at pinch start, not the current midpoint.
        expected.postScale(1.5f, 1.5f, 150, 100);
        assertEquals(expected, map.getImageMatrix());

        // After the second finger lifts, a move of the remaining finger neither pans nor zooms, so
        // the matrix stays as it was after the pinch.
        map.dispatchTouchEvent(touch(MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT),
                100, 100, 250, 100));
        map.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 300, 300));
        assertEquals(expected, map.getImageMatrix());
    }
}
