/*
 * Declares an empty final class with no fields or methods.
 */
package com.nortavo.neighborfavor.runner.data.favor.api.model;

public final class StageArgMarkerNine {}
