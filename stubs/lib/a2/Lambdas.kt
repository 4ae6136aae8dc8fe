package a2

// Stands in for a drag node's drag lambda (library merged lambda).

class l0(val node: u.i, val state: u.w1_2, val direction: u.d_2, val kind: Int)
