package com.jalrador.sdk2.inquiry.steps.ui.components

/**
 * One checkbox of an InputCheckboxGroupComponent.
 */
internal class InputCheckboxComponent
