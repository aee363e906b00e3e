package com.crystalnix.terminal.utils.logging

import android.util.Log

/** Stand-in for the SSH library's error logger: errors go to the Android log, nowhere else. */
class ErrorLogger {

    fun report(throwable: Throwable) {
        logException(throwable)
    }

    companion object {
        private const val TAG = "ErrorLogger"

        val instance = ErrorLogger()

        fun logException(throwable: Throwable) {
            Log.e(TAG, throwable.message, throwable)
        }

        fun logError(throwable: Throwable) {
            logException(throwable)
        }
    }
}
