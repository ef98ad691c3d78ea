/*
 * Sets up or refreshes the exercise screen for one card, invoked with the OnScreenFrame. On the
 * first call it builds the fragment's ExerciseScreenModel and starts six collectors in the view
 * coroutine scope, each watching one model value. On later calls it keeps that model, resets the
 * scroll positions, re-aligns the buttons after the next layout and hands the new card to the
 * existing model.
 */
package app.exercise.card;

import android.view.View;

import app.R;
import app.study.session2.ExerciseCard;
import app.ui.visible.OnScreenFrame;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ExerciseScreenInit extends Lambda implements Function1 {
    public final ExerciseFragment fragment;
    public final ExerciseCard exerciseCard;

    public ExerciseScreenInit(ExerciseFragment fragment, ExerciseCard exerciseCard) {
        super(1);
        this.fragment = fragment;
        this.exerciseCard = exerciseCard;
    }

    @Override
    public Object invoke(Object o) {
        OnScreenFrame screen = (OnScreenFrame) o;
        // A null screenModel marks the first call, so the model is built and the collectors are
        // launched only once per fragment until screenModel is cleared.
        if (fragment.screenModel == null) {
            fragment.screenModel = new ExerciseScreenModel(exerciseCard);
            ExerciseScreenModel viewModel = fragment.screenModel;
            View view = fragment.contentView;
            // Each collector receives one model value and the objects it updates; they are
            // launched in viewCoroutineScope, so their lifetime is tied to that scope.
            BuildersKt.launch(fragment.viewCoroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CardCollector(viewModel.card, null, viewModel, fragment));
            BuildersKt.launch(fragment.viewCoroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ShowQuestionButtonCollector(viewModel.showQuestionButtonVisible, null, view));
            BuildersKt.launch(fragment.viewCoroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ShowAnswerButtonCollector(viewModel.showAnswerButtonVisible, null, view, viewModel, fragment));
            BuildersKt.launch(fragment.viewCoroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RememberButtonCollector(viewModel.rememberButtonVisible, null, view));
            BuildersKt.launch(fragment.viewCoroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new NotRememberButtonCollector(viewModel.notRememberButtonVisible, null, view));
            BuildersKt.launch(fragment.viewCoroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LearnStatusCollector(viewModel.learnStatus, null, view, viewModel, fragment));
        } else {
            // A new card starts with question, hint and answer scrolled back to the top.
            screen.findCachedViewById(R.id.questionScrollView).scrollTo(0, 0);
            screen.findCachedViewById(R.id.hintScrollView).scrollTo(0, 0);
            screen.findCachedViewById(R.id.answerScrollView).scrollTo(0, 0);

            // The card frame is laid out again for the new card, so the button offset is
            // recomputed once that layout happens.
            fragment.cardFrame.addOnLayoutChangeListener(new ButtonsLayoutListener(this, screen));
            // Replacing the card in the existing model keeps the collectors launched earlier
            // running.
            fragment.screenModel.exerciseCard.setValue(exerciseCard);
        }
        return Unit.INSTANCE;
    }
}
