/*
 * Binds each RecentRecordBean to an item_recent_class row: a Chinese or English title chosen by
 * locale, a duration followed by a unit string, and a cover image loaded through Picasso.
 */
package com.dravelio.classes.recent;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravelio.classes.R;
import com.dravelio.classes.recent.model.RecentRecordBean;
import com.squareup.picasso.Picasso;

import ka.LocaleUtils;

public class RecentClassesAdapter extends BaseQuickAdapter<RecentRecordBean, BaseViewHolder>
{
    public RecentClassesAdapter()
    {
        super(R.layout.item_recent_class);
    }
    @Override
    protected void convert(@NonNull BaseViewHolder holder, RecentRecordBean item)
    {
        // Only the exact tag "zh-CN" selects the Chinese title; tags such as "zh-TW" or "en-US"
        // fall through to the English one.
        if (LocaleUtils.getLanguageTag().equals("zh-CN"))
        {
            holder.setText(R.id.tv_title, item.getCnTitle());
        }
        else
        {
            holder.setText(R.id.tv_title, item.getEnTitle());
        }

        holder.setText(R.id.tv_duration, item.getClassDuration() + " " +
          mContext.getString(R.string.meditation_class_duration_unit));

        // The placeholder drawable is shown until Picasso finishes loading the cover.
        Picasso.get().load(item.getThumbUrl()).placeholder(R.drawable.shape_net_img_placeholder)
          .into((ImageView) holder.getView(R.id.iv_cover));
    }
}
