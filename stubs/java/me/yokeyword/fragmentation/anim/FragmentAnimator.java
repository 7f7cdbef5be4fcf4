/*
 * Stand-in for Fragmentation's FragmentAnimator (me.yokeyword), which no registry here serves: the
 * enter and exit animation resources used when a fragment is started and popped.
 */
package me.yokeyword.fragmentation.anim;

import androidx.annotation.AnimRes;

/**
 * Unlike Fragmentation's class, holds no popEnter or popExit.
 */
public class FragmentAnimator {

    private final int enter;
    private final int exit;

    public FragmentAnimator(@AnimRes int enter, @AnimRes int exit) {
        this.enter = enter;
        this.exit = exit;
    }

    public int getEnter() {
        return enter;
    }

    public int getExit() {
        return exit;
    }
}
