/*
 * Routes a single Android back-press callback to one of several owners. Each constructor stores an
 * owner object in target and a selector in kind, and handleOnBackPressed casts target to the type
 * that kind implies. Kind 0 leaves a premium screen, 1 calls a stored function, 2 pops a
 * back-stack host, 3 shows an exit sheet or returns to the home tab, 4 reloads a localized
 * activity, 5 closes an editor tool or asks before leaving, and any other kind pops a navigation
 * controller. Each caller must pair kind with a target of the matching type, or the cast throws
 * ClassCastException on the first back press.
 */
package app.dialogs;

import app.ui.DispatchClickListener;
import app.ui2.DialogDismissListener;
import app.printing.BaseLocalizedActivity;
import app.editor.EditorCallback;
import app.editor.ExitDialogClickListener;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedCallback;


import com.google.android.material.button.MaterialButton;
import com.google.android.material.navigation.NavigationBarView;
import com.lordevo.smart.printer.mobile.printshare.scanner.MainActivity;
import com.lordevo.smart.printer.mobile.printshare.scanner.activities.editor.EditImageActivity;
import com.lordevo.smart.printer.mobile.printshare.scanner.billing.PremiumActivity;

import fragments.BackStackHost;

import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import navigation.NavigationController;
import navigation.NavigationDestination;
import com.lordevo.smart.printer.mobile.printshare.scanner.R;

/**
 * An OnBackPressedCallback whose behaviour is fixed at construction by kind and target; nothing in
 * the shown code changes either field afterwards.
 */
public final class ActionDispatcher extends OnBackPressedCallback {
    /**
     * Created empty by the boolean constructor, which every other constructor chains to, so it is
     * non-null after construction; no shown code adds to it or reads it.
     */
    public final CopyOnWriteArrayList listeners;
    /**
     * Holds the enabled flag passed at construction. The setEnabled(false) call in case 0 is the
     * base class method, and no shown code writes this field afterwards.
     */
    public boolean enabled;
    /**
     * Optional hook read only by case 0; it runs after the callback disables itself and before the
     * premium screen is left, and it is skipped when null.
     */
    public Function0 callback;
    /**
     * The owner that handles the press; its runtime type must match kind, for example a
     * MainActivity for kind 3 or an EditImageActivity for kind 5.
     */
    public Object target;
    /**
     * Defaults to 0 when only the boolean constructor runs, and target then stays null.
     */
    public int kind;

    /**
     * Starts enabled, so the dispatcher routes back presses here as soon as the callback is
     * registered.
     */
    public ActionDispatcher(final ComponentActivity activity, final int kind) {
        this(true);
        this.kind = kind;
        this.target = activity;
    }

    /**
     * Starts disabled; the back dispatcher skips disabled callbacks, so some caller must call
     * setEnabled(true) before this one receives presses.
     */
    public ActionDispatcher(final Object target, final int kind) {
        this(false);
        this.kind = kind;
        this.target = target;
    }

    /**
     * Every other constructor chains here, so the base enabled state, the enabled field and the
     * empty listener list are always set up first.
     */
    public ActionDispatcher(final boolean enabled) {
        super(enabled);
        this.enabled = enabled;
        this.listeners = new CopyOnWriteArrayList();
    }

    /**
     * Fixes kind at 1, so a back press passes this dispatcher itself to the stored function.
     */
    public ActionDispatcher(final boolean enabled, final Function1 target) {
        this(enabled);
        this.kind = 1;
        this.target = target;
    }

