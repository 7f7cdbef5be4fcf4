/*
 * Builds the meditation home list, where each row is a titled section holding its own horizontal
 * list of classes. For each section, convert chooses a local-class child adapter when the section
 * is flagged local and has a non-null list, and an online-class child adapter otherwise. It wires
 * that child adapter's item taps to the matching introduce screen. A local class is passed on as
 * the whole bean, while an online class is passed on only by its id. The local child adapter also
 * reads a stored map from SpStorage to show which white-noise title goes with each class.
 */
package com.dravelio.classes.meditation;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravelio.classes.R;
import com.dravelio.classes.meditation.localclass.LocalClassIntroduceActivity;
import com.dravelio.classes.meditation.localclass.model.LocalClassBean;
import com.dravelio.classes.meditation.localclass.model.MeditationLocalModel;
import com.dravelio.classes.meditation.localclass.model.WhiteNoiseBean;
import com.dravelio.classes.meditation.model.MeditationTagBean;
import com.dravelio.classes.meditation.model.OnlineClassShortBean;
import com.dravelio.classes.meditation.onlineclass.OnlineClassIntroduceActivity;
import com.dravelio.dafit.module.common.widgets.roundedimageview.RoundedImageView;
import com.squareup.picasso.Picasso;

import storage.SpStorage;

import java.util.Map;

public class MeditationMainAdapter extends BaseQuickAdapter<MeditationTagBean, BaseViewHolder> {

    public MeditationMainAdapter() {
        super(R.layout.item_meditation_main);
    }

    /**
     * The cast only holds because this handler is attached only to a LocalClassAdapter, whose data
     * items are LocalClassBean.
     */
    private static void onLocalClassClick(Context context, BaseQuickAdapter adapter, View view, int position) {
        LocalClassIntroduceActivity.start(context, (LocalClassBean) adapter.getData().get(position));
    }

    /**
     * Only the id is handed on, so the online introduce screen must get its details from that id.
     */
    private static void onOnlineClassClick(Context context, BaseQuickAdapter adapter, View view, int position) {
        OnlineClassIntroduceActivity.start(context, ((OnlineClassShortBean) adapter.getData().get(position)).getId());
    }

    @Override
    protected void convert(BaseViewHolder helper, MeditationTagBean item) {
        helper.setText(R.id.tv_title, item.getTitle());
        RecyclerView recyclerView = helper.getView(R.id.rv_class);
        // Each bind installs a fresh layout manager and a fresh child adapter and listener, so a
        // recycled row never keeps the previous section's items or click target.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        Context context = recyclerView.getContext();
        // A section flagged local but with a null list falls through to the online branch.
        if (item.isLocalClass() && item.getDataList() != null) {
            BaseQuickAdapter adapter = new LocalClassAdapter();
            recyclerView.setAdapter(adapter);
            adapter.setNewData(item.getDataList());
            // The lambda receives the child adapter and the position inside the horizontal list,
            // not the outer section position.
            adapter.setOnItemClickListener((clickedAdapter, view, position) -> onLocalClassClick(context, clickedAdapter, view, position));
        } else {
            BaseQuickAdapter adapter = new OnlineClassAdapter();
            recyclerView.setAdapter(adapter);
            adapter.setNewData(item.getDataList());
            adapter.setOnItemClickListener((clickedAdapter, view, position) -> onOnlineClassClick(context, clickedAdapter, view, position));
        }
    }

    public static class LocalClassAdapter extends BaseQuickAdapter<LocalClassBean, BaseViewHolder> {

        /**
         * Read once per adapter instance, which means once per bind of a local section, so changes
         * to the stored map show on the next bind; keys are class ids as strings.
         */
        Map<String, Object> whiteNoiseIdMap = SpStorage.getInstance().getMap("relax_id_with_white_noise");

        public LocalClassAdapter() {
            super(R.layout.item_meditation_local_class);
        }

        @Override
        protected void convert(BaseViewHolder helper, LocalClassBean item) {
            helper.setText(R.id.tv_class_title, item.getTitle());
            RoundedImageView imageView = helper.getView(R.id.iv_cover);
            imageView.setImageResource(item.getThumbResId());
            Object objectId = whiteNoiseIdMap.get(String.valueOf(item.getId()));
            // A class with no stored entry falls back to id 0; for example, class id 3 with no "3"
            // key looks up white noise 0. Stored values must be Integer, or the cast throws.
            Integer id = objectId == null ? 0 : (Integer) objectId;
            WhiteNoiseBean whiteNoiseBean = MeditationLocalModel.getWhiteNoiseById(id);
            helper.setText(R.id.tv_white_noise_title, whiteNoiseBean.getTitle());
        }
    }

    public static class OnlineClassAdapter extends BaseQuickAdapter<OnlineClassShortBean, BaseViewHolder> {

        public OnlineClassAdapter() {
            super(R.layout.item_meditation_online_class);
        }

        @Override
        protected void convert(BaseViewHolder helper, OnlineClassShortBean item) {
            TextView tvDuration = helper.getView(R.id.tv_duration);
            // Builds the duration label by hand, for example duration 10 becomes "10", a space,
            // then the unit string resource.
            tvDuration.setText(item.getDuration() + " " + tvDuration.getResources().getString(R.string.meditation_class_duration_unit));
            helper.setText(R.id.tv_title, item.getTitle());
            RoundedImageView imageView = helper.getView(R.id.iv_cover);
            // Picasso loads the thumbnail off the main thread and shows the placeholder shape
            // until the image arrives or if it fails.
            Picasso.get()
                    .load(item.getThumbUrl())
                    .placeholder(R.drawable.shape_net_img_placeholder)
                    .into(imageView);
        }
    }
}
