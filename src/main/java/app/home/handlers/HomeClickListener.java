/*
 * Click listener shared by HomeFragment's views; an action number from 0 to 13, or any other value
 * for the default case, picks the handler. Many branches go through the process-wide
 * InterstitialAdManager singleton, which is created on first use with adCounter 1. They pass
 * maybeShowAd a HomeNavigationAction whose number picks the screen that opens. Other branches
 * dismiss the connect popup or the no-Wi-Fi dialog, open system settings, or pass a fixed address
 * to handleConnectionResult. Static flags on HomeFragment and DocumentUtils decide whether a
 * dialog or sheet appears and which screen opens.
 */
package app.home.handlers;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;


import app.media.AppUtilsKt;
import app.media.DocumentUtils;
import viewmodels.HomeViewModel;

import com.lordevo.smart.printer.mobile.printshare.scanner.R;
import com.lordevo.smart.printer.mobile.printshare.scanner.activities.helpcenter.HelpCenterActivity;
import com.lordevo.smart.printer.mobile.printshare.scanner.ui.home.HomeFragment;

import interstitial.InterstitialAdManager;

import kotlin.jvm.internal.Intrinsics;

public final class HomeClickListener implements View.OnClickListener {
    /**
     * Navigation numbers per action: 0 gives 0, 6 gives 1, 9 gives 2, 10 gives 3, 12 gives 4, and
     * default gives 5.
     */
    public final int action;
    public final HomeFragment fragment;

