/*
 * Wraps a card type so a multi-type adapter can read it through getItemType; the type is fixed
 * once built.
 */
package com.caltenex.band.my.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * One card of today's data page; the type picks its layout in BandDataAdapter.
 */
public class BandDataTypeModel implements MultiItemEntity {

    private final int itemType;

    public BandDataTypeModel(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
