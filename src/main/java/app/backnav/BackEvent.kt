package app.backnav

// Invented name of the Activity library's BackEventCompat (androidx.activity 1.9.3).

typealias BackEvent = androidx.activity.BackEventCompat
