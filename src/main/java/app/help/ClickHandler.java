/*
 * Routes clicks from many screens through one View.OnClickListener. Each instance pairs a target
 * object with an action code, and onClick switches on that code, casts the target to the type its
 * branch expects and runs that behavior. Codes 0 to 5 close the owning activity; the others act on
 * adapters, holders, editor panels, the splash screen or dialogs. Any unmatched code falls to the
 * input dialog branch. The code and the target type must be chosen together, since a mismatched
 * target fails with ClassCastException at click time.
 */
package app.help;

import app.adapter.ItemAdapter;
import app.adapter.ItemHolder;
import app.adapter.PreviewAdapter;
import app.callback.PageCallback;
import app.concurrent.SelectionCallback;
import app.gallery.model.GridRvItemLabels;
import app.lambdas.DispatchLambda;
import app.selection.ColorSwatchHolder;
import app.ui.ColorSwatchAdapter;

import editor.ui.InputDialogFragment;
import editor.ui.RotatePanel;
import editor.ui.StickerEditorFragment;

import kotlin.collections.CollectionsKt;

import interstitial.InterstitialAdManager;

import kotlin.jvm.internal.Intrinsics;

import prefs.AppPreferences;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lordevo.smart.printer.mobile.printshare.scanner.MainActivity;
import com.lordevo.smart.printer.mobile.printshare.scanner.SplashActivity;
import com.lordevo.smart.printer.mobile.printshare.scanner.activities.HowToPrintActivity;
import com.lordevo.smart.printer.mobile.printshare.scanner.activities.editor.EditImageActivity;
import com.lordevo.smart.printer.mobile.printshare.scanner.activities.helpcenter.AboutActivity;
import com.lordevo.smart.printer.mobile.printshare.scanner.activities.helpcenter.FAQsActivity;
import com.lordevo.smart.printer.mobile.printshare.scanner.activities.helpcenter.HowToUseActivity;
import com.lordevo.smart.printer.mobile.printshare.scanner.activities.helpcenter.ReadBeforeStartActivity;
import com.lordevo.smart.printer.mobile.printshare.scanner.activities.label.LabelsSelectorActivity;
import com.lordevo.smart.printer.mobile.printshare.scanner.activities.printables.PrintablesActivity;
import com.lordevo.smart.printer.mobile.printshare.scanner.activities.printerDiscovery.AvailablePrinterListActivity;
import com.lordevo.smart.printer.mobile.printshare.scanner.billing.PremiumActivity;
import com.lordevo.smart.printer.mobile.printshare.scanner.onboarding.OnboardingActivity;

import java.util.ArrayList;
import java.util.List;
import com.lordevo.smart.printer.mobile.printshare.scanner.R;

public final class ClickHandler implements View.OnClickListener {
    /**
     * This is the object the selected branch acts on. Its runtime type must match whatever the
     * branch for action casts it to.
     */
    public final Object target;
    /**
     * Selects the branch in onClick. It is fixed at construction, so a handler always performs the
     * same behavior.
     */
    public final int action;

