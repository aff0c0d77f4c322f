package com.dx.lyj;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

/**
 * The start command (README): boots MainActivity against the platform stand-in, waits for the
 * first sign-in screen and saves a picture of it as target/start.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart extends AppHarness {

    @Test
    public void start() throws Exception {
        // Sends Robolectric's log to the console so the start can be followed.
        ShadowLog.stream = System.out;
        Dialog first = startApp("p_register_mobile_et");
        View root = first.getWindow().getDecorView();
        // createBitmap throws on a zero width or height, so the dialog must be laid out by now.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The target directory must already exist; the picture is overwritten on each run.
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("first sign-in screen shown; picture saved as target/start.png");
    }
}
