/*
 * Bundles many small no-argument callbacks into one class: each instance holds one captured
 * argument and an integer selector, and invoke casts the argument to the type that case expects
 * and runs that case's body. The cases compile database statements, build open helpers and
 * serialization descriptors, move between activities, look up view models and lifecycle owners,
 * register data store files and assemble a navigation controller. The caller must pair each caseId
 * with an argument of the matching type, or the cast throws ClassCastException when invoked. Any
 * caseId not matched by 0 to 24 falls into the final branch, which treats arg as a
 * NavHostFragment.
 */
package app.lambdas

import I0.SharedSQLiteStatement
import N0.DBRefHolder
import N0.FrameworkSQLiteOpenHelper
import N0.OpenHelper
import N7.PolymorphicSerializer
import O7.ContextDescriptor
import O7.PolymorphicKind
import O7.SerialDescriptorImpl
import Q7.hashCodeImpl
import prefs.AppPreferences
import app.media.networkConnected
import app.media.showToast
import app.pageviewer.PageAdapter
import app.pdf.render.PdfPageRenderer
import app.permission.DescriptorFactory
import app.permission.ViewModelStoreHelper
import app.printing.BaseLocalizedActivity
import app.printing.NetworkViewModelFactory
import app.session2.SessionSource
import androidx.lifecycle.SavedStateDispatch
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelHolder
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.navigation.fragment.NavHostFragment
import com.lordevo.smart.printer.mobile.printshare.scanner.activities.editor.view.BoundsHolder
import com.lordevo.smart.printer.mobile.printshare.scanner.MainActivity
import com.lordevo.smart.printer.mobile.printshare.scanner.R
import com.lordevo.smart.printer.mobile.printshare.scanner.SplashActivity
import com.lordevo.smart.printer.mobile.printshare.scanner.activities.ResultActivity
import com.lordevo.smart.printer.mobile.printshare.scanner.activities.WebpageActivity
import com.lordevo.smart.printer.mobile.printshare.scanner.activities.label.LabelViewActivity
import com.lordevo.smart.printer.mobile.printshare.scanner.activities.label.LabelsSelectorActivity
import com.lordevo.smart.printer.mobile.printshare.scanner.activities.photos.PhotoViewerActivity
import com.lordevo.smart.printer.mobile.printshare.scanner.activities.printerDiscovery.PrinterDiscoveryActivity
import com.lordevo.smart.printer.mobile.printshare.scanner.billing.PremiumActivity
import com.lordevo.smart.printer.mobile.printshare.scanner.onboarding.OnboardingActivity
import e0.SingleProcessDataStore
import e0.StorageSource
import app.state.NetworkViewModel
import androidx.lifecycle.ViewModelProvider
import u0.NavBackStackEntry
import u0.NavBackStackEntryState
import u0.NavController
import u0.NavDeepLink
import androidx.navigation.NavInflater
import androidx.navigation.fragment.DialogFragmentNavigator
import androidx.navigation.fragment.FragmentNavigator
import kotlin.jvm.internal.Lambda
import kotlin.reflect.KClass
import java.io.File
import android.app.Application
import android.content.Intent
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup

/**
 * Extends Lambda with arity 0 and implements () -> Any?, so an instance can be passed wherever a
 * no-argument function is expected; callers must cast the Any? result back themselves.
 */
