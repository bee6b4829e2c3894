/*
 * Renders a view tree into an ARGB bitmap and saves it as a PNG for later inspection.
 */
package com.dalsabex.weather;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Writes what an activity shows to target/screens/NAME.png.
 */
public final class Screens {

    public static void write(Activity activity, String name) {
        write(activity.getWindow().getDecorView(), name);
    }

    public static void write(View root, String name) {
        // Runs pending main-thread work first so layout and drawing reflect the latest state.
        shadowOf(Looper.getMainLooper()).idle();
        // A root with zero width or height makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screens/" + name + ".png");
        // The path is relative to the working directory; mkdirs creates target/screens on first
        // use.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
