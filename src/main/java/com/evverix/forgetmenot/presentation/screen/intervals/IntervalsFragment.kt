package com.evverix.forgetmenot.presentation.screen.intervals

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import app.App
import app.client.android.flashcards.common.base.ExerciseEventHandlerBase
import app.client.core.presentation.screen.intervals.modifyinterval.ModifyIntervalEvent
import app.client.core.presentation.screen.options.dialog.ConfirmDialog
import app.client.core.presentation.screen.options.dialog.ConfirmDialogEvent
import app.db.model.IntervalDb
import app.db.model.IntervalSchemeDb
import app.model.Entity
import app.screen.shared.IntervalsAdapter
import app.ui.decksettings.observers.DeckSettingsFragment
import app.ui.ids.screen.common.base.BaseFragment
import com.evverix.forgetmenot.R
import com.evverix.forgetmenot.presentation.screen.intervals.modifyinterval.ModifyIntervalDialog
import com.soywiz.klock.DateTimeSpan

/**
 * A deck's interval scheme: how long after its last exercise a card of each grade is due. A tap
 * changes an interval, a long tap removes it; the first interval added gives the deck a scheme.
 */
class IntervalsFragment : BaseFragment() {
    private val app: App get() = requireActivity().application as App

    private val adapter = IntervalsAdapter({ open(ModifyIntervalDialog(), it) }, { open(ConfirmDialog(), it) })

    private fun deck() = app.globalState.decks.first { it.id == requireArguments().getLong(DeckSettingsFragment.ARG_DECK_ID) }

    private fun schemeId(): Long? = app.globalState.exercisePreference(deck()).intervalSchemeId

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_intervals, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<RecyclerView>(R.id.intervalsRecycler).adapter = adapter
        view.findViewById<View>(R.id.backButton).setOnClickListener { requireActivity().onBackPressed() }
        view.findViewById<View>(R.id.addIntervalButton).setOnClickListener { addInterval() }
        showIntervals()
    }

    private fun showIntervals() {
        val schemeId = schemeId()
        adapter.items = app.database.intervalQueries.selectAll().executeAsList()
            .filter { it.intervalSchemeId == schemeId }.sortedBy { it.grade }
    }

    /**
     * The deck's own scheme, where a change touches this deck alone: a deck without a scheme, or whose
     * scheme another deck or a preset shares, first gets one of its own, a copy of the intervals shown.
     */
    private fun ownSchemeId(): Long {
        val schemeId = schemeId()
        var ownId = schemeId
        app.globalState.updateExercisePreference(deck()) { queries, preferenceId ->
            if (schemeId == null || queries.selectAll().executeAsList().count { it.intervalSchemeId == schemeId } > 1) {
                val id = Entity.newId().also { ownId = it }
                app.database.intervalSchemeQueries.insertIntervalScheme(IntervalSchemeDb(id))
                adapter.items.forEach { app.database.intervalQueries.insertInterval(IntervalDb(Entity.newId(), id, it.grade, it.value)) }
                queries.updateIntervalSchemeId(id, preferenceId)
            }
        }
        return ownId!!
    }

    /** The id of the interval in the deck's own scheme with the grade of the shown interval [intervalId]. */
    private fun ownIntervalId(intervalId: Long): Long {
        val grade = adapter.items.first { it.intervalId == intervalId }.grade
        val schemeId = ownSchemeId()
        return app.database.intervalQueries.selectAll().executeAsList()
            .first { it.intervalSchemeId == schemeId && it.grade == grade }.intervalId
    }

    /** The next grade's interval, twice the last one (a day for the first). */
    private fun addInterval() {
        val schemeId = ownSchemeId()
        val last = adapter.items.lastOrNull()
        val days = last?.let { 2 * it.value.timeSpan.days.toInt() } ?: 1
        app.database.intervalQueries.insertInterval(IntervalDb(Entity.newId(), schemeId, (last?.grade ?: -1) + 1,
            DateTimeSpan(days = days)))
        showIntervals()
    }

    private fun open(dialog: DialogFragment, interval: IntervalDb) {
        dialog.arguments = Bundle().apply { putLong(ARG_INTERVAL_ID, interval.intervalId) }
        dialog.show(childFragmentManager, null)
    }

    /** Sets the interval to the number of days that [typedDays] gives; anything else is refused. */
    fun modifyIntervalController(intervalId: Long, typedDays: () -> String) = object : ExerciseEventHandlerBase<ModifyIntervalEvent>() {
        override fun onEvent(event: ModifyIntervalEvent) {
            val days = typedDays().toIntOrNull()
            if (days == null || days < 1) {
                Toast.makeText(requireContext(), R.string.error_message_not_days, Toast.LENGTH_LONG).show()
                return
            }
            app.database.intervalQueries.updateValue(DateTimeSpan(days = days), ownIntervalId(intervalId))
            showIntervals()
        }
    }

    fun removeIntervalController(intervalId: Long) = object : ExerciseEventHandlerBase<ConfirmDialogEvent>() {
        override fun onEvent(event: ConfirmDialogEvent) {
            app.database.intervalQueries.deleteById(ownIntervalId(intervalId))
            showIntervals()
        }
    }

    companion object {
        const val ARG_INTERVAL_ID = "intervalId"
    }
}
