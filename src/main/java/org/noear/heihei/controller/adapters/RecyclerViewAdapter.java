/*
 * RecyclerView adapter that takes each ViewHolder from a cell factory given the parent, copies the
 * adapter's click and long-click listeners into it, and binds data items to the holder's cell. The
 * list methods change or replace _data and call notifyDataSetChanged; bind only stores the list.
 * When isInverted is true, items are shown in reverse order while the list itself is left
 * unchanged.
 */
package org.noear.heihei.controller.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.List;

import me.noear.exts.Fun1;

import org.noear.heihei.widget.cell.CellBase;

public class RecyclerViewAdapter<T> extends RecyclerView.Adapter<ViewHolder> {

    protected List<T> _data;
    protected Fun1<CellBase<T>, ViewGroup> _itemCreator;

    /**
     * With 5 items and isInverted true, position 0 binds index 4 and position 4 binds index 0.
     */
    public boolean isInverted = false;

    public RecyclerViewAdapter(Fun1<CellBase<T>, ViewGroup> itemCreator) {
        _itemCreator = itemCreator;
    }

    public RecyclerViewAdapter<T> bind(List<T> data) {
        this._data = data;
        return this;
    }

    public void clear(){
        _data.clear();
        this.notifyDataSetChanged();
    }

    public void addList(List<T> data) {
        this._data.addAll(data);
        this.notifyDataSetChanged();
    }

    public  void addItem(int index,T item){
        _data.add(index,item);
        this.notifyDataSetChanged();
    }

    public void setList(List<T> data) {
        _data = data;
        this.notifyDataSetChanged();
    }

    /**
     * Removes the first equal element. Any exception is printed and swallowed, and in that case no
     * change is notified.
     */
    public void removeItem(T item) {
        try {
            _data.remove(item);
            this.notifyDataSetChanged();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    //item点击事件
    public ViewHolder.ItemClickListener onItemClickListener;
    //item长按事件
    public ViewHolder.ItemClickListener onItemLongClickListener;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The listeners are copied when the holder is created, so assigning them later does not
        // reach holders that already exist.
        ViewHolder temp = _itemCreator.run(parent).holder;
        temp.onClickListener = onItemClickListener;
        temp.onLongClickListener = onItemLongClickListener;
        if (temp.onClickListener != null) {
            // The position is read when the click happens, so it follows moves; RecyclerView
            // reports NO_POSITION (-1) for a holder no longer in the data.
            temp.itemView.setOnClickListener(v -> temp.onClickListener.onClick(v, temp.getAdapterPosition()));
        }
        if (temp.onLongClickListener != null) {
            temp.itemView.setOnLongClickListener(v -> {
                temp.onLongClickListener.onClick(v, temp.getAdapterPosition());
                // Returning true marks the long press as handled, so Android does not also deliver
                // a click for it.
                return true;
            });
        }

        return temp;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The raw holder drops the generic check, so the cell's type must fit T.
        if(isInverted){
            holder.cell.bind(_data.get(_data.size() - 1 - position), position);
        }else{
            holder.cell.bind(_data.get(position), position);
        }
    }

    @Override
    public int getItemCount() {
        return _data != null ? _data.size() : 0;
    }
}
