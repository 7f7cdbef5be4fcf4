/*
 * Shows the details of one bundled local class and opens its player. start puts the class bean
 * into the intent as an extra keyed by the bean's class name. onBindingReady sets up the status
 * bar, the layout managers for the action and postscript lists, and the two click handlers.
 * onViewReady reads the bean back and fills the thumbnail, title, description and both lists. If
 * the extra is missing, the views stay unfilled and localClass stays null. The start button hands
 * the same bean on to LocalClassPlayActivity.
 */
package com.dravelio.classes.meditation.localclass;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravelio.classes.R;
import com.dravelio.classes.databinding.ActivityMeditationLocalClassIntroduceBinding;
import com.dravelio.classes.meditation.localclass.model.LocalClassBean;
import com.dravelio.dafit.module.common.baseui.BaseVBActivity;
import com.dravelio.dafit.module.common.widgets.decoration.SpacesItemDecoration;

import utils.StatusBarUtils;
import utils.DensityUtils;

public class LocalClassIntroduceActivity extends BaseVBActivity<ActivityMeditationLocalClassIntroduceBinding> {

    /**
     * Set in onViewReady and read later by onPlayClick.
     */
    private LocalClassBean localClass;

    public static void start(Context context, LocalClassBean localClass) {
        Intent intent = new Intent(context, LocalClassIntroduceActivity.class);
        // The key must match the one onViewReady uses with getSerializableExtra, so the bean
        // travels as a Serializable.
        intent.putExtra(LocalClassBean.class.getName(), localClass);
        context.startActivity(intent);
    }

    @Override
    protected ActivityMeditationLocalClassIntroduceBinding createBinding() {
        return ActivityMeditationLocalClassIntroduceBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onBindingReady() {
        super.onBindingReady();
        StatusBarUtils.setTransparent(this);
        StatusBarUtils.setLightStatusBar(this);
        LinearLayoutManager layoutManagerAction = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        // A 10 dp gap between action rows, converted to pixels for the current screen density.
        SpacesItemDecoration spacesItemDecoration = new SpacesItemDecoration(DensityUtils.dpToPx(this, 10.0F));
        binding.rvAction.setLayoutManager(layoutManagerAction);
        binding.rvAction.addItemDecoration(spacesItemDecoration);

        LinearLayoutManager layoutManagerPostscript = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        binding.rvPostscript.setLayoutManager(layoutManagerPostscript);
        binding.ivClose.setOnClickListener(this::onCloseClick);
        binding.tvStart.setOnClickListener(this::onPlayClick);
    }

    @Override
    protected void onViewReady() {
        super.onViewReady();
        // Only the adapters are attached here; the layout managers were already set in
        // onBindingReady.
        localClass = (LocalClassBean) getIntent().getSerializableExtra(LocalClassBean.class.getName());
        // Without a bean the screen stays empty rather than failing.
        if (localClass == null) {
            return;
        }
        binding.ivThumb.setImageResource(localClass.getThumbResId());
        binding.tvTitle.setText(localClass.getTitle());
        binding.tvDescription.setText(localClass.getDescription());
        BaseQuickAdapter actionAdapter = new ActionAdapter();
        binding.rvAction.setAdapter(actionAdapter);
        actionAdapter.setNewData(localClass.getActionMsgList());

        BaseQuickAdapter postscriptAdapter = new PostscriptAdapter();
        binding.rvPostscript.setAdapter(postscriptAdapter);
        postscriptAdapter.setNewData(localClass.getPostscriptList());
    }

    private void onCloseClick(View view) {
        finish();
    }

    private void onPlayClick(View view) {
        LocalClassPlayActivity.start(this, localClass);
    }

    public static class ActionAdapter extends BaseQuickAdapter<LocalClassBean.ActionMsg, BaseViewHolder> {

        public ActionAdapter() {
            super(R.layout.item_meditation_local_class_action);
        }

        @SuppressLint("ClickableViewAccessibility")
        @Override
        protected void convert(BaseViewHolder helper, LocalClassBean.ActionMsg item) {
            // The title text is chosen from the action type by a static helper, using the row
            // view's context for resources.
            helper.setText(R.id.tv_title, LocalClassBean.ActionMsg.getActionTitle(helper.getView(R.id.tv_title).getContext(),
                    item.getActionType()));
            helper.setImageResource(R.id.iv_cover, item.getResId());
            TextView textView = helper.getView(R.id.tv_description);
            textView.setText(item.getDescription());
            // Lets a long description scroll inside its own TextView.
            textView.setMovementMethod(ScrollingMovementMethod.getInstance());
            // Each touch on the description asks the parent not to intercept it, so a drag scrolls
            // the text instead of the action list. Returning false leaves the event to the
            // TextView's normal handling.
            textView.setOnTouchListener((v, event) -> {
                //  解决滚动冲突
                textView.getParent().requestDisallowInterceptTouchEvent(true);
                return false;
            });
        }


    }

    public static class PostscriptAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public PostscriptAdapter() {
            super(R.layout.item_meditation_local_class_postscript);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            // Each postscript string becomes one row, shown as plain text.
            helper.setText(R.id.tv_description, item);
        }
    }
}
