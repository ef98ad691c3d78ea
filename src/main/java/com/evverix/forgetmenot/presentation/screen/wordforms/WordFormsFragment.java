/*
 * Displays the inflected forms of the word passed as the `"word"` argument. `onViewCreated` sets
 * the title, asks `WordForms` for the entry, and then chooses by the entry's type what to append
 * to the layout's container. Verbs get collapsible conjugation groups, nouns a plural row, and
 * adjectives four forms in one row; when there is no entry, a message is shown instead.
 * `addSimpleSection` and `addExpandableSection` both append to the container found through the
 * cached view lookup and call `requireContext`, so they must run only while the fragment is
 * attached and its view exists. `toPixels` converts every dp padding to pixels.
 */
package com.evverix.forgetmenot.presentation.screen.wordforms;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.navigation.fragment.NavHostFragment;
import androidx.core.content.ContextCompat;

import java.util.HashMap;
import java.util.List;

import com.evverix.forgetmenot.R;

import app.ui.ids.ViewIds;
import app.speech.WordForms;
import app.ui.ids.screen.common.base.BaseFragment;
import app.ui.ids.screen.feature.wordforms.OtherSectionClickListener;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import kotlin.Pair;

public final class WordFormsFragment extends BaseFragment {
    /**
     * Caches views by boxed id; it is cleared in `onDestroyView` and `clearViewCache` so a new
     * hierarchy is searched again.
     */
    public HashMap viewCache;
    /**
     * These are row labels; a label's position is the index read from a tense's form list. This
     * list has six labels. The imperative list has five, lacking this list's first entry, so
     * imperative form lists are indexed from its second person onward.
     */
    public final List<String> personalPronouns = CollectionsKt.listOf("yo", "t\u00fa", "\u00e9l/ella/usted", "nosotros", "vosotros", "ellos/ellas/ustedes");
    public final List<String> imperativePronouns = CollectionsKt.listOf("t\u00fa", "\u00e9l/ella/usted", "nosotros", "vosotros", "ustedes");

