/*
 * Selects either the comment-character text field or the disabled button, depending on whether the
 * nullable character flow emits a character.
 */
package app.dsvformat.observe

import android.widget.EditText
import android.widget.TextView
import com.evverix.forgetmenot.R
import com.evverix.forgetmenot.presentation.screen.dsvformat.DsvFormatFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.isActive

suspend fun CoroutineScope.CommentCharacterObserver(
    commentCharacterFlow: Flow<Char?>,
    fragment: DsvFormatFragment
) {
    commentCharacterFlow.collect { commentCharacter ->
        if (!isActive) return@collect
        // For '#', the field is selected and the disabled button cleared; for null, the reverse.
        // The field's text is not written here.
        fragment.requireView().findViewById<EditText>(R.id.commentCharacterEditText).isSelected =
            commentCharacter != null
        fragment.requireView().findViewById<TextView>(R.id.disabledCommentCharacterButton).isSelected =
            commentCharacter == null
    }
}
