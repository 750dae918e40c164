/*
 * Copies a collection into a new or caller-supplied array by walking its iterator, not trusting
 * size, so the result holds exactly the elements iterated. Both functions size the array from the
 * reported size, then grow it when more elements arrive and trim it when fewer arrive.
 */
@file:JvmName("CollectionToArrayKt")

package collections

import java.util.Arrays

/**
 * Shared zero-length array returned for every empty collection, so callers never get a distinct
 * empty array.
 */
@JvmField
val EMPTY_ARRAY = arrayOfNulls<Any>(0)

private const val MAX_ARRAY_SIZE = Int.MAX_VALUE - 2

fun Collection<*>.toArray(): Array<Any?> {
    val size = this.size
    if (size == 0) return EMPTY_ARRAY
    val iter = iterator()
    if (!iter.hasNext()) return EMPTY_ARRAY
    var rs = arrayOfNulls<Any>(size)
    var i = 0
    while (true) {
        rs[i++] = iter.next()
        if (i >= rs.size) {
            if (!iter.hasNext()) return rs
            // grow by about half; once that overflows, jump to the largest size
            var newSize = (i * 3 + 1).ushr(1)
            // For i = 10, newSize is 31 ushr 1 = 15; newSize can only fail to exceed i once i * 3
            // + 1 overflows.
            if (newSize <= i) {
                if (i >= MAX_ARRAY_SIZE) throw OutOfMemoryError()
                newSize = MAX_ARRAY_SIZE
            }
            rs = Arrays.copyOf(rs, newSize)
        } else if (!iter.hasNext()) {
            return Arrays.copyOf(rs, i)
        }
    }
}

@Suppress("UNCHECKED_CAST")
fun Collection<*>.toArray(array: Array<Any?>?): Array<Any?> {
    if (array == null) throw NullPointerException()
    val size = this.size
    if (size == 0) {
        if (array.isNotEmpty())
            array[0] = null
        return array
    }
    val iter = iterator()
    if (!iter.hasNext()) {
        if (array.isNotEmpty())
            array[0] = null
        return array
    }
    // Reuses the caller's array when it is big enough, otherwise allocates one with the same
    // runtime component type.
    var currentRes = if (size <= array.size) array else java.lang.reflect.Array.newInstance(array.javaClass.componentType, size) as Array<Any?>
    var i = 0
    while (true) {
        currentRes[i++] = iter.next()
        if (i >= currentRes.size) {
            if (!iter.hasNext()) return currentRes
            // grow by about half; once that overflows, jump to the largest size
            var newSize = (i * 3 + 1).ushr(1)
            if (newSize <= i) {
                if (i >= MAX_ARRAY_SIZE) throw OutOfMemoryError()
                newSize = MAX_ARRAY_SIZE
            }
            currentRes = Arrays.copyOf(currentRes, newSize)
        } else if (!iter.hasNext()) {
            // Following the Collection.toArray contract, a null after the last element marks where
            // the copied elements end in a larger caller array.
            if (currentRes === array) {
                array[i] = null
                return array
            }
            return Arrays.copyOf(currentRes, i)
        }
    }
}
