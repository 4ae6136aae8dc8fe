package serial

// Stands in for an unidentified library element type whose array size a lambda reads.

interface SerialEntry
