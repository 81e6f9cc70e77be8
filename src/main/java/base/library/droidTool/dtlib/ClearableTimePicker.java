package base.library.droidTool.dtlib;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

/**
 * The material time picker with a third button that clears the time. It can be shown through an
 * activity's platform fragment manager, as DateTimeManager does.
 */
public class ClearableTimePicker extends TimePickerDialog {
    private OnTimeClearedListener onTimeClearedListener = null;

    public interface OnTimeClearedListener {
        void onTimeCleared(ClearableTimePicker cTimePicker);
    }

    /**
     * The arguments go unchanged to the library's initialize.
     */
    public static ClearableTimePicker newInstance(OnTimeSetListener callback, int hourOfDay, int minute, int second, boolean is24HourMode) {
        ClearableTimePicker picker = new ClearableTimePicker();
        picker.initialize(callback, hourOfDay, minute, second, is24HourMode);
        return picker;
    }

    /**
     * Without a listener the dialog has no clear button.
     */
    public void setOnTimeClearedListener(OnTimeClearedListener listener) {
        onTimeClearedListener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The button is added only when the listener is set before the view is created.
        if (onTimeClearedListener != null) {
            ClearableDatePicker.addClearButton(view, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onTimeClearedListener.onTimeCleared(ClearableTimePicker.this);
                    // Clearing does not call the time-set callback.
                    dismiss();
                }
            });
        }
        return view;
    }

    public void show(android.app.FragmentManager manager, String tag) {
        // Uses the same headless host as the date picker.
        ClearableDatePicker.showThroughPlatformManager(manager, this, tag);
    }
}
