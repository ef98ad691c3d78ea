package unnamed;

import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evverix.forgetmenot.R;
import com.evverix.forgetmenot.presentation.screen.exampleexercise.ExampleExerciseFragment;

import java.util.Objects;

import app.screen.exampleexercise.IntervalClickCallback;
import app.screen.exampleexercise.IntervalsUpdater;
import app.screen.shared.IntervalsAdapter;

import r3.w.w;

/**
 * id 0 shows the intervals popup anchored to the grade button. id 1 forwards to onGradeClicked.
 * Any other id throws NullPointerException.
 */
public final class IntervalsPopupListener implements View.OnClickListener {
    public final int id;
    public final Object target;

    @Override
    public final void onClick(View view) {
        int id = this.id;
        if (id != 0) {
            if (id != 1) {
                throw null;
            }
            ExampleExerciseFragment.onGradeClicked((ExampleExerciseFragment) this.target);
            return;
        }
        ExampleExerciseFragment fragment = (ExampleExerciseFragment) this.target;
        // The intervals popup is built on first use.
        if (fragment.intervalsPopup == null) {
            View content = View.inflate(fragment.requireContext(), R.layout.popup_intervals, null);
            IntervalClickCallback callback = new IntervalClickCallback(fragment);
            fragment.intervalsAdapter = new IntervalsAdapter(callback);
            RecyclerView intervalsRecycler = (RecyclerView) content.findViewById(R.id.intervalsRecycler);
            intervalsRecycler.setAdapter(fragment.intervalsAdapter);
            fragment.intervalsPopup = w.c(content);
            // viewCoroutineScope must be non-null here. The IntervalsUpdater is started only once,
            // together with the first build of the popup.
            k3.a.d0 scope = Objects.requireNonNull(fragment.viewCoroutineScope);
            w.X1(scope, null, null, new IntervalsUpdater(fragment, null), 3, null);
        }
        // Non-null at this point, because the block above sets it on first use.
        PopupWindow popup = Objects.requireNonNull(fragment.intervalsPopup);
        TextView gradeBtn = (TextView) fragment.findView(R.id.gradeButton);
        w.a3(popup, gradeBtn, 80);
    }

    public IntervalsPopupListener(int id, Object target) {
        this.id = id;
        this.target = target;
    }
}
