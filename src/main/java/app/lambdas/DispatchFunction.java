/*
 * Packs many unrelated one-argument callbacks into one Function1 whose body is picked by caseIndex
 * and whose single captured object is cast to whatever that case expects. Cases cover string
 * slicing, coroutine resumption, serial-descriptor building and naming, photo-grid setup for an
 * activity and two fragments, ad-gated printable opening, connectivity popups, cleanup after a
 * failure, collection formatting and bundle key checks. The pairing of captured object and index
 * is fixed at construction, and a mismatched pair fails with ClassCastException only when invoked.
 * Side-effect cases return Unit.INSTANCE; the formatting and lookup cases return a String or
 * Boolean.
 */
package app.lambdas;

import gallery.SingleSpanSizeLookup;

import Q7.A_2;
import Q7.H_2;

import databinding.AlbumPhotosBinding;
import app.binding.GridPhotosBinding;
import app.binding.ListPhotosBinding;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lordevo.smart.printer.mobile.printshare.scanner.activities.WebpageActivity;
import com.lordevo.smart.printer.mobile.printshare.scanner.activities.photos.AlbumPhotosActivity;
import com.lordevo.smart.printer.mobile.printshare.scanner.activities.printables.PrintablesActivity;
import com.lordevo.smart.printer.mobile.printshare.scanner.activities.printerDiscovery.PrinterDiscoveryActivity;

import album.AlbumViewModel;
import album.ImageClickHandler;
import album.ImageStore;

import app.adapter.MediaAdapter;
import app.emoji.dispatch.DispatchRunnable;
import app.hilt.GridPhotosFragment;
import app.hilt.ListPhotosFragment;
import app.printer.discovery.PrinterDiscoveryRunnable;

import kotlin.Unit;

import interstitial.InterstitialAdManager;

import java.util.List;

import app.permission.P_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

import ui.contract.ViewProvider;

/** One-argument function whose body is chosen by {@code caseIndex}. */
public final class DispatchFunction extends Lambda implements Function1 {
    /**
     * Its type depends on caseIndex: a Function0 for case 0, the CharSequence being sliced for
     * case 1, an activity or fragment for the UI cases, and so on.
     */
    public final Object captured;
    /**
     * Selects the branch of invoke; any value not listed there, including anything above 16, falls
     * to the default branch.
     */
    public final int caseIndex;

    public DispatchFunction(Object obj, int i) {
        super(1);
        this.caseIndex = i;
        this.captured = obj;
    }

