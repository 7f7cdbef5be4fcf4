/*
 * Builds an ACTION_SENDTO intent for a mailto URI, so only mail apps handle it, with the app's
 * name from resources as the subject.
 */
package mail;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.caltenex.band.onesmart.R;

/**
 * Builds the intent that opens a mail app on a new message to the given address.
 */
public class MailIntentHelper {

    public static Intent createMailIntent(Context context, String address) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + address));
        intent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.app_name));
        return intent;
    }
}
