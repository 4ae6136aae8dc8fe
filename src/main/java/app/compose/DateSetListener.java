/*
 * Writes the date picked in an Android DatePickerDialog into a Compose state as a LocalDate.
 */
package app.compose;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import androidx.compose.runtime.MutableState;

import java.time.LocalDate;

public final class DateSetListener implements DatePickerDialog.OnDateSetListener {
    public final MutableState dateState;

    public DateSetListener(MutableState composeState) {
        this.dateState = composeState;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int i, int i2, int i3) {
        // DatePicker reports months from 0 to 11, but LocalDate.of expects 1 to 12, so one is
        // added; a picked month of 2 with day 15 in 2025 becomes March 15.
        this.dateState.setValue(LocalDate.of(i, i2 + 1, i3));
    }
}
