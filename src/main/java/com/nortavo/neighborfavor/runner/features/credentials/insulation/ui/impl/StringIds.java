/*
 * Holds three named int constants, consecutive from 2131886085 to 2131886087, which are inlined
 * into callers at compile time.
 */
package com.nortavo.neighborfavor.runner.features.credentials.insulation.ui.impl;

public final class StringIds {
    public static final int mtrl_badge_content_description = 2131886085;
    public static final int text_insulation_verification_camera = 2131886086;
    public static final int text_insulation_verification_submit = 2131886087;
}
