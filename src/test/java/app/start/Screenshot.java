/*
 * Starts the activity through Screens, draws its decor view into an ARGB_8888 bitmap the size of
 * the laid-out window, and writes that bitmap as a PNG. NATIVE graphics mode makes Robolectric
 * draw real pixels.
 */
package app.start;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import java.io.FileOutputStream;
import java.io.OutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The start command: starts the app on Robolectric and writes a picture of its window to target/screen.png. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Screenshot {
    @Test
    public void start() throws Exception {
        View window = new Screens().start().activity.getWindow().getDecorView();
        // The width and height are those of the decor view after start() has run setup and idled,
        // so the window has already been laid out.
        Bitmap picture = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(picture));
        try (OutputStream out = new FileOutputStream("target/screen.png")) {
            // PNG is lossless, so Android ignores the quality value of 100.
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
