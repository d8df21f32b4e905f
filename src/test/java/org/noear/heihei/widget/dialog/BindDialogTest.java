/*
 * Checks how BindDialog handles a failed alias result: the dialog stays open and the failure tip
 * shows.
 */
package org.noear.heihei.widget.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.noear.heihei.R;
import org.noear.heihei.controller.MainActivity;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BindDialogTest {

    @Test
    public void failedAliasShowsTheErrorAndKeepsTheDialogOpen() {
        BindDialog dialog = new BindDialog(Robolectric.setupActivity(MainActivity.class));
        dialog.show();

        // The result callback is called directly with code 6002, because the stub only ever
        // answers 0.
        dialog.onAliasSet(6002, "alice", null);
        assertTrue(dialog.isShowing());
        TextView tip = ShadowToast.getLatestToast().getView().findViewById(R.id.tvTip);
        assertEquals("设置失败", tip.getText().toString());
    }
}
