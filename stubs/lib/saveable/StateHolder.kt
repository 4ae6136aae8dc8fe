package saveable

// Stands in for Compose runtime-saveable's SaveableHolder (private in 1.7.6): the value it provides
// for saving, and the saver that turns it into something savable.

class StateHolder(@JvmField val saver: StateSaver, @JvmField var value: Any?) {
    interface StateSaver {
        fun save(holder: StateHolder, value: Any): Any?
    }
}
