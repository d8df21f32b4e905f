/*
 * Base activity that gives subclasses a casting view lookup and a Tip helper, which passes an
 * error hint through CallUtil.mainCall instead of showing it directly.
 */
package org.noear.heihei.controller;

import android.app.Activity;

import net.wd.maven.tiptool.util.HintUtil;

import org.noear.heihei.utils.CallUtil;
import org.noear.heihei.utils.ext.Act0;

public class ActivityBase extends Activity{

    /**
     * Unchecked cast: the caller's variable type picks T, and a mismatched view type fails with
     * ClassCastException at that assignment.
     */
    public <T> T $(int viewID) {
        return (T) findViewById(viewID);
    }

    protected void Tip(final String msg) {
        CallUtil.mainCall(new Act0() {
            @Override
            public void run() {
                // Concatenating with "" turns a null msg into the text "null" rather than passing
                // null on.
                HintUtil.showErrorHint(ActivityBase.this, "" + msg);
            }
        });
    }
}
