package n4

// Minified name of navigation-compose's ComposeNavigator (androidx.navigation.compose 2.8.5).

typealias i = androidx.navigation.compose.ComposeNavigator
