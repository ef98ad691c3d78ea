package app.speech

/** Writes what an exercise has settled to the database. */
fun interface LongTermStateSaver {
    fun save()
}
