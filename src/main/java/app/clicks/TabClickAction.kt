package app.clicks

/** A bottom-bar tab's click (kind 1: navigate to the tab's route), ActionTask under its compiled name. */
typealias TabClickAction = app.json.ActionTask
