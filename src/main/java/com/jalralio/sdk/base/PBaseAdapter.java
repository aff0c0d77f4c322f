/*
 * Generic list adapter base that keeps a context and a backing list for subclasses. Count, item
 * and id are handled here, so a subclass only has to build each row in getView.
 */
package com.jalralio.sdk.base;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * 列表适配器基类
 */
public abstract class PBaseAdapter<T> extends BaseAdapter {

    protected Context mContext;
    protected List<T> list;

    public PBaseAdapter(Context context, List<T> list) {
        this.mContext = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list reports zero rows instead of throwing.
        return list == null ? 0 : list.size();
    }

    @Override
    public T getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