class DispatchLambda(val arg: Any?, val caseId: Int) : Lambda<Any?>(0), () -> Any? {
    override fun invoke(): Any? = when (caseId) {
        // Returns the captured value unchanged, so the instance acts as a constant supplier.
        0 -> arg
        // Wraps the holder's single bounds rectangle in a one-element list.
        1 -> listOf((arg as BoundsHolder).bounds as Rect)
        2 -> {
            val statement = arg as SharedSQLiteStatement
            // The query text is built first, and both assertion calls run before the writable
            // database is obtained, so any failure they raise happens before anything is compiled.
            val query = statement.createQuery()
            val database = statement.database
            database.assertNotMainThread()
            database.assertNotSuspendingTransaction()
            database.openHelper.writableDatabase.compileStatement(query)
        }
        3 -> {
            val activity = arg as LabelViewActivity
            // Print errors are caught and shown as a toast. When networkConnected is false, printing
            // is skipped and printer discovery opens instead.
            if (networkConnected.value == true) {
                try {
                    LabelViewActivity.printLabels(activity)
                } catch (ex: Exception) {
                    ex.printStackTrace()
                    showToast(activity, activity.getString(R.string.something_went_wrong))
                }
            } else {
                activity.startActivity(
                    Intent(
                        activity,
                        PrinterDiscoveryActivity::class.java
                    )
                )
            }
            // Both branches end here, so this case always yields Unit.
            Unit
        }

        4 -> {
            val activity = arg as LabelsSelectorActivity
            try {
                // The value passed grows with the attempt count, for example 0 gives 2, 3 gives 8
                // and 4 gives 15; if that call throws, it is retried once with 2, and an exception
                // from the retry propagates.
                activity.openPhotos(
                    if (activity.pendingPermissionAttempts <= 3) activity.pendingPermissionAttempts * 2 + 2
                    else activity.pendingPermissionAttempts * 3 + 3
                )
            } catch (_: Exception) {
                activity.openPhotos(2)
            }
            Unit
        }

        5 -> (arg as ViewGroup).context
        6 -> {
            val config = arg as FrameworkSQLiteOpenHelper
            val name = config.name
            val callback = config.callback
            val context = config.context

            // The path moves into noBackupFilesDir only when a name exists and the flag is set,
            // e.g. "app.db" becomes "<noBackupFilesDir>/app.db"; otherwise the name, possibly
            // null, is passed through unchanged.
            val helper = if (name != null && config.useNoBackupDirectory) {
                OpenHelper(
                    context, File(
                        context.noBackupFilesDir,
                        name
                    ).absolutePath, DBRefHolder(), callback
                )
            } else {
                OpenHelper(context, name, DBRefHolder(), callback)
            }

            // The write-ahead logging flag is applied after construction, and each invocation
            // builds a new helper.
            helper.setWriteAheadLoggingEnabled(config.writeAheadLoggingEnabled)
            helper
        }

        7 -> {
            val serializer = arg as PolymorphicSerializer<*>
            // Builds an open polymorphic descriptor with no type parameters, passing the
            // serializer with selector 4 to DispatchFunction, then ties the descriptor to the
            // serializer's base class.
            val descriptor = DescriptorFactory.create("kotlinx.serialization.Polymorphic", PolymorphicKind.OPEN, arrayOf(), DispatchFunction(serializer, 4))
            ContextDescriptor(descriptor, serializer.baseClass as KClass<*>)
        }

        8 -> {
            val descriptor = arg as SerialDescriptorImpl
            // The hash is computed from the descriptor together with its type parameter
            // descriptors.
            descriptor.hashCodeImpl(descriptor.typeParameterDescriptors)
        }
        9 -> {
            val adapter = arg as PageAdapter
            // Each invocation creates a new renderer from the adapter's file, quality and
            // dispatcher.
            PdfPageRenderer(adapter.file, adapter.quality, adapter.dispatcher)
        }
        // Cases 10, 20 and 21 do the same for different activities: the smart-cast arg serves as
        // both the launching activity and the Intent context.
        10 -> (arg as PhotoViewerActivity).startActivity(
            Intent(
                arg,
                PrinterDiscoveryActivity::class.java
            )
        )

        11 -> {
            (arg as ViewModelHolder).bag = null
            Unit
        }
        // Looks up the lifecycle owner attached to the view; the result may be null.
        12 -> ViewTreeLifecycleOwner.get(arg as View)
        13 -> {
            val activity = arg as OnboardingActivity
            // fails while the lateinit helper has not been set up yet
            activity.prefHelper
            // Writing false makes case 18 route to the premium screen on later launches; the !!
            // throws if preferences was never assigned, and apply writes asynchronously.
            AppPreferences.preferences!!.edit()
                .putBoolean("isFirstTimeOpen", false).apply()
            activity.startActivity(
                Intent(
                    activity,
                    PremiumActivity::class.java
                ).putExtra("fromAct", "splashAct")
            )
            // Onboarding ends once the premium screen has been started.
            activity.finish()
        }

        14 -> {
            // The path is registered in a set shared by all stores, under a common lock, so that
            // two stores cannot claim one file; check throws IllegalStateException on a duplicate,
            // and the path is added only after the check passes.
            val file = (arg as SingleProcessDataStore).produceFile() as File
            val path = file.absolutePath
            synchronized(SingleProcessDataStore.activeFilesLock) {
                val activeFiles = SingleProcessDataStore.activeFiles

                check(path !in activeFiles) {
                    "There are multiple DataStores active for the same file: $file. You should either maintain your DataStore as a singleton or confirm that there is no two DataStore's active on the same file (by confirming that the scope is cancelled)."
                }

                activeFiles.add(path)
            }
            file

        }

        // Wraps the storage source in a new SessionSource.
        15 -> SessionSource(arg as StorageSource)
        // Iterates the array's elements in index order.
        16 -> (arg as Array<Any?>).iterator()
        17 -> (arg as MainActivity).startScan()
        18 -> {
            val activity = arg as SplashActivity
            // A null prefsManager sends the user straight to the premium screen; otherwise,
            // isFirstTimeOpen (true when never written) chooses onboarding. Every path finishes
            // the splash activity after starting the next one.
            if (activity.prefsManager != null) {

                val isFirstTime: Boolean = AppPreferences.preferences!!.getBoolean("isFirstTimeOpen", true)
                if (isFirstTime) {
                    activity.startActivity(
                        Intent(
                            activity,
                            OnboardingActivity::class.java
                        ).putExtra("fromAct", "splashAct")
                    )
                    activity.finish()
                } else {
                    activity.startActivity(
                        Intent(
                            activity,
                            PremiumActivity::class.java
                        ).putExtra("fromAct", "splashAct")
                    )
                    activity.finish()
                }
            } else {
                activity.startActivity(
                    Intent(
                        activity,
                        PremiumActivity::class.java
                    ).putExtra("fromAct", "splashAct")
                )
                activity.finish()
            }
        }

        19 -> {
            val owner = arg as BaseLocalizedActivity<*>
            val factory = NetworkViewModelFactory(owner)
            // The provider uses the activity's own store with the network factory, so the view
            // model shares the activity's store.
            val provider = ViewModelProvider(owner.viewModelStore, factory)
            val modelClass = NetworkViewModel::class
            val canonicalName = modelClass.java.canonicalName
                ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
            // The key joins a fixed prefix with the canonical name, so repeated calls on the same
            // store return the same instance; local and anonymous classes have no canonical name
            // and are rejected above.
            provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:$canonicalName", modelClass.java)
        }

        20 -> (arg as ResultActivity).startActivity(
            Intent(
                arg,
                PrinterDiscoveryActivity::class.java
            )
        )

        21 -> (arg as WebpageActivity).startActivity(
            Intent(
                arg,
                PrinterDiscoveryActivity::class.java
            )
        )

        22 -> {
            val entry = arg as NavBackStackEntry
            // The application is null when the entry has no context or the application context is
            // not an Application; the entry serves as the saved-state owner and its arguments as
            // defaults.
            SavedStateViewModelFactory(
                entry.context?.applicationContext as? Application,
                entry,
                entry.arguments
            )
        }

        // The inflater uses the controller's context and navigator provider.
        23 -> NavInflater(
            (arg as NavController).context,
            arg._navigatorProvider
        )

        // Builds a deep link from the string, with the other two parameters left null.
        24 -> NavDeepLink(arg as String, null, null)
        else -> {
            val host = arg as NavHostFragment
            // A detached fragment has no context, so this throws IllegalStateException instead of
            // building a controller.
            val context = host.context
                ?: error("NavController cannot be created before the fragment is attached")
            val navController = NavController(context)
            // Moves the controller's lifecycle observer from any previous owner onto the fragment,
            // so the controller follows the fragment's lifecycle; nothing happens when the
            // fragment is already the owner.
            if (host != navController.lifecycleOwner) {
                val observer = navController.lifecycleObserver
                navController.lifecycleOwner?.lifecycle?.removeObserver(observer)
                navController.lifecycleOwner = host
                host.lifecycle.addObserver(observer)
            }

            val ownerStore = host.viewModelStore
            if (navController.viewModelStore != ViewModelStoreHelper.storeOf(ownerStore)) {
                // The store can be replaced only while the back stack is empty, that is, before a
                // graph has been set.
                check(navController.backStack.isEmpty()) { "ViewModelStore should be set before setGraph call" }
                navController.viewModelStore = ViewModelStoreHelper.storeOf(ownerStore)
            }

            // Both navigators share the fragment's child fragment manager; the dialog navigator is
            // registered first.
            navController.navigatorProvider.addNavigator(
                DialogFragmentNavigator(
                    host.requireContext(),
                    host.childFragmentManager
                )
            )
            navController.navigatorProvider.addNavigator(
                FragmentNavigator(
                    host.requireContext(),
                    host.childFragmentManager,
                    host.id.let { if (it == 0 || it == View.NO_ID) R.id.nav_host_fragment_container else it }
                )
            )

            navController.apply {
                val registry = host.savedStateRegistry
                // Restored state is consumed once; navigator state and back stack are kept for
                // restoring later, and backStackStates is cleared first so earlier entries do not
                // mix with the restored ones.
                val restoredState = registry.consumeRestoredStateForKey("android-support-nav:fragment:navControllerState")

                if (restoredState != null) {
                    restoredState.classLoader = context.classLoader
                    navigatorStateToRestore = restoredState.getBundle("android-support-nav:controller:navigatorState")
                    backStackToRestore = restoredState.getParcelableArray("android-support-nav:controller:backStack")
                    backStackStates.clear()
                    val destIds = restoredState.getIntArray("android-support-nav:controller:backStackDestIds")
                    val backStackIds = restoredState.getStringArrayList("android-support-nav:controller:backStackIds")
                    // destIds and backStackIds are read as parallel arrays: [5, 9] with ["a", "b"]
                    // maps 5 to "a" and 9 to "b".
                    if (destIds != null && backStackIds != null) {
                        destIds.forEachIndexed { index, destId ->
                            backStackMap[destId] = backStackIds[index]
                        }
                    }
                    // Each saved state id has its own parcelable array under a key ending in that
                    // id; ids whose array is missing are skipped.
                    restoredState.getStringArrayList("android-support-nav:controller:backStackStates")?.forEach { stateId ->
                        val states = restoredState.getParcelableArray("android-support-nav:controller:backStackStates:$stateId")
                        if (states != null) {
                            backStackStates[stateId] = ArrayDeque<NavBackStackEntryState>(states.size).apply {
                                for (parcelable in states) {
                                    add(parcelable as NavBackStackEntryState)
                                }
                            }
                        }
                    }
                    deepLinkHandled = restoredState.getBoolean("android-support-nav:controller:deepLinkHandled")
                }
                // Registered after the restore, so that a later save writes the controller's
                // current state through a provider built with selector 4.
                registry.registerSavedStateProvider(
                    "android-support-nav:fragment:navControllerState",
                    SavedStateDispatch(navController, 4)
                )

                // A graph id saved earlier is copied back into the fragment's arguments, so a
                // recreated fragment inflates the same graph; nothing is copied when arguments is
                // null.
                registry.consumeRestoredStateForKey("android-support-nav:fragment:graphId")?.let {
                    host.arguments?.putInt("android-support-nav:fragment:graphId", it.getInt("android-support-nav:fragment:graphId"))
                }
                registry.registerSavedStateProvider(
                    "android-support-nav:fragment:graphId",
                    SavedStateDispatch(host, 5)
                )

                // A nonzero id is inflated through the controller's lazily created inflater and
                // set with no start arguments; 0 means no graph id was found.
                val id = host.arguments?.getInt("android-support-nav:fragment:graphId") ?: 0
                if (id != 0) {
                    setGraph(
                        navController.graphLazy.value.inflate(id), null
                    )
                } else {
                    val args = host.arguments
                    val graphId = args?.getInt("android-support-nav:fragment:graphId") ?: 0
                    val startDestinationArgs =
                        args?.getBundle("android-support-nav:fragment:startDestinationArgs")
                    if (graphId != 0) {
                        setGraph(
                            navController.graphLazy.value.inflate(graphId), startDestinationArgs
                        )
                    }
                }
            }

            // The graph is set only when a nonzero graph id was found.
            navController
        }
    }
}
