/*
 * Checks each query group of AppDatabase under Robolectric, using the database the App instance
 * already holds. A test watches a query with a listener, runs inserts and updates, counts the
 * change notifications, then reopens the database to read the rows back and try deletes. open()
 * takes the App's database before each test and close() shuts its driver afterwards. reopen()
 * swaps the field for a fresh connection, so the @After step closes whichever one is current. The
 * last two tests cover transactions: one notification for a committed block, and nothing kept when
 * a nested block throws.
 */
package app.card.db;

import app.client.android.flashcards.screen.decklist.sorting.SortCriterion;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.App;
import app.card.data.model.SerializableDb;
import app.cards.CardInversion;
import app.cards.TestingMethod;
import app.db.DeckReviewPreference;
import app.db.model.CardDb;
import app.db.model.DeckDb;
import app.db.model.DeckListDb;
import app.db.model.ExercisePreferenceDb;
import app.db.model.GradingDb;
import app.db.model.IntervalDb;
import app.db.model.IntervalSchemeDb;
import app.db.model.PronunciationDb;
import app.deck.model.DeckSorting;
import app.domain.grading.CorrectAnswer;
import app.domain.grading.WrongAnswer;
import com.example.cards.data.FileFormatDb;
import com.soywiz.klock.DateTimeSpan;
import com.squareup.sqldelight.Query;
import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import kotlin.Unit;
import org.apache.commons.csv.QuoteMode;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppDatabaseTest {
    /**
     * Reassigned by reopen(), so after a reopen every later use in the test, and close(), refers
     * to the new connection.
     */
    private AppDatabase database;

    @Before
    public void open() {
        database = ((App) RuntimeEnvironment.getApplication()).database;
    }

    @After
    public void close() throws IOException {
        // Only the driver is closed; reopen() relies on this to release the old connection before
        // opening the new one.
        database.driver.close();
    }

    private AppDatabase reopen() throws IOException {
        close();
        // Opens by name instead of reusing the App's instance, so what it reads is what outlived
        // closing the old driver.
        return database = AppDatabase.open(RuntimeEnvironment.getApplication(), "app.db");
    }

    /** Counts the change notifications a query receives. */
    private static int[] watch(Query<?> query) {
        // A one-element array lets the lambda raise a count that the caller still holds; each
        // listener call adds one.
        int[] changes = {0};
        query.addListener(() -> changes[0]++);
        return changes;
    }

    private static CardDb card(long id, int ordinal, String question) {
        // All cards here share deck id 7. The fields after the question are the answer, lap,
        // learned flag, grade, last-tested time, favorite flag, history and unfamiliar flag, in
        // the order the card test sets and reads them back. Here they are all zero, false, null or
        // empty.
        return new CardDb(id, 7, ordinal, question, "answer", 0, false, 0, null, false, "", false);
    }

    @Test
    public void createsEveryTableAndTheDeckReviewPreferenceRow() {
        // Row 1 exists before any write: its list id is null, sorting is by LastTestedAt
        // descending, and the last two flags start false and true.
        DeckReviewPreference preference = database.getDeckReviewPreferenceQueries().selectById(1).executeAsOne();
        assertEquals(new DeckReviewPreference(1, null, SortCriterion.LastTestedAt,
                DeckSorting.Direction.Desc, false, true), preference);
        // Every other table starts empty, so the counts and deletes in the tests below start from
        // zero rows.
        assertTrue(database.getCardQueries().selectAll().executeAsList().isEmpty());
        assertTrue(database.getDeckQueries().selectAll().executeAsList().isEmpty());
        assertTrue(database.getDeckListQueries().selectAll().executeAsList().isEmpty());
        assertTrue(database.getExercisePreferenceQueries().selectAll().executeAsList().isEmpty());
        assertTrue(database.getFileFormatQueries().selectAll().executeAsList().isEmpty());
        assertTrue(database.getGradingQueries().selectAll().executeAsList().isEmpty());
        assertTrue(database.getIntervalQueries().selectAll().executeAsList().isEmpty());
        assertTrue(database.getIntervalSchemeQueries().selectAll().executeAsList().isEmpty());
        assertTrue(database.getPronunciationQueries().selectAll().executeAsList().isEmpty());
        assertTrue(database.getSharedExercisePreferenceQueries().selectAll().executeAsList().isEmpty());
        assertNull(database.getSerializableQueries().selectJsonData("key").executeAsOneOrNull());
        // These two selectAll calls take a mapper lambda instead of returning a model type;
        // returning the id is enough to test for emptiness.
        assertTrue(database.getTipStateQueries().selectAll((id, show, at) -> id).executeAsList().isEmpty());
        assertTrue(database.getKeyValueQueries().selectAll((id, value) -> id).executeAsList().isEmpty());
    }

    @Test
    public void cardQueriesWriteReadAndNotify() throws IOException {
        Query<CardDb> all = database.cardQueries.selectAll();
        // The listener sits on the query of the first connection, so only writes made before
        // reopen() are counted.
        int[] changes = watch(all);
        database.cardQueries.insertCard(card(1, 1, "second"));
        database.cardQueries.insertCard(card(2, 0, "first"));
        database.cardQueries.updateQuestion("question", 1);
        database.cardQueries.updateAnswer("reply", 1);
        database.cardQueries.updateLap(3, 1);
        database.cardQueries.updateLearned(true, 1);
        database.cardQueries.updateGrade(4, 1);
        database.cardQueries.updateLastTestedAt(new u.b.a.d(5000.0), 1);
        database.cardQueries.updateFavorite(true, 1);
        database.cardQueries.updateHistory("h", 1);
        database.cardQueries.updateUnfamiliar(true, 1);
        database.cardQueries.updateDeckOrdinal(2, 1);
        // 2 inserts plus 10 updates give 12, so each single-row write notifies the selectAll query
        // once.
        assertEquals(12, changes[0]);

        AppDatabase reopened = reopen();
        // Card 2, inserted second with ordinal 0, comes before card 1, whose ordinal moved from 1
        // to 2, so the list does not follow insertion order.
        assertEquals(Arrays.asList(card(2, 0, "first"),
                new CardDb(1, 7, 2, "question", "reply", 3, true, 4, new u.b.a.d(5000.0), true, "h", true)),
                reopened.cardQueries.selectAll().executeAsList());
        // Looks a card up by deck id 7 and ordinal 2, which after updateDeckOrdinal is card 1.
        assertEquals(Long.valueOf(1), reopened.cardQueries.selectCardId(7, 2).executeAsOne());
        assertTrue(reopened.cardQueries.selectIsLearned(1).executeAsOne());
        // Deletes by the same deck and ordinal pair, so only card 1 goes and card 2 at ordinal 0
        // stays.
        reopened.cardQueries.deleteByDeckIdAndOrdinal(7, 2);
        assertFalse(reopened.cardQueries.exists(1).executeAsOne());
        assertTrue(reopened.cardQueries.exists(2).executeAsOne());
    }

    @Test
    public void deckQueriesWriteReadAndNotify() throws IOException {
        int[] changes = watch(database.deckQueries.selectAll());
        database.deckQueries.insertDeck(new DeckDb(1, "deck", 1000.0, null, 3, false));
        database.deckQueries.updateName("renamed", 1);
        database.deckQueries.updateLastTestedAt(new u.b.a.d(2000.0), 1);
        database.deckQueries.updatePreferenceId(4, 1);
        database.deckQueries.updatePinned(true, 1);
        // One insert plus four updates give 5.
        assertEquals(5, changes[0]);
        AppDatabase reopened = reopen();
        // The fifth field went from 3 to 4 through updatePreferenceId, and the last went from
        // false to true through updatePinned; the 1000.0 given at insert is untouched.
        assertEquals(new DeckDb(1, "renamed", 1000.0, new u.b.a.d(2000.0), 4, true),
                reopened.deckQueries.selectAll().executeAsOne());
        reopened.deckQueries.deleteById(1);
        assertFalse(reopened.deckQueries.selectExistsById(1).executeAsOne());
    }

    @Test
    public void deckListQueriesWriteReadAndNotify() throws IOException {
        int[] changes = watch(database.deckListQueries.selectAll());
        database.deckListQueries.insertDeckList(new DeckListDb(1, "list", 5, Collections.emptySet()));
        database.deckListQueries.updateName("tag", 1);
        database.deckListQueries.updateColor(9, 1);
        database.deckListQueries.updateDeckIds(new LinkedHashSet<>(Arrays.asList(3L, 1L)), 1);
        // One insert and three updates give 4; the deck id set replaces the empty one given at
        // insert.
        assertEquals(4, changes[0]);
        AppDatabase reopened = reopen();
        // Set equality ignores order, so this check covers the ids 3 and 1 but not their sequence.
        assertEquals(new DeckListDb(1, "tag", 9, new LinkedHashSet<>(Arrays.asList(3L, 1L))),
                reopened.deckListQueries.selectAll().executeAsOne());
        reopened.deckListQueries.deleteById(1);
        assertFalse(reopened.deckListQueries.selectExistsById(1).executeAsOne());
    }

    @Test
    public void deckReviewPreferenceQueriesUpdateTheRow() throws IOException {
        // The row already exists, so there is no insert and the three setters alone give 3
        // notifications.
        int[] changes = watch(database.deckReviewPreferenceQueries.selectById(1));
        database.deckReviewPreferenceQueries.setDeckListId(5L, 1);
        database.deckReviewPreferenceQueries.setDeckSorting(SortCriterion.Name, DeckSorting.Direction.Asc, false, 1);
        database.deckReviewPreferenceQueries.setDisplayOnlyDecksAvailableForExercise(true, 1);
        assertEquals(3, changes[0]);
        // setDeckSorting's third argument, false, lands in the last field, which began true, while
        // setDisplayOnlyDecksAvailableForExercise turns the fifth field from false to true.
        assertEquals(new DeckReviewPreference(1, 5L, SortCriterion.Name, DeckSorting.Direction.Asc, true, false),
                reopen().deckReviewPreferenceQueries.selectById(1).executeAsOne());
    }

    @Test
    public void exercisePreferenceQueriesWriteReadAndDeleteUnused() throws IOException {
        int[] changes = watch(database.exercisePreferenceQueries.selectAll());
        database.exercisePreferenceQueries.insertExercisePreference(new ExercisePreferenceDb(1, "p", false, 2,
                CardInversion.Off, true, TestingMethod.Manual, null, 3, 30, 4));
        database.exercisePreferenceQueries.updateName("n", 1);
        database.exercisePreferenceQueries.updateRandomOrder(true, 1);
        database.exercisePreferenceQueries.updatePronunciationId(5, 1);
        database.exercisePreferenceQueries.updateCardInversion(CardInversion.Randomly, 1);
        database.exercisePreferenceQueries.updateQuestionDisplayed(false, 1);
        database.exercisePreferenceQueries.updateTestingMethod(TestingMethod.FourChoices, 1);
        database.exercisePreferenceQueries.updateIntervalSchemeId(6L, 1);
        database.exercisePreferenceQueries.updateGradingId(7, 1);
        database.exercisePreferenceQueries.updateTimeForAnswer(8, 1);
        database.exercisePreferenceQueries.updatePronunciationPlanId(9, 1);
        // One insert plus ten updates give 11.
        assertEquals(11, changes[0]);
        AppDatabase reopened = reopen();
        // The fourth field, 5, came from updatePronunciationId; the fields from the interval
        // scheme id onwards hold 6, 7, 8 and 9 from the last four updates.
        assertEquals(new ExercisePreferenceDb(1, "n", true, 5, CardInversion.Randomly, false,
                TestingMethod.FourChoices, 6L, 7, 8, 9), reopened.exercisePreferenceQueries.selectAll().executeAsOne());
        // Deck 1's fifth field is 1, which ties preference 1 to a deck so that deleteUnused keeps
        // it.
        reopened.deckQueries.insertDeck(new DeckDb(1, "deck", 0.0, null, 1, false));
        reopened.exercisePreferenceQueries.insertExercisePreference(new ExercisePreferenceDb(2, "shared", false, 2,
                CardInversion.On, true, TestingMethod.Input, null, 3, 0, 4));
        // Listing preference 2 as shared is what keeps it; preference 3 has neither a deck nor a
        // shared entry and is the one removed.
        reopened.sharedExercisePreferenceQueries.insert(2L);
        reopened.exercisePreferenceQueries.insertExercisePreference(new ExercisePreferenceDb(3, "unused", false, 2,
                CardInversion.On, true, TestingMethod.Printed, null, 3, 0, 4));
        reopened.exercisePreferenceQueries.deleteUnused();
        assertTrue(reopened.exercisePreferenceQueries.selectExistsById(1).executeAsOne());
        assertTrue(reopened.exercisePreferenceQueries.selectExistsById(2).executeAsOne());
        assertFalse(reopened.exercisePreferenceQueries.selectExistsById(3).executeAsOne());
    }

    @Test
    public void sharedExercisePreferenceQueriesInsertAndDelete() throws IOException {
        int[] changes = watch(database.sharedExercisePreferenceQueries.selectAll());
        database.sharedExercisePreferenceQueries.insert(4L);
        database.sharedExercisePreferenceQueries.insert(5L);
        // Read through a reopened connection, the ids come back in insertion order, 4 then 5.
        assertEquals(Arrays.asList(4L, 5L), reopen().sharedExercisePreferenceQueries.selectAll().executeAsList());
        // database now points at the reopened connection, so this delete and the read after it use
        // that one.
        database.sharedExercisePreferenceQueries.delete(4);
        assertEquals(Collections.singletonList(5L), database.sharedExercisePreferenceQueries.selectAll().executeAsList());
        // Still 2: only the two inserts ran on the watched connection, and the delete went through
        // the reopened one.
        assertEquals(2, changes[0]);
    }

    @Test
    public void fileFormatQueriesWriteReadAndNotify() throws IOException {
        int[] changes = watch(database.fileFormatQueries.selectAll());
        database.fileFormatQueries.insert(new FileFormatDb(1, "csv", "csv", ",", false, "\"", null, null, null,
                false, false, true, "\r\n", null, false, null, false, false, false, null, false));
        // update sets every field except the id, name and extension, and takes the row id last;
        // name and extension each have their own setter.
        database.fileFormatQueries.update(";", true, "'", QuoteMode.ALL, "\\", "NULL", true, true, false, "\n", "#",
                true, "a;b", true, true, true, "c", true, 1);
        database.fileFormatQueries.updateName("semicolon", 1);
        database.fileFormatQueries.updateExtension("txt", 1);
        // The insert, the full update and the two single-field updates give 4.
        assertEquals(4, changes[0]);
        AppDatabase reopened = reopen();
        assertEquals(new FileFormatDb(1, "semicolon", "txt", ";", true, "'", QuoteMode.ALL, "\\", "NULL", true, true,
                false, "\n", "#", true, "a;b", true, true, true, "c", true),
                reopened.fileFormatQueries.selectAll().executeAsOne());
        reopened.fileFormatQueries.deleteById(1);
        assertFalse(reopened.fileFormatQueries.selectExistsById(1).executeAsOne());
    }

    @Test
    public void gradingQueriesWriteReadAndNotify() throws IOException {
        int[] changes = watch(database.gradingQueries.selectAll());
        database.gradingQueries.insertGrading(new GradingDb(1, CorrectAnswer.KeepGrade, WrongAnswer.KeepGrade, false,
                CorrectAnswer.KeepGrade, WrongAnswer.KeepGrade));
        database.gradingQueries.updateOnFirstCorrectAnswer(CorrectAnswer.IncreaseGrade, 1);
        database.gradingQueries.updateOnFirstWrongAnswer(WrongAnswer.ResetGrade, 1);
        database.gradingQueries.updateOnRepeatedCorrectAnswer(CorrectAnswer.IncreaseGrade, 1);
        database.gradingQueries.updateOnRepeatedWrongAnswer(WrongAnswer.DecreaseGrade, 1);
        database.gradingQueries.updateAskAgain(true, 1);
        // One insert plus five updates give 6.
        assertEquals(6, changes[0]);
        AppDatabase reopened = reopen();
        // The fourth field is the ask-again flag; the handling for the first correct and wrong
        // answers sits before it, and the handling for repeated answers after it.
        assertEquals(new GradingDb(1, CorrectAnswer.IncreaseGrade, WrongAnswer.ResetGrade, true,
                CorrectAnswer.IncreaseGrade, WrongAnswer.DecreaseGrade), reopened.gradingQueries.selectAll().executeAsOne());
        assertTrue(reopened.gradingQueries.selectExistsById(1).executeAsOne());
    }

    @Test
    public void intervalAndSchemeQueriesWriteReadAndDelete() throws IOException {
        // Only interval queries are watched, so the scheme and preference inserts below add
        // nothing to the count.
        int[] changes = watch(database.intervalQueries.selectAll());
        database.intervalSchemeQueries.insertIntervalScheme(new IntervalSchemeDb(1));
        database.intervalSchemeQueries.insertIntervalScheme(new IntervalSchemeDb(2));
        // Preference 1 points at scheme 1 through its interval scheme id, and that reference later
        // keeps scheme 1 through deleteUnused.
        database.exercisePreferenceQueries.insertExercisePreference(new ExercisePreferenceDb(1, "p", false, 2,
                CardInversion.Off, true, TestingMethod.Manual, 1L, 3, 30, 4));
        // Klock's DateTimeSpan takes years, months, weeks and days before the smaller units, so
        // this span is one day and the next one is one month.
        DateTimeSpan day = new DateTimeSpan(0, 0, 0, 1, 0, 0, 0, 0.0);
        DateTimeSpan month = new DateTimeSpan(0, 1, 0, 0, 0, 0, 0, 0.0);
        database.intervalQueries.insertInterval(new IntervalDb(1, 1, 0, day));
        database.intervalQueries.updateGrade(2, 1);
        database.intervalQueries.updateValue(month, 1);
        // The insert plus the grade and value updates give 3.
        assertEquals(3, changes[0]);
        AppDatabase reopened = reopen();
        assertEquals(new IntervalDb(1, 1, 2, month), reopened.intervalQueries.selectAll().executeAsOne());
        reopened.intervalQueries.deleteById(1);
        assertFalse(reopened.intervalQueries.selectExistsById(1).executeAsOne());
        // Interval 1 is already gone, so scheme 1 survives only through preference 1; scheme 2 has
        // no reference and is removed.
        reopened.intervalSchemeQueries.deleteUnused();
        assertEquals(Collections.singletonList(1L), reopened.intervalSchemeQueries.selectAll().executeAsList());
        assertFalse(reopened.intervalSchemeQueries.selectExistsById(2).executeAsOne());
    }

    @Test
    public void pronunciationQueriesWriteReadAndDeleteOrphans() throws IOException {
        // Two inserts plus five setters give 7.
        int[] changes = watch(database.pronunciationQueries.selectAll());
        database.pronunciationQueries.insert(new PronunciationDb(1, null, false, Locale.ENGLISH, false, false));
        database.pronunciationQueries.insert(new PronunciationDb(2, null, false, null, false, false));
        database.pronunciationQueries.setQuestionLanguage(Locale.GERMAN, 1);
        database.pronunciationQueries.setAnswerLanguage(null, 1);
        database.pronunciationQueries.setQuestionAutoSpeaking(true, 1);
        database.pronunciationQueries.setAnswerAutoSpeaking(true, 1);
        database.pronunciationQueries.setSpeakTextInBrackets(true, 1);
        assertEquals(7, changes[0]);
        AppDatabase reopened = reopen();
        // This preference's fourth field, 1, references pronunciation 1, which leaves
        // pronunciation 2 as the only orphan.
        reopened.exercisePreferenceQueries.insertExercisePreference(new ExercisePreferenceDb(1, "p", false, 1,
                CardInversion.Off, true, TestingMethod.Manual, null, 3, 30, 4));
        reopened.pronunciationQueries.deleteOrphans();
        // The question language went from null to German and the answer language went from English
        // to null; the three flags were each set to true.
        assertEquals(new PronunciationDb(1, Locale.GERMAN, true, null, true, true),
                reopened.pronunciationQueries.selectAll().executeAsOne());
        assertFalse(reopened.pronunciationQueries.exists(2).executeAsOne());
    }

    @Test
    public void serializableQueriesReplaceAndDelete() throws IOException {
        // Watches the one key; both inserts notify it, but the deleteAll after reopen runs on
        // another connection and does not reach this listener.
        int[] changes = watch(database.serializableQueries.selectJsonData("backup"));
        database.serializableQueries.insert(new SerializableDb("backup", "{}"));
        // A second insert under the same key replaces the first, so a single row with the newer
        // JSON is read back.
        database.serializableQueries.insert(new SerializableDb("backup", "{\"a\":1}"));
        assertEquals("{\"a\":1}", reopen().serializableQueries.selectJsonData("backup").executeAsOne());
        database.serializableQueries.deleteAll();
        assertNull(database.serializableQueries.selectJsonData("backup").executeAsOneOrNull());
        assertEquals(2, changes[0]);
    }

    @Test
    public void tipStateAndKeyValueQueriesUpsertAndRead() throws IOException {
        // Only tip state is watched, so the two key-value writes add nothing and the count comes
        // from the two tip updates alone.
        int[] changes = watch(database.tipStateQueries.selectAll((id, show, at) -> id));
        // Both updates target tip 3 with no insert first, and one row comes back, so
        // updateTipState creates the row and then overwrites it.
        database.tipStateQueries.updateTipState(true, null, 3);
        database.tipStateQueries.updateTipState(false, new u.b.a.d(7000.0), 3);
        database.keyValueQueries.replace(1, "uno");
        // replace on an existing key overwrites it, which leaves 1=one.
        database.keyValueQueries.replace(1, "one");
        assertEquals(2, changes[0]);
        AppDatabase reopened = reopen();
        assertEquals(Collections.singletonList(Arrays.asList(3L, false, new u.b.a.d(7000.0))),
                reopened.tipStateQueries.selectAll((id, show, at) -> Arrays.asList(id, show, at)).executeAsList());
        assertEquals(Collections.singletonList("1=one"),
                reopened.keyValueQueries.selectAll((id, value) -> id + "=" + value).executeAsList());
    }

    @Test
    public void transactionCommitsAndNotifiesOnce() throws IOException {
        int[] changes = watch(database.cardQueries.selectAll());
        // Both inserts run inside one transaction, which notifies the query once; the insert after
        // it adds a second notification, giving 2.
        database.transaction(false, transaction -> {
            database.cardQueries.insertCard(card(1, 0, "q"));
            database.cardQueries.insertCard(card(2, 1, "q"));
            return Unit.INSTANCE;
        });
        database.cardQueries.insertCard(card(3, 2, "after"));
        assertEquals(2, changes[0]);
        assertEquals(3, reopen().cardQueries.selectAll().executeAsList().size());
    }

    @Test
    public void failedNestedTransactionRollsBackTheOuterOne() throws IOException {
        int[] changes = watch(database.cardQueries.selectAll());
        // The inner exception is caught and the outer body returns normally, yet neither card 1
        // nor card 2 is kept and the query gets no notification.
        database.transaction(false, outer -> {
            database.cardQueries.insertCard(card(1, 0, "outer"));
            try {
                database.transaction(false, inner -> {
                    database.cardQueries.insertCard(card(2, 1, "inner"));
                    throw new IllegalStateException("inner fails");
                });
            } catch (IllegalStateException expected) {
                // the outer body goes on, but its transaction can no longer commit
            }
            return Unit.INSTANCE;
        });
        assertEquals(0, changes[0]);
        // The database still accepts writes after the rolled-back transaction, and card 3 is the
        // only row read back.
        database.cardQueries.insertCard(card(3, 2, "after"));
        List<CardDb> cards = reopen().cardQueries.selectAll().executeAsList();
        assertEquals(Collections.singletonList(card(3, 2, "after")), cards);
    }
}
