package n4

// Stands in for a callback lambda of Compose foundation's drag gesture (internal, unidentified).

interface s_2
