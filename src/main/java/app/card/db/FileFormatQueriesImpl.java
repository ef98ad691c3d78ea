/*
 * Runs the SQL for the FileFormatDb table through a SqlDriver and keeps the listener lists that
 * let live queries refresh after writes. selectAll returns a query whose listeners sit in queries,
 * and selectExistsById returns one whose listeners sit in dependentQueries. Rows coming back are
 * decoded by SelectAllMapper2 with FileFormatMapper, or by BooleanMapper. Every write method first
 * executes its statement with a binder that fills the placeholders. It then calls notifyQueries
 * with the same statement identifier and a lambda that joins both lists, so any write refreshes
 * both kinds of query.
 */
package app.card.db;

import com.example.cards.data.FileFormatDb;
import com.squareup.sqldelight.Query;
import com.squareup.sqldelight.TransacterImpl;
import com.squareup.sqldelight.db.SqlCursor;
import com.squareup.sqldelight.db.SqlDriver;
import com.squareup.sqldelight.db.SqlPreparedStatement;
import com.squareup.sqldelight.QueryKt;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.collections.CollectionsKt;
import org.apache.commons.csv.QuoteMode;

public final class FileFormatQueriesImpl extends TransacterImpl implements FileFormatQueries {
    /**
     * Gives access to the quoteMode adapter and, inside the notify lambdas, to the listener lists
     * of database.fileFormatQueries.
     */
    public final AppDatabase database;
    public final SqlDriver driver;
    /**
     * Listeners of ExistsQuery instances; every ExistsQuery hands this list to its Query
     * superclass.
     */
    public final List<Query<?>> dependentQueries;
    /**
     * Listeners of selectAll queries. A copy-on-write list means that adding or removing a
     * listener while another thread iterates does not throw ConcurrentModificationException.
     */
    public final List<Query<?>> queries = new CopyOnWriteArrayList();

    public FileFormatQueriesImpl(AppDatabase appDatabase, SqlDriver sqlDriver) {
        super(sqlDriver);
        Intrinsics.checkNotNullParameter(appDatabase, "database");
        Intrinsics.checkNotNullParameter(sqlDriver, "driver");
        this.database = appDatabase;
        this.driver = sqlDriver;
        this.dependentQueries = new CopyOnWriteArrayList();
    }

    @Override
    public Query<FileFormatDb> selectAll() {
        FileFormatMapper fileFormatMapper = FileFormatMapper.INSTANCE;
        Intrinsics.checkNotNullParameter(fileFormatMapper, "mapper");
        // The query registers its listeners in queries, and SelectAllMapper2 turns each cursor row
        // into a FileFormatDb through FileFormatMapper.
        return QueryKt.Query(-686535118, this.queries, this.driver, "FileFormat.sq", "selectAll", "SELECT * FROM FileFormatDb", new SelectAllMapper2(this, fileFormatMapper));
    }

    /**
     * Inserts a full row, id included. The statement names no columns, so the 21 positional values
     * must follow the table's column order.
     */
    @Override
    public void insert(FileFormatDb fileFormatDb) {
        Intrinsics.checkNotNullParameter(fileFormatDb, "FileFormatDb");
        final class InsertBinder extends Lambda implements Function1 {
            @Override
            public Object invoke(Object obj) {
                SqlPreparedStatement statement = (SqlPreparedStatement) obj;
                Intrinsics.checkNotNullParameter(statement, "$receiver");
                statement.bindLong(1, fileFormatDb.id);
                statement.bindString(2, fileFormatDb.name);
                statement.bindString(3, fileFormatDb.extension);
                statement.bindString(4, fileFormatDb.delimiter);
                // Booleans are stored as 1 or 0, the encoding SelectAllMapper2 reads back, where
                // only 1 maps to true; for example, trailingDelimiter true is bound as 1.
                statement.bindLong(5, fileFormatDb.trailingDelimiter ? 1L : 0L);
                statement.bindString(6, fileFormatDb.quoteCharacter);
                QuoteMode quoteMode = fileFormatDb.quoteMode;
                // A null quoteMode is bound as SQL NULL. Otherwise the adapter encodes the enum to
                // the string that SelectAllMapper2 decodes on reading.
                statement.bindString(7, quoteMode != null ? database.fileFormatDbAdapter.quoteModeAdapter.encode(quoteMode) : null);
                statement.bindString(8, fileFormatDb.escapeCharacter);
                statement.bindString(9, fileFormatDb.nullString);
                statement.bindLong(10, fileFormatDb.ignoreSurroundingSpaces ? 1L : 0L);
                statement.bindLong(11, fileFormatDb.trim ? 1L : 0L);
                statement.bindLong(12, fileFormatDb.ignoreEmptyLines ? 1L : 0L);
                statement.bindString(13, fileFormatDb.recordSeparator);
                statement.bindString(14, fileFormatDb.commentMarker);
                statement.bindLong(15, fileFormatDb.skipHeaderRecord ? 1L : 0L);
                statement.bindString(16, fileFormatDb.header);
                statement.bindLong(17, fileFormatDb.ignoreHeaderCase ? 1L : 0L);
                statement.bindLong(18, fileFormatDb.allowDuplicateHeaderNames ? 1L : 0L);
                statement.bindLong(19, fileFormatDb.allowMissingColumnNames ? 1L : 0L);
                statement.bindString(20, fileFormatDb.headerComments);
                statement.bindLong(21, fileFormatDb.autoFlush ? 1L : 0L);
                return Unit.INSTANCE;
            }

            public InsertBinder() {
                super(1);
            }
        }
        // The count 21 must equal the number of placeholders and of binder calls. The same
        // identifier is passed to notifyQueries below.
        this.driver.execute(848029356, "INSERT INTO FileFormatDb VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)", 21, new InsertBinder());
        // Listeners of both the selectAll and the exists queries are notified.
        final class InsertAffectedQueries extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                // The lists are read at notification time, and plus builds a new list, so the
                // stored lists are left unchanged.
                FileFormatQueriesImpl fileFormatQueries = database.fileFormatQueries;
                return CollectionsKt.plus(fileFormatQueries.queries, fileFormatQueries.dependentQueries);
            }

