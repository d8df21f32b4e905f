/*
 * Robolectric tests of the tiptool widgets: the shared loading dialog, toast hints with status
 * icons, the confirm dialogs, the rect tip dialog's placement and view lookup through jQ. Each
 * test inflates the real layouts on a plain Activity and reads views by their ids.
 */
package net.wd.maven.tiptool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.AnimationDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import net.wd.maven.tiptool.controller.jQ;
import net.wd.maven.tiptool.util.HintUtil;
import net.wd.maven.tiptool.util.ScreenUtil;
import net.wd.maven.tiptool.widget.RectTipToast;
import net.wd.maven.tiptool.widget.dialog.HintProgressDialog;
import net.wd.maven.tiptool.widget.dialog.RectTipDialog;
import net.wd.maven.tiptool.widget.dialog.TipDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TiptoolTest {

    /**
     * Created fresh for each test, because JUnit builds a new instance for every test method.
     */
    private final Activity activity = Robolectric.setupActivity(Activity.class);

    /**
     * Reads a TextView's text from any view tree; used on dialog decor views and toast views
     * alike.
     */
    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    @Test
    public void loadingDialogIsSharedAndNotCancelable() {
        // A null activity shows nothing, so no dialog is recorded.
        HintUtil.showLoading(null);
        assertNull(ShadowDialog.getLatestDialog());

        HintUtil.showLoading(activity);
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading instanceof HintProgressDialog);
        assertTrue(loading.isShowing());
        // The loading dialog cannot be dismissed with back or by touching outside it.
        assertFalse(shadowOf(loading).isCancelable());
        assertEquals("正在加载", text(loading.getWindow().getDecorView(), R.id.tvMsg));
        ImageView ivLoading = loading.findViewById(R.id.ivLoading);
        assertTrue(((AnimationDrawable) ivLoading.getDrawable()).isRunning());

        // A second call while the dialog is up reuses the same dialog and keeps the first text, so
        // "other" never appears.
        HintUtil.showLoading(activity, "other");
        assertSame(loading, ShadowDialog.getLatestDialog());
        assertEquals("正在加载", text(loading.getWindow().getDecorView(), R.id.tvMsg));

        // hideLoading dismisses the one shared dialog.
        HintUtil.hideLoading();
        assertFalse(loading.isShowing());
    }

    @Test
    public void hintsShowCentredToastWithIcon() {
        HintUtil.showHint(activity, "ok");
        Toast toast = ShadowToast.getLatestToast();
        assertEquals("ok", text(toast.getView(), R.id.tvTip));
        assertEquals(Gravity.CENTER, toast.getGravity());
        ImageView ivStatus = toast.getView().findViewById(R.id.ivStatus);
        assertEquals(R.mipmap.tt_prompt_success, shadowOf(ivStatus.getDrawable()).getCreatedFromResId());
        // Scales the 200 of a 750-wide design to the screen, rounded: on a 320-pixel screen,
        // 200*320/750 = 85.33, plus 0.5, cast gives 85.
        assertEquals((int) (200 * ScreenUtil.getScrrenWidth() / 750.0 + 0.5),
                toast.getView().findViewById(R.id.llContent).getLayoutParams().width);

        // Reset, so that the null check below sees only the next three calls.
        ShadowToast.reset();
        // The text "null" and empty text show no toast, for error hints and success hints alike.
        HintUtil.showErrorHint(activity, "null");
        HintUtil.showErrorHint(activity, "");
        HintUtil.showHint(activity, "");
        assertNull(ShadowToast.getLatestToast());

        // The overload without a Context still shows a toast, this time with the error icon.
        HintUtil.showErrorHint("bad");
        ivStatus = ShadowToast.getLatestToast().getView().findViewById(R.id.ivStatus);
        assertEquals(R.mipmap.tt_prompt_error, shadowOf(ivStatus.getDrawable()).getCreatedFromResId());

        // RectTipToast uses the same tvTip id as the hint layout.
        RectTipToast.makeText(activity, "rect", Toast.LENGTH_SHORT).show();
        assertEquals("rect", text(ShadowToast.getLatestToast().getView(), R.id.tvTip));
    }

    @Test
    public void tipDialogButtonsDismissThenCallListener() {
        final List<String> calls = new ArrayList<>();
        // One-element array, so the anonymous listener can refer to the dialog that is assigned
        // after it is built.
        final TipDialog[] dialog = new TipDialog[1];
        dialog[0] = new TipDialog(activity, "sure?", R.string.confirm, R.string.cancl, new TipDialog.DialogListener() {
            @Override
            public void onConfrim() {
                calls.add("confirm showing=" + dialog[0].isShowing());
            }

            @Override
            public void onCancl() {
                calls.add("cancl showing=" + dialog[0].isShowing());
            }
        });
        dialog[0].show();
        View root = dialog[0].getWindow().getDecorView();
        assertEquals("sure?", text(root, R.id.tvContent));
        assertEquals(View.VISIBLE, root.findViewById(R.id.llCancl).getVisibility());
        assertFalse(shadowOf(dialog[0]).isCancelable());

        // Each button dismisses the dialog before calling back, so both records read
        // showing=false. The dialog is shown again so the cancel button can be tested.
        root.findViewById(R.id.tvConfirm).performClick();
        dialog[0].show();
        root.findViewById(R.id.tvCancl).performClick();
        assertEquals("[confirm showing=false, cancl showing=false]", calls.toString());

        // With null text and zero string ids, the cancel row is gone, the text is empty and
        // confirm falls back to 确定.
        TipDialog noCancel = new TipDialog(activity, null, 0, 0);
        assertEquals(View.GONE, noCancel.findViewById(R.id.llCancl).getVisibility());
        assertEquals("", text(noCancel.getWindow().getDecorView(), R.id.tvContent));
        assertEquals("确定", text(noCancel.getWindow().getDecorView(), R.id.tvConfirm));
        // setTvContent replaces the text after construction.
        noCancel.setTvContent("changed");
        assertEquals("changed", text(noCancel.getWindow().getDecorView(), R.id.tvContent));
    }

    @Test
    public void rectTipDialogSitsAQuarterDown() {
        RectTipDialog dialog = new RectTipDialog(activity, "rect", R.string.confirm);
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        // TOP gravity with a y offset puts the dialog a quarter of the way down: a 1920-pixel-high
        // screen gives y = 480. Its width is 88% of the screen width.
        assertEquals(Gravity.TOP | Gravity.CENTER_HORIZONTAL, lp.gravity);
        assertTrue(lp.y > 0);
        assertEquals((int) (ScreenUtil.getScreenHeight() * 0.25), lp.y);
        assertEquals((int) (ScreenUtil.getScrrenWidth() * 0.88), lp.width);
        // Built with one button, so there is no cancel row.
        assertEquals(View.GONE, dialog.findViewById(R.id.llCancl).getVisibility());
        dialog.setTvContent("changed");
        assertEquals("changed", text(dialog.getWindow().getDecorView(), R.id.tvContent));
    }

    @Test
    public void jQInflatesAndFinds() {
        // $Create inflates a layout and $ finds a view inside it; the result is assigned to a
        // TextView without a cast.
        View layout = jQ.$Create(activity, R.layout.tt_layout_rect_toast_tip);
        TextView tvTip = jQ.$(layout, R.id.tvTip);
        assertTrue(tvTip != null);
    }
}
