package com.evverix.forgetmenot.presentation.screen.wordforms;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.navigation.fragment.NavHostFragment;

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
import androidx.core.content.ContextCompat;

public final class WordFormsFragment extends BaseFragment {
    public HashMap viewCache;
    public final List<String> personalPronouns = CollectionsKt.listOf("yo", "t\u00fa", "\u00e9l/ella/usted", "nosotros", "vosotros", "ellos/ellas/ustedes");
    public final List<String> imperativePronouns = CollectionsKt.listOf("t\u00fa", "\u00e9l/ella/usted", "nosotros", "vosotros", "ustedes");

    public View findCachedViewById(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view == null) {
            View view2 = getView();
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(i);
            this.viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    public final void addSimpleSection(String str, List<Pair<String, String>> list) {
        LinearLayout linearLayout = new LinearLayout(requireContext());
        linearLayout.setOrientation(1);
        TextView textView = new TextView(requireContext());
        textView.setText(str);
        textView.setTextColor(ContextCompat.getColor(requireContext(), R.color.accent));
        textView.setTextSize(17.0f);
        textView.setTypeface(null, 1);
        textView.setPadding(0, toPixels(12), 0, toPixels(4));
        linearLayout.addView(textView);
        for (Pair next : list) {
            String str2 = (String) next.getFirst();
            String str3 = (String) next.getSecond();
            TextView textView2 = new TextView(requireContext());
            if (str2.length() != 0) {
                str3 = str2 + "  " + str3;
            }
            textView2.setText(str3);
            textView2.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_medium_emphasis));
            textView2.setTextSize(15.0f);
            textView2.setPadding(toPixels(8), toPixels(4), 0, toPixels(4));
            linearLayout.addView(textView2);
        }
        ((LinearLayout) findCachedViewById(ViewIds.container)).addView(linearLayout);
    }

    public final void addExpandableSection(String str, List<? extends Pair> list, boolean z) {
        List list2 = z ? this.imperativePronouns : this.personalPronouns;
        LinearLayout linearLayout = new LinearLayout(requireContext());
        linearLayout.setOrientation(1);
        LinearLayout linearLayout2 = new LinearLayout(requireContext());
        linearLayout2.setOrientation(1);
        linearLayout2.setVisibility(8);
        for (Pair next : list) {
            String str2 = (String) next.getFirst();
            List<String> list3 = (List<String>) next.getSecond();
            if (list3 != null) {
                TextView textView = new TextView(requireContext());
                textView.setText(str2);
                textView.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_high_emphasis));
                textView.setTextSize(15.0f);
                textView.setTypeface(null, 1);
                textView.setPadding(0, toPixels(8), 0, toPixels(4));
                linearLayout2.addView(textView);
                int i = 0;
                for (Object next2 : list2) {
                    int nextIndex = i + 1;
                    // index overflow guard
                    if (i >= 0) {
                        String str3 = (String) next2;
                        TextView textView2 = new TextView(requireContext());
                        String h = CollectionsKt.getOrNull(list3, i);
                        if (h == null) {
                            h = "";
                        }
                        textView2.setText(str3 + "  " + h);
                        textView2.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_medium_emphasis));
                        textView2.setTextSize(14.0f);
                        textView2.setPadding(toPixels(8), toPixels(2), 0, toPixels(2));
                        linearLayout2.addView(textView2);
                    } else {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    i = nextIndex;
                }
            }
        }
        TextView textView3 = new TextView(requireContext());
        textView3.setText(str);
        textView3.setTextColor(ContextCompat.getColor(requireContext(), R.color.accent));
        textView3.setTextSize(17.0f);
        textView3.setTypeface(null, 1);
        textView3.setPadding(0, toPixels(12), 0, toPixels(4));
        // Tapping the header shows or hides the section content.
        textView3.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                int i;
                LinearLayout linearLayout = linearLayout2;
                if (linearLayout.getVisibility() == 0) {
                    i = 1;
                } else {
                    i = 0;
                }
                linearLayout.setVisibility((i ^ 1) == 0 ? 8 : 0);
            }
        });
        linearLayout.addView(textView3);
        linearLayout.addView(linearLayout2);
        ((LinearLayout) findCachedViewById(ViewIds.container)).addView(linearLayout);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        ((ImageButton) findCachedViewById(ViewIds.backButton)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                if (!NavHostFragment.findNavController(WordFormsFragment.this).popBackStack()) {
                    ComponentActivity requireActivity = WordFormsFragment.this.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                    requireActivity.getOnBackPressedDispatcher().onBackPressed();
                }
            }
        });
        Bundle arguments = getArguments();
        String str = "";
        String string = arguments == null ? null : arguments.getString("word");
        if (string != null) {
            str = string;
        }
        TextView textView = (TextView) findCachedViewById(ViewIds.titleTextView);
        Intrinsics.checkNotNullExpressionValue(textView, "titleTextView");
        textView.setText(str);
        Context requireContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        WordForms.WordForm wordForm = WordForms.getWordForm(requireContext, str);
        if (wordForm == null) {
            TextView textView2 = new TextView(requireContext());
            textView2.setText(getString(R.string.word_forms_empty));
            textView2.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_medium_emphasis));
            textView2.setTextSize(14.0f);
            ((LinearLayout) findCachedViewById(ViewIds.container)).addView(textView2);
            return;
        }
        String str2 = wordForm.type;
        int hashCode = str2.hashCode();
        if (hashCode != 96423) {
            if (hashCode != 3387418) {
                if (hashCode == 3616031 && str2.equals("verb")) {
                    String string2 = getString(R.string.word_forms_section_indicative);
                    Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.word_forms_section_indicative)");
                    addExpandableSection(string2, CollectionsKt.listOf(new Pair(getString(R.string.word_forms_tense_present), wordForm.indicative.get("present")), new Pair(getString(R.string.word_forms_tense_present_perfect), wordForm.indicative.get("present_perfect")), new Pair(getString(R.string.word_forms_tense_imperfect), wordForm.indicative.get("imperfect")), new Pair(getString(R.string.word_forms_tense_pluperfect), wordForm.indicative.get("pluperfect")), new Pair(getString(R.string.word_forms_tense_preterite), wordForm.indicative.get("preterite")), new Pair(getString(R.string.word_forms_tense_future), wordForm.indicative.get("future")), new Pair(getString(R.string.word_forms_tense_future_perfect), wordForm.indicative.get("future_perfect"))), false);
                    String string3 = getString(R.string.word_forms_section_conditional);
                    Intrinsics.checkNotNullExpressionValue(string3, "getString(R.string.word_forms_section_conditional)");
                    addExpandableSection(string3, CollectionsKt.listOf(new Pair(getString(R.string.word_forms_tense_conditional_simple), wordForm.conditional.get("simple")), new Pair(getString(R.string.word_forms_tense_conditional_compound), wordForm.conditional.get("compound"))), false);
                    String string4 = getString(R.string.word_forms_section_subjunctive);
                    Intrinsics.checkNotNullExpressionValue(string4, "getString(R.string.word_forms_section_subjunctive)");
                    addExpandableSection(string4, CollectionsKt.listOf(new Pair(getString(R.string.word_forms_tense_present), wordForm.subjunctive.get("present")), new Pair(getString(R.string.word_forms_tense_present_perfect), wordForm.subjunctive.get("present_perfect")), new Pair(getString(R.string.word_forms_tense_imperfect), wordForm.subjunctive.get("imperfect")), new Pair(getString(R.string.word_forms_tense_pluperfect), wordForm.subjunctive.get("pluperfect")), new Pair(getString(R.string.word_forms_tense_future), wordForm.subjunctive.get("future")), new Pair(getString(R.string.word_forms_tense_future_perfect), wordForm.subjunctive.get("future_perfect"))), false);
                    String string5 = getString(R.string.word_forms_section_imperative);
                    Intrinsics.checkNotNullExpressionValue(string5, "getString(R.string.word_forms_section_imperative)");
                    addExpandableSection(string5, CollectionsKt.listOf(new Pair(getString(R.string.word_forms_tense_affirmative), wordForm.imperative.get("affirmative")), new Pair(getString(R.string.word_forms_tense_negative), wordForm.imperative.get("negative"))), true);
                    String string6 = getString(R.string.word_forms_section_other);
                    Intrinsics.checkNotNullExpressionValue(string6, "getString(R.string.word_forms_section_other)");
                    List<Pair> e2 = CollectionsKt.listOf(new Pair(getString(R.string.word_forms_tense_participle), wordForm.other.get("participle")), new Pair(getString(R.string.word_forms_tense_gerund), wordForm.other.get("gerund")));
                    LinearLayout linearLayout = new LinearLayout(requireContext());
                    linearLayout.setOrientation(1);
                    LinearLayout linearLayout2 = new LinearLayout(requireContext());
                    linearLayout2.setOrientation(1);
                    linearLayout2.setVisibility(8);
                    for (Pair dVar : e2) {
                        String str3 = (String) dVar.getFirst();
                        String str4 = (String) dVar.getSecond();
                        if (str4 != null) {
                            TextView textView3 = new TextView(requireContext());
                            textView3.setText(str3 + "  " + str4);
                            textView3.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_medium_emphasis));
                            textView3.setTextSize(15.0f);
                            textView3.setPadding(toPixels(8), toPixels(4), 0, toPixels(4));
                            linearLayout2.addView(textView3);
                        }
                    }
                    TextView textView4 = new TextView(requireContext());
                    textView4.setText(string6);
                    textView4.setTextColor(ContextCompat.getColor(requireContext(), R.color.accent));
                    textView4.setTextSize(17.0f);
                    textView4.setTypeface(null, 1);
                    textView4.setPadding(0, toPixels(12), 0, toPixels(4));
                    textView4.setOnClickListener(new OtherSectionClickListener(this, string6, linearLayout2));
                    linearLayout.addView(textView4);
                    linearLayout.addView(linearLayout2);
                    ((LinearLayout) findCachedViewById(ViewIds.container)).addView(linearLayout);
                }
            } else if (str2.equals("noun") && wordForm.plural != null) {
                String string7 = getString(R.string.word_forms_plural);
                Intrinsics.checkNotNullExpressionValue(string7, "getString(R.string.word_forms_plural)");
                addSimpleSection(string7, CollectionsKt.listOf(new Pair("", wordForm.plural)));
            }
        } else if (str2.equals("adj") && wordForm.adjForms != null) {
            String string8 = getString(R.string.word_forms_adjective);
            List<Pair<String, String>> d2 = CollectionsKt.listOf(new Pair(string8, "\u9633\u6027 " + CollectionsKt.getOrNull(wordForm.adjForms, 0) + "\n\u9634\u6027 " + CollectionsKt.getOrNull(wordForm.adjForms, 1) + '\n' + "\u9633\u6027\u590d\u6570 " + CollectionsKt.getOrNull(wordForm.adjForms, 2) + "\n\u9634\u6027\u590d\u6570 " + CollectionsKt.getOrNull(wordForm.adjForms, 3)));
            String string9 = getString(R.string.word_forms_adjective);
            Intrinsics.checkNotNullExpressionValue(string9, "getString(R.string.word_forms_adjective)");
            addSimpleSection(string9, CollectionsKt.listOf(new Pair("", d2.get(0).getSecond())));
        }
    }

    @Override
    public void clearViewCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    public final int toPixels(int i) {
        Resources resources = getResources();
        Intrinsics.checkNotNullExpressionValue(resources, "resources");
        return (int) (resources.getDisplayMetrics().density * ((float) i));
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        return layoutInflater.inflate(R.layout.fragment_word_forms, viewGroup, false);
    }
}
