/*
 * Runs MainActivityStone in a Robolectric test with native graphics, so drawing a view yields real
 * pixels. The test sets up the activity, drains the main looper, renders the decor view into a
 * bitmap saved as PNG, then walks the same view tree with printTexts.
 */
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talriren.lovestonewallpaper.stoneshdwallpapers.stone.wallpaper.activity.MainActivityStone;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as its host would: launches MainActivityStone under Robolectric, writes the
 * screen to target/start.png and prints the texts it shows.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        try (ActivityController<MainActivityStone> controller = Robolectric.buildActivity(MainActivityStone.class).setup()) {
            // Runs tasks posted during setup so the views are laid out before drawing; a zero
            // width or height would make createBitmap throw.
            shadowOf(Looper.getMainLooper()).idle();
            View screen = controller.get().getWindow().getDecorView();
            Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
            screen.draw(new Canvas(bitmap));
            // The target directory must already exist, or opening the stream throws
            // FileNotFoundException.
            try (FileOutputStream out = new FileOutputStream("target/start.png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screen written to target/start.png; it shows:");
            printTexts(screen);
        }
    }

    private static void printTexts(View view) {
        // A hidden or gone view skips its whole subtree; buttons are TextViews, so their labels
        // print too.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
