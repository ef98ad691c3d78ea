/*
 * Holds one card's exercise state as an Entity whose nine mutable values each live in an
 * Entity.Property delegate rather than a plain field. The static delegatedProperties array fixes
 * an index for each value, and the constructor, getters and setters pass each delegate the
 * KProperty at that index. The constructor builds each delegate with the entity's changes object,
 * binds it and stores it in a final field, so the fields never change while the values they hold
 * can, through the setters. copy() rebuilds a new instance from the current values. The second
 * constructor swaps chosen arguments for defaults from a bitmask before delegating to the first.
 */
package app.cards;

import app.model.Entity;
import app.support.ReflectionSupport;
import com.soywiz.klock.DateTime;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

public final class ExerciseCardModel extends Entity<ExerciseCardModel> {
    /**
     * One KProperty per delegated value, shared by every instance; the position in this array ties
     * each delegate to its property reference in bind, getValue and setValue.
     */
    public static final KProperty[] delegatedProperties;
    /**
     * Identity of the card; getCardId() returns it, and several delegates receive it when they are
     * built.
     */
    public final long cardId;
    public final ReadWriteProperty question;
    public final ReadWriteProperty answer;
    public final ReadWriteProperty lap;
    public final ReadWriteProperty learned;
    public final ReadWriteProperty grade;
    public final ReadWriteProperty lastTestedAt;
    public final ReadWriteProperty favorite;
    public final ReadWriteProperty history;
    public final ReadWriteProperty unfamiliar;

    static {
        // Order matters: entries 0 to 8 are question, answer, lap, isLearned, grade, lastTestedAt,
        // isFavorite, history, isUnfamiliar. Each getter, setter and bind call hard-codes these
        // indices, so inserting or reordering an entry shifts every mapping after it.
        delegatedProperties = new KProperty[]{ReflectionSupport.propertyReference(ExerciseCardModel.class, "question", "getQuestion()Ljava/lang/String;", 0), ReflectionSupport.propertyReference(ExerciseCardModel.class, "answer", "getAnswer()Ljava/lang/String;", 0), ReflectionSupport.propertyReference(ExerciseCardModel.class, "lap", "getLap()I", 0), ReflectionSupport.propertyReference(ExerciseCardModel.class, "isLearned", "isLearned()Z", 0), ReflectionSupport.propertyReference(ExerciseCardModel.class, "grade", "getGrade()I", 0), ReflectionSupport.propertyReference(ExerciseCardModel.class, "lastTestedAt", "getLastTestedAt-CDmzOq0()Lcom/soywiz/klock/DateTime;", 0), ReflectionSupport.propertyReference(ExerciseCardModel.class, "isFavorite", "isFavorite()Z", 0), ReflectionSupport.propertyReference(ExerciseCardModel.class, "history", "getHistory()Ljava/lang/String;", 0), ReflectionSupport.propertyReference(ExerciseCardModel.class, "isUnfamiliar", "isUnfamiliar()Z", 0)};
    }

    public ExerciseCardModel(long cardId, String question, String answer, int lap, boolean isLearned, int grade, DateTime lastTestedAt, boolean isFavorite, String history, boolean isUnfamiliar) {
        // Must come before any delegate is built: getCardId() reads this field, and before this
        // assignment it would return the field's default 0 instead of the passed id.
        this.cardId = cardId;
        // String, DateTime and history values use the explicit Property constructor with the card
        // id and the inherited changes object, while the int and boolean values below go through
        // the inherited property(...) helper.
        Entity.Property questionProperty = new Entity.Property<>(getCardId(), question, this.changes);
        // Binding pairs the delegate with the KProperty at index 0; getQuestion() and
        // setQuestion() must use that same index.
        questionProperty.bind(this, delegatedProperties[0]);
        this.question = questionProperty;
        Entity.Property answerProperty = new Entity.Property<>(getCardId(), answer, this.changes);
        answerProperty.bind(this, delegatedProperties[1]);
        this.answer = answerProperty;
        Entity.Property lapProperty = property(lap);
        lapProperty.bind(this, delegatedProperties[2]);
        this.lap = lapProperty;
        Entity.Property learnedProperty = property(isLearned);
        learnedProperty.bind(this, delegatedProperties[3]);
        this.learned = learnedProperty;
        Entity.Property gradeProperty = property(grade);
        gradeProperty.bind(this, delegatedProperties[4]);
        this.grade = gradeProperty;
        // The defaults constructor always passes null for lastTestedAt, so this delegate can start
        // out holding null.
        Entity.Property lastTestedAtProperty = new Entity.Property<>(getCardId(), lastTestedAt, this.changes);
        lastTestedAtProperty.bind(this, delegatedProperties[5]);
        this.lastTestedAt = lastTestedAtProperty;
        Entity.Property favoriteProperty = property(isFavorite);
        favoriteProperty.bind(this, delegatedProperties[6]);
        this.favorite = favoriteProperty;
        Entity.Property historyProperty = new Entity.Property<>(getCardId(), history, this.changes);
        historyProperty.bind(this, delegatedProperties[7]);
        this.history = historyProperty;
        Entity.Property unfamiliarProperty = property(isUnfamiliar);
        unfamiliarProperty.bind(this, delegatedProperties[8]);
        this.unfamiliar = unfamiliarProperty;
    }

