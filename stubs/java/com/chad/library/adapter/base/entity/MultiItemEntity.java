/*
 * Stand-in for BRVAH 2.x (BaseRecyclerViewAdapterHelper): the item interface of
 * BaseMultiItemQuickAdapter; an item's type picks its layout.
 */
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {

    int getItemType();
}