    // kind selects which owner handles the back press
    @Override
    public final void handleOnBackPressed() {
        switch (this.kind){
            case 0:
                // Disabling first matters because the onBackPressed call further down would
                // otherwise come straight back to this callback; once it is disabled, the
                // dispatcher moves on to the next enabled callback or the activity default.
                setEnabled(false);
                final Function0 callback = this.callback;
                if (callback != null) {
                    callback.invoke();
                }
                // fromAct must have been assigned before a back press; null falls through to the
                // throwing branch below.
                final PremiumActivity premiumActivity = (PremiumActivity)this.target;
                final String fromAct = premiumActivity.fromAct;
                if (fromAct != null) {
                    // Only the exact origin "splashAct" starts MainActivity and finishes the
                    // premium screen. Any other non-null origin re-dispatches the press instead.
                    if (fromAct.equals("splashAct")) {
                        premiumActivity.startActivity(new Intent(premiumActivity, MainActivity.class));
                        premiumActivity.overridePendingTransition(R.anim.premium_close_enter, R.anim.premium_close_exit);
                        premiumActivity.finish();
                        return;
                    }
                    // With this callback now disabled, the re-dispatched press reaches the next
                    // handler, and the close animation pair is applied right after.
                    premiumActivity.getOnBackPressedDispatcher().onBackPressed();
                    premiumActivity.overridePendingTransition(R.anim.premium_close_enter, R.anim.premium_close_exit);
                    return;
                }
                else {
                    // This call throws UninitializedPropertyAccessException naming fromAct; the
                    // throw on the next line only ends the branch.
                    Intrinsics.throwUninitializedPropertyAccessException("fromAct");
                    throw null;
                }
            // The stored function receives this dispatcher as its argument.
            case 1:
                ((Function1) this.target).invoke(this);
                break;
            case 2:
                final BackStackHost fragmentHost = (BackStackHost)this.target;
                // executePendingActions(true) runs before the enabled check, so the check sees any
                // state that call changes.
                fragmentHost.executePendingActions(true);
                // When the host's own backCallback is enabled, the host pops its stack
                // immediately; otherwise the press is forwarded to the host's backDispatcher.
                if (fragmentHost.backCallback.enabled) {
                    fragmentHost.popBackStackImmediate();
                    return;
                }
                fragmentHost.backDispatcher.onBackPressed();
                return;
            case 3:
                final MainActivity mainActivity = (MainActivity)this.target;
                final NavigationBarView navigationView = mainActivity.bottomNavigation;
                // Boxed so that a missing bottom navigation gives null and skips the home check.
                Integer selectedItemId;
                if (navigationView != null) {
                    selectedItemId = navigationView.getSelectedItemId();
                }
                else {
                    selectedItemId = null;
                }
                // Only when item navigation_home is already selected does back open the bottom dialog;
                // from any other item back just selects that item.
                if (selectedItemId != null && R.id.navigation_home == selectedItemId.intValue()) {
                    // Inflated with no parent; the root of dialog_exit_app becomes the dialog
                    // content.
                    final View dialogView = LayoutInflater.from(mainActivity).inflate(R.layout.dialog_exit_app, null);
                    // every required view of the dialog layout must exist
                    int missingId = R.id.dialog_frame;
                    // missingId is set to each ID just before that view is looked up, so when a
                    // lookup fails it still holds that ID. For example, if dialog_frame exists but
                    // popup_card does not, the throw further down names popup_card.
                    if (ViewBindings.findChildViewById(dialogView, R.id.dialog_frame) != null) {
                        missingId = R.id.popup_card;
                        if (ViewBindings.findChildViewById(dialogView, R.id.popup_card) != null) {
                            missingId = R.id.dialog_divider;
                            if (ViewBindings.findChildViewById(dialogView, R.id.dialog_divider) != null) {
                                missingId = R.id.dialog_message;
                                if (ViewBindings.findChildViewById(dialogView, R.id.dialog_message) != null) {
                                    missingId = R.id.exit_cancel;
                                    final TextView cancelButton = (TextView)ViewBindings.findChildViewById(dialogView, R.id.exit_cancel);
                                    if (cancelButton != null) {
                                        missingId = R.id.exit_confirm;
                                        final TextView confirmButton = (TextView)ViewBindings.findChildViewById(dialogView, R.id.exit_confirm);
                                        if (confirmButton != null) {
                                            missingId = R.id.dialog_spacer;
                                            if (ViewBindings.findChildViewById(dialogView, R.id.dialog_spacer) != null) {
                                                missingId = R.id.popup_icon;
                                                if (ViewBindings.findChildViewById(dialogView, R.id.popup_icon) != null) {
                                                    missingId = R.id.popup_content;
                                                    if (ViewBindings.findChildViewById(dialogView, R.id.popup_content) != null) {
                                                        missingId = R.id.popup_txt_description;
                                                        if (ViewBindings.findChildViewById(dialogView, R.id.popup_txt_description) != null) {
                                                            missingId = R.id.popup_subtitle;
                                                            if (ViewBindings.findChildViewById(dialogView, R.id.popup_subtitle) != null) {
                                                                missingId = R.id.dialog_save_button;
                                                                if (ViewBindings.findChildViewById(dialogView, R.id.dialog_save_button) != null) {
                                                                    // The layout root must be a CardView, or this cast
                                                                    // throws ClassCastException before the dialog is
                                                                    // built.
                                                                    final CardView cardView = (CardView)dialogView;
                                                                    final AlertDialog dialog = new AlertDialog.Builder(mainActivity).setView(dialogView).create();
                                                                    // show() runs before the window settings below, so
                                                                    // gravity, margin and background are applied to the
                                                                    // window of a dialog already on screen.
                                                                    dialog.show();
                                                                    final Window window = dialog.getWindow();
                                                                    if (window != null) {
                                                                        // A transparent window background leaves only the
                                                                        // inflated card visible, not the default dialog
                                                                        // background.
                                                                        window.setBackgroundDrawableResource(android.R.color.transparent);
                                                                    }
                                                                    final Window window2 = dialog.getWindow();
                                                                    if (window2 != null) {
                                                                        // Gravity.BOTTOM pins the dialog to the lower edge of
                                                                        // the screen.
                                                                        window2.setGravity(Gravity.BOTTOM);
                                                                    }
                                                                    // Copying the current attributes first means only
                                                                    // gravity and the vertical margin change. A margin
                                                                    // of 0.02 is a fraction of the screen height, so on
                                                                    // a 2000 px tall screen the card sits about 40 px
                                                                    // above the bottom edge.
                                                                    final WindowManager.LayoutParams attributes = new WindowManager.LayoutParams();
                                                                    final Window window3 = dialog.getWindow();
                                                                    if (window3 != null) {
                                                                        attributes.copyFrom(window3.getAttributes());
                                                                        attributes.gravity = Gravity.BOTTOM;
                                                                        attributes.verticalMargin = 0.02f;
                                                                        window3.setAttributes(attributes);
                                                                        window3.setBackgroundDrawableResource(android.R.color.transparent);
                                                                    }
                                                                    // confirmButton hands the click on with code 3 and the
                                                                    // activity; cancelButton only dismisses the dialog.
                                                                    confirmButton.setOnClickListener(new DispatchClickListener(dialog, 3, mainActivity));
                                                                    cancelButton.setOnClickListener(new DialogDismissListener(dialog, 0));
                                                                    return;
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Reached only when one of the lookups above returned null; getResourceName
                    // turns missingId into its full resource name for the message.
                    throw new NullPointerException("Missing required view with ID: ".concat(dialogView.getResources().getResourceName(missingId)));
                }
                // From any tab other than home the press selects home and consumes the event. When
                // bottomNavigation is null nothing happens, but the press is still consumed.
                final NavigationBarView bottomNavigation = mainActivity.bottomNavigation;
                if (bottomNavigation != null) {
                    bottomNavigation.setSelectedItemId(R.id.navigation_home);
                }
                break;
            // The back press only calls setupData on the activity; it does not finish the
            // activity.
            case 4:
                ((BaseLocalizedActivity) this.target).setupData();
                break;
            case 5:
                EditImageActivity editImageActivity = (EditImageActivity)this.target;
                // editMode picks the action. Modes 1, 2, 5, 6 and 7 close their panel, and modes
                // 3, 4, 8 and 9 open a dialog with EditorCallback codes 8, 9, 10 and 11. Every
                // other value, including 0, takes the exit path.
                final int currentTool = editImageActivity.editMode;
                switch (currentTool){
                    case 1:
                        editImageActivity.modeOnePanel.closePanel();
                        break;
                    case 2:
                        editImageActivity.modeTwoPanel.closePanel();
                        break;
                    case 3:
                        editImageActivity.showCustomDialog(new EditorCallback(editImageActivity, 8));
                        break;
                    case 4:
                        editImageActivity.showCustomDialog(new EditorCallback(editImageActivity, 9));
                        break;
                    case 5:
                        editImageActivity.modeFivePanel.closePanel();
                        break;
                    case 6:
                        editImageActivity.modeSixPanel.closePanel();
                        break;
                    case 7:
                        editImageActivity.modeSevenPanel.closePanel();
                        break;
                    case 8:
                        editImageActivity.showCustomDialog(new EditorCallback(editImageActivity, 10));
                        break;
                    case 9:
                        editImageActivity.showCustomDialog(new EditorCallback(editImageActivity, 11));
                        break;
                    default: {
                        // The editor closes at once when the image is saved or no operation was
                        // recorded. Only an unsaved image with one or more operations gets the
                        // confirmation sheet.
                        if(editImageActivity.isSaved || editImageActivity.numberOfOperations == 0){
                            editImageActivity.finish();
                            break;
                        }
                        final View exitDialogView = editImageActivity.getLayoutInflater().inflate(R.layout.dialog_editor_exit, null);
                        // every required view of the dialog layout must exist
                        int missingViewId = R.id.dialog_frame;
                        // The lookups follow the same pattern as case 3: missingViewId holds the
                        // ID being checked, so the throw below names the first view that is
                        // absent.
                        if (ViewBindings.findChildViewById(exitDialogView, R.id.dialog_frame) != null) {
                            missingViewId = R.id.popup_card;
                            if (ViewBindings.findChildViewById(exitDialogView, R.id.popup_card) != null) {
                                missingViewId = R.id.dialog_divider;
                                if (ViewBindings.findChildViewById(exitDialogView, R.id.dialog_divider) != null) {
                                    missingViewId = R.id.dialog_message;
                                    final TextView messageText = (TextView) ViewBindings.findChildViewById(exitDialogView, R.id.dialog_message);
                                    if (messageText != null) {
                                        missingViewId = R.id.dialog_spacer;
                                        if (ViewBindings.findChildViewById(exitDialogView, R.id.dialog_spacer) != null) {
                                            missingViewId = R.id.popup_icon;
                                            if (ViewBindings.findChildViewById(exitDialogView, R.id.popup_icon) != null) {
                                                missingViewId = R.id.popup_content;
                                                if (ViewBindings.findChildViewById(exitDialogView, R.id.popup_content) != null) {
                                                    missingViewId = R.id.popup_dismiss;
                                                    final TextView dismissButton = (TextView) ViewBindings.findChildViewById(exitDialogView, R.id.popup_dismiss);
                                                    if (dismissButton != null) {
                                                        missingViewId = R.id.popup_txt_description;
                                                        if (ViewBindings.findChildViewById(exitDialogView, R.id.popup_txt_description) != null) {
                                                            missingViewId = R.id.popup_subtitle;
                                                            if (ViewBindings.findChildViewById(exitDialogView, R.id.popup_subtitle) != null) {
                                                                missingViewId = R.id.popup_exit;
                                                                final TextView exitButton = (TextView) ViewBindings.findChildViewById(exitDialogView, R.id.popup_exit);
                                                                if (exitButton != null) {
                                                                    missingViewId = R.id.dialog_save_button;
                                                                    // The save view must be a MaterialButton; the other
                                                                    // buttons need only be TextViews.
                                                                    final MaterialButton saveButton = (MaterialButton) ViewBindings.findChildViewById(exitDialogView, R.id.dialog_save_button);
                                                                    if (saveButton != null) {
                                                                        final CardView cardView2 = (CardView) exitDialogView;
                                                                        // Overrides whatever text the layout gives
                                                                        // dialog_message, so the prompt always asks about an
                                                                        // unsaved image.
                                                                        messageText.setText("The edited image is not saved.\nDo you want to exit?");
                                                                        final AlertDialog alertDialog = new AlertDialog.Builder(editImageActivity).setView(exitDialogView).create();
                                                                        // As in case 3, the dialog is shown first and its
                                                                        // window is then styled.
                                                                        alertDialog.show();
                                                                        alertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                                                                        alertDialog.getWindow().setGravity(Gravity.BOTTOM);
                                                                        final WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
                                                                        final Window window4 = alertDialog.getWindow();
                                                                        if (window4 != null) {
                                                                            layoutParams.copyFrom(window4.getAttributes());
                                                                            // Same bottom placement as the dialog in case 3:
                                                                            // Gravity.BOTTOM and a gap of 2% of the screen height.
                                                                            layoutParams.gravity = Gravity.BOTTOM;
                                                                            layoutParams.verticalMargin = 0.02f;
                                                                            window4.setAttributes(layoutParams);
                                                                            window4.setBackgroundDrawableResource(android.R.color.transparent);
                                                                        }
                                                                        // exitButton and the button both go through
                                                                        // ExitDialogClickListener, with codes 0 and 1;
                                                                        // dismissButton only dismisses.
                                                                        exitButton.setOnClickListener(new ExitDialogClickListener(editImageActivity, alertDialog, 0));
                                                                        // Dismiss code 1 differs from the code 0 used by the
                                                                        // cancel button in case 3.
                                                                        dismissButton.setOnClickListener(new DialogDismissListener(alertDialog, 1));
                                                                        saveButton.setOnClickListener(new ExitDialogClickListener(editImageActivity, alertDialog, 1));
                                                                        break;
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // Reached only when a required view lookup above returned null. The
                        // message carries the full resource name held in missingViewId.
                        throw new NullPointerException("Missing required view with ID: ".concat(exitDialogView.getResources().getResourceName(missingViewId)));
                    }
                }
                break;
            default:
                // Any kind outside 0 to 5, negative values included, treats target as a
                // NavigationController.
                final NavigationController navController = (NavigationController)this.target;
                // With an empty back queue the press does nothing, but it is still consumed, since
                // this callback handled it.
                if (!navController.backQueue.isEmpty()) {
                    final NavigationDestination destination = navController.getCurrentDestination();
                    // A non-empty queue with no current destination throws here.
                    Intrinsics.checkNotNull(destination);
                    // Pops using the current destination's id with the flags true and false.
                    // Destination listeners are notified only when the pop returns true.
                    if (navController.popBackStackInternal(destination.id, true, false)) {
                        navController.dispatchOnDestinationChanged();
                    }
                }
                break;
        }
    }
}
