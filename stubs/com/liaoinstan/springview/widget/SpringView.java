/*
 * Stand-in for SpringView (no registry serves it): a layout around one scrolling view. A drag
 * down while that view is at its top, or up while it is at its bottom, moves the view along;
 * released past a threshold it shows the header (or footer) and calls onRefresh (or
 * onLoadmore). onFinishFreshAndLoad puts everything back.
 */
package com.liaoinstan.springview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class SpringView extends FrameLayout {

    public enum Type {FOLLOW}

    public interface OnFreshListener {
        void onRefresh();

        void onLoadmore();
    }

    private OnFreshListener listener;
    private View content;
    private View header;
    private View footer;

    private final int touchSlop;
    private final int threshold;
    private float downY;
    // 1 while pulling down, -1 while pulling up, 0 when the content scrolls by itself.
    private int pull;

    public SpringView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        threshold = (int) (60 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        content = getChildAt(0);
    }

    /**
     * The type is ignored in this stub, unlike SpringView, whose setType changes how the header
     * and content move during a pull.
     */
    public void setType(Type type) {
        // FOLLOW, the only type: the content follows the finger.
    }

    public void setListener(OnFreshListener listener) {
        this.listener = listener;
    }

    public void setHeader(View header) {
        this.header = replace(this.header, header, Gravity.TOP);
    }

    public void setFooter(View footer) {
        this.footer = replace(this.footer, footer, Gravity.BOTTOM);
    }

    private View replace(View old, View view, int gravity) {
        removeView(old);
        view.setVisibility(GONE);
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, gravity));
        return view;
    }

    /**
     * In this stub the content snaps back at once, while SpringView scrolls it back with an
     * animation.
     */
    public void onFinishFreshAndLoad() {
        content.setTranslationY(0);
        if (header != null) header.setVisibility(GONE);
        if (footer != null) footer.setVisibility(GONE);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return track(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        track(ev);
        return true;
    }

    private boolean track(MotionEvent ev) {
        float dy = ev.getY() - downY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                pull = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                if (pull == 0) {
                    if (dy > touchSlop && !content.canScrollVertically(-1)) pull = 1;
                    if (dy < -touchSlop && !content.canScrollVertically(1)) pull = -1;
                }
                if (pull != 0) content.setTranslationY(dy / 2);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean pulled = ev.getActionMasked() == MotionEvent.ACTION_UP && pull * dy >= threshold;
                if (pull == 1 && pulled) {
                    show(header);
                    if (listener != null) listener.onRefresh();
                } else if (pull == -1 && pulled) {
                    show(footer);
                    if (listener != null) listener.onLoadmore();
                } else if (pull != 0) {
                    onFinishFreshAndLoad();
                }
                pull = 0;
                break;
        }
        return pull != 0;
    }

    private void show(View view) {
        if (view != null) view.setVisibility(VISIBLE);
    }
}
