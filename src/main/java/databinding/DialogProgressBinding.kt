package databinding

/** The print progress card; its subtitle shows the percentage (tvProgress). */
typealias DialogProgressBinding = app.binding.AnimatedCardBinding
