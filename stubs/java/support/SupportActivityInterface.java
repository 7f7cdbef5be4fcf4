/*
 * Stand-in for the activity side of the Fragmentation library, which no registry here serves: what
 * an activity that hosts navigated fragments gives its FragmentActivityDelegate.
 */
package support;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

public interface SupportActivityInterface {

    FragmentActivityDelegate getSupportDelegate();

    /** The animator that fragments started in this activity use. */
    FragmentAnimator getFragmentAnimator();

    /** Called once by the delegate to make the activity's animator. */
    FragmentAnimator onCreateFragmentAnimator();

    /** Reports every visible fragment of the activity as invisible. */
    void dispatchInvisible();
}
