package app.domain.cardeditor.batch

import app.base.FlowModel
import app.domain.search.state.SearchedCard

/** The cards selected for acting on together. */
class BatchCardEditorState : FlowModel() {
    var selectedCards by flowProperty(emptyList<SearchedCard>())
}