    public DispatchFunction() {
        super(1);
        this.caseIndex = 0;
        // Case 0 casts captured to Function0, so e.g_2.y has to be one or invoke fails with
        // ClassCastException.
        this.captured = e.g_2.y;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.caseIndex) {
            case 0:
                // The argument is only null-checked and otherwise ignored; the result is whatever
                // the captured Function0 returns.
                Intrinsics.checkNotNullParameter(obj, "it");
                return ((Function0) this.captured).invoke();
            case 1: {
                kotlin.ranges.IntRange match = (kotlin.ranges.IntRange) obj;
                Intrinsics.checkNotNullParameter(match, "it");
                CharSequence input = (CharSequence) this.captured;
                Intrinsics.checkNotNullParameter(input, "<this>");
                // IntRange is inclusive, so getLast() + 1 becomes subSequence's exclusive end; for
                // input "abcdef" and range 2..4 this yields "cde".
                return input.subSequence(match.getFirst(), match.getLast() + 1).toString();
            }
            case 2: {
                Throwable th = (Throwable) obj;
                // The throwable is read but not used: the continuation is resumed with Unit
                // whether or not a failure arrived.
                Unit unit = Unit.INSTANCE;
                ((kotlin.coroutines.Continuation) this.captured).resumeWith(unit);
                return unit;
            }
            case 3:
                ((L7.h_2) this.captured).b();
                return Unit.INSTANCE;
            case 4: {
                O7.a_2 buildSerialDescriptor = (O7.a_2) obj;
                Intrinsics.checkNotNullParameter(buildSerialDescriptor, "$this$buildSerialDescriptor");
                N7.c_2 polymorphicSerializer = (N7.c_2) this.captured;
                // Two elements are added in order, "type" first and then "value"; the value's
                // serial name wraps the base class's simple name, so a base class Shape gives
                // "kotlinx.serialization.Polymorphic<Shape>".
                O7.a_2.a(buildSerialDescriptor, "type", H_2.b);
                Object baseClassRef = polymorphicSerializer.b;
                StringBuilder sb = new StringBuilder("kotlinx.serialization.Polymorphic<");
                kotlin.reflect.KClass baseClass = (kotlin.reflect.KClass) baseClassRef;
                // getSimpleName is null for anonymous or local classes, and StringBuilder then
                // appends the text "null" inside the angle brackets.
                String simpleName = baseClass.getSimpleName();
                sb.append(simpleName);
                sb.append('>');
                String serialName = sb.toString();
                O7.f_2 valueDescriptor = P_2.a(serialName, O7.c_2.c, new O7.f_2[0], O7.j.y);
                String name = "value";
                O7.a_2.a(buildSerialDescriptor, name, valueDescriptor);
                return Unit.INSTANCE;
            }
            case 5: {
                int intValue = ((Number) obj).intValue();
                O7.g_2 objectDescriptor = (O7.g_2) this.captured;
                StringBuilder sb2 = new StringBuilder();
                // Formats the element at intValue as "name: serialName", so index 0 named "id"
                // becomes "id: " followed by that element's serial name; an index outside e throws
                // ArrayIndexOutOfBoundsException.
                String elementName = objectDescriptor.e[intValue];
                sb2.append(elementName);
                sb2.append(": ");
                String elementSerialName = objectDescriptor.f[intValue].a();
                sb2.append(elementSerialName);
                return sb2.toString();
            }
            case 6: {
                List list = (List) obj;
                AlbumPhotosActivity activity = (AlbumPhotosActivity) this.captured;
                // activity.binding is reread and null-checked before every view access, so a
                // missing binding skips each view step instead of throwing, while the adapter and
                // ImageStore updates still happen.
                AlbumPhotosBinding binding = (AlbumPhotosBinding) activity.binding;
                View loadingView = null;
                if (binding != null) {
                    loadingView = binding.loadingView;
                }
                if (loadingView != null) {
                    loadingView.setVisibility(View.GONE);
                }
                Intrinsics.checkNotNull(list);
                // The adapter is stored on the activity first because the later steps read it back
                // through getAdapter().
                activity.setAdapter(new MediaAdapter(activity, list, 1));
                GridLayoutManager layoutManager = new GridLayoutManager(activity, 3);
                layoutManager.setSpanSizeLookup(new SingleSpanSizeLookup(1));
                AlbumPhotosBinding binding2 = (AlbumPhotosBinding) activity.binding;
                RecyclerView recyclerView = null;
                if (binding2 != null) {
                    recyclerView = binding2.recyclerView;
                }
                if (recyclerView != null) {
                    recyclerView.setLayoutManager(layoutManager);
                }
                AlbumPhotosBinding binding3 = (AlbumPhotosBinding) activity.binding;
                RecyclerView recyclerView2 = null;
                if (binding3 != null) {
                    recyclerView2 = binding3.recyclerView;
                }
                if (recyclerView2 != null) {
                    recyclerView2.setAdapter(activity.getAdapter());
                }
                // The static ImageStore.currentImages and the click handler receive the same list
                // instance that the adapter shows.
                ImageStore.currentImages = list;
                MediaAdapter adapter = activity.getAdapter();
                if (adapter != null) {
                    adapter.clickListener = new ImageClickHandler(activity, list);
                }
                // One visibility value drives both empty-state views: an empty list shows the icon
                // and text, and any other list hides them.
                int visibility = list.isEmpty() ? View.VISIBLE : View.GONE;
                AlbumPhotosBinding binding4 = (AlbumPhotosBinding) activity.binding;
                View emptyIcon = null;
                if (binding4 != null) {
                    emptyIcon = binding4.emptyIcon;
                }
                if (emptyIcon != null) {
                    emptyIcon.setVisibility(visibility);
                }
                AlbumPhotosBinding binding5 = (AlbumPhotosBinding) activity.binding;
                View emptyText = null;
                if (binding5 != null) {
                    emptyText = binding5.emptyText;
                }
                if (emptyText != null) {
                    emptyText.setVisibility(visibility);
                }
                return Unit.INSTANCE;
            }
            case 7:
                // Only checks that the builder is non-null; no elements are added.
                Intrinsics.checkNotNullParameter((O7.a_2) obj, "$this$buildSerialDescriptor");
                return Unit.INSTANCE;
            case 8: {
                int intValue = ((Number) obj).intValue();
                A_2 objectDescriptor = (A_2) this.captured;
                StringBuilder sb3 = new StringBuilder();
                String elementName = objectDescriptor.e[intValue];
                sb3.append(elementName);
                sb3.append(": ");
                // Same "name: serialName" format as case 5, but the element descriptor comes from
                // the f(int) method instead of an array.
                String elementSerialName = objectDescriptor.f(intValue).a();
                sb3.append(elementSerialName);
                return sb3.toString();
            }
            case 9: {
                Boolean loadedFlag = (Boolean) obj;
                // Intrinsics.checkNotNull throws NullPointerException on a null flag, so observers
                // must deliver true or false.
                Intrinsics.checkNotNull(loadedFlag);
                boolean loaded = loadedFlag.booleanValue();
                ListPhotosFragment fragment = (ListPhotosFragment) this.captured;
                // When loaded, the adapter is built from the shared ImageStore.deviceImages rather
                // than from the argument; when not loaded, it only asks the view model to load
                // images and leaves the views untouched.
                if (loaded) {
                    ViewProvider binding = fragment.binding;
                    // Unlike case 6, a null binding throws NullPointerException here, so this
                    // branch has to run while the fragment's view exists.
                    Intrinsics.checkNotNull(binding);
                    ListPhotosBinding binding2 = (ListPhotosBinding) binding;
                    binding2.progress.setVisibility(View.GONE);
                    List list = ImageStore.deviceImages;
                    // requireContext throws IllegalStateException if the fragment is not attached
                    // to a context.
                    Context context = fragment.requireContext();
                    MediaAdapter adapter2 = new MediaAdapter(context, list, 1);
                    fragment.photoAdapter = adapter2;
                    fragment.requireContext();
                    // Three columns with lookup variant 2 and click callback variant 1, which set
                    // this screen apart from case 10.
                    GridLayoutManager layoutManager = new GridLayoutManager(context, 3);
                    SingleSpanSizeLookup spanSizeLookup = new SingleSpanSizeLookup(2);
                    layoutManager.setSpanSizeLookup(spanSizeLookup);
                    ViewProvider binding3 = fragment.binding;
                    Intrinsics.checkNotNull(binding3);
                    ListPhotosBinding binding4 = (ListPhotosBinding) binding3;
                    binding4.grid.setLayoutManager(layoutManager);
                    ViewProvider binding5 = fragment.binding;
                    Intrinsics.checkNotNull(binding5);
                    ListPhotosBinding binding6 = (ListPhotosBinding) binding5;
                    binding6.grid.setAdapter(fragment.photoAdapter);
                    MediaAdapter adapter3 = fragment.photoAdapter;
                    if (adapter3 != null) {
                        album.PhotoClickCallback listener = new album.PhotoClickCallback(fragment, 1);
                        adapter3.clickListener = listener;
                    }
                    // The empty state is judged from ImageStore.deviceImages at this moment, the
                    // same list that was given to the adapter.
                    if (ImageStore.deviceImages.isEmpty()) {
                        ViewProvider binding7 = fragment.binding;
                        Intrinsics.checkNotNull(binding7);
                        ListPhotosBinding binding8 = (ListPhotosBinding) binding7;
                        binding8.emptyIcon.setVisibility(View.VISIBLE);
                        ViewProvider binding9 = fragment.binding;
                        Intrinsics.checkNotNull(binding9);
                        ListPhotosBinding binding10 = (ListPhotosBinding) binding9;
                        binding10.emptyText.setVisibility(View.VISIBLE);
                    } else {
                        ViewProvider binding7 = fragment.binding;
                        Intrinsics.checkNotNull(binding7);
                        ListPhotosBinding binding8 = (ListPhotosBinding) binding7;
                        binding8.emptyIcon.setVisibility(View.GONE);
                        ViewProvider binding9 = fragment.binding;
                        Intrinsics.checkNotNull(binding9);
                        ListPhotosBinding binding10 = (ListPhotosBinding) binding9;
                        binding10.emptyText.setVisibility(View.GONE);
                    }
                } else {
                    AlbumViewModel albumViewModel = fragment.getAlbumViewModel();
                    albumViewModel.loadImages();
                }
                return Unit.INSTANCE;
            }
            case 10: {
                List list2 = (List) obj;
                GridPhotosFragment fragment = (GridPhotosFragment) this.captured;
                ViewProvider binding = fragment.binding;
                Intrinsics.checkNotNull(binding);
                GridPhotosBinding binding2 = (GridPhotosBinding) binding;
                binding2.progress.setVisibility(View.GONE);
                Context context2 = fragment.requireContext();
                // Here the list comes from the argument itself and is null-checked before the
                // adapter is built from it.
                Intrinsics.checkNotNull(list2);
                MediaAdapter adapter4 = new MediaAdapter(context2, list2, 0);
                fragment.photoAdapter = adapter4;
                fragment.requireContext();
                // Two columns, adapter variant 0, lookup variant 3 and click callback variant 2;
                // the remaining steps and the empty-state rule match case 9.
                GridLayoutManager layoutManager2 = new GridLayoutManager(context2, 2);
                SingleSpanSizeLookup spanSizeLookup2 = new SingleSpanSizeLookup(3);
                layoutManager2.setSpanSizeLookup(spanSizeLookup2);
                ViewProvider binding3 = fragment.binding;
                Intrinsics.checkNotNull(binding3);
                GridPhotosBinding binding4 = (GridPhotosBinding) binding3;
                binding4.grid.setLayoutManager(layoutManager2);
                ViewProvider binding5 = fragment.binding;
                Intrinsics.checkNotNull(binding5);
                GridPhotosBinding binding6 = (GridPhotosBinding) binding5;
                binding6.grid.setAdapter(fragment.photoAdapter);
                MediaAdapter mediaAdapter = fragment.photoAdapter;
                if (mediaAdapter != null) {
                    album.PhotoClickCallback listener = new album.PhotoClickCallback(fragment, 2);
                    mediaAdapter.clickListener = listener;
                }
                if (list2.isEmpty()) {
                    ViewProvider binding7 = fragment.binding;
                    Intrinsics.checkNotNull(binding7);
                    ((GridPhotosBinding) binding7).emptyIcon.setVisibility(View.VISIBLE);
                    ViewProvider binding8 = fragment.binding;
                    Intrinsics.checkNotNull(binding8);
                    ((GridPhotosBinding) binding8).emptyText.setVisibility(View.VISIBLE);
                } else {
                    ViewProvider binding7 = fragment.binding;
                    Intrinsics.checkNotNull(binding7);
                    ((GridPhotosBinding) binding7).emptyIcon.setVisibility(View.GONE);
                    ViewProvider binding8 = fragment.binding;
                    Intrinsics.checkNotNull(binding8);
                    ((GridPhotosBinding) binding8).emptyText.setVisibility(View.GONE);
                }
                return Unit.INSTANCE;
            }
            case 11: {
                String path = (String) obj;
                Intrinsics.checkNotNullParameter(path, "assetPath");
                // The shared ad manager is created on first use with adCounter 1; later calls
                // reuse the same instance and its counter.
                if (InterstitialAdManager.instance == null) {
                    InterstitialAdManager manager = new InterstitialAdManager();
                    manager.adCounter = 1;
                    InterstitialAdManager.instance = manager;
                }
                InterstitialAdManager ads = InterstitialAdManager.instance;
                if (ads != null) {
                    PrintablesActivity activity = (PrintablesActivity) this.captured;
                    callbacks.OpenPrintableAction completion = new callbacks.OpenPrintableAction(activity, 2, path);
                    // Opening the asset at path is handed to maybeShowAd as a callback object
                    // rather than run here.
                    ads.maybeShowAd(activity, completion);
                }
                return Unit.INSTANCE;
            }
            case 12: {
                Boolean onlineFlag = (Boolean) obj;
                Intrinsics.checkNotNull(onlineFlag);
                boolean online = onlineFlag.booleanValue();
                PrinterDiscoveryActivity activity = (PrinterDiscoveryActivity) this.captured;
                // Going online only acts while the no-wifi popup is marked as showing: it clears
                // the flag, dismisses the popup and restarts the discovery animation.
                // isFinishing() keeps these steps away from an activity that is closing.
                if (online) {
                    Log.d("Int_test", "internet is available");
                    if (activity.isNoWifiPopupShowing && !activity.isFinishing()) {
                        activity.isNoWifiPopupShowing = false;
                        PopupWindow popupWindow = activity.noWifiPopup;
                        if (popupWindow != null) popupWindow.dismiss();
                        PrinterDiscoveryActivity activity2 = (PrinterDiscoveryActivity) this.captured;
                        activity2.startDiscoveryAnimation();
                    }
                } else {
                    PrinterDiscoveryActivity activity2 = (PrinterDiscoveryActivity) this.captured;
                    if (!activity2.isNoWifiPopupShowing && !activity2.isFinishing()) {
                        Log.d("Int_test", "internet is not available");
                        // Going offline while no popup is marked as showing drops every pending
                        // callback and message on timeoutHandler, then posts
                        // PrinterDiscoveryRunnable variant 1 on uiHandler after 500 ms; this
                        // branch does not set the flag itself.
                        activity2.timeoutHandler.removeCallbacksAndMessages(null);
                        PrinterDiscoveryRunnable runnable = new PrinterDiscoveryRunnable(activity2, 1);
                        activity2.uiHandler.postDelayed(runnable, 500L);
                    }
                }
                return Unit.INSTANCE;
            }
            case 13: {
                Throwable th = (Throwable) obj;
                // With a null throwable nothing is forwarded, but the removal below runs either
                // way.
                if (th != null) {
                    e0.j failure = new e0.j(th);
                    e0.H_2 store = (e0.H_2) this.captured;
                    store.I.g(failure);
                }
                Object activeFilesLock = e0.H_2.M;
                e0.H_2 store2 = (e0.H_2) this.captured;
                // The entry keyed by the absolute path of store2.b() is removed from the static L
                // while the static M is held, so this removal is serialized with other code that
                // locks M.
                synchronized (activeFilesLock) {
                    String absolutePath = store2.b().getAbsolutePath();
                    e0.H_2.L.remove(absolutePath);
                }
                return Unit.INSTANCE;
            }
            case 14:
                // Guards against a collection that contains itself: String.valueOf on it would
                // call its own toString again and recurse without end, so placeholder text is used
                // instead.
                return obj == ((kotlin.collections.AbstractCollection) this.captured) ? "(this Collection)" : String.valueOf(obj);
            case 15: {
                Boolean onlineFlag = (Boolean) obj;
                Intrinsics.checkNotNull(onlineFlag);
                boolean online = onlineFlag.booleanValue();
                WebpageActivity webpageActivity = (WebpageActivity) this.captured;
                // Online only dismisses the exit popup if it is marked as shown; offline always
                // posts DispatchRunnable variant 17 after 500 ms, without checking exitPopupShown
                // or isFinishing.
                if (online) {
                    if (webpageActivity.exitPopupShown) {
                        webpageActivity.exitPopupShown = false;
                        PopupWindow exitPopup = webpageActivity.exitPopup;
                        if (exitPopup != null) {
                            exitPopup.dismiss();
                        }
                    }
                } else {
                    DispatchRunnable runnable2 = new DispatchRunnable(webpageActivity, 17);
                    webpageActivity.mainHandler.postDelayed(runnable2, 500L);
                }
                return Unit.INSTANCE;
            }
            case 16: {
                String key = (String) obj;
                Intrinsics.checkNotNullParameter(key, "key");
                Object bundle = ((Ref.ObjectRef) this.captured).element;
                // True means the key is missing, including when no bundle is held at all; for
                // example, a bundle without "id" gives true for the key "id".
                boolean missing = bundle == null || !((Bundle) bundle).containsKey(key);
                return Boolean.valueOf(missing);
            }
            default: {
                // Every caseIndex not listed above lands here, so captured must be a w0.k_2; a new
                // c.g_2 is built from it, variant 1 and the entry.
                Intrinsics.checkNotNullParameter((u0.g_2) obj, "entry");
                Object obj3 = (w0.k_2) this.captured;
                Object value = obj3;
                Object obj5 = new c.g_2((w0.k_2) value, 1, (u0.g_2) obj);
                return obj5;
            }
        }
    }
}
