/*
 * Runs the text tool. The add action turns non-empty input into a centered TextView in the
 * activity's text container. A tap on a text selects it. Closing removes every added view before
 * going back to main mode. A text must be in both container and addedViews to be seen and to be
 * drawn by ToolApplyTask.
 */
package editor.ui;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lordevo.smart.printer.mobile.printshare.scanner.R;

import java.util.ArrayList;
import java.util.List;

import app.ui.DispatchClickListener;
import io.reactivex.disposables.CompositeDisposable;

/**
 * Text tool (mode 5): typed texts are laid as views over the image in container; a tapped text is
 * selected and the delete action removes it. "apply" draws them into the bitmap.
 */
public final class CanvasEditor extends BaseEditorFragment {
    /** A bitmap slot of the tool. */
    public static final class BitmapHolder {
        public Bitmap bitmap;

        public void setBitmap(Bitmap bitmap) {
            this.bitmap = bitmap;
        }
    }

    /**
     * onShow fills both slots with the same bitmap, the activity's current one.
     */
    public final BitmapHolder imageHolder = new BitmapHolder();
    public final BitmapHolder sourceHolder = new BitmapHolder();
    /**
     * ToolApplyTask draws the views in the order they were added, so later texts land on top.
     */
    public final List<View> addedViews = new ArrayList<>();
    public final CompositeDisposable disposables = new CompositeDisposable();
    public ViewGroup container;
    private View selected;
    private TextView deleteAction;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.panel_tool, parent, false);
        root.findViewById(R.id.tool_back).setOnClickListener(v -> closeTool());
        EditText input = root.findViewById(R.id.tool_input);
        input.setVisibility(View.VISIBLE);
        showAction(root, R.id.tool_action1, R.string.add).setOnClickListener(v -> {
            // Empty input is ignored, and the field is cleared only after a text has been added.
            if (!TextUtils.isEmpty(input.getText())) {
                addText(input.getText().toString());
                input.setText("");
            }
        });
        deleteAction = root.findViewById(R.id.tool_action2);
        deleteAction.setText(R.string.delete);
        return root;
    }

    @Override
    public void onShow() {
        // Looked up on each show, so container stays null until the page is first shown, and
        // addText relies on that having happened.
        container = activity.findViewById(R.id.text_sticker_view);
        container.setVisibility(View.VISIBLE);
        sourceHolder.setBitmap(activity.currentBitmap);
        imageHolder.setBitmap(sourceHolder.bitmap);
    }

    private void addText(String text) {
        TextView view = new TextView(activity);
        view.setText(text);
        view.setTextSize(28);
        view.setTextColor(Color.WHITE);
        view.setShadowLayer(4, 0, 0, Color.BLACK);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        view.setLayoutParams(params);
        view.setOnClickListener(this::selectView);
        container.addView(view);
        addedViews.add(view);
        // A new text becomes the selection at once, so delete applies to it without a tap.
        selectView(view);
    }

    /** Marks one added view as selected (null clears the selection); delete acts on it. */
    public void selectView(View view) {
        // The old highlight is removed and the new selection recorded before the deleteAction null
        // check, so selection is tracked even before the view is built.
        if (selected != null) {
            selected.setBackground(null);
        }
        selected = view;
        if (deleteAction == null) {
            return;
        }
        if (view != null) {
            view.setBackgroundResource(R.drawable.bg_selected_text);
            // A new listener carrying this view replaces the previous one, so the delete action
            // always holds the current selection.
            deleteAction.setOnClickListener(new DispatchClickListener(this, 4, view));
        }
        deleteAction.setVisibility(view != null ? View.VISIBLE : View.GONE);
    }

    /** Leaves the tool: the added texts are dropped. */
    public void closeTool() {
        // Clearing the selection first hides delete and removes the highlight, before the views
        // leave the container.
        selectView(null);
        for (View view : addedViews) {
            container.removeView(view);
        }
        addedViews.clear();
        backToMain();
    }

    @Override
    public void onDestroy() {
        // Disposing here ends any Rx work still tied to this page once it is destroyed.
        disposables.dispose();
        super.onDestroy();
    }
}
