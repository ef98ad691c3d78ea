package app.ui.visible;

public enum LearnStatus {
    Learned, Expired
}
