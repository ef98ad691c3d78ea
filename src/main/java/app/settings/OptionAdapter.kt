/*
 * A generic RecyclerView adapter for checkable rows. Callers pass the row layout and three lambdas
 * that give each option its label, its checked state and its tap action. submitList replaces the
 * whole list and rebinds every row. Each option's state is read again on every bind.
 */
package app.settings

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckedTextView
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

/**
 * A list of options, each a checkable row with its label; a tap hands the option to [onClick].
 */
class OptionAdapter<T>(
    @LayoutRes private val rowLayout: Int,
    private val label: (T) -> String,
    private val isChecked: (T) -> Boolean,
    private val onClick: (T) -> Unit
) : RecyclerView.Adapter<OptionAdapter.ViewHolder>() {
    class ViewHolder(val view: CheckedTextView) : RecyclerView.ViewHolder(view)

    private var items: List<T> = emptyList()

    fun submitList(list: List<T>) {
        items = list
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(rowLayout, parent, false) as CheckedTextView)

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.view.text = label(item)
        holder.view.isChecked = isChecked(item)
        // The listener is replaced on every bind, so a recycled row reports its current option.
        holder.view.setOnClickListener { onClick(item) }
    }
}
