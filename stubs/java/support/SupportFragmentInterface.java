/*
 * Stand-in for the fragment side of the Fragmentation library, which no registry here serves. The
 * FragmentDelegate calls these methods; the fragment's own implementations may call the delegate's
 * methods of the same name, which are plain hooks and never call back.
 */
package support;

import android.os.Bundle;

import androidx.annotation.Nullable;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

public interface SupportFragmentInterface {

    FragmentDelegate getSupportDelegate();

    /** True when the back press was used up here, e.g. by popping a child fragment. */
    boolean handleBackPressed();

    boolean isSupportVisible();

    /** A fragment started for a result was popped; resultCode is RESULT_CANCELED unless it set one. */
    void onFragmentResult(int requestCode, int resultCode, Bundle data);

    /** Called from the delegate's onCreate with the saved state. */
    void initFragmentState(@Nullable Bundle savedInstanceState);

    /** Called with the fragment's arguments once it has entered, after its enter animation. */
    void onEnterAnimationBundle(@Nullable Bundle args);

    /** Called once by the delegate; the animator for the fragments this one starts. */
    FragmentAnimator onCreateFragmentAnimator();

    /** The fragment became visible: resumed, shown, and its parent visible. */
    void onSupportVisible();

    /** The fragment stopped being visible: paused, hidden, or its parent invisible. */
    void onSupportInvisible();

    /** Called once, right before the first onSupportVisible of each created view. */
    void onLazyInitView(@Nullable Bundle savedInstanceState);
}
