/*
 * Copies view ids from R into named static fields of one class, for screens to look views up by,
 * such as the word detail's container.
 */
package app.ui.ids;

import com.evverix.forgetmenot.R;

/**
 * The view ids that the screens look up, as in R.
 */
public final class ViewIds {
    public static final int themeDescription = R.id.themeDescription;
    public static final int fullscreenSettingsDescription = R.id.fullscreenSettingsDescription;
    public static final int deckListButton = R.id.deckListButton;
    public static final int sortingButton = R.id.sortingButton;
    public static final int selectedCardInversionTextView = R.id.selectedCardInversionTextView;
    public static final int selectedQuestionDisplayTextView = R.id.selectedQuestionDisplayTextView;
    public static final int selectedTestingMethodTextView = R.id.selectedTestingMethodTextView;
    public static final int selectedIntervalsTextView = R.id.selectedIntervalsTextView;
    public static final int selectedGradingTextView = R.id.selectedGradingTextView;
    public static final int selectedMotivationalTimerTextView = R.id.selectedMotivationalTimerTextView;
    public static final int selectedPronunciationPlanTextView = R.id.selectedPronunciationPlanTextView;
    public static final int cardLabelTextView = R.id.cardLabelTextView;
    public static final int gradeRangeBar = R.id.gradeRangeBar;
    public static final int lastTestedFromButton = R.id.lastTestedFromButton;
    public static final int lastTestedToButton = R.id.lastTestedToButton;
    public static final int limitButton = R.id.limitButton;
    public static final int matchingCardsNumberTextView = R.id.matchingCardsNumberTextView;
    public static final int matchingCardsLabelTextView = R.id.matchingCardsLabelTextView;
    public static final int wordQuestion = R.id.wordQuestion;
    public static final int wordAnswer = R.id.wordAnswer;
    public static final int backButton = R.id.backButton;
    /**
     * WordDetailLoader finds the word detail's section container through this id and casts it to
     * LinearLayout, so the view with this id there must be one.
     */
    public static final int container = R.id.container;
    public static final int titleTextView = R.id.titleTextView;

    /**
     * Private, so the class is never instantiated and is only a holder of its static fields.
     */
    private ViewIds() {
    }
}
