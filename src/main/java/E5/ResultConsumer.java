package E5;

/** Takes one result; EditorCallback is handed to the editor's image view as one. */
public interface ResultConsumer {
    void accept(Object value);
}
