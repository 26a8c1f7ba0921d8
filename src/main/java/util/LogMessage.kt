package util

/** Logs a billing message (BillingLog). */
fun logMessage(message: String) = BillingLog.log(message)