            public InsertAffectedQueries() {
                super(0);
            }
        }
        // Runs after execute, so listeners that re-run their query see the inserted row.
        notifyQueries(848029356, new InsertAffectedQueries());
    }

    /**
     * Rewrites every column except id, name and extension of the row with the given id; name and
     * extension are changed by updateName and updateExtension. Only delimiter is checked for null,
     * so the other text parameters may be null.
     */
    @Override
    public void update(String delimiter, boolean trailingDelimiter, String quoteCharacter, QuoteMode quoteMode, String escapeCharacter, String nullString, boolean ignoreSurroundingSpaces, boolean trim, boolean ignoreEmptyLines, String recordSeparator, String commentMarker, boolean skipHeaderRecord, String header, boolean ignoreHeaderCase, boolean allowDuplicateHeaderNames, boolean allowMissingColumnNames, String headerComments, boolean autoFlush, long id) {
        Intrinsics.checkNotNullParameter(delimiter, "delimiter");
        final class UpdateBinder extends Lambda implements Function1 {
            @Override
            public Object invoke(Object obj) {
                SqlPreparedStatement statement = (SqlPreparedStatement) obj;
                Intrinsics.checkNotNullParameter(statement, "$receiver");
                // Indexes 1 to 18 follow the SET clause order, and index 19 is the WHERE id; for
                // example, autoFlush goes to 18 because it is the last assignment.
                statement.bindString(1, delimiter);
                statement.bindLong(2, trailingDelimiter ? 1L : 0L);
                statement.bindString(3, quoteCharacter);
                // Uses the same null-or-adapter encoding as insert, so both write paths store the
                // same strings.
                statement.bindString(4, quoteMode != null ? database.fileFormatDbAdapter.quoteModeAdapter.encode(quoteMode) : null);
                statement.bindString(5, escapeCharacter);
                statement.bindString(6, nullString);
                statement.bindLong(7, ignoreSurroundingSpaces ? 1L : 0L);
                statement.bindLong(8, trim ? 1L : 0L);
                statement.bindLong(9, ignoreEmptyLines ? 1L : 0L);
                statement.bindString(10, recordSeparator);
                statement.bindString(11, commentMarker);
                statement.bindLong(12, skipHeaderRecord ? 1L : 0L);
                statement.bindString(13, header);
                statement.bindLong(14, ignoreHeaderCase ? 1L : 0L);
                statement.bindLong(15, allowDuplicateHeaderNames ? 1L : 0L);
                statement.bindLong(16, allowMissingColumnNames ? 1L : 0L);
                statement.bindString(17, headerComments);
                statement.bindLong(18, autoFlush ? 1L : 0L);
                statement.bindLong(19, id);
                return Unit.INSTANCE;
            }

            public UpdateBinder() {
                super(1);
            }
        }
        // 19 is the placeholder count, made up of 18 assignments plus the id.
        this.driver.execute(283286593, "UPDATE FileFormatDb\nSET delimiter = ?,\n    trailingDelimiter = ?,\n    quoteCharacter = ?,\n    quoteMode = ?,\n    escapeCharacter = ?,\n    nullString = ?,\n    ignoreSurroundingSpaces = ?,\n    trim = ?,\n    ignoreEmptyLines = ?,\n    recordSeparator = ?,\n    commentMarker = ?,\n    skipHeaderRecord = ?,\n    header = ?,\n    ignoreHeaderCase = ?,\n    allowDuplicateHeaderNames = ?,\n    allowMissingColumnNames = ?,\n    headerComments = ?,\n    autoFlush = ?\nWHERE id = ?", 19, new UpdateBinder());
        final class UpdateAffectedQueries extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                FileFormatQueriesImpl fileFormatQueries = database.fileFormatQueries;
                return CollectionsKt.plus(fileFormatQueries.queries, fileFormatQueries.dependentQueries);
            }

            public UpdateAffectedQueries() {
                super(0);
            }
        }
        // Listeners are notified even when no row has that id, because the result of execute is
        // not checked.
        notifyQueries(283286593, new UpdateAffectedQueries());
    }

    /**
     * Changes only the extension column of one row. ExtensionBinder binds the extension and then
     * the id to match the two placeholders.
     */
    @Override
    public void updateExtension(String extension, long id) {
        Intrinsics.checkNotNullParameter(extension, "extension");
        this.driver.execute(-1530236189, "UPDATE FileFormatDb SET extension = ? WHERE id = ?", 2, new ExtensionBinder(extension, id));
        final class UpdateExtensionAffectedQueries extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                FileFormatQueriesImpl fileFormatQueries = database.fileFormatQueries;
                return CollectionsKt.plus(fileFormatQueries.queries, fileFormatQueries.dependentQueries);
            }

            public UpdateExtensionAffectedQueries() {
                super(0);
            }
        }
        notifyQueries(-1530236189, new UpdateExtensionAffectedQueries());
    }

    /**
     * Returns a live query whose single column, 0 or 1 from SELECT EXISTS, BooleanMapper turns
     * into false or true; for example, id 7 with a matching row yields true.
     */
    @Override
    public Query<Boolean> selectExistsById(long id) {
        return new ExistsQuery<>(id, BooleanMapper.INSTANCE);
    }

    /**
     * Deletes the row with the given id and then notifies both lists. An exists query for that id
     * then re-runs, reads 0 and maps it to false.
     */
    @Override
    public void deleteById(long id) {
        this.driver.execute(696363422, "DELETE FROM FileFormatDb WHERE id = ?", 1, new DeleteBinder(id));
        final class DeleteAffectedQueries extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                FileFormatQueriesImpl fileFormatQueries = database.fileFormatQueries;
                return CollectionsKt.plus(fileFormatQueries.queries, fileFormatQueries.dependentQueries);
            }

            public DeleteAffectedQueries() {
                super(0);
            }
        }
        notifyQueries(696363422, new DeleteAffectedQueries());
    }

    /**
     * Changes only the name column; NameBinder is given the name and id for the two placeholders.
     */
    @Override
    public void updateName(String name, long id) {
        Intrinsics.checkNotNullParameter(name, "name");
        this.driver.execute(1552649575, "UPDATE FileFormatDb SET name = ? WHERE id = ?", 2, new NameBinder(name, id));
        final class UpdateNameAffectedQueries extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                FileFormatQueriesImpl fileFormatQueries = database.fileFormatQueries;
                return CollectionsKt.plus(fileFormatQueries.queries, fileFormatQueries.dependentQueries);
            }

            public UpdateNameAffectedQueries() {
                super(0);
            }
        }
        notifyQueries(1552649575, new UpdateNameAffectedQueries());
    }

    /**
     * Query for a single id whose listeners live in dependentQueries. Each call to execute runs
     * the EXISTS statement again with the stored id, so a refresh reflects the current table.
     */
    public final class ExistsQuery<T> extends Query<T> {
        public final long id;

        public ExistsQuery(long id, Function1<? super SqlCursor, ? extends T> mapper) {
            // Handing dependentQueries to the superclass puts this query's listeners where every
            // write method's notification reaches them.
            super(FileFormatQueriesImpl.this.dependentQueries, mapper);
            Intrinsics.checkNotNullParameter(mapper, "mapper");
            this.id = id;
        }

        @Override
        public SqlCursor execute() {
            final class ExistsBinder extends Lambda implements Function1 {
                @Override
                public Object invoke(Object obj) {
                    SqlPreparedStatement statement = (SqlPreparedStatement) obj;
                    Intrinsics.checkNotNullParameter(statement, "$receiver");
                    // Reads the enclosing ExistsQuery's id, so each instance binds its own value.
                    statement.bindLong(1, id);
                    return Unit.INSTANCE;
                }

                public ExistsBinder() {
                    super(1);
                }
            }
            return driver.executeQuery(742463567, "SELECT EXISTS (SELECT * FROM FileFormatDb WHERE id = ?)", 1, new ExistsBinder());
        }

        @Override
        public String toString() {
            // A fixed label that does not include the id.
            return "FileFormat.sq:exists";
        }
    }
}
