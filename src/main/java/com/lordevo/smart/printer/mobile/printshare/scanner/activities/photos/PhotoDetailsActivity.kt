package com.lordevo.smart.printer.mobile.printshare.scanner.activities.photos

/** Details of an image from the all-photos list; the same screen as the album one. */
class PhotoDetailsActivity : MainPhotosDetailsActivity()
