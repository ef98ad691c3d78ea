package app.cards;

public interface Slot {
    void setDeck(u.b.a.e deck);

    u.b.a.e getDeck();

    u.b.a.e getParent();

    void setParent(u.b.a.e parent);
}
