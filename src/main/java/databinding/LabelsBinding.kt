package databinding

/** The label size screen's binding (layout activity_labels_selector). */
typealias LabelsBinding = binding.ActivityLabelsSelectorBinding
