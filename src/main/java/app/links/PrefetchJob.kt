package app.links

class PrefetchJob(private val links: LinkHandler) {
    suspend fun run(): Any? {
        // Suspends until the source fetch completes and returns its result untyped.
        return links.source.fetch()
    }
}
