/*
 * Keeps one BackupSetup, made on first start, whose BackupModel works on the running App.
 */
package app.backup

import app.App
import app.base.Holder

class BackupSetup(val model: BackupModel) {
    companion object {
        val holder = Holder { BackupSetup(BackupModel(App.instance)) }
    }
}
