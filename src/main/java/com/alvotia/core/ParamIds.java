/*
 * Source-retained annotation declaring int constants 0 through 8; the annotation itself is
 * discarded after compilation.
 */
package com.alvotia.core;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ParamIds {
	int valueZero = 0;
	int valueOne = 1;
	int valueTwo= 2;
	int valueThree = 3;
	int valueFour = 4;
	int valueFive= 5;
	int valueSix = 6;
	int valueSeven = 7;
	int valueEight= 8;
 }
