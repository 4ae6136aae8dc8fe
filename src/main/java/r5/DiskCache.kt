package r5

// Minified name of Coil's disk cache (io.coil-kt coil 2.7.0, RealDiskCache), made by its builder.

import coil.disk.DiskCache
import okio.FileSystem
import okio.Path

/** A disk cache of at most [maxSize] bytes in [directory]. */
fun g_2(maxSize: Long, fileSystem: FileSystem, directory: Path): DiskCache =
    DiskCache.Builder().fileSystem(fileSystem).directory(directory).maxSizeBytes(maxSize).build()
