/*
 * Generic helpers that cast the result of a child-view lookup or a layout inflation to whatever
 * type the caller assigns it to.
 */
package net.wd.maven.tiptool.controller;

import android.content.Context;
import android.support.annotation.IdRes;
import android.support.annotation.LayoutRes;
import android.view.LayoutInflater;
import android.view.View;

public final class jQ {

    @SuppressWarnings("unchecked")
    public static <T> T $(View parent, @IdRes int viewID) {
        // The cast is unchecked, so a mismatched target type only fails with ClassCastException at
        // the caller's assignment.
        return (T) parent.findViewById(viewID);
    }

    /**
     * 由Context对象直接加载布局，得到布局的根View。
     * 在Activity中findViewById等方法会比此方法方便得多，如果有更好的方式，请尽管使用。
     *
     * @param context  例如 jQ.$Create(this, R.layout.activity_main);
     * @param viewID   R.layout.activity_main
     * @param <T>      View类型
     */
    @SuppressWarnings("unchecked")
    public static <T> T $Create(Context context, @LayoutRes int viewID) {
        // Inflating with a null root returns the layout's own root view, not attached to any
        // parent.
        return (T) LayoutInflater.from(context).inflate(viewID, null);
    }
}
