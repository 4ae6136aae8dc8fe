package app.compose

/** The sync screen's resume observer under the name EventScreenEffect kind 0 builds it by. */
typealias EventLifecycleObserver = ResumeObserver
