/*
 * Builds a centered toast that shows a status icon and text inside a square box sized from the
 * screen width. makeText passes a status that selects the error or success icon. show displays the
 * toast and only prints any exception it throws.
 */
package net.wd.maven.tiptool.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import net.wd.maven.tiptool.R;
import net.wd.maven.tiptool.util.ScreenUtil;

public class TipToast {
    /**
     * Status codes for makeText; any other value sets no image on ivStatus.
     */
    public static final int STATUS_ERROR = 0;
    public static final int STATUS_SUCCESS = 1;

    private Toast mToast;

    private TipToast(Context context, CharSequence text, int duration, int status) {
        View v = LayoutInflater.from(context).inflate(R.layout.tt_layout_toast_tip, null);
        TextView tvTip = v.findViewById(R.id.tvTip);
        ImageView ivStatus = v.findViewById(R.id.ivStatus);
        LinearLayout llContent = v.findViewById(R.id.llContent);

        tvTip.setText(text);
        if (status == STATUS_ERROR) {
            ivStatus.setImageResource(R.mipmap.tt_prompt_error);
        } else if (status == STATUS_SUCCESS) {
            ivStatus.setImageResource(R.mipmap.tt_prompt_success);
        }
        // 设置宽度大小：原图大小*设备分辨率宽度/设计图宽度
        double scale = ScreenUtil.getScrrenWidth() / 750.0;
        // The square's side is computed once and used for both width and height. With a screen
        // width of 720, scale is 0.96 and 200 * 0.96 + 0.5 = 192.5, which truncates to 192.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams((int) (200 * scale + 0.5), (int) (200 * scale + 0.5));
        llContent.setLayoutParams(lp);

        mToast = new Toast(context);
        mToast.setDuration(duration);
        mToast.setView(v);
        // Gravity is applied only after mToast exists, because setGravity does nothing while it is
        // null.
        setGravity(Gravity.CENTER, 0, 0);
    }

    public static TipToast makeText(Context context, CharSequence text, int duration, int status) {
        return new TipToast(context, text, duration, status);
    }

    public void show() {
        try {
            if (mToast != null) {
                mToast.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setGravity(int gravity, int xOffset, int yOffset) {
        if (mToast != null) {
            mToast.setGravity(gravity, xOffset, yOffset);
        }
    }
}
