package d

// Minified name of the Activity Result API (androidx.activity 1.9.3).

typealias j_2 = androidx.activity.result.ActivityResultLauncher<Any?>
