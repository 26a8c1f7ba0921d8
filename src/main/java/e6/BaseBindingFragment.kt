package e6

/** The binding fragment base, as the home screen names it. */
typealias BaseBindingFragment<T> = ui.BaseBindingFragment<T>
