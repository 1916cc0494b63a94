// Stand-in for the ID-verification SDK's sandbox flags (the SDK is not served by any registry here):
// handed to the inquiry runner as given; no flag is read.
package com.jalrador.sdk2.inquiry.sandbox

interface SandboxFlags
