package editor.ui;

/** The editor pager's fallback page: a plain tool page (ToolFragment) under the name the pager uses. */
public class EditorFragment extends ToolFragment {
}
