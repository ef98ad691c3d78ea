package app.exercise.card;

import android.view.View;
import android.widget.ScrollView;

import app.R;
import app.exercise.ExerciseCard;
import app.ui.visible.LearnStatus;
import app.ui.visible.OnScreenFrame;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.Flow;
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
        if (fragment.screenModel == null) {
            fragment.screenModel = new ExerciseScreenModel(exerciseCard);
            ExerciseScreenModel viewModel = fragment.screenModel;
            View view = fragment.contentView;
            Flow<Card> card = viewModel.card;
            BuildersKt.launch(fragment.viewCoroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CardCollector(card, null, viewModel, fragment));
            Flow<Boolean> showQuestionButtonVisible = viewModel.showQuestionButtonVisible;
            BuildersKt.launch(fragment.viewCoroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ShowQuestionButtonCollector(showQuestionButtonVisible, null, view));
            Flow<Boolean> showAnswerButtonVisible = viewModel.showAnswerButtonVisible;
            BuildersKt.launch(fragment.viewCoroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ShowAnswerButtonCollector(showAnswerButtonVisible, null, view, viewModel, fragment));
            Flow<Boolean> rememberButtonVisible = viewModel.rememberButtonVisible;
            BuildersKt.launch(fragment.viewCoroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RememberButtonCollector(rememberButtonVisible, null, view));
            Flow<Boolean> notRememberButtonVisible = viewModel.notRememberButtonVisible;
            BuildersKt.launch(fragment.viewCoroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new NotRememberButtonCollector(notRememberButtonVisible, null, view));
            Flow<LearnStatus> learnStatus = viewModel.learnStatus;
            BuildersKt.launch(fragment.viewCoroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LearnStatusCollector(learnStatus, null, view, viewModel, fragment));
        } else {
            ((ScrollView) screen.findCachedViewById(R.id.questionScrollView)).scrollTo(0, 0);
            ((ScrollView) screen.findCachedViewById(R.id.hintScrollView)).scrollTo(0, 0);
            ((ScrollView) screen.findCachedViewById(R.id.answerScrollView)).scrollTo(0, 0);

            fragment.cardFrame.addOnLayoutChangeListener(new ButtonsLayoutListener(this, screen));
            ExerciseScreenModel viewModel = fragment.screenModel;
            viewModel.exerciseCard.setValue(exerciseCard);
        }
        return Unit.INSTANCE;
    }
}
