package org.noear.heihei.controller.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.noear.heihei.widget.cell.CellBase;

/**
 * RecyclerView holder that pairs an item view with the CellBase that binds data into it. It adds a
 * casting view lookup and two click callbacks, which RecyclerViewAdapter fills in when it creates
 * the holder.
 */
public class ViewHolder<D> extends RecyclerView.ViewHolder {
    public static int postion=0;

    public final CellBase<D> cell;

    public ViewHolder(View itemView, CellBase<D> cell) {
        super(itemView);
        this.cell = cell;
    }

    /**
     * Unchecked cast, so the caller's variable type must match the view's real class.
     */
    public <T> T $(int viewID){
        return (T)itemView.findViewById(viewID);
    }

    //itemView点击事件
    public ItemClickListener onClickListener;

    /**
     * position is the holder's adapter position when the event fires.
     */
    public interface ItemClickListener{
        void onClick(View view, int position);
    }

    //itemView长按事件
    public ItemClickListener onLongClickListener;
}
