/*
 * Builds a demonstration exercise state from one deck, shaped by the setting being shown.
 * buildState uses the deck's unlearned cards, or all of them when every card is learned. From
 * these it makes either one manual grading card or one exercise per card, shuffled if the deck
 * says so. createItem sets inversion from the deck's PromptInversion unless pronunciation is
 * shown, then wraps a card state in the exercise type for the testing method.
 */
package app.study.session.settings;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import app.cards.CardDeck;
import app.cards.ExerciseCardModel;
import app.cards.PromptInversion;
import app.cards.TestingMethod;
import app.study.session2.ExerciseCache;
import app.study.session2.ExerciseCard;
import app.study.session2.ExerciseModel;
import app.study.session2.ExerciseModel.ExerciseCardState;
import app.study.session2.Exercise.ExerciseState;
import app.study.session2.ListExercise;
import app.study.session2.PlainExercise;
import app.study.session2.TypedExercise;
import app.model.Entity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import kotlin.NoWhenBranchMatchedException;
import kotlin.random.Random;

public final class SettingsStateBuilder {

    public final CardDeck deck;

    public SettingsStateBuilder(CardDeck deck) {
        Intrinsics.checkNotNullParameter(deck, "deck");
        this.deck = deck;
    }

    public final ExerciseState buildState(SettingsPurpose purpose) {
        Intrinsics.checkNotNullParameter(purpose, "purpose");
        boolean pronunciation = purpose == SettingsPurpose.ToDemonstratePronunciationSettings;
        boolean shuffle = deck.getDeckInfo().isShuffled();
        // One unlearned card is enough to restrict the source: 5 cards with 2 unlearned give 2,
        // while 5 learned cards give all 5.
        boolean learning = deck.getCards().stream().anyMatch(card -> !card.isLearned());
        List<ExerciseCardModel> cardsSource;
        if (learning) {
            cardsSource = deck.getCards().stream().filter(card -> !card.isLearned()).collect(Collectors.toList());
        } else {
            cardsSource = deck.getCards();
        }
        List<ExerciseCardModel> cardsToStudy;
        List items;
        if (cardsSource.isEmpty()) {
            items = CollectionsKt.emptyList();
        } else if (purpose == SettingsPurpose.ToDemonstrateGradingSettings) {
            // Grading shows one random card and ignores both shuffle and the deck's testing
            // method.
            items = gradingCard(CollectionsKt.random(cardsSource, Random.Default), pronunciation);
        } else {
            if (shuffle) {
                cardsToStudy = CollectionsKt.shuffled(cardsSource);
            } else {
                cardsToStudy = cardsSource;
            }
            List<ExerciseModel> exercises = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(cardsToStudy, 10));
            for (ExerciseCardModel card : cardsToStudy) {
                exercises.add(createItem(card, pronunciation, deck.getDeckInfo().getTestingMethod()));
            }
            items = exercises;
            // Cleared only after every exercise is built, and only on this path; the grading and
            // empty paths leave the cache as it is.
            ExerciseCache.cache.clear();
        }
        return new ExerciseState(items, 0, null, null, null, false, 62);
    }

    private List<ExerciseModel> gradingCard(final ExerciseCardModel card, boolean pronunciation) {
        // Copies only the question and answer into a new card with id -1L; the other arguments are
        // fixed values, not taken from card.
        final ExerciseCardModel newCard = new ExerciseCardModel(
                -1L,
                card.getQuestion(),
                card.getAnswer(),
                0,
                false,
                4,
                null,
                false,
                null,
                false, 984);
        return CollectionsKt.listOf(createItem(newCard, pronunciation, TestingMethod.Manual));
    }

    /**
     * A null inversion or method throws NullPointerException at its switch, and an unlisted
     * constant reaches default and throws NoWhenBranchMatchedException.
     */
    public final ExerciseModel createItem(ExerciseCardModel card, boolean pronunciation, TestingMethod method) {
        boolean inverted = false;
        if (!pronunciation) {
            PromptInversion inversion = deck.getDeckInfo().getInversion();
            switch (inversion) {
                case ShowAnswer:
                    inverted = false;
                    break;
                case Invert:
                    inverted = true;
                    break;
                case InvertLastTime:
                    // Odd laps invert: lap 3 gives 3 % 2 == 1, but lap 4 does not, and a negative
                    // odd lap gives -1, so it does not invert either.
                    inverted = card.getLap() % 2 == 1;
                    break;
                case Random:
                    inverted = Random.Default.nextBoolean();
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
        }
        // Each call draws a new id, so two items for the same card are still distinct.
        ExerciseCardState cardState = new ExerciseCardState(
                /* id        = */ Entity.newId(),
                /* card      = */ card,
                /* deck      = */ deck,
                /* inverted  = */ inverted,
                /* displayed = */ deck.getDeckInfo().isQuestionDisplayed(),
                null,
                null,
                /* randomize = */ deck.getDeckInfo().isRandomized(),
                false,
                /* grade     = */ card.getGrade(),
                false, 352);

        ExerciseModel newItem;
        switch (method) {
            case Input:
                newItem = new TypedExercise(cardState);
                break;
            case Manual:
                newItem = new ExerciseCard(cardState);
                break;
            case FourChoices:
                // The options are collected with the same inversion flag as the prompt.
                newItem = new ListExercise(
                        cardState,
                        /* options     = */ ExerciseCache.collect(ExerciseCache.INSTANCE, card, deck, inverted, 0, true, 8),
                        null);
                break;
            case Printed:
                newItem = new PlainExercise(
                        cardState,
                        null);
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        return newItem;
    }
}
