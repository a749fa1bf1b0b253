// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library.adapter.base), which no registry serves: only the members this app calls.
package com.chad.library.adapter.base.entity;

/**
 * An item of a BaseMultiItemQuickAdapter. Its type picks the row layout registered with addItemType.
 */
public interface MultiItemEntity {
    int getItemType();
}
