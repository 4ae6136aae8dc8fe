package db

// Stands in for kotlinx.serialization's ElementMarker (kotlinx.serialization.internal, friend-module
// API in 1.7.3): the descriptor whose elements are marked as read, and the function that reads an
// element absent from the input.

import kotlinx.serialization.descriptors.SerialDescriptor

class s_2(val descriptor: SerialDescriptor, val readIfAbsent: (SerialDescriptor, Int) -> Boolean)
