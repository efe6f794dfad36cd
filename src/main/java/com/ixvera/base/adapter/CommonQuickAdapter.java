/*
 * Abstract BRVAH adapter fixed to one item layout and a plain BaseViewHolder; subclasses bind the
 * items, and addNewData replaces the whole list for a first page.
 */
package com.ixvera.base.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * 通用列表适配器（BRVAH 3.x）
 */
public abstract class CommonQuickAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {

    public CommonQuickAdapter(int layoutResId) {
        super(layoutResId);
    }

    /**
     * 第一页数据：替换整个列表（后续页由调用方用 addData 追加）
     */
    public void addNewData(List<T> data) {
        setList(data);
    }
}
