/*
 * Lazily walks a generator sequence: the first value comes from initialValue, each later one from
 * getNextValue of the previous value, and a null result ends the iteration.
 */
package sequences

class GeneratorIterator<T : Any>(@JvmField val sequence: GeneratorSequence<T>) : Iterator<T> {
    @JvmField
    var nextValue: T? = null
    @JvmField
    var state = -2 // -2 for initial unknown, -1 for next unknown, 0 for done, 1 for continue

    /**
     * Called only while state is negative, and nextValue is non-null unless state is -2.
     */
    fun calcNext() {
        nextValue = if (state == -2) sequence.initialValue() else sequence.getNextValue(nextValue!!)
        state = if (nextValue == null) 0 else 1
    }

    override fun hasNext(): Boolean {
        if (state < 0) {
            calcNext()
        }
        return state == 1
    }

    override fun next(): T {
        if (state < 0) {
            calcNext()
        }
        if (state == 0) throw NoSuchElementException()
        @Suppress("UNCHECKED_CAST")
        val result = nextValue as T
        state = -1
        return result
    }
}
