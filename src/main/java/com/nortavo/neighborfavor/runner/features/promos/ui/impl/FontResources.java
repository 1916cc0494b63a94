/*
 * Holds one public int constant per font name. The class keeps no state and declares no methods,
 * so callers only read these static values.
 */
package com.nortavo.neighborfavor.runner.features.promos.ui.impl;

/**
 * Stores font resource ids.
 */
public final class FontResources
{
	/**
	 * These are compile-time constants, which Java inlines into the code that uses them, so
	 * changing a value needs that code recompiled.
	 */
	public static final int anton_regular=0x7f090000;
	public static final int avenir_medium=0x7f090003;
	public static final int font_anton_normal=0x7f090004;
	public static final int font_extra_bold=0x7f090005;
	public static final int font_medium=0x7f090006;
	public static final int font_semi_bold=0x7f090007;
	public static final int montserrat_extra_bold=0x7f090008;
	public static final int montserrat_medium=0x7f090009;
	public static final int montserrat_semi_bold=0x7f09000a;
}
