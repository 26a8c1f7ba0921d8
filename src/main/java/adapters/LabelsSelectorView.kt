package adapters

/** The label size screen as the size list's listener (ItemAdapter hands item clicks to it). */
interface LabelsSelectorView : app.adapter.ItemListener
