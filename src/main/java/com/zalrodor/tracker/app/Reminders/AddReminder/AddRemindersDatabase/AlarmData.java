package com.zalrodor.tracker.app.Reminders.AddReminder.AddRemindersDatabase;

/**
 * A reminder kept on the device; the alarm for it carries its reminderID as "REMID".
 */
public class AlarmData {

    /** Column names, in the order of {@link #values()}. */
    public static final String[] COLUMNS = {"reminderID", "categoryID", "categoryName", "reminder", "repeatType", "reminderDate", "reminderTime", "reminderTillDate", "reminderStartAfter", "reminderSleepAfter", "repeatDays", "repeatInterval"};

    private String reminderID;
    private String categoryID;
    private String categoryName;
    private String reminder;
    /** "ONETIME", "" (within start/sleep times on the repeat days) or another type (on the repeat days). */
    private String repeatType;
    /** yyyy-MM-dd */
    private String reminderDate;
    /** HH:mm:ss */
    private String reminderTime;
    /** yyyy-MM-dd */
    private String reminderTillDate;
    /** HH:mm:ss */
    private String reminderStartAfter;
    /** HH:mm:ss */
    private String reminderSleepAfter;
    /** Comma list of Calendar.DAY_OF_WEEK numbers, 1 = Sunday, e.g. "2,4". */
    private String repeatDays;
    private String repeatInterval;

    public AlarmData() {
    }

    public String getReminderID() {
        return reminderID;
    }

    public void setReminderID(String reminderID) {
        this.reminderID = reminderID;
    }

    public String getCategoryID() {
        return categoryID;
    }

    public void setCategoryID(String categoryID) {
        this.categoryID = categoryID;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getReminder() {
        return reminder;
    }

    public void setReminder(String reminder) {
        this.reminder = reminder;
    }

    public String getRepeatType() {
        return repeatType;
    }

    public void setRepeatType(String repeatType) {
        this.repeatType = repeatType;
    }

    public String getReminderDate() {
        return reminderDate;
    }

    public void setReminderDate(String reminderDate) {
        this.reminderDate = reminderDate;
    }

    public String getReminderTime() {
        return reminderTime;
    }

    public void setReminderTime(String reminderTime) {
        this.reminderTime = reminderTime;
    }

    public String getReminderTillDate() {
        return reminderTillDate;
    }

    public void setReminderTillDate(String reminderTillDate) {
        this.reminderTillDate = reminderTillDate;
    }

    public String getReminderStartAfter() {
        return reminderStartAfter;
    }

    public void setReminderStartAfter(String reminderStartAfter) {
        this.reminderStartAfter = reminderStartAfter;
    }

    public String getReminderSleepAfter() {
        return reminderSleepAfter;
    }

    public void setReminderSleepAfter(String reminderSleepAfter) {
        this.reminderSleepAfter = reminderSleepAfter;
    }

    public String getRepeatDays() {
        return repeatDays;
    }

    public void setRepeatDays(String repeatDays) {
        this.repeatDays = repeatDays;
    }

    public String getRepeatInterval() {
        return repeatInterval;
    }

    public void setRepeatInterval(String repeatInterval) {
        this.repeatInterval = repeatInterval;
    }

    public String[] values() {
        return new String[]{reminderID, categoryID, categoryName, reminder, repeatType, reminderDate, reminderTime, reminderTillDate, reminderStartAfter, reminderSleepAfter, repeatDays, repeatInterval};
    }

    public void setValues(String[] v) {
        reminderID = v[0];
        categoryID = v[1];
        categoryName = v[2];
        reminder = v[3];
        repeatType = v[4];
        reminderDate = v[5];
        reminderTime = v[6];
        reminderTillDate = v[7];
        reminderStartAfter = v[8];
        reminderSleepAfter = v[9];
        repeatDays = v[10];
        repeatInterval = v[11];
    }
}
