/*
 * Copies Android animation resource IDs into named int constants for navigation transitions.
 */
package com.nortavo.neighborfavor.runner.tools.navigation;

public final class NavigationAnimationIds {

    // Animations
    public static final int fade_in              = R.anim.fade_in;
    public static final int fade_out             = R.anim.fade_out;
    public static final int hold                 = R.anim.hold;
    public static final int slide_in_left        = R.anim.slide_in_left;
    public static final int slide_in_right       = R.anim.slide_in_right;
    public static final int slide_in_up       = R.anim.slide_in_up;
    public static final int slide_out_down       = R.anim.slide_out_down;
    public static final int slide_out_left       = R.anim.slide_out_left;
    public static final int slide_out_right      = R.anim.slide_out_right;

    /**
     * Each field mirrors the R.anim entry of the same name, so renaming or removing that resource
     * breaks this line at compile time.
     */
    public static final int fragment_fast_out_extra_slow_in = R.anim.fragment_fast_out_extra_slow_in;
}
