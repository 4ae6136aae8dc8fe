package app.discovery

// Stands in for Firebase's ComponentDiscovery.RegistrarNameRetriever (not on this class path).

interface DiscoveryOptions
