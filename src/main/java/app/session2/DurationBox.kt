/*
 * The nullable return type makes Java receive a boxed Duration object, not the raw long inside the
 * value class.
 */
package app.session2

import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/** A kotlin.time.Duration for Java callers, which cannot build the value class themselves. */
object DurationBox {
    @JvmStatic
    @JvmName("of")
    fun of(value: Int, unit: DurationUnit): Duration? = value.toDuration(unit)
}
