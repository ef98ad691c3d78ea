/*
 * Turns a KeyGesture into an ExerciseEvent.VolumeKeyPressed for an ExerciseFragment's controller.
 * caseIndex picks the key: 0 maps gestures to the VOLUME_UP presses and 1 to the VOLUME_DOWN
 * presses, keeping single, double and long press aligned, and other indices throw
 * NullPointerException. As a one-argument Kotlin function it returns Unit when it completes, so
 * callers get no result from the dispatch.
 */
package unnamed;

import app.client.android.flashcards.common.base.ExerciseEventHandlerBase;
import app.client.android.flashcards.screen.exercise.ExerciseEvent;
import app.client.android.flashcards.screen.exercise.gesture.KeyGesture;
import app.walkingmode.settings.VolumeKeyPress;
import app.exercise.card.ExerciseFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.NoWhenBranchMatchedException;

public final class GestureHandler extends Lambda implements Function1 {
    public final int caseIndex;
    public final Object target;

    @Override
    public final Object invoke(Object argument) {
        // Starts as null, but every path that reaches a dispatch assigns it first; unmatched
        // gestures throw before it is used.
        VolumeKeyPress volumeKeyPress = null;
        if (this.caseIndex != 0) {
            if (this.caseIndex == 1) {
                KeyGesture gesture = (KeyGesture) argument;
                // Fails on a null gesture before its ordinal is read.
                Intrinsics.checkNotNullParameter(gesture, "gesture");
                // The ordinal is matched against single, double and long press. Any other
                // constant throws NoWhenBranchMatchedException.
                int ordinal = gesture.ordinal();
                if (ordinal == KeyGesture.SINGLE_PRESS.ordinal()) {
                    volumeKeyPress = VolumeKeyPress.VOLUME_DOWN_SINGLE_PRESS;
                } else if (ordinal == KeyGesture.DOUBLE_PRESS.ordinal()) {
                    volumeKeyPress = VolumeKeyPress.VOLUME_DOWN_DOUBLE_PRESS;
                } else if (ordinal == KeyGesture.LONG_PRESS.ordinal()) {
                    volumeKeyPress = VolumeKeyPress.VOLUME_DOWN_LONG_PRESS;
                } else {
                    throw new NoWhenBranchMatchedException();
                }
                // If controller is null the mapped press is discarded, and Unit is still returned.
                ExerciseEventHandlerBase handler = ((ExerciseFragment) this.target).controller;
                if (handler != null) {
                    handler.dispatch(new ExerciseEvent.VolumeKeyPressed(volumeKeyPress));
                }
                return Unit.INSTANCE;
            }
            throw new NullPointerException();
        }
        // Index 0 path: for example, DOUBLE_PRESS gives VOLUME_UP_DOUBLE_PRESS, while the same
        // gesture with index 1 gives VOLUME_DOWN_DOUBLE_PRESS.
        KeyGesture gesture = (KeyGesture) argument;
        Intrinsics.checkNotNullParameter(gesture, "gesture");
        int ordinal = gesture.ordinal();
        if (ordinal == KeyGesture.SINGLE_PRESS.ordinal()) {
            volumeKeyPress = VolumeKeyPress.VOLUME_UP_SINGLE_PRESS;
        } else if (ordinal == KeyGesture.DOUBLE_PRESS.ordinal()) {
            volumeKeyPress = VolumeKeyPress.VOLUME_UP_DOUBLE_PRESS;
        } else if (ordinal == KeyGesture.LONG_PRESS.ordinal()) {
            volumeKeyPress = VolumeKeyPress.VOLUME_UP_LONG_PRESS;
        } else {
            throw new NoWhenBranchMatchedException();
        }
        ExerciseEventHandlerBase handler = ((ExerciseFragment) this.target).controller;
        if (handler != null) {
            handler.dispatch(new ExerciseEvent.VolumeKeyPressed(volumeKeyPress));
        }
        return Unit.INSTANCE;
    }

    public GestureHandler(int caseIndex, Object target) {
        // super(1) declares the lambda's arity as one argument, matching Function1.
        super(1);
        this.caseIndex = caseIndex;
        this.target = target;
    }
}
