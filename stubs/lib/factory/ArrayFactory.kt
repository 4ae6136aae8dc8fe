package factory

// Stands in for an unidentified library element type of an array that a lambda creates.

interface ArrayFactory
