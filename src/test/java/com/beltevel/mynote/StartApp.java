/*
 * Loads the activity named by the package manager's launch intent and drives it through
 * Robolectric's full start-up, so the first screen is whatever the manifest really launches. It
 * then reads the toolbar title and the laid-out note rows, and draws the window into a bitmap;
 * native graphics mode gives that drawing real pixels.
 */
package com.beltevel.mynote;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start: launches the manifest's launcher activity under Robolectric, as a user's launch would,
 * prints what its first screen shows and writes the screen to target/start.png. Run on demand
 * (see README); it is not part of the test run and asserts nothing.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Gives null when the manifest declares no launcher activity, and the next line then
        // throws a NullPointerException.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The cast is unchecked, which is why the method suppresses the warning; a class that is
        // not an Activity fails only when Robolectric tries to build it.
        Class<? extends Activity> launcher =
                (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        // setup() runs create, start, post-create, resume and visible in turn, so the list is laid
        // out before it is read.
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();

        System.out.println("Toolbar: " + activity.getActionBar().getTitle());
        ListView list = activity.findViewById(R.id.notelist);
        if (list.getCount() == 0) {
            System.out.println("List: " + ((TextView) activity.findViewById(R.id.textview_empty_note)).getText());
        }
        // Only laid-out rows are children, so notes below the visible area are not printed, while
        // getCount above counts all of them.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            System.out.println("Row " + i + ": " + text(row, R.id.tvTheme) + " | " + text(row, R.id.tvDate) + " "
                    + text(row, R.id.tvTime) + " | " + text(row, R.id.tvNote));
        }

        View screen = activity.getWindow().getDecorView();
        // The size comes from the laid-out decor view; a zero width or height makes createBitmap
        // throw.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and opening the stream fails if the
        // target folder does not exist.
        File png = new File("target/start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen: " + png.getAbsolutePath());
    }

    /**
     * A row without the id gives null, and the cast text read then throws.
     */
    private static CharSequence text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText();
    }
}
