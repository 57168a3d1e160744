/*
 * Runs as a JUnit test so the Robolectric runner supplies the Android classes and resources. It
 * uses the same launcher lookup as StartScreenTest.launch. print walks the view tree depth first.
 */
package com.peltavio.dcuomap;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app (mvn -B -q test -Dtest=Start): launches the manifest's launcher activity under
 * Robolectric, prints what its screen holds and draws the screen into target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        Activity activity = StartScreenTest.launch();
        System.out.println(activity.getClass().getName() + ": " + activity.getTitle());
        // android.R.id.content is the frame holding the activity's own layout, so the window
        // decoration is left out of the printout.
        print(activity.findViewById(android.R.id.content), "  ");

        View screen = activity.getWindow().getDecorView();
        // createBitmap throws if either size is 0, so the decor view must already be laid out by
        // setup. NATIVE graphics mode makes the drawing produce real pixels.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and the target folder must already exist,
        // because FileOutputStream does not create it.
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen drawn into target/start.png");
    }

    private static void print(View view, String indent) {
        // Only TextView and its subclasses, such as Button, show their text. Other views print
        // just their class name.
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + text);
        if (view instanceof ViewGroup) {
            // Each level down adds two spaces of indent.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
