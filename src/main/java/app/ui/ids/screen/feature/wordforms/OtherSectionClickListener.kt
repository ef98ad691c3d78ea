package app.ui.ids.screen.feature.wordforms

import android.view.View
import android.widget.LinearLayout
import com.evverix.forgetmenot.presentation.screen.wordforms.WordFormsFragment

/**
 * A tap on the header of the word forms' section [title] shows or hides the section's [content].
 */
class OtherSectionClickListener(
    private val fragment: WordFormsFragment,
    private val title: String,
    private val content: LinearLayout
) : View.OnClickListener {
    override fun onClick(view: View) {
        content.visibility = if (content.visibility == View.VISIBLE) View.GONE else View.VISIBLE
    }
}
