/*
 * Seven data-less objects, first to seventh, one for each row of the search options sheet.
 */
package app.screen.search

/** The search options' rows, first to seventh. */
sealed class SearchEvent {
    object FirstOptionSelected : SearchEvent()
    object SecondOptionSelected : SearchEvent()
    object ThirdOptionSelected : SearchEvent()
    object FourthOptionSelected : SearchEvent()
    object FifthOptionSelected : SearchEvent()
    object SixthOptionSelected : SearchEvent()
    object SeventhOptionSelected : SearchEvent()
}
