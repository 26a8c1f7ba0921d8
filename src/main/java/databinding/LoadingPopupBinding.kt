package databinding

/** The result screen's print progress card (layout 0x7f0c00ab), bound by AnimatedCardBinding.inflate. */
typealias LoadingPopupBinding = app.binding.AnimatedCardBinding
