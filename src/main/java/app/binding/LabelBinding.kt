package app.binding

/** The label view screen's binding. */
typealias LabelBinding = binding.ActivityLabelViewBinding
