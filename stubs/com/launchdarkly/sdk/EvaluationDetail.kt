// Stand-in for the feature-flag SDK's evaluation result (LaunchDarkly, not served by any registry here).
package com.launchdarkly.sdk

class EvaluationDetail<T>(val value: T, val isDefaultValue: Boolean)
