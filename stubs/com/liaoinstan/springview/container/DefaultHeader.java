/*
 * Stand-in for SpringView's pull-down header (no registry serves SpringView): a word shown
 * while a refresh runs.
 */
package com.liaoinstan.springview.container;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Fixed text here; SpringView's header also shows an arrow.
 */
public class DefaultHeader extends TextView {

    public DefaultHeader(Context context) {
        this(context, "正在刷新");
    }

    DefaultHeader(Context context, String word) {
        super(context);
        setText(word);
        setGravity(Gravity.CENTER);
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        setPadding(0, padding, 0, padding);
    }
}
