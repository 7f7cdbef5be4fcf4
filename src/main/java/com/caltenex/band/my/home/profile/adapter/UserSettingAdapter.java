/*
 * Renders one settings row per model into item_user_setting: the name, an icon loaded by the
 * model's icon object, and a hint line and a content line that appear only when their text is
 * non-empty.
 */
package com.caltenex.band.my.home.profile.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltenex.band.my.model.UserSettingModel;
import com.caltenex.band.onesmart.R;

public class UserSettingAdapter extends BaseQuickAdapter<UserSettingModel, BaseViewHolder> {

    public UserSettingAdapter() {
        super(R.layout.item_user_setting);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserSettingModel item) {
        helper.setText(R.id.tv_setting_name, item.getName());

        ImageView ivIcon = helper.getView(R.id.iv_setting_icon);
        item.getIcon().loadInto(ivIcon);

        String hintText = item.getHintText();
        boolean isHintTextEmpty = TextUtils.isEmpty(hintText);
        // Text is set only when present; an empty hint hides the view instead, so a recycled row
        // may keep stale text but it stays hidden. setGone shows the view when passed true, which
        // here means non-empty.
        if (!isHintTextEmpty) {
            helper.setText(R.id.tv_setting_hint, hintText);
        }
        helper.setGone(R.id.tv_setting_hint, !isHintTextEmpty);

        String description = item.getContent();
        boolean isContentEmpty = TextUtils.isEmpty(description);
        if (!isContentEmpty) {
            helper.setText(R.id.tv_setting_content, description);
        }
        helper.setGone(R.id.tv_setting_content, !isContentEmpty);
    }
}
