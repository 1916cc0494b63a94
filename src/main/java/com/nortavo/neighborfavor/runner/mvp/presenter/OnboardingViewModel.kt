package com.nortavo.neighborfavor.runner.mvp.presenter

import androidx.lifecycle.ViewModel

/**
 * View model registered for the onboarding screens. No screen reads state from it yet, so it
 * takes no dependencies.
 */
class OnboardingViewModel : ViewModel()
