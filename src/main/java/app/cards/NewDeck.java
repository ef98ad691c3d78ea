package app.cards;

/**
 * A deck to be made with the given name.
 */
public final class NewDeck implements Studyable {
    private final String name;

    public NewDeck(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
