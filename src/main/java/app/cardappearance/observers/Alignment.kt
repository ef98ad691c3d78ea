package app.cardappearance.observers

import android.view.Gravity

/** Where a card's text stands: at the edge where its lines begin, or in the middle. */
enum class Alignment(val gravity: Int) {
    Edge(Gravity.START or Gravity.CENTER_VERTICAL),
    Center(Gravity.CENTER)
}