    @Override
    public ExerciseCardModel copy() {
        // Reads every value through its getter and feeds the primary constructor, so the copy has
        // the same card id and current values but new delegates of its own.
        return new ExerciseCardModel(this.cardId, getQuestion(), getAnswer(), getLap(), isLearned(), getGrade(), getLastTestedAt(), isFavorite(), getHistory(), isUnfamiliar());
    }

    @Override
    public long getCardId() {
        return this.cardId;
    }

    public final String getAnswer() {
        // The delegate returns an untyped value, so each getter casts it; the index must match the
        // one the delegate was bound with in the constructor.
        return (String) this.answer.getValue(this, delegatedProperties[1]);
    }

    public final int getGrade() {
        // Numeric values come back boxed, so the cast is to Number followed by intValue(); the
        // boolean getters below unbox through Boolean the same way.
        return ((Number) this.grade.getValue(this, delegatedProperties[4])).intValue();
    }

    public final String getHistory() {
        return (String) this.history.getValue(this, delegatedProperties[7]);
    }

    public final int getLap() {
        return ((Number) this.lap.getValue(this, delegatedProperties[2])).intValue();
    }

    public final DateTime getLastTestedAt() {
        return (DateTime) this.lastTestedAt.getValue(this, delegatedProperties[5]);
    }

    public final String getQuestion() {
        return (String) this.question.getValue(this, delegatedProperties[0]);
    }

    public final boolean isFavorite() {
        return ((Boolean) this.favorite.getValue(this, delegatedProperties[6])).booleanValue();
    }

    public final boolean isLearned() {
        return ((Boolean) this.learned.getValue(this, delegatedProperties[3])).booleanValue();
    }

    public final boolean isUnfamiliar() {
        return ((Boolean) this.unfamiliar.getValue(this, delegatedProperties[8])).booleanValue();
    }

    public final void setAnswer(String answer) {
        // Writes go through the delegate at index 1, the same one getAnswer() reads.
        this.answer.setValue(this, delegatedProperties[1], answer);
    }

    public final void setGrade(int grade) {
        // The int is boxed on the way in and read back by getGrade() through Number.intValue().
        this.grade.setValue(this, delegatedProperties[4], grade);
    }

    public final void setLap(int lap) {
        this.lap.setValue(this, delegatedProperties[2], lap);
    }

    public final void setLastTestedAt(DateTime lastTestedAt) {
        this.lastTestedAt.setValue(this, delegatedProperties[5], lastTestedAt);
    }

    public final void setFavorite(boolean favorite) {
        this.favorite.setValue(this, delegatedProperties[6], favorite);
    }

    public final void setHistory(String history) {
        this.history.setValue(this, delegatedProperties[7], history);
    }

    public final void setLearned(boolean learned) {
        this.learned.setValue(this, delegatedProperties[3], learned);
    }

    public final void setQuestion(String question) {
        this.question.setValue(this, delegatedProperties[0], question);
    }

    // The flags select default values; lastTestedAt always starts empty and history is only set by its flag.
    public ExerciseCardModel(long cardId, String question, String answer, int lap, boolean isLearned, int grade, DateTime lastTestedAt, boolean isFavorite, String history, boolean isUnfamiliar, int defaults) {
        // Bits 8, 16, 32, 128, 256 and 512 pick defaults for lap, isLearned, grade, isFavorite,
        // history and isUnfamiliar; bits 1, 2, 4 and 64 are not tested, so cardId, question and
        // answer always pass through. Example: defaults = 264 (8 + 256) gives lap 0 and history
        // "", keeps the passed isLearned, grade, isFavorite and isUnfamiliar, and sets
        // lastTestedAt to null.
        this(cardId, question, answer, (defaults & 8) != 0 ? 0 : lap, (defaults & 16) != 0 ? false : isLearned, (defaults & 32) != 0 ? 0 : grade, null, (defaults & 128) != 0 ? false : isFavorite, (defaults & 256) != 0 ? "" : null, (defaults & 512) != 0 ? false : isUnfamiliar);
    }

    public final void setUnfamiliar(boolean unfamiliar) {
        // Same pattern as the other setters, using index 8 for isUnfamiliar.
        this.unfamiliar.setValue(this, delegatedProperties[8], unfamiliar);
    }
}
