/*
 * Shows a non-cancelable confirm dialog near the top of the screen, with a message, a confirm
 * button and an optional cancel button. Every constructor passes its arguments to initView, using
 * zero for any string id it omits and null for a missing listener. A zero id keeps the layout's
 * confirm label, or hides the cancel row entirely. Either button dismisses the dialog before
 * notifying the DialogListener. setTvContent replaces the message after construction.
 */
package net.wd.maven.tiptool.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.wd.maven.tiptool.R;
import net.wd.maven.tiptool.controller.jQ;
import net.wd.maven.tiptool.util.ScreenUtil;

/**
 * 矩形dialog
 */
public class RectTipDialog extends Dialog {

    private DialogListener listener;

    /**
     * Assigned in initView during construction and reused later by setTvContent.
     */
    TextView tvContent;

    public RectTipDialog(@NonNull Context context, String content) {
        super(context, R.style.tt_dialog);
        initView(context, content, 0, 0, null);
    }

    public RectTipDialog(@NonNull Context context, String content, DialogListener listener) {
        super(context, R.style.tt_dialog);
        initView(context, content, 0, 0, listener);
    }

    public RectTipDialog(@NonNull Context context, String content, @StringRes int confirm) {
        super(context, R.style.tt_dialog);
        initView(context, content, confirm, 0, null);
    }

    public RectTipDialog(@NonNull Context context, String content, @StringRes int confirm, DialogListener listener) {
        super(context, R.style.tt_dialog);
        initView(context, content, confirm, 0, listener);
    }

    public RectTipDialog(@NonNull Context context, String content, @StringRes int confirm, @StringRes int cancl) {
        super(context, R.style.tt_dialog);
        initView(context, content, confirm, cancl, null);
    }

    public RectTipDialog(@NonNull Context context, String content, @StringRes int confirm, @StringRes int cancl, DialogListener listener) {
        super(context, R.style.tt_dialog);
        initView(context, content, confirm, cancl, listener);
    }

    /**
     * 加载布局控件
     *
     * @param context
     * @param content
     * @param confirmStrId
     * @param canclStrId
     * @param listener
     */
    private void initView(Context context, String content, int confirmStrId, int canclStrId, final DialogListener listener) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View layout = inflater.inflate(R.layout.tt_layout_dialog_tip_rect, null);
        tvContent = jQ.$(layout, R.id.tvContent);
        TextView tvCancl = jQ.$(layout, R.id.tvCancl);
        TextView tvConfirm = jQ.$(layout, R.id.tvConfirm);
        LinearLayout llCancl = jQ.$(layout, R.id.llCancl);

        //设置内容
        if (!TextUtils.isEmpty(content)) {
            tvContent.setText(content);
        } else {
            // Null or empty content clears the message instead of keeping whatever text the layout
            // defines.
            tvContent.setText("");
        }

        // 确定按钮文字
        if (confirmStrId != 0) {
            // Zero means no resource here, so a zero id keeps the confirm label from the layout.
            tvConfirm.setText(confirmStrId);
        }

        // 取消按钮
        if (canclStrId != 0) {
            tvCancl.setText(canclStrId);
        } else {
            // Hiding llCancl rather than only the text removes the whole cancel area. Its click
            // listener below stays attached, but a GONE view receives no clicks.
            llCancl.setVisibility(View.GONE);
        }

        tvCancl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismiss runs before the callback, so the listener sees the dialog already
                // closing. A null listener just closes it.
                RectTipDialog.this.dismiss();
                if (listener != null) {
                    listener.onCancl();
                }
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RectTipDialog.this.dismiss();
                if (listener != null) {
                    listener.onConfrim();
                }
            }
        });

        this.setContentView(layout);
        Window win = this.getWindow();

        // 设置居上
        win.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        WindowManager.LayoutParams lp = win.getAttributes();
        // With top gravity, y is the offset from the top edge. On a 1920-high, 1080-wide screen
        // the offset is 480 and the width is 950 (1080 * 0.88 = 950.4, truncated).
        lp.y = (int) (ScreenUtil.getScreenHeight() * 0.25);
        lp.width = (int) (ScreenUtil.getScrrenWidth() * 0.88);
        win.setAttributes(lp);

        // Back presses and outside touches do not close it; it closes through its buttons or an
        // explicit dismiss call.
        this.setCancelable(false);
    }

    /**
     * 设置tvContent内容
     *
     * @param msg
     */
    public void setTvContent(String msg) {
        try {
            // Concatenating with "" shows a null msg as the text "null" instead of passing null to
            // setText.
            tvContent.setText("" + msg);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * onCancl can only fire when a cancel text id was given, since otherwise its row is hidden.
     */
    public interface DialogListener {
        /**
         * 即确定按钮方法
         */
        void onConfrim();

        /**
         * 即取消按钮方法 如果 隐藏取消按钮，这个按钮也不执行
         */
        void onCancl();
    }
}
