package app.backup

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.evverix.forgetmenot.R

/** The graph's actions from the backup screen, in the form Safe Args gives them. */
class BackupFragmentDirections private constructor() {
    companion object {
        fun actionToHelpForBackup(): NavDirections = ActionOnlyNavDirections(R.id.actionToHelpForBackup)
    }
}
