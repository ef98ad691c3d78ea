/*
 * Grading table operations on SQLDelight's Transacter. Each update writes one answer field or the
 * askAgain flag of GradingDb for the grading id given last. Reads return Query objects, and no
 * delete is offered here.
 */
package app.db.model;

import app.domain.grading.CorrectAnswer;
import app.domain.grading.WrongAnswer;
import com.squareup.sqldelight.Query;
import com.squareup.sqldelight.Transacter;

public interface GradingQueries extends Transacter
{
    void insertGrading(GradingDb entity);

    Query<GradingDb> selectAll();

    Query<Boolean> selectExistsById(long id);

    void updateOnFirstCorrectAnswer(CorrectAnswer repetitionType, long exerciseGradingId);

    void updateOnFirstWrongAnswer(WrongAnswer repetitionType, long exerciseGradingId);

    void updateOnRepeatedCorrectAnswer(CorrectAnswer repetitionType, long exerciseGradingId);

    void updateAskAgain(boolean askAgainDuringSession, long exerciseGradingId);

    void updateOnRepeatedWrongAnswer(WrongAnswer repetitionType, long exerciseGradingId);

}
