/*
 * Starts the local translation server, then takes MainActivity through its full setup under
 * Robolectric with native graphics so real drawing happens. It drains the main looper and renders
 * the laid-out window into a bitmap written as PNG. The server must come first because its address
 * is read from the app's translate_url string.
 */
package com.norbelor.translate.sindhi;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * Starts the app as its host does: the translation stand-in, then the launcher screen, and saves
 * a picture of that screen as target/main-screen.png. Run it with: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        TranslationServer.start(RuntimeEnvironment.getApplication().getString(R.string.translate_url));
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        // Runs whatever was posted to the main looper during setup, so delayed work such as posted
        // answers has taken effect before the screen is drawn.
        shadowOf(Looper.getMainLooper()).idle();

        View screen = main.getWindow().getDecorView();
        // The decor view has its laid-out size by now; a zero width or height would make
        // createBitmap throw.
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        // The path is relative to the working directory, so the test must run from the project
        // root, where target exists.
        try (OutputStream out = new FileOutputStream("target/main-screen.png")) {
            // PNG is lossless, so the quality argument of 100 has no effect on the output.
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
