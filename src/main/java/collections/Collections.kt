package collections

// Invented name of kotlin.collections (CollectionsKt).

object CollectionUtils {
    @JvmStatic fun <T> toList(iterable: Iterable<T>): List<T> = iterable.toList()
}
