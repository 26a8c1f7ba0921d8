/*
 * Builds and runs the sticker editing panel of the image editor. onCreateView inflates the layout
 * and must run before onActivityCreated, which looks up views in rootView, sets the flipper
 * animations and fills two horizontal lists: categories from resource arrays and an initially
 * empty sticker list kept in listAdapter. Both exit buttons get click handlers with numeric codes.
 * The fragment shares the activity's StickerView: onShow makes it visible, and resetEditor empties
 * and hides it while sending the activity back to mode 0 and its first pager page.
 */
package editor.ui;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.StickerCategoryAdapter;
import app.help.ClickHandler;
import app.ui.StickerAdapter;
import com.lordevo.smart.printer.mobile.printshare.scanner.R;
import com.lordevo.smart.printer.mobile.printshare.scanner.activities.editor.EditImageActivity;
import com.lordevo.smart.printer.mobile.printshare.scanner.activities.editor.view.StickerView;

import sticker.StickerClickListener;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;

public class StickerEditorFragment extends BaseEditorFragment {

    public View rootView;
    public final CompositeDisposable tracker = new CompositeDisposable();

    public StickerView stickerView;
    public ViewFlipper viewFlipper;

    public StickerAdapter listAdapter;
    public ProgressDialog progressDialog;

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // This is the same StickerView object the activity holds, so clearing stickers here
        // changes what the activity draws.
        stickerView = this.activity.stickerView;

        ViewFlipper viewFlipper = this.rootView.findViewById(R.id.vfEditPanelEmoji);
        this.viewFlipper = viewFlipper;
        // Both animations are set here, before the flipper can change child, so its page changes
        // use them.
        viewFlipper.setInAnimation(this.activity, R.anim.in_right_left);
        this.viewFlipper.setOutAnimation(this.activity, R.anim.out_right_left);

        RecyclerView categoryList = this.rootView.findViewById(R.id.rvEmoji);
        categoryList.setHasFixedSize(true);
        LinearLayoutManager categoryLayout = new LinearLayoutManager(this.activity);
        categoryLayout.setOrientation(LinearLayoutManager.HORIZONTAL);
        categoryList.setLayoutManager(categoryLayout);
        StickerCategoryAdapter categoryAdapter = new StickerCategoryAdapter();
        categoryAdapter.clickListener = new StickerClickListener(categoryAdapter, 9);
        categoryAdapter.fragment = this;
        // Names, icon names and icon resource ids come from three separate resource arrays.
        categoryAdapter.categoryNames = this.getResources().getStringArray(R.array.array_category_sticker);
        categoryAdapter.iconNames = this.getResources().getStringArray(R.array.array_category_sticker_icon_name);
        categoryAdapter.iconResIds = this.getResources().getIntArray(R.array.array_category_sticker_icon_res_id);
        categoryList.setAdapter(categoryAdapter);

        RecyclerView stickerList = this.rootView.findViewById(R.id.rvCategoryEmoji);
        stickerList.setHasFixedSize(true);
        LinearLayoutManager stickerLayout = new LinearLayoutManager(this.activity);
        stickerLayout.setOrientation(LinearLayoutManager.HORIZONTAL);
        stickerList.setLayoutManager(stickerLayout);
        StickerAdapter stickerAdapter = new StickerAdapter();
        stickerAdapter.clickListener = new StickerClickListener(stickerAdapter, 8);
        // The list starts empty, and listAdapter is the only field through which the fragment
        // reaches this adapter afterwards.
        stickerAdapter.stickers = new ArrayList<>();
        stickerAdapter.fragment = this;
        this.listAdapter = stickerAdapter;
        stickerList.setAdapter(stickerAdapter);

        this.rootView.findViewById(R.id.btnEmojiCancelExit).setOnClickListener(new StickerClickListener(this, 15));
        this.rootView.findViewById(R.id.btnEmojiSaveExit).setOnClickListener(new ClickHandler(this, 17));
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated without a parent, so the root's XML layout parameters are not
        // resolved against container.
        View root = inflater.inflate(R.layout.fragment_edit_image_p, null);
        this.rootView = root;

        // The dialog is only built here, not shown, and a new one replaces the field each time the
        // view is created.
        ProgressDialog dialog = EditImageActivity.createProgressDialog(getActivity(), R.string.str_loading);
        this.progressDialog = dialog;

        return this.rootView;
    }

    @Override
    public final void onDestroy() {
        // onDestroy disposes the tracker while onPause only clears it; the field is final, so this
        // fragment never gets a new one.
        this.tracker.dispose();
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        // clear drops the current subscriptions but keeps tracker usable when the fragment
        // resumes.
        this.tracker.clear();
        super.onPause();
    }

    @Override
    public final void onShow() {
        activity.stickerView.setVisibility(View.VISIBLE);
    }

    public final void resetEditor() {
        EditImageActivity mainActivity = this.activity;
        mainActivity.editMode = 0;
        mainActivity.viewPager.setCurrentItem(0);
        // Stickers are removed and the view is redrawn before it is hidden, so it is empty when
        // onShow shows it again.
        stickerView.stickers.clear();
        stickerView.invalidate();
        this.stickerView.setVisibility(View.GONE);
        // This steps the activity's own flipper back one child, not this fragment's
        // vfEditPanelEmoji flipper.
        this.activity.viewFlipper.showPrevious();
    }

}
