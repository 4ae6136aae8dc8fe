/*
 * Opens a native time or date picker that is seeded from, and writes back into, a single Compose
 * state. Variant 1 expects the state to hold a LocalDate and pairs the picker with a
 * DateSetListener. Every other variant expects a LocalTime and uses a TimeSetListener, with
 * listener variant 0 for picker variant 0 and 1 otherwise. Each picked value replaces the state's
 * value.
 */
package app.compose;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import kotlin.Unit;
import functions.Callback;
import androidx.compose.runtime.MutableState;

import java.time.LocalDate;
import java.time.LocalTime;

public final class PickerDialogs implements Callback {
    // 0 and other values show a time picker, 1 shows a date picker.
    public final int variant;
    public final Context context;
    public final MutableState state;

    public PickerDialogs(Context context, MutableState composeState, int variant) {
        this.variant = variant;
        this.context = context;
        this.state = composeState;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // The state must hold a LocalTime here, or the casts throw. The final true
                // argument makes the picker use a 24-hour view.
                new TimePickerDialog(this.context, new TimeSetListener(this.state, 0),
                        ((LocalTime) this.state.getValue()).getHour(),
                        ((LocalTime) this.state.getValue()).getMinute(), true).show();
                break;
            case 1: {
                // The month is reduced by one because DatePicker counts months from 0, and
                // DateSetListener adds the one back: March (3) goes in as 2 and comes back as 3.
                // The minimum date is set one second before now, so today itself stays selectable.
                DatePickerDialog dialog = new DatePickerDialog(this.context, new DateSetListener(this.state),
                        ((LocalDate) this.state.getValue()).getYear(),
                        ((LocalDate) this.state.getValue()).getMonthValue() - 1,
                        ((LocalDate) this.state.getValue()).getDayOfMonth());
                // Dates before today cannot be picked.
                dialog.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);
                dialog.show();
                break;
            }
            default:
                new TimePickerDialog(this.context, new TimeSetListener(this.state, 1),
                        ((LocalTime) this.state.getValue()).getHour(),
                        ((LocalTime) this.state.getValue()).getMinute(), true).show();
                break;
        }
        return Unit.INSTANCE;
    }
}
