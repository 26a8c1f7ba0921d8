// Stand-in for kotlinx.serialization's internal descriptor hash helper; members called only.
package Q7

import O7.SerialDescriptorImpl

/**
 * This is always 0, unlike the library, which hashes the name and elements.
 */
fun SerialDescriptorImpl.hashCodeImpl(typeParams: Any?): Int = 0
