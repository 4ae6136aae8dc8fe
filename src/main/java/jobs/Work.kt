package jobs

// Invented name of WorkManager's StartStopToken (androidx.work.impl, work-runtime 2.10.0).

typealias JobToken = androidx.work.impl.StartStopToken
