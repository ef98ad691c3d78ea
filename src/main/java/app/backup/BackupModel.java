package app.backup;

import app.App;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * A backup of the app's data: the database copied to one file in the app's external files folder.
 */
public final class BackupModel {
    private final App app;

    public BackupModel(App app) {
        this.app = app;
    }

    public File getBackupFile() {
        return new File(app.getExternalFilesDir(null), "backup.db");
    }

    /** Writes the backup file and answers where it is. */
    public File exportBackup() throws IOException {
        copy(app.getDatabasePath(App.DATABASE_NAME), getBackupFile());
        return getBackupFile();
    }

    /**
     * Puts the backup in place of the database and loads the app's state from it; with no backup file,
     * changes nothing and answers false.
     */
    public boolean importBackup() throws IOException {
        if (!getBackupFile().exists()) {
            return false;
        }
        app.database.driver.close();
        copy(getBackupFile(), app.getDatabasePath(App.DATABASE_NAME));
        app.load();
        return true;
    }

    private static void copy(File from, File to) throws IOException {
        Files.copy(from.toPath(), to.toPath(), StandardCopyOption.REPLACE_EXISTING);
    }
}
