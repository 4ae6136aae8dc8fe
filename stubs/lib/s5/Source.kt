package s5

// Stands in for an unidentified library type passed to the media mapper.

interface f_2
