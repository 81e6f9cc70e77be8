package base.library.droidTool.dtlib;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import syvinex.supervisory.savethechildren.bangladesh.R;

/**
 * The material date picker with a third button that clears the date. It can be shown through an
 * activity's platform fragment manager, as DateTimeManager does.
 */
public class ClearableDatePicker extends DatePickerDialog {
    private OnDateClearedListener onDateClearedListener = null;

    public interface OnDateClearedListener {
        void onDateCleared(ClearableDatePicker cDatePicker);
    }

    /**
     * monthOfYear is 0-based, as in Calendar.
     */
    public static ClearableDatePicker newInstance(OnDateSetListener callBack, int year, int monthOfYear, int dayOfMonth) {
        ClearableDatePicker picker = new ClearableDatePicker();
        picker.initialize(callBack, year, monthOfYear, dayOfMonth);
        return picker;
    }

    /**
     * Without a listener the dialog has no clear button.
     */
    public void setOnDateClearedListener(OnDateClearedListener listener) {
        onDateClearedListener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The button is added only when the listener is set before the view is created; setting it
        // later does not change a dialog already shown.
        if (onDateClearedListener != null) {
            addClearButton(view, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onDateClearedListener.onDateCleared(ClearableDatePicker.this);
                    // Clearing does not call the date-set callback.
                    dismiss();
                }
            });
        }
        return view;
    }

    /**
     * An overload taking the platform FragmentManager, not an override of the library's show.
     */
    public void show(android.app.FragmentManager manager, String tag) {
        showThroughPlatformManager(manager, this, tag);
    }

    /**
     * Puts a clear button first in the picker's button row, coloured like its cancel button.
     */
    static void addClearButton(View pickerView, View.OnClickListener clickListener) {
        // Relies on the library's layout having these two ids.
        LinearLayout buttonRow = pickerView.findViewById(com.wdullaer.materialdatetimepicker.R.id.mdtp_done_background);
        Button cancel = pickerView.findViewById(com.wdullaer.materialdatetimepicker.R.id.mdtp_cancel);
        Button clear = new Button(pickerView.getContext(), null, android.R.attr.borderlessButtonStyle);
        clear.setText(R.string.clear);
        clear.setTextColor(cancel.getTextColors());
        clear.setOnClickListener(clickListener);
        // Index 0 puts the clear button before the cancel and OK buttons.
        buttonRow.addView(clear, 0);
    }

    /**
     * The pickers are androidx fragments, which a platform FragmentManager cannot hold. A headless
     * platform fragment is added instead; once attached it shows the picker through its
     * activity's support fragment manager and removes itself.
     */
    static void showThroughPlatformManager(android.app.FragmentManager manager, DialogFragment picker, String tag) {
        PickerHost host = new PickerHost();
        host.picker = picker;
        host.pickerTag = tag;
        // The host's tag is the picker's tag plus "Host", e.g. "Date" gives "DateHost".
        manager.beginTransaction().add(host, tag + "Host").commitAllowingStateLoss();
    }

    public static class PickerHost extends android.app.Fragment {
        DialogFragment picker;
        String pickerTag;

        @Override
        @SuppressWarnings("deprecation")
        public void onAttach(Activity activity) {
            super.onAttach(activity);
            if (picker != null)
                picker.show(((FragmentActivity) activity).getSupportFragmentManager(), pickerTag);
            // The host is removed at once; the picker lives on in the support fragment manager.
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
