package app.frames.ui;

/** Takes the row picked in an ItemAdapter's list. */
public interface ItemResultHandler {
    /**
     * Receives the ListItem bound to the tapped row; BgsActivity finishes here.
     */
    void onItemSelected(ListItem item);
}
