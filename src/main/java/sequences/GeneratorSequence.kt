// A sequence of values each made from the one before it, from a first value until one is null.
package sequences

class GeneratorSequence<T : Any>(
    @JvmField val initialValue: () -> T?,
    @JvmField val getNextValue: (T) -> T?
) : Sequence<T> {
    override fun iterator(): Iterator<T> = GeneratorIterator(this)
}