    /**
     * Returns a cached view or searches the current root. It returns null without caching when no
     * root view exists, and a stored null miss is searched again on the next call.
     */
    public View findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(id);
        if (view == null) {
            View root = getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            this.viewCache.put(id, view);
        }
        return view;
    }

    /**
     * Builds a non-collapsible section: a bold header, then one row per pair. A non-empty first
     * element is put before the text with two spaces, so `("A", "b")` shows `A  b`, while an empty
     * label leaves the text as it is.
     */
    public final void addSimpleSection(String title, List<Pair<String, String>> rows) {
        LinearLayout section = new LinearLayout(requireContext());
        section.setOrientation(LinearLayout.VERTICAL);
        TextView header = new TextView(requireContext());
        header.setText(title);
        header.setTextColor(ContextCompat.getColor(requireContext(), R.color.accent));
        header.setTextSize(17.0f);
        header.setTypeface(null, Typeface.BOLD);
        // The header has 12dp above and 4dp below, matching the headers of the collapsible
        // sections.
        header.setPadding(0, toPixels(12), 0, toPixels(4));
        section.addView(header);
        for (Pair<String, String> row : rows) {
            String label = row.getFirst();
            String text = row.getSecond();
            TextView rowView = new TextView(requireContext());
            if (label.length() != 0) {
                text = label + "  " + text;
            }
            rowView.setText(text);
            rowView.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_medium_emphasis));
            rowView.setTextSize(15.0f);
            rowView.setPadding(toPixels(8), toPixels(4), 0, toPixels(4));
            section.addView(rowView);
        }
        ((LinearLayout) findCachedViewById(ViewIds.container)).addView(section);
    }

    /**
     * Builds a collapsible section whose content starts hidden. Each tense with a non-null form
     * list adds a bold tense name, then one row per pronoun label, pairing the label with the form
     * at the same index. Tenses with a null list are left out entirely. With six labels and four
     * forms, rows five and six show the label followed by an empty form. Forms beyond the number
     * of labels are never shown.
     */
    public final void addExpandableSection(String title, List<Pair<String, List<String>>> tenses, boolean isImperative) {
        List<String> pronouns = isImperative ? this.imperativePronouns : this.personalPronouns;
        LinearLayout section = new LinearLayout(requireContext());
        section.setOrientation(LinearLayout.VERTICAL);
        LinearLayout content = new LinearLayout(requireContext());
        content.setOrientation(LinearLayout.VERTICAL);
        // Starts as `GONE`, so only the header is visible until it is tapped.
        content.setVisibility(View.GONE);
        for (Pair<String, List<String>> tense : tenses) {
            String tenseName = tense.getFirst();
            List<String> forms = tense.getSecond();
            if (forms != null) {
                TextView tenseView = new TextView(requireContext());
                tenseView.setText(tenseName);
                tenseView.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_high_emphasis));
                tenseView.setTextSize(15.0f);
                tenseView.setTypeface(null, Typeface.BOLD);
                tenseView.setPadding(0, toPixels(8), 0, toPixels(4));
                content.addView(tenseView);
                int i = 0;
                for (String pronoun : pronouns) {
                    int nextIndex = i + 1;
                    // index overflow guard
                    if (i >= 0) {
                        TextView formView = new TextView(requireContext());
                        // `getOrNull` returns null past the end of the list, and that null is
                        // shown as an empty form.
                        String form = CollectionsKt.getOrNull(forms, i);
                        if (form == null) {
                            form = "";
                        }
                        formView.setText(pronoun + "  " + form);
                        formView.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_medium_emphasis));
                        formView.setTextSize(14.0f);
                        formView.setPadding(toPixels(8), toPixels(2), 0, toPixels(2));
                        content.addView(formView);
                    } else {
                        CollectionsKt.throwIndexOverflow();
                        throw new NullPointerException();
                    }
                    i = nextIndex;
                }
            }
        }
        TextView header = new TextView(requireContext());
        header.setText(title);
        header.setTextColor(ContextCompat.getColor(requireContext(), R.color.accent));
        header.setTextSize(17.0f);
        header.setTypeface(null, Typeface.BOLD);
        header.setPadding(0, toPixels(12), 0, toPixels(4));
        // Tapping the header shows or hides the section content.
        header.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                int shown;
                if (content.getVisibility() == View.VISIBLE) {
                    shown = 1;
                } else {
                    shown = 0;
                }
                // If the content is visible, `shown` is 1 and `1^1` is 0, which selects `GONE`. If
                // it is hidden, `shown` is 0 and `0^1` is 1, which selects `VISIBLE`.
                content.setVisibility((shown ^ 1) == 0 ? View.GONE : View.VISIBLE);
            }
        });
        // The header is added before the content so it stays above the rows it toggles.
        section.addView(header);
        section.addView(content);
        ((LinearLayout) findCachedViewById(ViewIds.container)).addView(section);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (this.viewCache != null) {
            this.viewCache.clear();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        findCachedViewById(ViewIds.backButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // `popBackStack` returns false when the navigation back stack has nothing to pop.
                // The press is then passed to the activity's back dispatcher.
                if (!NavHostFragment.findNavController(WordFormsFragment.this).popBackStack()) {
                    ComponentActivity activity = WordFormsFragment.this.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                    activity.getOnBackPressedDispatcher().onBackPressed();
                }
            }
        });
        Bundle arguments = getArguments();
        String word = "";
        // A missing arguments bundle or key leaves `word` as `""`, which is used for both the
        // title and the lookup.
        String wordArgument = arguments == null ? null : arguments.getString("word");
        if (wordArgument != null) {
            word = wordArgument;
        }
        TextView titleView = (TextView) findCachedViewById(ViewIds.titleTextView);
        Intrinsics.checkNotNullExpressionValue(titleView, "titleTextView");
        titleView.setText(word);
        Context context = requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        WordForms.WordForm wordForm = WordForms.getWordForm(context, word);
        // A null entry shows only the empty message and returns, so no section is built.
        if (wordForm == null) {
            TextView emptyView = new TextView(requireContext());
            emptyView.setText(getString(R.string.word_forms_empty));
            emptyView.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_medium_emphasis));
            emptyView.setTextSize(14.0f);
            ((LinearLayout) findCachedViewById(ViewIds.container)).addView(emptyView);
            return;
        }
        String type = wordForm.type;
        // The hash comparison only narrows the choice; each branch also needs `equals` on
        // `"verb"`, `"noun"` or `"adj"`. A type matching none of them, a noun without a plural, or
        // an adjective without `adjForms` leaves the container empty under the title.
        int hashCode = type.hashCode();
        if (hashCode != 96423) {
            if (hashCode != 3387418) {
                if (hashCode == 3616031 && type.equals("verb")) {
                    String indicativeTitle = getString(R.string.word_forms_section_indicative);
                    Intrinsics.checkNotNullExpressionValue(indicativeTitle, "getString(R.string.word_forms_section_indicative)");
                    // This adds seven indicative tenses, each looked up by key in
                    // `wordForm.indicative`. A null list makes `addExpandableSection` skip that
                    // tense.
                    addExpandableSection(indicativeTitle, CollectionsKt.listOf(new Pair(getString(R.string.word_forms_tense_present), wordForm.indicative.get("present")), new Pair(getString(R.string.word_forms_tense_present_perfect), wordForm.indicative.get("present_perfect")), new Pair(getString(R.string.word_forms_tense_imperfect), wordForm.indicative.get("imperfect")), new Pair(getString(R.string.word_forms_tense_pluperfect), wordForm.indicative.get("pluperfect")), new Pair(getString(R.string.word_forms_tense_preterite), wordForm.indicative.get("preterite")), new Pair(getString(R.string.word_forms_tense_future), wordForm.indicative.get("future")), new Pair(getString(R.string.word_forms_tense_future_perfect), wordForm.indicative.get("future_perfect"))), false);
                    String conditionalTitle = getString(R.string.word_forms_section_conditional);
                    Intrinsics.checkNotNullExpressionValue(conditionalTitle, "getString(R.string.word_forms_section_conditional)");
                    // The conditional section has a simple and a compound tense, both using the
                    // six-label pronoun list.
                    addExpandableSection(conditionalTitle, CollectionsKt.listOf(new Pair(getString(R.string.word_forms_tense_conditional_simple), wordForm.conditional.get("simple")), new Pair(getString(R.string.word_forms_tense_conditional_compound), wordForm.conditional.get("compound"))), false);
                    String subjunctiveTitle = getString(R.string.word_forms_section_subjunctive);
                    Intrinsics.checkNotNullExpressionValue(subjunctiveTitle, "getString(R.string.word_forms_section_subjunctive)");
                    // The subjunctive section reuses the indicative tense names but has six
                    // tenses, with no preterite.
                    addExpandableSection(subjunctiveTitle, CollectionsKt.listOf(new Pair(getString(R.string.word_forms_tense_present), wordForm.subjunctive.get("present")), new Pair(getString(R.string.word_forms_tense_present_perfect), wordForm.subjunctive.get("present_perfect")), new Pair(getString(R.string.word_forms_tense_imperfect), wordForm.subjunctive.get("imperfect")), new Pair(getString(R.string.word_forms_tense_pluperfect), wordForm.subjunctive.get("pluperfect")), new Pair(getString(R.string.word_forms_tense_future), wordForm.subjunctive.get("future")), new Pair(getString(R.string.word_forms_tense_future_perfect), wordForm.subjunctive.get("future_perfect"))), false);
                    String imperativeTitle = getString(R.string.word_forms_section_imperative);
                    Intrinsics.checkNotNullExpressionValue(imperativeTitle, "getString(R.string.word_forms_section_imperative)");
                    // Passing true selects the five-label imperative pronoun list for both the
                    // affirmative and negative rows.
                    addExpandableSection(imperativeTitle, CollectionsKt.listOf(new Pair(getString(R.string.word_forms_tense_affirmative), wordForm.imperative.get("affirmative")), new Pair(getString(R.string.word_forms_tense_negative), wordForm.imperative.get("negative"))), true);
                    String otherTitle = getString(R.string.word_forms_section_other);
                    Intrinsics.checkNotNullExpressionValue(otherTitle, "getString(R.string.word_forms_section_other)");
                    // The participle and gerund have no pronoun, so they are built here as
                    // labelled rows in their own collapsible section rather than through
                    // `addExpandableSection`.
                    List<Pair<String, String>> otherForms = CollectionsKt.listOf(new Pair(getString(R.string.word_forms_tense_participle), wordForm.other.get("participle")), new Pair(getString(R.string.word_forms_tense_gerund), wordForm.other.get("gerund")));
                    LinearLayout section = new LinearLayout(requireContext());
                    section.setOrientation(LinearLayout.VERTICAL);
                    LinearLayout content = new LinearLayout(requireContext());
                    content.setOrientation(LinearLayout.VERTICAL);
                    // Hidden at first, as in the other collapsible sections.
                    content.setVisibility(View.GONE);
                    for (Pair<String, String> row : otherForms) {
                        String label = row.getFirst();
                        String form = row.getSecond();
                        // A null form drops its row entirely, with no empty placeholder row. If
                        // both forms are null, the section shows only its header.
                        if (form != null) {
                            TextView formView = new TextView(requireContext());
                            formView.setText(label + "  " + form);
                            formView.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_medium_emphasis));
                            formView.setTextSize(15.0f);
                            formView.setPadding(toPixels(8), toPixels(4), 0, toPixels(4));
                            content.addView(formView);
                        }
                    }
                    TextView header = new TextView(requireContext());
                    header.setText(otherTitle);
                    header.setTextColor(ContextCompat.getColor(requireContext(), R.color.accent));
                    header.setTextSize(17.0f);
                    header.setTypeface(null, Typeface.BOLD);
                    header.setPadding(0, toPixels(12), 0, toPixels(4));
                    // Header taps go to `OtherSectionClickListener`, which receives the title and
                    // the content layout, instead of the inline toggle used by
                    // `addExpandableSection`.
                    header.setOnClickListener(new OtherSectionClickListener(this, otherTitle, content));
                    section.addView(header);
                    section.addView(content);
                    ((LinearLayout) findCachedViewById(ViewIds.container)).addView(section);
                }
            } else if (type.equals("noun") && wordForm.plural != null) {
                String pluralTitle = getString(R.string.word_forms_plural);
                Intrinsics.checkNotNullExpressionValue(pluralTitle, "getString(R.string.word_forms_plural)");
                // There is a single row with an empty label, so the plural is shown without any
                // prefix.
                addSimpleSection(pluralTitle, CollectionsKt.listOf(new Pair("", wordForm.plural)));
            }
        } else if (type.equals("adj") && wordForm.adjForms != null) {
            // Slots 0 through 3 of `adjForms` each follow their own escaped label and are joined
            // by newlines into one multi-line text.
            List<Pair<String, String>> adjectiveRows = CollectionsKt.listOf(new Pair(getString(R.string.word_forms_adjective), "\u9633\u6027 " + CollectionsKt.getOrNull(wordForm.adjForms, 0) + "\n\u9634\u6027 " + CollectionsKt.getOrNull(wordForm.adjForms, 1) + '\n' + "\u9633\u6027\u590d\u6570 " + CollectionsKt.getOrNull(wordForm.adjForms, 2) + "\n\u9634\u6027\u590d\u6570 " + CollectionsKt.getOrNull(wordForm.adjForms, 3)));
            String adjectiveTitle = getString(R.string.word_forms_adjective);
            Intrinsics.checkNotNullExpressionValue(adjectiveTitle, "getString(R.string.word_forms_adjective)");
            // Only the text of that row is used, paired with an empty label, so the title is not
            // repeated at the start of the row.
            addSimpleSection(adjectiveTitle, CollectionsKt.listOf(new Pair("", adjectiveRows.get(0).getSecond())));
        }
    }

    @Override
    public void clearViewCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }
    }

    /**
     * The result is density times dp, truncated by the cast. For example, 12dp at density 2.625 is
     * 31.5, which becomes 31 px. `getResources` requires the fragment to be attached.
     */
    public final int toPixels(int dp) {
        Resources resources = getResources();
        Intrinsics.checkNotNullExpressionValue(resources, "resources");
        return (int) (resources.getDisplayMetrics().density * dp);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // `attachToRoot` is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_word_forms, container, false);
    }
}
