package app.domain.grading;

/**
 * What a wrong answer does to the card's grade.
 */
public enum WrongAnswer {
    ResetGrade,
    DecreaseGrade,
    KeepGrade
}
