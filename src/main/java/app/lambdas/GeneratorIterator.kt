/*
 * Lazily walks a chain: the first value comes from calling source, each later one from transform
 * applied to the previous value, and the first null ends iteration. hasNext and next share state,
 * so each value is computed once.
 */
package app.lambdas

import java.util.NoSuchElementException

class GeneratorIterator(val sequence: TransformingSequence) : Iterator<Any> {

    // -2: not started, -1: next value still to be computed, 0: done, 1: next value ready
    var state = -2
    var nextValue: Any? = null

    fun computeNext() {
        val res = if (state == -2) {
            (sequence.source as () -> Any?).invoke()
        } else {
            // nextValue is non-null here, because state -1 is set only after a value was returned.
            sequence.transform.invoke(nextValue!!)
        }
        nextValue = res
        state = if (res==null) 0 else 1
    }

    override operator fun hasNext(): Boolean {
        if (state < 0) {
            computeNext()
        }
        return state == 1
    }
    override operator fun next(): Any {
        if (state < 0) {
            computeNext()
        }
        if (state == 0) throw NoSuchElementException()
        val result = nextValue!!
        state = -1
        return result
    }
}
