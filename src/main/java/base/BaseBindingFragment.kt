package base

/** The binding fragment base, as the scan screen names it. */
typealias BaseBindingFragment<T> = ui.BaseBindingFragment<T>
