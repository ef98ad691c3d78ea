package app.backup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import app.speech.base.BaseDialogFragment
import app.util.isFinishing
import com.evverix.forgetmenot.R
import kotlinx.android.synthetic.main.fragment_backup.*
import kotlinx.coroutines.launch

class BackupFragment : BaseDialogFragment() {

    /**
     * Started at construction so the setup is already underway before the view exists.
     */
    init {
        BackupSetup.holder.start()
    }

    private var model: BackupModel? = null


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_backup, container, /* attachToRoot = */false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        backButton.setOnClickListener {
            findNavController().popBackStack()
        }
        helpButton.setOnClickListener {
            findNavController().navigate(BackupFragmentDirections.actionToHelpForBackup())
        }
        importButton.setOnClickListener {

        }
        exportButton.setOnClickListener {

        }

        // model stays null until load completes, and also if load returns null.
        viewCoroutineScope!!.launch {
            BackupSetup.holder.load()?.let { setup -> model = setup.model }
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The holder is closed only when the screen is really finishing, so a recreated fragment
        // reuses the same setup.
        if (isFinishing()) {
            BackupSetup.holder.close()
        }
    }
}
