package p2

// Stands in for Compose text-input types as CoreTextField's effect uses them (guess): the text input
// service (z_2) and the IME options (m_2).

interface z_2

interface m_2