    public HomeClickListener(HomeFragment homeFragment, int i) {
        this.action = i;
        this.fragment = homeFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        final HomeFragment homeFragment = this.fragment;
        switch (this.action) {
            case 0:
                Intrinsics.checkNotNullParameter(homeFragment, "this$0");
                // When the view model reports a connection, the ad step leads to the photos
                // screen; otherwise connectPrinter runs instead.
                if (homeFragment.getViewModel().isConnected()) {
                    // Each ad branch repeats this create-if-null block, so whichever of them runs
                    // first creates the singleton with adCounter 1.
                    if (InterstitialAdManager.instance == null) {
                        InterstitialAdManager interstitialAdManager = new InterstitialAdManager();
                        interstitialAdManager.adCounter = 1;
                        InterstitialAdManager.instance = interstitialAdManager;
                    }
                    InterstitialAdManager interstitialAdManager2 = InterstitialAdManager.instance;
                    if (interstitialAdManager2 != null) {
                        interstitialAdManager2.maybeShowAd(homeFragment.getMainActivity(), new HomeNavigationAction(homeFragment, 0));
                        return;
                    }
                    return;
                }
                HomeViewModel homeViewModel = homeFragment.getViewModel();
                // Static call that takes the fragment; the local view model above is not passed to
                // it.
                HomeViewModel.connectPrinter(homeFragment);
                return;
            case 1:
                Intrinsics.checkNotNullParameter(homeFragment, "this$0");
                PopupWindow popupWindow = homeFragment.connectPopup;
                // If the popup was never created, only the app settings open.
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                AppUtilsKt.openAppSettings(homeFragment.getMainActivity());
                return;
            case 2:
                Intrinsics.checkNotNullParameter(homeFragment, "this$0");
                PopupWindow popupWindow2 = homeFragment.connectPopup;
                if (popupWindow2 != null) {
                    // Only closes the connect popup; with no popup, the click does nothing.
                    popupWindow2.dismiss();
                    return;
                }
                return;
            case 3:
                Intrinsics.checkNotNullParameter(homeFragment, "this$0");
                // When networkConnected holds TRUE, the no-Wi-Fi dialog is only closed. Any other
                // value, null included, opens the Wi-Fi settings.
                if (Intrinsics.areEqual(AppUtilsKt.networkConnected.getValue(), Boolean.TRUE)) {
                    Dialog dialog = HomeFragment.noWifiDialog;
                    if (dialog != null) {
                        dialog.dismiss();
                        return;
                    }
                    return;
                }
                AppUtilsKt.openWifiSettings(homeFragment.getMainActivity());
                return;
            case 4:
                Intrinsics.checkNotNullParameter(homeFragment, "this$0");
                // Actions 4, 5, 7 and 8 each pass a fixed address to handleConnectionResult; 4 and
                // 8 pass the same one.
                homeFragment.handleConnectionResult("https://www.google.com");
                return;
            case 5:
                Intrinsics.checkNotNullParameter(homeFragment, "this$0");
                homeFragment.handleConnectionResult("https://www.outlook.com");
                return;
            case 6:
                Intrinsics.checkNotNullParameter(homeFragment, "this$0");
                // Only the ad step is guarded; if it throws, loadingDialog is closed under the
                // usual guards and the trace is printed.
                try {
                    if (InterstitialAdManager.instance == null) {
                        InterstitialAdManager interstitialAdManager3 = new InterstitialAdManager();
                        interstitialAdManager3.adCounter = 1;
                        InterstitialAdManager.instance = interstitialAdManager3;
                    }
                    InterstitialAdManager interstitialAdManager4 = InterstitialAdManager.instance;
                    if (interstitialAdManager4 != null) {
                        interstitialAdManager4.maybeShowAd(homeFragment.getMainActivity(), new HomeNavigationAction(homeFragment, 1));
                        return;
                    }
                    return;
                } catch (Exception e2) {
                    Dialog dialog2 = homeFragment.loadingDialog;
                    if (dialog2 != null && dialog2.isShowing() && homeFragment.getActivity() != null) {
                        Activity activity = homeFragment.getActivity();
                        Boolean isFinishing;
                        if (activity != null) {
                            isFinishing = activity.isFinishing();
                        } else {
                            isFinishing = null;
                        }
                        Intrinsics.checkNotNull(isFinishing);
                        if (!isFinishing) {
                            Dialog dialog3 = homeFragment.loadingDialog;
                            if (dialog3 != null) {
                                dialog3.dismiss();
                            }
                        }
                    }
                    e2.printStackTrace();
                    return;
                }
            case 7:
                Intrinsics.checkNotNullParameter(homeFragment, "this$0");
                homeFragment.handleConnectionResult("https://www.icloud.com");
                return;
            case 8:
                Intrinsics.checkNotNullParameter(homeFragment, "this$0");
                homeFragment.handleConnectionResult("https://www.google.com");
                return;
            case 9:
                Intrinsics.checkNotNullParameter(homeFragment, "this$0");
                if (InterstitialAdManager.instance == null) {
                    InterstitialAdManager interstitialAdManager5 = new InterstitialAdManager();
                    interstitialAdManager5.adCounter = 1;
                    InterstitialAdManager.instance = interstitialAdManager5;
                }
                InterstitialAdManager interstitialAdManager6 = InterstitialAdManager.instance;
                if (interstitialAdManager6 != null) {
                    interstitialAdManager6.maybeShowAd(homeFragment.getMainActivity(), new HomeNavigationAction(homeFragment, 2));
                    return;
                }
                return;
            case 10:
                Intrinsics.checkNotNullParameter(homeFragment, "this$0");
                // With the network flag TRUE, the ad step leads to the web page; any other value,
                // null included, goes to the no-Wi-Fi check.
                if (Intrinsics.areEqual(AppUtilsKt.networkConnected.getValue(), Boolean.TRUE)) {
                    if (InterstitialAdManager.instance == null) {
                        InterstitialAdManager interstitialAdManager7 = new InterstitialAdManager();
                        interstitialAdManager7.adCounter = 1;
                        InterstitialAdManager.instance = interstitialAdManager7;
                    }
                    InterstitialAdManager interstitialAdManager8 = InterstitialAdManager.instance;
                    if (interstitialAdManager8 != null) {
                        interstitialAdManager8.maybeShowAd(homeFragment.getMainActivity(), new HomeNavigationAction(homeFragment, 3));
                        return;
                    }
                    return;
                }
                // The showing flag stops a second dialog from stacking; HomeDismissListener action
                // 0 and WifiStateHandler clear it again.
                if (HomeFragment.isNoWifiDialogShowing || homeFragment.getMainActivity().isFinishing() || !homeFragment.isAdded()) {
                    return;
                }
                homeFragment.showNoWifiDialog();
                return;
            case 11:
                Intrinsics.checkNotNullParameter(homeFragment, "this$0");
                try {
                    // isBottomSheetShowing is cleared by HomeDismissListener's default action,
                    // which lets the sheet open on a later click.
                    if (!HomeFragment.isBottomSheetShowing && !homeFragment.getMainActivity().isFinishing() && homeFragment.isAdded()) {
                        homeFragment.showBottomSheet();
                    }
                    return;
                } catch (Exception e3) {
                    e3.printStackTrace();
                    return;
                }
            case 12:
                Intrinsics.checkNotNullParameter(homeFragment, "this$0");
                if (InterstitialAdManager.instance == null) {
                    InterstitialAdManager interstitialAdManager9 = new InterstitialAdManager();
                    interstitialAdManager9.adCounter = 1;
                    InterstitialAdManager.instance = interstitialAdManager9;
                }
                InterstitialAdManager interstitialAdManager10 = InterstitialAdManager.instance;
                if (interstitialAdManager10 != null) {
                    interstitialAdManager10.maybeShowAd(homeFragment.getMainActivity(), new HomeNavigationAction(homeFragment, 4));
                    return;
                }
                return;
            case 13:
                Intrinsics.checkNotNullParameter(homeFragment, "this$0");
                // The help center opens directly, with no ad step.
                homeFragment.startActivity(new Intent(homeFragment.requireContext(), HelpCenterActivity.class));
                return;
            default:
                Intrinsics.checkNotNullParameter(homeFragment, "this$0");
                // While DocumentUtils.printerConnected is true, this click marks the printer as
                // disconnected and shows a toast. Only otherwise does discovery open behind the ad
                // step.
                if (DocumentUtils.printerConnected) {
                    homeFragment.showDisconnectedState();
                    Context context = homeFragment.requireContext();
                    String message = homeFragment.getString(R.string.printer_disconnected_msg);
                    Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                    AppUtilsKt.showToast(context, message);
                    return;
                }
                if (InterstitialAdManager.instance == null) {
                    InterstitialAdManager interstitialAdManager11 = new InterstitialAdManager();
                    interstitialAdManager11.adCounter = 1;
                    InterstitialAdManager.instance = interstitialAdManager11;
                }
                InterstitialAdManager interstitialAdManager12 = InterstitialAdManager.instance;
                if (interstitialAdManager12 != null) {
                    // Discovery opens through navigation action 5 only after the ad manager's
                    // maybeShowAd step.
                    interstitialAdManager12.maybeShowAd(homeFragment.getMainActivity(), new HomeNavigationAction(homeFragment, 5));
                    return;
                }
                return;
        }
    }
}
