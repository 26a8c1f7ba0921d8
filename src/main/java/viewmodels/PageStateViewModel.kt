package viewmodels

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

/** Keeps the result screen's PDF page ("page_position_key") across recreation. */
class PageStateViewModel(val savedStateHandle: SavedStateHandle) : ViewModel()
