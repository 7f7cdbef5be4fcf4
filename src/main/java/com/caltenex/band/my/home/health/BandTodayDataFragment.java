/*
 * Builds today's page: a header date and a list of cards, one BandDataTypeModel per entry of
 * CARD_TYPES in that order, handed to BandDataAdapter. refresh runs once when the view is created
 * and again on each pull, replacing the whole list each time.
 */
package com.caltenex.band.my.home.health;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import a6.ItemHolderFactory;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.caltenex.band.my.home.health.adapter.BandDataAdapter;
import com.caltenex.band.my.model.BandDataTypeModel;
import com.caltenex.band.onesmart.R;
import com.dravelio.dafit.module.common.baseui.BaseFragement;

import java.util.ArrayList;
import java.util.List;

/**
 * Today's page: the date and one card per data type; pull to refresh rebuilds the cards.
 */
public class BandTodayDataFragment extends BaseFragement {

    /** Card types in display order; BandDataAdapter drops those it has no layout for. */
    static final int[] CARD_TYPES = {0, 49, 1, 2, 3, 16, 4, 5, 6, 17, 18, 19, 20, 21, 22, 23, 25, 35, 34};

    TextView tvTodayDate;
    RecyclerView rcvBandData;
    SwipeRefreshLayout refreshLayout;
    /**
     * Released in onDestroyView; the view fields belong to the current view only.
     */
    private Unbinder unbinder;
    private BandDataAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_band_today_data, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The adapter starts empty; refresh below fills it before the view is returned.
        adapter = new BandDataAdapter(getContext(), new ArrayList<>());
        rcvBandData.setLayoutManager(new LinearLayoutManager(getContext()));
        rcvBandData.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(() -> {
            refresh();
            // refresh finishes synchronously, so the spinner can be stopped right away.
            refreshLayout.setRefreshing(false);
        });
        refresh();
        return view;
    }

    private void refresh() {
        // Read again on every refresh, so pulling after midnight updates the date.
        tvTodayDate.setText(ItemHolderFactory.todayDate(getContext()));
        List<BandDataTypeModel> list = new ArrayList<>();
        for (int type : CARD_TYPES) {
            // Fresh models are made each time; types 0 and 49 match ItemHolderFactory's date and
            // quote renderers.
            list.add(new BandDataTypeModel(type));
        }
        // setNewData replaces the adapter's data rather than appending to it.
        adapter.setNewData(list);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
