// Stand-in for the ID-verification SDK's inquiry runner (short form a_2; the SDK and its servers are
// not served by any registry here): it keeps what it is built with and runs no inquiry.
package com.jalrador.sdk2.inquiry.internal

import android.content.Context
import app.analytics.Analytics
import app.delegate.InquiryDelegate
import app.storage.LocalStore
import com.jalrador.sdk2.inquiry.internal.network.InquiryService
import com.jalrador.sdk2.inquiry.sandbox.SandboxFlags

class a_2(
  val templateTitle: String?,
  val sessionToken: String?,
  val pollingMode: PollingMode?,
  val delegate: InquiryDelegate?,
  val context: Context,
  val service: InquiryService,
  val analytics: Analytics,
  val sandboxFlags: SandboxFlags,
  val store: LocalStore,
)
