/*
 * Plain stand-in for the outside in-app feedback service, which is not rebuilt: starting feedback
 * only tells the user, with a toast, that it is not available in this build.
 */
package feedback;

import android.app.Application;
import android.widget.Toast;

public class FeedbackHelper {

    private final Application application;

    private FeedbackHelper(Application application) {
        this.application = application;
    }

    public static FeedbackHelper getInstance(Application application) {
        return new FeedbackHelper(application);
    }

    public void startFeedback() {
        Toast.makeText(application, "Feedback is not available in this build", Toast.LENGTH_SHORT).show();
    }
}
