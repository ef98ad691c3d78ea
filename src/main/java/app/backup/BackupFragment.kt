/*
 * Shows a backup screen whose import and export buttons act through a BackupModel taken from the
 * shared BackupSetup.holder. The holder is started when the fragment is constructed and loaded in
 * the view's coroutine scope once the view exists. It is closed in onDestroy only when
 * isFinishing() is true, and each result is shown as a long toast.
 */
package app.backup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.navigation.fragment.findNavController
import app.speech.base.BaseDialogFragment
import app.util.isFinishing
import com.evverix.forgetmenot.R
import kotlinx.coroutines.launch

class BackupFragment : BaseDialogFragment() {

    /**
     * Starting in init runs for every new instance, including one the system recreates, before any
     * view exists.
     */
    init {
        BackupSetup.holder.start()
    }

    /**
     * Stays null until the load in onViewCreated yields a setup, so import and export taps do
     * nothing before that or when load returns null.
     */
    private var model: BackupModel? = null

    /**
     * Each getter looks the view up again on every access, so these work only while the view
     * exists.
     */
    private val backButton: View get() = requireView().findViewById(R.id.backButton)
    private val helpButton: View get() = requireView().findViewById(R.id.helpButton)
    private val importButton: View get() = requireView().findViewById(R.id.importButton)
    private val exportButton: View get() = requireView().findViewById(R.id.exportButton)


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_backup, container, /* attachToRoot = */false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A drawer screen, so Back leaves it as the system's Back does; the graph's back stack holds
        // the drawer, not this screen.
        backButton.setOnClickListener {
            requireActivity().onBackPressed()
        }
        helpButton.setOnClickListener {
            findNavController().navigate(BackupFragmentDirections.actionToHelpForBackup())
        }
        importButton.setOnClickListener {
            model?.let { model ->
                val imported = model.importBackup()
                showMessage(if (imported) getString(R.string.backup_imported) else getString(R.string.backup_missing))
            }
        }
        exportButton.setOnClickListener {
            // Whatever exportBackup returns is formatted into R.string.backup_exported.
            model?.let { model -> showMessage(getString(R.string.backup_exported, model.exportBackup())) }
        }

        viewCoroutineScope!!.launch {
            BackupSetup.holder.load()?.let { setup -> model = setup.model }
        }

    }

    private fun showMessage(message: String) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // When isFinishing() is false, the holder is left open.
        if (isFinishing()) {
            BackupSetup.holder.close()
        }
    }
}
