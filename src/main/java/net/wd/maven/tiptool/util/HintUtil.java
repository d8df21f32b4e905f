/*
 * Shows one shared blocking loading dialog and short toasts with a success or error icon. The
 * loading dialog lives in a single static field, so showLoading and hideLoading act on the same
 * instance whichever screen calls them. Those methods are synchronized on the class, so a show and
 * a hide never run at the same time. The hint methods silently drop the message when the context
 * or text is missing, and every hint goes through TipToast.
 */
package net.wd.maven.tiptool.util;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import net.wd.maven.tiptool.App;
import net.wd.maven.tiptool.R;
import net.wd.maven.tiptool.widget.TipToast;
import net.wd.maven.tiptool.widget.dialog.HintProgressDialog;

public class HintUtil {

    /**
     * 等待对话框 控件
     */
    private static HintProgressDialog loading;

    public synchronized static void showLoading(Context context) {
        showLoading(context, "正在加载");
    }

    public synchronized static void showLoading(Context context, String msg) {
        showLoading(context, msg, R.drawable.tt_anim_wait_load);
    }

    public synchronized static void showLoading(Context context, String msg, int animDrawable) {
        try {
            if (context == null) return;

            // A new dialog is built only when none is held or the held one is not showing.
            // Repeated calls while it is visible keep the first message, and a dismissed instance
            // is replaced rather than reused.
            if (loading == null || !loading.isShowing()) {
                loading = new HintProgressDialog(context, msg, animDrawable);
                loading.setCancelable(false);
                loading.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public synchronized static void hideLoading() {
        try {
            if (loading != null && loading.isShowing()) {
                loading.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void showHint(Context context, String msg) {
        showSuccessHint(context, msg);
    }

    public static void showHint(String msg) {
        // Falls back to App.getContext() for callers that have no context at hand.
        showSuccessHint(App.getContext(), msg);
    }

    public static void showSuccessHint(Context context, String tip) {
        if (context != null && !TextUtils.isEmpty(tip)) {
            TipToast.makeText(context, tip, Toast.LENGTH_SHORT, TipToast.STATUS_SUCCESS).show();
        }
    }

    public static void showErrorHint(Context context, String tip) {
        // Besides null and empty text, this overload also drops a tip that is exactly the text
        // "null".
        if (context != null && !TextUtils.isEmpty(tip) && !tip.equals("null")) {
            TipToast.makeText(context, tip, Toast.LENGTH_SHORT, TipToast.STATUS_ERROR).show();
        }
    }

    public static void showErrorHint(String tip) {
        if (App.getContext() != null && !TextUtils.isEmpty(tip)) {
            TipToast.makeText(App.getContext(), tip, Toast.LENGTH_SHORT, TipToast.STATUS_ERROR).show();
        }
    }
}
