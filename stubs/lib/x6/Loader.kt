package x6

// Stands in for androidx.loader's Loader (not on this class path), whose result play-services-auth
// observes.

abstract class d_2
