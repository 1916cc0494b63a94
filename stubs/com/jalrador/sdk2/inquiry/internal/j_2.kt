// Stand-in for the ID-verification SDK's internal API client (short form j_2; the SDK is not served
// by any registry here): the type the inquiry's dependencies hold; nothing calls into it.
package com.jalrador.sdk2.inquiry.internal

interface j_2
