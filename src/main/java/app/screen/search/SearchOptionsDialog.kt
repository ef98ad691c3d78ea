package app.screen.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.common.EventHandler
import app.dialog.BottomSheetShowListener
import com.evverix.forgetmenot.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import unnamed.StatisticsClickListener

/**
 * What can be done with the selected cards: move or copy them (1), remove them (2), mark them learned (3)
 * or not learned (4), add them to the favourites (5) or take them out (6), and reset their grade (7).
 */
class SearchOptionsDialog : BottomSheetDialogFragment() {
    @JvmField
    var eventHandler: EventHandler<SearchEvent>? = null

    override fun onCreateDialog(savedInstanceState: Bundle?) =
        super.onCreateDialog(savedInstanceState).apply { setOnShowListener(BottomSheetShowListener) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_search_options, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        OPTIONS.forEachIndexed { index, id -> view.findViewById<View>(id).setOnClickListener(StatisticsClickListener(index, this)) }
    }

    private companion object {
        val OPTIONS = intArrayOf(R.id.moveOrCopyOption, R.id.removeOption, R.id.learnedOption, R.id.notLearnedOption,
            R.id.addToFavoritesOption, R.id.removeFromFavoritesOption, R.id.resetGradeOption)
    }
}
