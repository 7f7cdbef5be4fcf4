/*
 * Shows band data cards in a list, where each model's item type picks a layout registered in the
 * constructor and convert asks a factory for a renderer for that row. The overridden addItemType
 * records every registered type, so setNewData can drop models whose type has no layout before the
 * base adapter sees them.
 */
package com.caltenex.band.my.home.health.adapter;

import a6.ItemHolderFactory;

import android.content.Context;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltenex.band.my.model.BandDataTypeModel;
import com.caltenex.band.onesmart.R;

import java.util.ArrayList;
import java.util.List;

import y5.ItemRenderer;

public class BandDataAdapter extends BaseMultiItemQuickAdapter<BandDataTypeModel, BaseViewHolder> {

    // 已注册布局的item类型
    private List<Integer> itemTypes = new ArrayList<>();
    /**
     * Handed to the factory for each renderer it builds.
     */
    private Context context;

    public BandDataAdapter(Context context, List<BandDataTypeModel> data) {
        super(data);

        this.context = context;

        // These calls go through the override below, which relies on itemTypes already being set;
        // field initializers have run by the time super(data) returns. Types 17, 19, 22 and 23 all
        // share the 24-hour heart rate layout, so any difference between them comes from the
        // factory's handling of the type.
        addItemType(ItemHolderFactory.TYPE_TODAY_DATE, R.layout.item_today_date);
        addItemType(ItemHolderFactory.TYPE_TODAY_QUOTE, R.layout.item_today_quote);
        addItemType(1, R.layout.item_add_band);
        addItemType(2, R.layout.item_band_step);
        addItemType(3, R.layout.item_band_sleep);
        addItemType(16, R.layout.item_band_active_heart_rate);
        addItemType(4, R.layout.item_band_blood_pressure);
        addItemType(5, R.layout.item_band_blood_oxygen);
        addItemType(6, R.layout.item_band_ecg);
        addItemType(17, R.layout.item_band_24_hours_heart_rate);
        addItemType(18, R.layout.item_band_once_heart_rate);
        addItemType(19, R.layout.item_band_24_hours_heart_rate);
        addItemType(20, R.layout.item_band_timing_temp);
        addItemType(21, R.layout.item_band_once_temp);
        addItemType(22, R.layout.item_band_24_hours_heart_rate);
        addItemType(23, R.layout.item_band_24_hours_heart_rate);
        addItemType(25, R.layout.item_band_timing_stress);
        addItemType(35, R.layout.item_band_physiological_cycle);
        addItemType(34, R.layout.item_band_weight);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, BandDataTypeModel bandDataModel) {
        ItemRenderer itemRenderer = ItemHolderFactory.create(context,
                baseViewHolder, bandDataModel.getItemType());
        // When the factory returns null, the row keeps its inflated layout without being rendered.
        if (itemRenderer != null) {
            itemRenderer.render();
        }
    }

    @Override
    protected void addItemType(int type, @LayoutRes int layoutResId) {
        super.addItemType(type, layoutResId);
        // Duplicates are not checked; a type registered twice is listed twice, which only matters
        // to contains.
        itemTypes.add(type);
    }

    /**
     * setNewData特殊处理：只保留已注册类型的item
     *
     * @param newData 新数据源
     */
    @Override
    public void setNewData(@Nullable List<BandDataTypeModel> newData) {
        // A null newData becomes an empty list instead of being passed up. For example, models of
        // types 2, 7 and 34 keep only 2 and 34, since 7 was never registered.
        List<BandDataTypeModel> bandDataModels = new ArrayList<>();
        if (newData != null) {
            for (BandDataTypeModel bandDataModel : newData) {
                if (itemTypes.contains(bandDataModel.getItemType())) {
                    bandDataModels.add(bandDataModel);
                }
            }
        }

        super.setNewData(bandDataModels);
    }
}
