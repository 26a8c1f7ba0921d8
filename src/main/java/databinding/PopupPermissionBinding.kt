package databinding

/** The permission popup (layout 0x7f0c00b2), bound by NavCardBinding.inflate. */
typealias PopupPermissionBinding = app.binding.NavCardBinding
