/*
 * Builds a centered toast from a custom rectangle layout whose text width is scaled to the screen
 * width. makeText creates it and show displays it; any exception thrown while showing is only
 * printed.
 */
package net.wd.maven.tiptool.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import net.wd.maven.tiptool.R;
import net.wd.maven.tiptool.util.ScreenUtil;

/**
 * 矩形背景toast
 */
public class RectTipToast {

    private Toast mToast;

    private RectTipToast(Context context, CharSequence text, int duration) {
        View v = LayoutInflater.from(context).inflate(R.layout.tt_layout_rect_toast_tip, null);
        TextView tvTip = v.findViewById(R.id.tvTip);

        tvTip.setText(text);

        // 设置宽度大小：原图大小*设备分辨率宽度/设计图宽度
        double scale = ScreenUtil.getScrrenWidth() / 750.0;
        // With a screen width of 1080, scale is 1.44 and the text width is (int)(576 + 0.5) = 576.
        // The + 0.5 rounds to the nearest value instead of truncating.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams((int) (400 * scale + 0.5), LinearLayout.LayoutParams.WRAP_CONTENT);
        tvTip.setLayoutParams(lp);

        mToast = new Toast(context);
        mToast.setDuration(duration);
        mToast.setView(v);
        // Centered with zero offsets by default; callers can call setGravity afterwards to move
        // it.
        setGravity(Gravity.CENTER, 0, 0);
    }

    public static RectTipToast makeText(Context context, CharSequence text, int duration) {
        return new RectTipToast(context, text, duration);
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
