package dates;

/**
 * The year, month and day of a "yyyy/MM/dd  HH:mm:ss" date as the file lists keep it, e.g.
 * "2023/04/09  10:15:00" gives "2023", "04" and "09". Parts the text lacks stay "".
 */
public final class DateParts {
    public final String year;
    public final String month;
    public final String day;

    public DateParts(String date) {
        String[] parts = date == null ? new String[0] : date.trim().split("\\s+")[0].split("/");
        this.year = parts.length > 0 ? parts[0] : "";
        this.month = parts.length > 1 ? parts[1] : "";
        this.day = parts.length > 2 ? parts[2] : "";
    }
}
