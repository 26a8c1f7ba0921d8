package app.media

import android.content.ContentResolver
import android.net.Uri

/** Size in MB of the content behind [uri], as [StreamSizeCalculator] measures it; call it off the main thread. */
fun calculateStreamSize(resolver: ContentResolver, uri: Uri): Double =
    StreamSizeCalculator(resolver, uri, null).invokeSuspend(Unit) as Double
