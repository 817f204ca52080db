package Utils;

/**
 * Receives the value picked in {@link MyDatePicker}: a date "yyyy-M-d" or a time "HH:mm:ss", with
 * the request id given to showPicker.
 */
public interface OnMyDateSelected {
    void onDateSelected(String value, int requestId);
}
