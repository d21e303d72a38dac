/*
 * Receives a confirm dialog's outcome: the chosen option's request code, or a dismissal.
 */
package app.dialog;

public interface DialogCallback {

  void onOptionChosen(int option);

  void onDismissed();
}
