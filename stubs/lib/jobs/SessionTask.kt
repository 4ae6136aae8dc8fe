package jobs

// Stands in for an unidentified text-input session callback (library internal, merged lambda).

class SessionTask(val state: app.ui.InputState, val value: editing.EditValue, val options: app.ui.InputOptions, val kind: Int)
