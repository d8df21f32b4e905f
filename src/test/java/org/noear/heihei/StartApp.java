/*
 * Launches the app in Robolectric and saves a PNG of MainActivity's first screen. The order
 * matters: the messages are broadcast, the main looper is idled so PushReceiver stores them, and
 * only then is the activity launched, so its first query lists them. Sizes come from the laid-out
 * decor view, which is drawn with native graphics.
 */
package org.noear.heihei;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import cn.jpush.android.api.JPushInterface;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.noear.heihei.controller.MainActivity;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts the app as Android does, in Robolectric: the manifest's App, then MainActivity as the
 * launcher starts it, and writes its screen to target/main-screen.png. -Dmessages=a,b,c are
 * delivered first, through the receiver, as pushed custom messages.
 * Run: mvn test -Dtest=StartApp [-Dmessages=...]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        // An empty property splits to one empty string, which isEmpty skips; "a,,b" sends two
        // messages.
        for (String msg : System.getProperty("messages", "").split(",")) {
            if (!msg.isEmpty()) {
                Intent push = new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED)
                        .putExtra(JPushInterface.EXTRA_MESSAGE, msg);
                // Sent to the application; PushReceiver gets it only when the main looper runs.
                RuntimeEnvironment.getApplication().sendBroadcast(push);
            }
        }
        // Delivers the queued broadcasts, so the notices are saved before MainActivity queries
        // them.
        ShadowLooper.idleMainLooper();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), MainActivity.class);
        // setup() runs create, start, resume and visible, so the decor view is measured and laid
        // out before it is drawn.
        Activity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();

        View screen = activity.getWindow().getDecorView();
        // The size comes from the laid-out decor view; a zero width or height would make
        // createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        // The class's NATIVE graphics mode makes this draw real pixels into the bitmap.
        screen.draw(new Canvas(bitmap));
        // A relative path, resolved against the working directory; the stream fails to open if
        // target does not exist there.
        File png = new File("target/main-screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality value 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("main screen: " + png.getAbsolutePath());
    }
}
