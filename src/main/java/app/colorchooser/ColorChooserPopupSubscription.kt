/*
 * Binds the color-chooser state from the loaded dependency scope to the deck lists editor's views.
 * subscribe launches three collectors in the fragment's view coroutine scope: one refills the
 * color adapter, one tints the color field's compound drawables, and one keeps the field's text
 * and hint in sync with the hex string. If the scope does not load, or viewCoroutineScope is null,
 * nothing is launched.
 */
package app.colorchooser

import android.view.View
import android.widget.EditText
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import app.R
import com.evverix.forgetmenot.presentation.screen.decklistseditor.DeckListsEditorFragment
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

internal class ColorChooserPopupSubscription(
    private val fragment: DeckListsEditorFragment,
    private val view: View
) {
    suspend fun subscribe() {
        // When load yields null, subscribe returns without starting any collector.
        val diScope = DeckListsEditorDiScope.manager.load() ?: return
        with(diScope.colorChooserState) {
            fragment.viewCoroutineScope?.launch {
                colorList.collect { colorList ->
                    if (isActive) {
                        fragment.colorChooserAdapter.items = colorList
                        // The whole adapter is redrawn on each emission, because every item's
                        // selected flag can change.
                        fragment.colorChooserAdapter.notifyDataSetChanged()
                    }
                }
            }
            fragment.viewCoroutineScope?.launch {
                selectedColor.collect { selectedColor ->
                    if (isActive) {
                        val editText: EditText = view.findViewById(R.id.colorEdittext)
                        for (drawable in editText.compoundDrawables) {
                            if (drawable != null) {
                                // SRC_IN keeps each drawable's shape but paints it entirely in the
                                // selected color.
                                drawable.colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                                    selectedColor,
                                    BlendModeCompat.SRC_IN
                                )
                            }
                        }
                    }
                }
            }
            fragment.viewCoroutineScope?.launch {
                hexColor.collect { hexColor ->
                    if (isActive) {
                        val editText: EditText = view.findViewById(R.id.colorEdittext)
                        // Setting the text only when it differs avoids rewriting text that already
                        // matches the hex value.
                        if (editText.text.toString() != hexColor) {
                            view.findViewById<EditText>(R.id.colorEdittext).setText(hexColor)
                        }
                        // The hint is updated on every emission, so it still shows the current
                        // value when the field is cleared.
                        view.findViewById<EditText>(R.id.colorEdittext).hint = hexColor
                    }
                }
            }
        }
    }
}
