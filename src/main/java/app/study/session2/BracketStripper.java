/*
 * Deletes bracketed spans from a string, brackets included, in two passes over instance fields
 * that are reset at the end of each call. The first pass pairs each closer with the most recent
 * unmatched opener of its kind and records the inclusive index range. The second copies characters
 * outside every range and replaces each run of removed text with at most one space.
 */
package app.study.session2;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import kotlin.ranges.IntRange;

public final class BracketStripper {

    /**
     * Matching is by position: the closer at index k pairs with the opener at index k.
     */
    public final List<Character> openers = CollectionsKt.listOf('(', '{', '[', '<');
    public final List<Character> closers = CollectionsKt.listOf(')', '}', ']', '>');

    // for removal ranges and brackets positions
    public final List<IntRange> removedRanges = new ArrayList<>();
    public final List<Bracket> openStack = new ArrayList<>();


    public String text;

    public final String strip(String inputString) {
        Intrinsics.checkNotNullParameter(inputString, "inputString");

        text = inputString;

        // structure to store open brackets and corresponding indexes to mark their removal

        int index = 0;
        for (char c : inputString.toCharArray()) {
            if (openers.contains(c)) {
                openStack.add(new Bracket(c, index));
            } else if (closers.contains(c)) {
                char symbol = openers.get(closers.indexOf(c));
                // the most recently opened bracket of the same kind
                Bracket correspondingOpenItem = null;
                // Searching from the top for the same kind skips other kinds. In "(a[b)c]", ')'
                // pairs with '(' and ']' with '[', so the ranges overlap and everything is
                // removed.
                ListIterator<Bracket> iterator = openStack.listIterator(openStack.size());
                while (iterator.hasPrevious()) {
                    Bracket candidate = iterator.previous();
                    if (candidate.symbol == symbol) {
                        correspondingOpenItem = candidate;
                        break;
                    }
                }
                if (correspondingOpenItem != null) {
                    // Unmatched closers record nothing and stay in the output, as do openers that
                    // are never closed.
                    removedRanges.add(new IntRange(correspondingOpenItem.position, index));
                    openStack.remove(correspondingOpenItem);
                }
            }
            index++;
        }
        var resultBuilder = new StringBuilder();
        index = 0;
        char prevChar = ' ';
        for (char c : text.toCharArray()) {
            final int i = index++;
            if (removedRanges.stream().anyMatch(it -> it.contains(i))) {
                // prevChar starts as a space, so removed text at the start adds nothing. "a(b)c"
                // becomes "a c" and "a(b)" becomes "a "; original spaces are still copied as they
                // are.
                if (prevChar != ' ') {
                    resultBuilder.append(' ');
                    prevChar = ' ';
                }
            } else {
                resultBuilder.append(c);
                prevChar = c;
            }
        }
        String result = resultBuilder.toString();
        text = null;
        removedRanges.clear();
        openStack.clear();
        return result;
    }

    public static final class Bracket {
        public final char symbol;
        public final int position;

        public Bracket(char symbol, int position) {
            this.symbol = symbol;
            this.position = position;
        }
    }
}
