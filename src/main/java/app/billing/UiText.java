package app.billing;

// Text shown in the UI: either a string resource with arguments or a literal value.
public abstract class UiText {
}
