package app.ui

/** One printables category: its asset folder name and the files in it. */
data class CategoryModel(val name: String, val files: List<String>)
