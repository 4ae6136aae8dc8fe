package u1

// Minified name of Compose UI's PointerInputScope (androidx.compose.ui.input.pointer 1.7.6).

typealias z_2 = androidx.compose.ui.input.pointer.PointerInputScope
