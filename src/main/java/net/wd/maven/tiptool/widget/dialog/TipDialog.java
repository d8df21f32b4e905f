/*
 * Shows a centered, non-cancelable prompt dialog with a message, a confirm button and an optional
 * cancel button. Each constructor hands its arguments to initView, using zero for any omitted
 * string id and null for a missing listener. A click dismisses the dialog, then calls the matching
 * DialogListener method when one was given. setTvContent can change the message after
 * construction.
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
 * 对话框 - 常规提示
 */
public class TipDialog extends Dialog {

    private DialogListener listener;

    /**
     * Kept as a field, unlike the buttons, because setTvContent needs it after initView returns.
     */
    TextView tvContent;

    public TipDialog(@NonNull Context context, String content) {
        super(context, R.style.tt_dialog);
        initView(context, content, 0, 0, null);
    }

    public TipDialog(@NonNull Context context, String content, DialogListener listener) {
        super(context, R.style.tt_dialog);
        initView(context, content, 0, 0, listener);
    }

    public TipDialog(@NonNull Context context, String content, @StringRes int confirm) {
        super(context, R.style.tt_dialog);
        initView(context, content, confirm, 0, null);
    }

    public TipDialog(@NonNull Context context, String content, @StringRes int confirm, DialogListener listener) {
        super(context, R.style.tt_dialog);
        initView(context, content, confirm, 0, listener);
    }

    public TipDialog(@NonNull Context context, String content, @StringRes int confirm, @StringRes int cancl) {
        super(context, R.style.tt_dialog);
        initView(context, content, confirm, cancl, null);
    }

    public TipDialog(@NonNull Context context, String content, @StringRes int confirm, @StringRes int cancl, DialogListener listener) {
        super(context, R.style.tt_dialog);
        initView(context, content, confirm, cancl, listener);
    }

    /**
     * 加载布局控件
     *
     * @param context
     * @param content      内容
     * @param confirmStrId confirm按钮文字
     * @param canclStrId   cancl按钮文字
     * @param listener     按钮响应事件
     */
    private void initView(Context context, String content, int confirmStrId, int canclStrId, final DialogListener listener) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View layout = inflater.inflate(R.layout.tt_layout_dialog_tip, null);
        tvContent = jQ.$(layout, R.id.tvContent);
        TextView tvCancl = jQ.$(layout, R.id.tvCancl);
        TextView tvConfirm = jQ.$(layout, R.id.tvConfirm);
        LinearLayout llCancl = jQ.$(layout, R.id.llCancl);

        //设置内容
        if (!TextUtils.isEmpty(content)) {
            tvContent.setText(content);
        } else {
            // Empty or null content yields an empty message.
            tvContent.setText("");
        }

        // 确定按钮文字
        if (confirmStrId != 0) {
            // A zero id leaves the confirm text that the layout provides.
            tvConfirm.setText(confirmStrId);
        }

        // 取消按钮
        if (canclStrId != 0) {
            tvCancl.setText(canclStrId);
        } else {
            // Without a cancel id the whole llCancl row is set GONE, so only the confirm button
            // can be clicked.
            llCancl.setVisibility(View.GONE);
        }

        tvCancl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TipDialog.this.dismiss();
                if (listener != null) {
                    listener.onCancl();
                }
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses before notifying, so the listener runs with the dialog already
                // closing, and a null listener simply closes it.
                TipDialog.this.dismiss();
                if (listener != null) {
                    listener.onConfrim();
                }
            }
        });

        this.setContentView(layout);
        Window win = this.getWindow();

        // 设置居中
        win.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = win.getAttributes();
        // Width is 75% of the screen width, truncated: 1080 gives 810 and 1440 gives 1080. The
        // height keeps whatever the window attributes already held.
        lp.width = (int) (ScreenUtil.getScrrenWidth() * 0.75);
        win.setAttributes(lp);

        // Not cancelable by back press or outside touch; closing needs a button or a dismiss call.
        this.setCancelable(false);
    }

    /**
     * 对话框的监听事件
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

    /**
     * 设置tvContent内容
     *
     * @param msg
     */
    public void setTvContent(String msg) {
        try {
            // A null msg shows as the text "null" because of the string concatenation; the catch
            // only prints errors.
            tvContent.setText("" + msg);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
