package app.ui.visible;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.study.session2.ExerciseModel;

/**
 * For use in the recycler view's adapter.
 */
public abstract class BindableViewHolder<T extends ExerciseModel> extends RecyclerView.ViewHolder {

    public BindableViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * Bind changes from a card state to this ViewHolder.
     */
    public abstract void bind(T animationData);

}