    public ClickHandler(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        PageCallback callback;
        // Running position for the label loop in case 7; no other case reads it.
        int index = 0;
        Object receiver = this.target;
        switch (action) {
            case 0:
                AboutActivity aboutActivity = (AboutActivity) receiver;
                // checkNotNullParameter throws NullPointerException for a null target, so a null
                // target fails here rather than inside finish. The same check guards the other
                // branches that use it.
                Intrinsics.checkNotNullParameter(aboutActivity, "this$0");
                aboutActivity.finish();
                return;
            case 1:
                FAQsActivity faqsActivity = (FAQsActivity) receiver;
                Intrinsics.checkNotNullParameter(faqsActivity, "this$0");
                faqsActivity.finish();
                return;
            case 2:
                HowToUseActivity howToUseActivity = (HowToUseActivity) receiver;
                Intrinsics.checkNotNullParameter(howToUseActivity, "this$0");
                howToUseActivity.finish();
                return;
            case 3:
                ReadBeforeStartActivity readBeforeStartActivity = (ReadBeforeStartActivity) receiver;
                Intrinsics.checkNotNullParameter(readBeforeStartActivity, "this$0");
                readBeforeStartActivity.finish();
                return;
            case 4:
                PrintablesActivity printablesActivity = (PrintablesActivity) receiver;
                Intrinsics.checkNotNullParameter(printablesActivity, "this$0");
                printablesActivity.finish();
                return;
            case 5:
                AvailablePrinterListActivity printerListActivity = (AvailablePrinterListActivity) receiver;
                Intrinsics.checkNotNullParameter(printerListActivity, "this$0");
                printerListActivity.finish();
                return;
            case 6:
                PreviewAdapter previewAdapter = (PreviewAdapter) receiver;
                Intrinsics.checkNotNullParameter(previewAdapter, "this$0");
                return;
            case 7:
                ItemHolder itemHolder = (ItemHolder) receiver;
                Intrinsics.checkNotNullParameter(itemHolder, "this$0");
                int absoluteAdapterPosition = itemHolder.getAbsoluteAdapterPosition();
                // -1 means the holder currently has no adapter position, so the click is ignored
                // and nothing changes.
                if (absoluteAdapterPosition != -1) {
                    LabelsSelectorActivity labelsSelectorActivity = (LabelsSelectorActivity) itemHolder.listener;
                    labelsSelectorActivity.getClass();
                    Intrinsics.checkNotNullParameter(itemHolder.title, "item");
                    // The list is rebuilt rather than edited in place. Every item is copied with
                    // either its selected or its unselected icon and background, so only the
                    // tapped row shows as selected. Example: tapping position 2 of five items
                    // gives item 2 a *_selected drawable with label_card_selected, while items 0,
                    // 1, 3 and 4 get plain drawables with ic_printer_label.
                    List list = labelsSelectorActivity.labelItems;
                    if (list != null) {
                        List list2 = list;
                        List arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list2, 10));
                        for (Object item : list2) {
                            int nextIndex = index + 1;
                            // Guards against the int counter wrapping negative. throwIndexOverflow
                            // always throws, so the throw null after it is never reached.
                            if (index < 0) {
                                CollectionsKt.throwIndexOverflow();
                                throw null;
                            }
                            GridRvItemLabels gridRvItemLabels = (GridRvItemLabels) item;
                            int iconResId;
                            // Titles are compared against localized strings fetched on every
                            // comparison. A title matching none of them keeps the item's current
                            // iconResId.
                            if (index == absoluteAdapterPosition) {
                                if (Intrinsics.areEqual(gridRvItemLabels.title, labelsSelectorActivity.getString(R.string.square_10_x_12))) {
                                    iconResId = R.drawable.ic_square_10x12_selected;
                                } else {
                                    iconResId = Intrinsics.areEqual(gridRvItemLabels.title, labelsSelectorActivity.getString(R.string.rectangular_3_33_x_4)) ? R.drawable.ic_image_recta4_3_selected : Intrinsics.areEqual(gridRvItemLabels.title, labelsSelectorActivity.getString(R.string.rectangular_8_33_x_10)) ? R.drawable.ic_portrait8_33_10_selected : Intrinsics.areEqual(gridRvItemLabels.title, labelsSelectorActivity.getString(R.string.half_sheet_label)) ? R.drawable.ic_image_halfsheet_selected : Intrinsics.areEqual(gridRvItemLabels.title, labelsSelectorActivity.getString(R.string.rectangular_1_x_2_5)) ? R.drawable.ic_image_recta1_25_selected : Intrinsics.areEqual(gridRvItemLabels.title, labelsSelectorActivity.getString(R.string.rectangular_1_x_1_5)) ? R.drawable.ic_image_recta1_15_selected : gridRvItemLabels.iconResId;
                                }
                                arrayList.add(GridRvItemLabels.copyWithIcons(gridRvItemLabels, iconResId, R.drawable.label_card_selected));
                            } else {
                                if (Intrinsics.areEqual(gridRvItemLabels.title, labelsSelectorActivity.getString(R.string.square_10_x_12))) {
                                    iconResId = R.drawable.ic_square_10x12;
                                } else {
                                    iconResId = Intrinsics.areEqual(gridRvItemLabels.title, labelsSelectorActivity.getString(R.string.rectangular_3_33_x_4)) ? R.drawable.ic_image_recta4_3 : Intrinsics.areEqual(gridRvItemLabels.title, labelsSelectorActivity.getString(R.string.rectangular_8_33_x_10)) ? R.drawable.ic_portrait8_33_10 : Intrinsics.areEqual(gridRvItemLabels.title, labelsSelectorActivity.getString(R.string.half_sheet_label)) ? R.drawable.ic_image_halfsheet : Intrinsics.areEqual(gridRvItemLabels.title, labelsSelectorActivity.getString(R.string.rectangular_1_x_2_5)) ? R.drawable.ic_image_recta1_25 : Intrinsics.areEqual(gridRvItemLabels.title, labelsSelectorActivity.getString(R.string.rectangular_1_x_1_5)) ? R.drawable.ic_image_recta1_15 : gridRvItemLabels.iconResId;
                                }
                                arrayList.add(GridRvItemLabels.copyWithIcons(gridRvItemLabels, iconResId, R.drawable.ic_printer_label));
                            }
                            index = nextIndex;
                        }
                        // The activity's list is replaced with the rebuilt copy. The position is
                        // still stored on the next line even when labelItems was null.
                        labelsSelectorActivity.labelItems = arrayList;
                    }
                    labelsSelectorActivity.pendingPermissionAttempts = absoluteAdapterPosition;
                    // The adapter gets the new list and a full refresh. notifyDataSetChanged
                    // redraws every row, which covers both the newly selected row and the
                    // previously selected one.
                    List list3 = labelsSelectorActivity.labelItems;
                    if (list3 != null) {
                        ItemAdapter itemAdapter = labelsSelectorActivity.labelAdapter;
                        if (itemAdapter != null) {
                            itemAdapter.items = list3;
                            itemAdapter.notifyDataSetChanged();
                        }
                    }
                    return;
                }
                return;
            case 8:
                c4.d_2 holder = (c4.d_2) receiver;
                // Nothing happens when the field is null. Otherwise the text is cleared in place
                // through its Editable, and q() runs afterwards.
                EditText searchField = holder.i;
                if (searchField != null) {
                    Editable text = searchField.getText();
                    if (text != null) {
                        text.clear();
                    }
                    holder.q();
                    return;
                }
                return;
            case 9:
                ((c4.j) receiver).u();
                return;
            case 10:
                c4.v_2 passwordToggleHolder = (c4.v_2) receiver;
                TextView textView = passwordToggleHolder.f;
                if (textView != null) {
                    // The cursor position is read before the transformation is swapped so it can
                    // be restored afterwards. A value of -1 (no selection) skips the restore.
                    int selectionEnd = textView.getSelectionEnd();
                    TextView currentView = passwordToggleHolder.f;
                    // Masked text becomes plain, and anything else, including no transformation at
                    // all, becomes masked, so each click toggles the state.
                    if (currentView != null && currentView.getTransformationMethod() instanceof PasswordTransformationMethod) {
                        passwordToggleHolder.f.setTransformationMethod(null);
                    } else {
                        passwordToggleHolder.f.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    if (selectionEnd >= 0) {
                        passwordToggleHolder.f.setSelection(selectionEnd);
                    }
                    passwordToggleHolder.q();
                    return;
                }
                return;
            case 11:
                ((com.google.android.material.datepicker.MaterialDatePicker) receiver).getSelection();
                throw null;
            case 12:
                SplashActivity splashActivity = (SplashActivity) receiver;
                Intrinsics.checkNotNullParameter(splashActivity, "this$0");
                // Routing order: a completed setup goes straight to MainActivity. Otherwise, if
                // the splash ad flag is off or prefsManager is null, first-time users go to
                // onboarding and the rest to the premium screen; a null prefsManager always lands
                // on PremiumActivity. Only when the flag is on does the ad path run. Both flags
                // default to true when unset, so a fresh install takes the ad path.
                if (splashActivity.prefsManager != null && AppPreferences.isSetupComplete()) {
                    splashActivity.startActivity(new Intent(splashActivity, MainActivity.class).putExtra("fromAct", "splashAct"));
                    splashActivity.finish();
                    return;
                }
                if (splashActivity.prefsManager == null || !AppPreferences.preferences.getBoolean("isSplashAdShow", true)) {
                    if (splashActivity.prefsManager == null || !AppPreferences.preferences.getBoolean("isFirstTimeOpen", true)) {
                        splashActivity.startActivity(new Intent(splashActivity, PremiumActivity.class).putExtra("fromAct", "splashAct"));
                    } else {
                        splashActivity.startActivity(new Intent(splashActivity, OnboardingActivity.class).putExtra("fromAct", "splashAct"));
                    }
                    splashActivity.finish();
                    return;
                }
                // The shared InterstitialAdManager is created lazily, with adCounter 1, the first
                // time this path runs. Later clicks reuse the same instance.
                if (InterstitialAdManager.instance == null) {
                    InterstitialAdManager manager = new InterstitialAdManager();
                    manager.adCounter = 1;
                    InterstitialAdManager.instance = manager;
                }
                InterstitialAdManager companion = InterstitialAdManager.instance;
                if (companion != null) {
                    // DispatchLambda with code 18 is handed to maybeShowAd as the continuation.
                    // This branch itself neither starts the next screen nor finishes the splash
                    // activity.
                    companion.maybeShowAd(splashActivity, new DispatchLambda(splashActivity, 18));
                    return;
                }
                return;
            case 13:
                HowToPrintActivity howToPrintActivity = (HowToPrintActivity) receiver;
                Intrinsics.checkNotNullParameter(howToPrintActivity, "this$0");
                howToPrintActivity.onActionClick();
                return;
            case 14:
                ((EditImageActivity) receiver).onBackPressed();
                return;
            case 15:
                ColorSwatchHolder swatchHolder = (ColorSwatchHolder) receiver;
                // The click is forwarded as the option at this holder's current position. When no
                // callback is set, the click is dropped.
                ColorSwatchAdapter swatchAdapter = swatchHolder.adapter;
                SelectionCallback selectionCallback = (SelectionCallback) swatchAdapter.callback;
                if (selectionCallback != null) {
                    // options must hold an entry at the holder's position, or get throws.
                    selectionCallback.onItemSelected(swatchAdapter.options.get(swatchHolder.getAbsoluteAdapterPosition()));
                    return;
                }
                return;
            case 16:
                ((RotatePanel) receiver).closeTool();
                return;
            case 17:
                ((StickerEditorFragment) receiver).viewFlipper.showPrevious();
                return;
            default:
                // Any code not listed above, including negative values, reaches this branch, so
                // such handlers must target an InputDialogFragment.
                InputDialogFragment inputDialogFragment = (InputDialogFragment) receiver;
                // The keyboard is hidden before reading input. Empty input is not delivered, but
                // dismissDialog(false, false) still runs either way.
                inputDialogFragment.inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
                String input = inputDialogFragment.inputField.getText().toString();
                if (!TextUtils.isEmpty(input) && (callback = inputDialogFragment.callback) != null) {
                    callback.onPageLoaded(input, inputDialogFragment.pageIndex);
                }
                inputDialogFragment.dismissDialog(false, false);
                return;
        }
    }
}
