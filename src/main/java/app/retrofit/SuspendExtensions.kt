package app.retrofit

import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

// Suspends first and resumes with the exception from the default dispatcher, so the caller sees it only after a real suspension.
suspend fun suspendAndThrow(e: Exception): Unit = suspendCoroutineUninterceptedOrReturn { continuation ->
    Dispatchers.Default.dispatch(continuation.context, Runnable { continuation.intercepted().resumeWith(Result.failure(e)) })
    // Returning COROUTINE_SUSPENDED means the caller resumes only when the dispatched Runnable
    // delivers the failure, never inline.
    COROUTINE_SUSPENDED
}
