/*
 * Inflates through createBinding in onCreateView and keeps the binding, so subclasses can read it
 * from their onViewCreated hook onward.
 */
package ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.lordevo.smart.printer.mobile.printshare.scanner.MainActivity
import ui.contract.ViewProvider

/**
 * Fragment whose view is the root of the binding made by createBinding. Subclasses wire their views
 * in onViewCreated(View).
 */
abstract class BaseBindingFragment<VB : ViewProvider> : Fragment() {
    /**
     * lateinit, so reading it before onCreateView throws UninitializedPropertyAccessException.
     */
    lateinit var binding: VB

    abstract fun createBinding(inflater: LayoutInflater, viewGroup: ViewGroup?): VB

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = createBinding(inflater, container)
        return binding.getView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The hook runs after the framework's own onViewCreated, so the view and the binding are
        // ready when it runs.
        onViewCreated(view)
    }

    /**
     * Empty by default. getMainActivity and requireMainActivity throw ClassCastException when the
     * host is not MainActivity.
     */
    open fun onViewCreated(view: View) {}

    /** The hosting screen; these fragments live in MainActivity's navigation host. */
    fun getMainActivity(): MainActivity = requireActivity() as MainActivity

    /** The same hosting screen, under the name the scan screen calls. */
    fun requireMainActivity(): MainActivity = getMainActivity()
}
