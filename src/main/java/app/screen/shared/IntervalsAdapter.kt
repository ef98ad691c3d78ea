/*
 * Adapts a list of intervals to a RecyclerView, one TextView row per interval. Setting items
 * rebinds every row. Each bind attaches click and long-click listeners for the row's current
 * interval.
 */
package app.screen.shared

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.db.model.IntervalDb
import com.evverix.forgetmenot.R

/**
 * The intervals of an interval scheme, a row each (grade, then interval); a tap hands the interval to
 * [onClick], a long tap to [onLongClick].
 */
class IntervalsAdapter @JvmOverloads constructor(
    private val onClick: (IntervalDb) -> Unit,
    private val onLongClick: ((IntervalDb) -> Unit)? = null
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var items: List<IntervalDb> = emptyList()
        set(value) {
            field = value
            // A full refresh: every visible row is bound again, whatever changed.
            notifyDataSetChanged()
        }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_interval, parent, false)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val interval = items[position]
        (holder.itemView as TextView).text =
            holder.itemView.context.getString(R.string.interval_of_grade, interval.grade, interval.value.toString())
        // Listeners are replaced on every bind, so a recycled row never reports its previous
        // interval.
        holder.itemView.setOnClickListener { onClick(interval) }
        holder.itemView.setOnLongClickListener {
            onLongClick?.invoke(interval)
            // Without onLongClick the long press is not consumed and falls through to the view's
            // default handling.
            onLongClick != null
        }
    }
}
