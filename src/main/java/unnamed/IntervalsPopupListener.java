/*
 * Click listener for ExampleExerciseFragment: id 1 delegates to the fragment's static
 * onGradeClicked, and id 0 shows the intervals popup below the grade button. The popup, its
 * IntervalsAdapter and the IntervalsUpdater coroutine are set up together on the first id-0 click
 * and reused afterwards. Any other id throws NullPointerException.
 */
package unnamed;

import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.evverix.forgetmenot.R;
import com.evverix.forgetmenot.presentation.screen.exampleexercise.ExampleExerciseFragment;

import java.util.Objects;

import app.screen.exampleexercise.IntervalClickCallback;
import app.screen.exampleexercise.IntervalsUpdater;
import app.screen.shared.IntervalsAdapter;
import app.util.Popups;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class IntervalsPopupListener implements View.OnClickListener {
    public final int id;
    public final Object target;

    @Override
    public final void onClick(View view) {
        if (id != 0) {
            if (id != 1) {
                throw new NullPointerException();
            }
            ExampleExerciseFragment.onGradeClicked((ExampleExerciseFragment) this.target);
            return;
        }
        ExampleExerciseFragment fragment = (ExampleExerciseFragment) this.target;
        // The intervals popup is built on first use.
        if (fragment.intervalsPopup == null) {
            View content = View.inflate(fragment.requireContext(), R.layout.popup_intervals, null);
            // The adapter is stored on the fragment as well as set on the recycler, so the
            // fragment keeps a handle on it.
            fragment.intervalsAdapter = new IntervalsAdapter(new IntervalClickCallback(fragment));
            RecyclerView intervalsRecycler = content.findViewById(R.id.intervalsRecycler);
            intervalsRecycler.setAdapter(fragment.intervalsAdapter);
            fragment.intervalsPopup = Popups.create(content);
            // viewCoroutineScope must be non-null here; the updater runs in that scope and is
            // launched only once, together with the popup's creation.
            BuildersKt.launch(Objects.requireNonNull(fragment.viewCoroutineScope), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new IntervalsUpdater(fragment, null));
        }
        // The popup is shown on every id-0 click, anchored to the grade button with bottom
        // gravity.
        Popups.show(Objects.requireNonNull(fragment.intervalsPopup), fragment.findView(R.id.gradeButton), Gravity.BOTTOM);
    }

    public IntervalsPopupListener(int id, Object target) {
        this.id = id;
        this.target = target;
    }
}
