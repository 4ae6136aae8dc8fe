package result

// Stands in for an unidentified library source and the adapter a lambda makes of it.

interface ResultSource

class ResultAdapter(@JvmField val source: ResultSource)
