/*
 * Builds a waiting dialog in the tt_dialog style: it sets the layout, writes the message and
 * starts the loading image's frame animation in the constructor, before the dialog is shown.
 */
package net.wd.maven.tiptool.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import net.wd.maven.tiptool.R;

/**
 * 等待对话框：消息文字加上运行中的帧动画
 */
public class HintProgressDialog extends Dialog {

    public HintProgressDialog(Context context, String msg, int animDrawable) {
        super(context, R.style.tt_dialog);
        setContentView(R.layout.tt_layout_hint_progress);

        TextView tvMsg = findViewById(R.id.tvMsg);
        tvMsg.setText(msg);

        ImageView ivLoading = findViewById(R.id.ivLoading);
        // animDrawable must be an animation-list resource, because the cast on the next line
        // throws ClassCastException for any other drawable.
        ivLoading.setImageResource(animDrawable);
        ((AnimationDrawable) ivLoading.getDrawable()).start();
    }
}
