package app.exercise.card;

import android.view.View;
import android.widget.ScrollView;

import app.R;
import app.study.session2.ExerciseCard;
import app.ui.visible.LearnStatus;
import app.ui.visible.OnScreenFrame;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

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
            k3.a.f2.e<Card> card = viewModel.card;
            r3.w.w.X1(fragment.viewCoroutineScope, null, null, new CardCollector(card, null, viewModel, fragment), 3, null);
            k3.a.f2.e<Boolean> showQuestionButtonVisible = viewModel.showQuestionButtonVisible;
            r3.w.w.X1(fragment.viewCoroutineScope, null, null, new ShowQuestionButtonCollector(showQuestionButtonVisible, null, view), 3, null);
            k3.a.f2.e<Boolean> showAnswerButtonVisible = viewModel.showAnswerButtonVisible;
            r3.w.w.X1(fragment.viewCoroutineScope, null, null, new ShowAnswerButtonCollector(showAnswerButtonVisible, null, view, viewModel, fragment), 3, null);
            k3.a.f2.e<Boolean> rememberButtonVisible = viewModel.rememberButtonVisible;
            r3.w.w.X1(fragment.viewCoroutineScope, null, null, new RememberButtonCollector(rememberButtonVisible, null, view), 3, null);
            k3.a.f2.e<Boolean> notRememberButtonVisible = viewModel.notRememberButtonVisible;
            r3.w.w.X1(fragment.viewCoroutineScope, null, null, new NotRememberButtonCollector(notRememberButtonVisible, null, view), 3, null);
            k3.a.f2.e<LearnStatus> learnStatus = viewModel.learnStatus;
            r3.w.w.X1(fragment.viewCoroutineScope, null, null, new LearnStatusCollector(learnStatus, null, view, viewModel, fragment), 3, null);
        } else {
            ((ScrollView) screen._$_findCachedViewById(R.id.questionScrollView)).scrollTo(0, 0);
            ((ScrollView) screen._$_findCachedViewById(R.id.hintScrollView)).scrollTo(0, 0);
            ((ScrollView) screen._$_findCachedViewById(R.id.answerScrollView)).scrollTo(0, 0);

            fragment.cardFrame.addOnLayoutChangeListener(new ButtonsLayoutListener(this, screen));
            ExerciseScreenModel viewModel = fragment.screenModel;
            viewModel.exerciseCard.setValue(exerciseCard);
        }
        return Unit.INSTANCE;
    }
}
