/*
 * Posts a callback to the main looper's queue; even when called on the main thread, it runs after
 * the current message rather than inline.
 */
package org.noear.heihei.utils;

import android.os.Handler;
import android.os.Looper;

import org.noear.heihei.utils.ext.Act0;

public class CallUtil {

    /**
     * Runs fun on the main thread, later, from whichever thread calls it.
     */
    public static void mainCall(final Act0 fun) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                fun.run();
            }
        });
    }
}
