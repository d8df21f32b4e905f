/*
 * Inflates a layout into a list cell and links the two both ways: the view's tag holds the cell,
 * and the cell listens to the view's layout changes, which this base class ignores. A ViewHolder
 * is built around the view only when asked for. Subclasses that override bind should call super so
 * that any onBind callback still runs.
 */
package org.noear.heihei.widget.cell;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import me.noear.exts.Act2;

import org.noear.heihei.controller.adapters.ViewHolder;

public abstract class CellBase<D> implements View.OnLayoutChangeListener {
    public final View view;

    public final Context context;

    public final ViewHolder<D> holder;

    public CellBase(Context context, int cellViewID) {
        this(context, cellViewID, false);
    }

    public CellBase(Context context, int cellViewID, boolean isUseHolder) {
        this(context, cellViewID, isUseHolder, null);
    }

    public CellBase(Context context, int cellViewID, boolean isUseHolder, ViewGroup viewGroup) {
        // With attach set to false, viewGroup only supplies layout params and the view is not
        // added to it.
        view = LayoutInflater.from(context).inflate(cellViewID, viewGroup,false);
        view.setTag(this);
        view.addOnLayoutChangeListener(this);

        this.context = context;

        if (isUseHolder) {
            holder = new ViewHolder<D>(view, this);
        } else {
            holder = null;
        }
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {

    }

    /**
     * The cast is unchecked, so a wrong type argument only fails where the result is used.
     */
    public <T> T $(int viewID){
        return (T)view.findViewById(viewID);
    }

    public void bind(D item, int index) {
        if (onBind != null) {
            onBind.run(item, index);
        }
    }


    public Act2<D, Integer> onBind;

    public String tagS;
    public int tagI;
    public Object tagO;

    public int cellTag;
    public CellBase<D> cellbef;
    public CellBase<D> cellAft;
}
