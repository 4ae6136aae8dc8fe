package i0

// Stands in for an unidentified text-input type of CoreTextField's effect.

interface j0
