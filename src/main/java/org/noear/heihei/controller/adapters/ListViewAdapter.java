/*
 * Generic ListView adapter that builds each new row through a CellBase factory and rebinds
 * recycled rows through the CellBase found in the view's tag. bind stores a list without
 * notifying, while setList and addList notify the ListView. A null list counts as zero rows.
 */
package org.noear.heihei.controller.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

import me.noear.exts.Fun0;

import org.noear.heihei.widget.cell.CellBase;

public class ListViewAdapter<T> extends BaseAdapter {

    List<T> _data;
    Fun0<CellBase<T>> _itemCreator;

    public ListViewAdapter(Fun0<CellBase<T>> itemCreator) {
        _itemCreator = itemCreator;
    }

    public BaseAdapter bind(List<T> data) {
        _data = data;
        return this;
    }

    /**
     * Appends into the stored list object itself, so that list must already exist and accept
     * additions; setList keeps the caller's reference rather than a copy.
     */
    public void addList(List<T> data) {
        _data.addAll(data);
        notifyDataSetChanged();
    }

    public void setList(List<T> data) {
        _data = data;
        notifyDataSetChanged();
    }

    public List<T> getList(){
        return _data;
    }

    @Override
    public int getCount() {
        return (_data != null ? _data.size() : 0);
    }

    @Override
    public Object getItem(int position) {
        return _data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return doGetView(position, convertView, parent);
    }

    private View doGetView(int position, View convertView, ViewGroup parent) {
        T item = _data.get(position);

        // A recycled convertView is always a view returned earlier by this method. The else branch
        // expects each cell to have stored itself as its view's tag, which this method does not
        // do.
        if (convertView == null) {
            CellBase<T> temp = _itemCreator.run();
            temp.bind(item, position);
            convertView = temp.view;
        }else{
            ((CellBase<T>)convertView.getTag()).bind(item, position);
        }

        return convertView;
    }
}
