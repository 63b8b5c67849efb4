/*
 * Both callbacks identify the row by its position in the list.
 */
package listeners;

/** Told which settings row was tapped, and which option a row with options was set to. */
public interface SettingClickListener {
    void onSettingClick(int position);

    void onSettingOptionSelected(int position, int option);
}
