package saveable

// Stands in for an unidentified animation callback (library internal, merged lambda).

class ScaleEstimator(val runner: Any?, val onValue: Any?, val handle: kotlin.jvm.internal.Ref.ObjectRef<anim.AnimationHandle>, val kind: Int)
