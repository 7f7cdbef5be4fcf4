/*
 * Builds renderers for the cards the app fills itself and formats today's date. create returns a
 * lambda tied to one view holder, so the date and the quote are read only when the renderer runs,
 * not when it is made. BandTodayDataFragment also uses todayDate for its header.
 */
package a6;

import android.content.Context;
import android.text.format.DateUtils;

import com.chad.library.adapter.base.BaseViewHolder;
import com.caltenex.band.onesmart.R;

import java.util.Calendar;

import y5.ItemRenderer;

/**
 * Renderers for the cards the app fills itself. Cards of data that only a band measures get none
 * and keep their layout as inflated.
 */
public class ItemHolderFactory {

    public static final int TYPE_TODAY_DATE = 0;
    public static final int TYPE_TODAY_QUOTE = 49;

    public static ItemRenderer create(Context context, BaseViewHolder holder, int type) {
        switch (type) {
            case TYPE_TODAY_DATE:
                return () -> holder.setText(R.id.tv_date, todayDate(context));
            case TYPE_TODAY_QUOTE:
                return () -> {
                    String[] quotes = context.getResources().getStringArray(R.array.band_quotes);
                    int day = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
                    // The array must not be empty. Day of year runs from 1 to 366, so with 10
                    // quotes, day 45 picks index 5 and the quote changes each day.
                    holder.setText(R.id.tv_quote, quotes[day % quotes.length]);
                };
            default:
                return null;
        }
    }

    public static String todayDate(Context context) {
        return DateUtils.formatDateTime(context, System.currentTimeMillis(),
                DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_WEEKDAY | DateUtils.FORMAT_SHOW_YEAR);
    }
}
