/*
 * Stores the hour and minute picked in an Android TimePickerDialog into a Compose state as a
 * LocalTime.
 */
package app.compose;

import android.app.TimePickerDialog;
import android.widget.TimePicker;
import androidx.compose.runtime.MutableState;

import java.time.LocalTime;

public final class TimeSetListener implements TimePickerDialog.OnTimeSetListener {
    public final int variant;
    public final MutableState timeState;

    public TimeSetListener(MutableState composeState, int variant) {
        this.variant = variant;
        this.timeState = composeState;
    }

    @Override
    public final void onTimeSet(TimePicker timePicker, int i, int i2) {
        // Both variants store the same LocalTime, so 14 and 5 become 14:05 either way.
        // LocalTime.of throws DateTimeException for an hour outside 0 to 23 or a minute outside 0
        // to 59.
        switch (this.variant) {
            case 0:
                this.timeState.setValue(LocalTime.of(i, i2));
                return;
            default:
                this.timeState.setValue(LocalTime.of(i, i2));
                return;
        }
    }
}
