package app.ui

// Member names of library classes called in this package, served by the real members.

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda

// androidx.compose.runtime.internal.ComposableLambda: its content called with a scope
fun ComposableLambda.render(scope: Any?, composer: Composer, changed: Int) = invoke(scope, composer, changed)

/** WorkManager's `DefaultRunnableScheduler` (androidx.work.impl, work-runtime 2.10.0). */
typealias RunnableScheduler = androidx.work.impl.DefaultRunnableScheduler

// kotlinx.coroutines.CoroutineScope
fun kotlinx.coroutines.CoroutineScope.context() = coroutineContext

// okhttp3.Handshake
fun okhttp3.Handshake.certificates() = peerCertificates
