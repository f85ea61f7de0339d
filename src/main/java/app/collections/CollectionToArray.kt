/*
 * Copies a collection's elements into an array by walking its iterator rather than relying on size
 * alone. Both functions presize the array from size, fill it slot by slot, and stop when the
 * iterator runs out. If the iterator yields more elements than size reported, the array grows by
 * about half. If it yields fewer, the result is trimmed, or the caller's array gets a null after
 * the last element.
 */
package app.collections

/**
 * Shared zero-length array returned for empty input, so no allocation is made on that path.
 */
val EMPTY_ARRAY: Array<Any?> = arrayOfNulls(0)

fun Collection<Any?>.toArray(): Array<out Any?> {
    val size = size
    if (size != 0) {
        val iterator = iterator()
        if (iterator.hasNext()) {
            var result: Array<Any?> = arrayOfNulls(size)
            var i = 0
            while (true) {
                val i2 = i + 1
                result[i] = iterator.next()
                if (i2 >= result.size) {
                    if (!iterator.hasNext()) {
                        // Exactly full and nothing left, so the array is returned without copying.
                        return result
                    }
                    // The collection yielded more than its reported size: grow by about half
                    var i3 = (i2 * 3) + 1 ushr 1
                    // Growth no longer yields a larger length once (i2*3)+1 overflows 32 bits. The
                    // length is then pinned at 2147483645, and reaching that cap throws.
                    if (i3 <= i2) {
                        if (i2 >= 2147483645) {
                            throw OutOfMemoryError()
                        }
                        i3 = 2147483645
                    }
                    result = result.copyOf(i3)
                } else if (!iterator.hasNext()) {
                    // Fewer elements than size reported: if size was 5 but only 3 came, a copy of
                    // length 3 is returned.
                    return result.copyOf(i2)
                }
                i = i2
            }
        }
    }
    // Reached when size is 0 or the iterator is empty from the start.
    return EMPTY_ARRAY
}

@Suppress("UNCHECKED_CAST")
fun <T> Collection<*>.toArrayTyped(array: Array<T>): Array<T> {
    val size = size
    if (size == 0) {
        if (array.size > 0) {
            // Null in slot 0 marks the caller's array as holding no elements.
            array[0] = null as T
        }
    } else {
        val iterator = iterator()
        if (iterator.hasNext()) {
            var i = 0
            // Reuses the given array when it is large enough, otherwise allocates one of the same component type
            var result: Array<T> = if (size <= array.size) array else java.lang.reflect.Array.newInstance(array.javaClass.componentType, size) as Array<T>
            while (true) {
                val i2 = i + 1
                result[i] = iterator.next() as T
                if (i2 >= result.size) {
                    if (!iterator.hasNext()) break
                    var i3 = (i2 * 3) + 1 ushr 1
                    if (i3 <= i2) {
                        if (i2 >= 2147483645) {
                            throw OutOfMemoryError()
                        }
                        i3 = 2147483645
                    }
                    result = result.copyOf(i3) as Array<T>
                } else if (!iterator.hasNext()) {
                    // When the caller's array was reused and only partly filled, the slot after
                    // the last element is set to null. A freshly allocated or grown array is
                    // trimmed instead.
                    if (result == array) {
                        // Safe on index because i2 < result.size in this branch.
                        array[i2] = null as T
                        return array
                    }
                    return result.copyOf(i2) as Array<T>
                }
                i = i2
            }
            // Reached through the break above when the array was filled exactly. It may be a grown
            // copy.
            return result
        } else if (array.size > 0) {
            array[0] = null as T
        }
    }
    return array
}
