package com.evverix.forgetmenot.presentation.screen.worddetail;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import androidx.core.content.ContextCompat;
import kotlinx.coroutines.CoroutineScope;

public final class WordDetailFragment extends BaseFragment {
    public HashMap viewCache;
    public String question = "";
    public String answer = "";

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
        Bundle arguments = getArguments();
        String str = "";
        String string = arguments == null ? null : arguments.getString("question");
        if (string == null) {
            string = str;
        }
        this.question = string;
        Bundle arguments2 = getArguments();
        String string2 = arguments2 == null ? null : arguments2.getString("answer");
        if (string2 != null) {
            str = string2;
        }
        this.answer = str;
        TextView textView = (TextView) findCachedViewById(ViewIds.wordQuestion);
        Intrinsics.checkNotNullExpressionValue(textView, "wordQuestion");
        textView.setText(this.question);
        TextView textView2 = (TextView) findCachedViewById(ViewIds.wordAnswer);
        Intrinsics.checkNotNullExpressionValue(textView2, "wordAnswer");
        textView2.setText(this.answer);
        ((ImageView) findCachedViewById(ViewIds.backButton)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                WordDetailFragment.this.requireActivity().onBackPressed();
            }
        });
        CoroutineScope d0Var = this.viewCoroutineScope;
        if (d0Var != null) {
            BuildersKt.launch(d0Var, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new WordDetailLoader(this, null));
        }
    }

    @Override
    public void clearViewCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    public final void addSection(LinearLayout linearLayout, Context context, String str, List<String> list) {
        LinearLayout createSectionLayout = createSectionLayout(context);
        createSectionLayout.addView(createHeaderView(context, str));
        for (String createItemView : list) {
            createSectionLayout.addView(createItemView(context, createItemView));
        }
        linearLayout.addView(createSectionLayout);
    }

    public final TextView createItemView(Context context, String str) {
        TextView textView = new TextView(context);
        textView.setText(str);
        textView.setTextColor(ContextCompat.getColor(context, R.color.text_medium_emphasis));
        textView.setTextSize(14.0f);
        Resources resources = context.getResources();
        Intrinsics.checkNotNullExpressionValue(resources, "ctx.resources");
        int i = (int) (4.0f * resources.getDisplayMetrics().density);
        textView.setPadding(0, i, 0, i);
        return textView;
    }

    public final LinearLayout createSectionLayout(Context context) {
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.card));
        Resources resources = context.getResources();
        Intrinsics.checkNotNullExpressionValue(resources, "ctx.resources");
        int i = (int) (16.0f * resources.getDisplayMetrics().density);
        Resources resources2 = context.getResources();
        Intrinsics.checkNotNullExpressionValue(resources2, "ctx.resources");
        int i2 = (int) (12.0f * resources2.getDisplayMetrics().density);
        linearLayout.setPadding(i, i2, i, i2);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
        layoutParams.bottomMargin = i2;
        linearLayout.setLayoutParams(layoutParams);
        return linearLayout;
    }

    public final TextView createHeaderView(Context context, String str) {
        TextView textView = new TextView(context);
        textView.setText(str);
        textView.setTextColor(ContextCompat.getColor(context, R.color.accent));
        textView.setTextSize(14.0f);
        textView.setTypeface(textView.getTypeface(), Typeface.BOLD);
        Resources resources = context.getResources();
        Intrinsics.checkNotNullExpressionValue(resources, "ctx.resources");
        textView.setPadding(0, 0, 0, (int) (8.0f * resources.getDisplayMetrics().density));
        return textView;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        return layoutInflater.inflate(R.layout.fragment_word_detail, viewGroup, false);
    }
}
