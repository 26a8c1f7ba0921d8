/*
 * Result callback for HomeFragment in which the constructor's action number decides what a
 * finished activity's result does. Action 0 stores the editor's output_path extra in the shared
 * DocumentUtils.sourcePath and opens ResultActivity. Action 1 opens ResultActivity only when a
 * data Uri came back. Action 2 shows loadingDialog and starts ImportUriCoroutine on the main
 * dispatcher for the returned Uri; if there is no Uri it closes the dialog and shows a toast
 * instead. Any other number resizes the picked image, resolves it to a file path and passes that
 * path to showLoadingAndFetch.
 */
package app.home.handlers;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import app.media.AppUtilsKt;
import app.media.DocumentUtils;

import app.permission.PathResolver;

import com.lordevo.smart.printer.mobile.printshare.scanner.R;
import com.lordevo.smart.printer.mobile.printshare.scanner.activities.ResultActivity;
import com.lordevo.smart.printer.mobile.printshare.scanner.ui.home.HomeFragment;

import e.a_2;

import java.io.FileNotFoundException;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * One result callback shared by several launchers, with the action number picking the handling.
 * Every branch acts only when the resultCode is RESULT_OK; any other value returns without change.
 */
public final class HomeActivityResultHandler implements ActivityResultCallback {
    /**
     * Chooses the branch: 0, 1 and 2 have their own cases, and every other value falls to default.
     */
    public final int action;
    /**
     * Gives the callback its activity, its dialog and a way to start screens.
     */
    public final HomeFragment fragment;

    public HomeActivityResultHandler(HomeFragment homeFragment, int i) {
        this.action = i;
        this.fragment = homeFragment;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object obj) {
        Unit unit;
        HomeFragment homeFragment = this.fragment;
        int i = this.action;
        // The launcher must deliver an ActivityResult; any other object throws ClassCastException.
        ActivityResult activityResult = (ActivityResult) obj;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(homeFragment, "this$0");
                Intrinsics.checkNotNullParameter(activityResult, "result");
                if (activityResult.getResultCode() == Activity.RESULT_OK) {
                    String outputPath = null;
                    Intent intent = activityResult.getData();
                    if (intent != null) {
                        // Same key EditImageCoroutine uses when it launches the editor.
                        outputPath = intent.getStringExtra("output_path");
                    }
                    // Written to a static field before ResultActivity starts; with no data Intent
                    // or no extra it becomes null and replaces any earlier value.
                    DocumentUtils.sourcePath = outputPath;
                    homeFragment.startActivity(new Intent(homeFragment.getMainActivity(), (Class<?>) ResultActivity.class));
                    return;
                }
                return;
            case 1:
                Intrinsics.checkNotNullParameter(homeFragment, "this$0");
                Intrinsics.checkNotNullParameter(activityResult, "result");
                if (activityResult.getResultCode() == Activity.RESULT_OK) {
                    Intent intent2 = activityResult.getData();
                    // Only whether a Uri exists is checked; the Uri itself is not passed to
                    // ResultActivity.
                    if ((intent2 != null ? intent2.getData() : null) != null) {
                        homeFragment.startActivity(new Intent(homeFragment.getMainActivity(), (Class<?>) ResultActivity.class));
                        return;
                    }
                    return;
                }
                return;
            case 2:
                Intrinsics.checkNotNullParameter(homeFragment, "this$0");
                Intrinsics.checkNotNullParameter(activityResult, "result");
                if (activityResult.getResultCode() == Activity.RESULT_OK) {
                    Intent intent3 = activityResult.getData();
                    Uri data;
                    // A missing Intent and a missing Uri both set unit to null, which picks the
                    // no-data branch below.
                    if (intent3 == null || (data = intent3.getData()) == null) {
                        unit = null;
                    } else {
                        try {
                            Dialog dialog = homeFragment.loadingDialog;
                            if (dialog != null) {
                                // setCancelable(false) stops back presses and outside taps from
                                // closing the dialog while the import runs.
                                dialog.setCancelable(false);
                            }
                            Dialog dialog2 = homeFragment.loadingDialog;
                            if (dialog2 != null) {
                                dialog2.show();
                            }
                            LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(homeFragment);
                            CoroutineDispatcher dispatcher = Dispatchers.getDefault();
                            // Runs in the fragment's lifecycle scope on the main dispatcher, so it
                            // is cancelled when that lifecycle is destroyed.
                            BuildersKt.launch(scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new ImportUriCoroutine(homeFragment, data, null));
                        } catch (Exception e) {
                            // A failure while showing the dialog or launching is printed and
                            // reported by toast; the dialog is not closed here.
                            e.printStackTrace();
                            Context context = homeFragment.requireContext();
                            String message = homeFragment.getString(R.string.cant_open_pdf_msg);
                            Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                            AppUtilsKt.showToast(context, message);
                        }
                        // Set even after the catch, so a failed launch does not also go through
                        // the no-data branch below.
                        unit = Unit.INSTANCE;
                    }
                    // Reached only when no Uri was returned: it closes the dialog under the usual
                    // guards, then shows the cannot-open toast.
                    if (unit == null) {
                        Dialog dialog3 = homeFragment.loadingDialog;
                        if (dialog3 != null && dialog3.isShowing() && homeFragment.getActivity() != null) {
                            Activity activity = homeFragment.getActivity();
                            Boolean isFinishing = null;
                            if (activity != null) {
                                isFinishing = activity.isFinishing();
                            }
                            Intrinsics.checkNotNull(isFinishing);
                            if (!isFinishing) {
                                Dialog dialog4 = homeFragment.loadingDialog;
                                if (dialog4 != null) {
                                    dialog4.dismiss();
                                }
                            }
                        }
                        Context context2 = homeFragment.requireContext();
                        String message = homeFragment.getString(R.string.cant_open_pdf_msg);
                        Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                        AppUtilsKt.showToast(context2, message);
                        return;
                    }
                    return;
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(homeFragment, "this$0");
                Intrinsics.checkNotNullParameter(activityResult, "result");
                if (activityResult.getResultCode() == Activity.RESULT_OK) {
                    try {
                        // keeps the FileNotFoundException catch legal for javac
                        if (false) {
                            throw (FileNotFoundException) null;
                        }
                        Intent intent4 = activityResult.getData();
                        Uri data2;
                        if (intent4 != null) {
                            data2 = intent4.getData();
                        } else {
                            data2 = null;
                        }
                        Uri uri;
                        if (data2 != null) {
                            // resizeImage yields a new Uri for the picked image; with no picked
                            // Uri the rest is skipped.
                            uri = AppUtilsKt.resizeImage(homeFragment.requireContext(), data2);
                        } else {
                            uri = null;
                        }
                        String path = null;
                        if (uri != null) {
                            // getPath can return null, and then nothing is fetched.
                            path = PathResolver.getPath(homeFragment.getMainActivity(), uri);
                        }
                        if (path != null) {
                            // Loading and fetching start only with a resolved file path; every
                            // earlier null ends the branch silently.
                            homeFragment.showLoadingAndFetch(path);
                        }
                    } catch (FileNotFoundException e2) {
                        // Only logged; the user sees no message for a missing file.
                        Log.e("CameraScreenTag", "FileNotFoundException", e2);
                    }
                    return;
                }
                return;
        }
    }
}
