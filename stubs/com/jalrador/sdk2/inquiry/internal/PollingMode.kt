// Stand-in for the ID-verification SDK's polling-mode option (the SDK is not served by any registry
// here): handed to the inquiry runner as given; no value is read.
package com.jalrador.sdk2.inquiry.internal

interface PollingMode
