/*
 * Drives the whole app under Robolectric at a 480 by 800 configuration. AppRun launches the main
 * activity and lets the queued work settle. The decor view's texts are then printed, and the view
 * is measured, laid out and drawn into a bitmap that is saved as a PNG. Native graphics mode is
 * what makes the draw produce real pixels.
 */
package com.mirito.nbrb;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.mirito.nbrb.ui.MainActivity;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: runs the app from its launcher to the main screen, prints the texts on the screen and
 * writes a picture of it to target/main-screen.png. Run with `mvn -q test -Dtest=AppStart`.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w480dp-h800dp")
public class AppStart {

    @Test
    public void start() throws Exception {
        MainActivity main = AppRun.launch();
        // Gives the work started by the launch time to fill the screen before its texts are read
        // or drawn.
        AppRun.settle(2000);
        View screen = main.getWindow().getDecorView();
        for (String text : AppRun.texts(screen)) {
            System.out.println(text);
        }
        // Exact specs of the same 480 by 800 size as the bitmap below make the drawn layout cover
        // the bitmap exactly, with nothing clipped or left blank.
        screen.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 480, 800);
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The path is relative to the working directory, so target must already exist. PNG is
        // lossless, so the quality of 100 has no effect.
        try (FileOutputStream out = new FileOutputStream("target/main-screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture of the main screen: target/main-screen.png");
    }
}
