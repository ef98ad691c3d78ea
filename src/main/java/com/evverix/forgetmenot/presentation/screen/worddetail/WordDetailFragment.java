/*
 * Shows one question and answer pair taken from the fragment arguments, makes the back button
 * return through the activity, and starts a `WordDetailLoader` coroutine in the view's coroutine
 * scope when one exists. It also has helpers that build a card-like section: a bold header, one
 * row per form, and density-scaled padding, appended to a given container. Views found through
 * `findCachedViewById` are kept per id until the view hierarchy is destroyed. The cache is cleared
 * at that point so that views from an old hierarchy are never returned.
 */
package com.evverix.forgetmenot.presentation.screen.worddetail;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.List;

import com.evverix.forgetmenot.R;

import app.ui.ids.ViewIds;
import app.ui.ids.screen.common.base.BaseFragment;
import app.ui.ids.screen.feature.worddetail.WordDetailLoader;

import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScope;

import androidx.core.content.ContextCompat;

public final class WordDetailFragment extends BaseFragment {
    /**
     * Maps a boxed view id to the `View` found for it. It is created on the first lookup and
     * emptied in `onDestroyView` and `clearViewCache`, so a recreated view hierarchy is searched
     * again rather than served stale views.
     */
    public HashMap viewCache;
    /**
     * Both fields default to the empty string and are overwritten in `onViewCreated`, so the text
     * views never receive null.
     */
    public String question = "";
    public String answer = "";

    /**
     * Returns the cached view for the id, or else searches the current root view and caches the
     * result. With no root view (before `onCreateView`, or after destruction) it returns null and
     * stores nothing. A `findViewById` miss is stored as null, and because `get` then yields null
     * again, the id is searched afresh on the next call.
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

    @Override
    public void onDestroyView() {
        // The cache is emptied after the superclass tears down the view, so no reference to the
        // dead hierarchy outlives this call.
        super.onDestroyView();
        if (this.viewCache != null) {
            this.viewCache.clear();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        Bundle arguments = getArguments();
        // Missing arguments and a missing key both end up as `""`.
        String question = arguments == null ? null : arguments.getString("question");
        if (question == null) {
            question = "";
        }
        this.question = question;
        String answer = arguments == null ? null : arguments.getString("answer");
        if (answer == null) {
            answer = "";
        }
        this.answer = answer;
        TextView questionView = (TextView) findCachedViewById(ViewIds.wordQuestion);
        // Throws at once if the layout has no view with this id, instead of failing later at
        // `setText`.
        Intrinsics.checkNotNullExpressionValue(questionView, "wordQuestion");
        questionView.setText(this.question);
        TextView answerView = (TextView) findCachedViewById(ViewIds.wordAnswer);
        Intrinsics.checkNotNullExpressionValue(answerView, "wordAnswer");
        answerView.setText(this.answer);
        findCachedViewById(ViewIds.backButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                WordDetailFragment.this.requireActivity().onBackPressed();
            }
        });
        // The scope may be null; in that case the loader is simply not started and only the
        // argument texts are shown.
        CoroutineScope scope = this.viewCoroutineScope;
        if (scope != null) {
            BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new WordDetailLoader(this, null));
        }
    }

    @Override
    public void clearViewCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }
    }

    /**
     * Adds the header for `baseWord`, then one row per entry of `forms` in list order, then
     * appends the finished section to `container`. An empty `forms` list yields a section holding
     * only the header.
     */
    public final void addSection(LinearLayout container, Context context, String baseWord, List<String> forms) {
        LinearLayout section = createSectionLayout(context);
        section.addView(createHeaderView(context, baseWord));
        for (String form : forms) {
            section.addView(createItemView(context, form));
        }
        container.addView(section);
    }

    public final TextView createItemView(Context context, String text) {
        TextView item = new TextView(context);
        item.setText(text);
        item.setTextColor(ContextCompat.getColor(context, R.color.text_medium_emphasis));
        item.setTextSize(14.0f);
        Resources resources = context.getResources();
        Intrinsics.checkNotNullExpressionValue(resources, "ctx.resources");
        // The 4dp top and bottom padding is truncated by the cast. For example, density 2.625
        // gives 10.5, which becomes 10 px.
        int verticalPadding = (int) (4.0f * resources.getDisplayMetrics().density);
        item.setPadding(0, verticalPadding, 0, verticalPadding);
        return item;
    }

    public final LinearLayout createSectionLayout(Context context) {
        LinearLayout section = new LinearLayout(context);
        section.setOrientation(LinearLayout.VERTICAL);
        section.setBackgroundColor(ContextCompat.getColor(context, R.color.card));
        Resources resources = context.getResources();
        Intrinsics.checkNotNullExpressionValue(resources, "ctx.resources");
        // At density 2.0 this gives 32 px at the sides and 24 px at the top and bottom. The
        // vertical value is also used as the bottom margin, so stacked sections are separated by
        // the same gap as their inner padding.
        int horizontalPadding = (int) (16.0f * resources.getDisplayMetrics().density);
        int verticalPadding = (int) (12.0f * resources.getDisplayMetrics().density);
        section.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.bottomMargin = verticalPadding;
        section.setLayoutParams(layoutParams);
        return section;
    }

    public final TextView createHeaderView(Context context, String title) {
        TextView header = new TextView(context);
        header.setText(title);
        header.setTextColor(ContextCompat.getColor(context, R.color.accent));
        header.setTextSize(14.0f);
        // Keeps the current typeface family and only adds bold.
        header.setTypeface(header.getTypeface(), Typeface.BOLD);
        Resources resources = context.getResources();
        Intrinsics.checkNotNullExpressionValue(resources, "ctx.resources");
        header.setPadding(0, 0, 0, (int) (8.0f * resources.getDisplayMetrics().density));
        return header;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // `attachToRoot` is false because the fragment manager attaches the returned view itself.
        return inflater.inflate(R.layout.fragment_word_detail, container, false);
    }
}
