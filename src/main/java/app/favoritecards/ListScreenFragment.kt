/*
 * Shows a titled list of two-line rows that a subclass builds from the global state, or a text
 * when there are none. onViewCreated reads the rows once, so the list reflects the state at the
 * time the view is created.
 */
package app.favoritecards

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.SimpleAdapter
import android.widget.TextView
import androidx.annotation.StringRes
import app.App
import app.cards.GlobalState
import app.ui.ids.screen.common.base.BaseFragment
import com.evverix.forgetmenot.R

/**
 * A screen with a title and a list of two-line rows from the app's state, or a text when the list
 * is empty.
 */
abstract class ListScreenFragment(
    @StringRes private val title: Int,
    @StringRes private val emptyText: Int
) : BaseFragment() {
    /** Each row's two lines. */
    abstract fun rows(state: GlobalState): List<Pair<String, String>>

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_list, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.titleTextView).setText(title)
        // Each pair becomes a map whose "first" and "second" keys the adapter binds to the two
        // lines of simple_list_item_2.
        val rows = rows((requireActivity().application as App).globalState)
            .map { (first, second) -> mapOf("first" to first, "second" to second) }
        val list = view.findViewById<ListView>(R.id.listView)
        // ListView shows this text in place of the list when the adapter has no rows.
        list.emptyView = view.findViewById<TextView>(R.id.emptyTextView).apply { setText(emptyText) }
        list.adapter = SimpleAdapter(requireContext(), rows, android.R.layout.simple_list_item_2,
            arrayOf("first", "second"), intArrayOf(android.R.id.text1, android.R.id.text2))
    }
}
