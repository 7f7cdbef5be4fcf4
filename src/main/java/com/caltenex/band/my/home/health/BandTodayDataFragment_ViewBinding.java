/*
 * Finds three views of a fragment by their IDs inside a source view and assigns them to the
 * fragment's fields when constructed, failing if any view is absent or of the wrong type; unbind
 * nulls those fields and works only once per binding.
 */
package com.caltenex.band.my.home.health;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltenex.band.onesmart.R;

public class BandTodayDataFragment_ViewBinding implements Unbinder {
  private BandTodayDataFragment target;

  @UiThread
  public BandTodayDataFragment_ViewBinding(BandTodayDataFragment target, View source) {
    this.target = target;

    // Each lookup throws if the ID is missing or the view is not of the given class, and the
    // quoted field name appears in that error.
    target.tvTodayDate = Utils.findRequiredViewAsType(source, R.id.tv_today_date, "field 'tvTodayDate'", TextView.class);
    target.rcvBandData = Utils.findRequiredViewAsType(source, R.id.rcv_band_data, "field 'rcvBandData'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BandTodayDataFragment target = this.target;
    // A second unbind reaches this throw because the line below has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTodayDate = null;
    target.rcvBandData = null;
    target.refreshLayout = null;
  }
}
