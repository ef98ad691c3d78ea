package app.domain.grading;

/**
 * What a correct answer does to the card's grade.
 */
public enum CorrectAnswer {
    IncreaseGrade,
    KeepGrade
}
