/*
 * Sends error reports and session cancellations to InquiryService in the background. Each call
 * launches on the IO dispatcher inside a private scope and returns its Job for callers to wait on
 * or cancel. The SupervisorJob keeps one failed request from cancelling the others, and the empty
 * exception handler discards uncaught failures silently.
 */
package app.inquiry

import com.squareup.moshi.Moshi
import com.jalrador.sdk2.inquiry.internal.NfcErrorLog
import com.jalrador.sdk2.inquiry.internal.network.ErrorRequest
import com.jalrador.sdk2.inquiry.internal.network.InquiryService
import com.jalrador.sdk2.inquiry.internal.network.a_2
import com.jalrador.sdk2.inquiry.network.InternalErrorInfo
import com.jalrador.sdk2.inquiry.shared.LogLevel
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import logging.ErrorLogger

class ErrorReportingManager(
  private val inquiryService: InquiryService,
  private val moshi: Moshi,
  private val logger: ErrorLogger,
) {
  private val coroutineScope = CoroutineScope(Dispatchers.Default + SupervisorJob() + CoroutineExceptionHandler { _, _ -> })

  /**
   * Reports an error to the backend. Returns the launched [Job].
   */
  fun reportError(sessionToken: String, errorInfo: InternalErrorInfo): Job = coroutineScope.launch(Dispatchers.IO) {
    val request = ErrorRequest(
      a_2.a(errorInfo),
      moshi.adapter(InternalErrorInfo::class.java).toJsonValue(errorInfo),
    )
    inquiryService.reportError(sessionToken, request)
  }

  fun reportNfcScanError(sessionToken: String): Job = coroutineScope.launch(Dispatchers.IO) {
    // When there is no error-level log for the nfc tag, nothing is sent; otherwise the logger is
    // flushed after reading and before the request goes out.
    val nfcLog = logger.readLog("com.jalrador.sdk2.inquiry.nfc", LogLevel.Error) ?: return@launch
    logger.flush()
    inquiryService.reportError(sessionToken, ErrorRequest(ErrorRequest.ErrorType.Nfc, moshi.adapter(NfcErrorLog::class.java).toJsonValue(NfcErrorLog(nfcLog))))
  }

  fun reportSessionCancelled(sessionToken: String) = coroutineScope.launch(Dispatchers.IO) {
    inquiryService.cancelCurrentInquirySession(sessionToken)
  }
}
