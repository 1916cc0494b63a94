// Stand-in for the feature-flag SDK's value type (LaunchDarkly, not served by any registry here).
package com.launchdarkly.sdk

enum class LDValueType { NULL, BOOLEAN, NUMBER, STRING, ARRAY, OBJECT }
