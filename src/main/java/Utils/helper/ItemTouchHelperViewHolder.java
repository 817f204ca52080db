package Utils.helper;

/**
 * A row that shows when it is being dragged.
 */
public interface ItemTouchHelperViewHolder {

    /** The row was picked up. */
    void onItemSelected();

    /** The row was dropped. */
    void onItemClear();
}
