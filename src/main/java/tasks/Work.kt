package tasks

// Invented name of WorkManager's WorkLauncher (androidx.work.impl, work-runtime 2.10.0).

typealias TaskListener = androidx.work.impl.WorkLauncher
