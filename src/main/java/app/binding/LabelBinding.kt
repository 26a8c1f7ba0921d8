package app.binding

/** The label sheet screen's binding (layout activity_label_view). */
typealias LabelBinding = binding.ActivityLabelViewBinding
