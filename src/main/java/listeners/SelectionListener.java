package listeners;

/**
 * The screen a picker list (year, month or day rows) reports its chosen row to; the row click
 * handler casts it to the screen that owns the picker.
 */
public interface SelectionListener {
}
