/*
 * Stand-in for SpringView's pull-up footer (no registry serves SpringView): a word shown while
 * more is loaded.
 */
package com.liaoinstan.springview.container;

import android.content.Context;

public class DefaultFooter extends DefaultHeader {

    public DefaultFooter(Context context) {
        super(context, "正在加载");
    }
}
