package o

// Minified name of androidx.collection's MutableScatterMap (collection 1.4.0).

typealias a0_2<K, V> = androidx.collection.MutableScatterMap<K, V>
