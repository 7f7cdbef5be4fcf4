/*
 * Makes a tab's current title bold by wrapping it in a span that covers its whole length.
 */
package ka;

import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;

import com.google.android.material.tabs.TabLayout;

/**
 * Styles a tab of the pager tabs: its title is shown in bold.
 */
public final class TabUtils {
    private TabUtils() {
    }

    public static void setupTab(TabLayout.Tab tab) {
        CharSequence text = tab.getText();
        // Tabs without text are left unchanged.
        if (text == null) {
            return;
        }
        SpannableString title = new SpannableString(text);
        title.setSpan(new StyleSpan(Typeface.BOLD), 0, title.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tab.setText(title);
    }
}
