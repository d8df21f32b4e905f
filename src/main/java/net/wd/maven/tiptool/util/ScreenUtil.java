/*
 * Reads sizes from Resources.getSystem(), so no Context is needed; both values are in pixels.
 */
package net.wd.maven.tiptool.util;

import android.content.res.Resources;

/**
 * The screen's size in pixels.
 */
public class ScreenUtil {

    public static int getScrrenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }
}
