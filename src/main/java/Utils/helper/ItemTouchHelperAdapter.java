package Utils.helper;

/**
 * An adapter whose rows can be dragged to a new place.
 */
public interface ItemTouchHelperAdapter {

    /** A dragged row passed over another: move it from one position to the other. */
    void onItemMove(int fromPosition, int toPosition);

    /** A row was swiped away. */
    void onItemDismiss(int position);

    /** Called once when a drag starts and once when the row is dropped. */
    void finishMoved();
}
