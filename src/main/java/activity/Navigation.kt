package activity

// Invented name of Jetpack Navigation's NavController (androidx.navigation 2.8.5).

typealias NavController = androidx.navigation.NavController
