package textinput;

import android.widget.EditText;

/**
 * Told of each change of the text of an edit text whose text can be cleared.
 */
public interface CleanableTextListener {
    /**
     * Called with the view whose text changed and the text after the change.
     */
    void c(EditText view, String text);
}
