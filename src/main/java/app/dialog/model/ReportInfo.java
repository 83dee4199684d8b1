/*
 * A plain holder for one action-sheet row, filled through setters and read by ActionSheetAdapter.
 */
package app.dialog.model;

/**
 * One row of an action sheet: its id (-1 is the cancel row), its text and text colour, and, for the
 * report sheet, the report type sent to the server.
 */
public class ReportInfo {
    private int id;
    private String text;
    private int color;
    /**
     * Starts as an empty string rather than null, so a row that never got a type still returns a
     * non-null one.
     */
    private String type = "";

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
