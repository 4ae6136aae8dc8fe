package editing

// Stands in for an unidentified text-input value (library internal).

interface EditValue
