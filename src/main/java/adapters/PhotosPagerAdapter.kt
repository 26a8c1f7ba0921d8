package adapters

/** The photos screen's tab pager: EditorPagerAdapter with a plain context (Photos and Albums pages). */
typealias PhotosPagerAdapter = app.adapter.EditorPagerAdapter
