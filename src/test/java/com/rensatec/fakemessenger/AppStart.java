/*
 * Starts the launcher activity at a fixed screen configuration and writes a picture of its window
 * to a PNG file. AppHost.start first clears the database instance and installs the content
 * providers. The test asserts nothing about the picture.
 */
package com.rensatec.fakemessenger;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.rensatec.fakemessenger.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The start example (README): starts the launcher activity and saves the screen as target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {
    @Test
    public void start() throws Exception {
        MainActivity activity = AppHost.start().get();
        View screen = activity.getWindow().getDecorView();
        // Native graphics mode makes draw produce real pixels; the bitmap takes the decor view's
        // laid-out width and height.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The target directory must already exist, or FileOutputStream throws
        // FileNotFoundException.
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved the start screen to target/start.png");
    }
}
