/*
 * Shows year, month, date and time pickers bound to Android input fields, and converts date and
 * time text between the display form "dd-MMM-yyyy", the storage form "yyyy-MM-dd" and the clock
 * form "h:mm a". A caller registers a listener of the matching kind, then binds a field. Tapping
 * the field opens a dialog, and the choice is written back into the field as display text and also
 * passed to the listener in a fixed machine form. Field text is in the same form the string
 * parsers accept, so reopening a picker starts from the value it last wrote. The remaining methods
 * parse, reformat, compare and do arithmetic on date strings, including age and day-count
 * calculations built on Joda-Time periods.
 */
package base.library.droidTool.dtlib;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import base.library.droidTool.DroidTool;

import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;
import com.wdullaer.materialdatetimepicker.time.Timepoint;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.joda.time.LocalDate;
import org.joda.time.Period;
import org.joda.time.PeriodType;

import syvinex.supervisory.savethechildren.bangladesh.R;

@SuppressWarnings({"LongLogTag", "SameParameterValue"})
public class DateTimeManager {
    // Supplies the context, view lookup and string lookup for the year and month pickers, the
    // Activity lookup in the age methods and the string resources in getAgeStringFromStringDate;
    // it is only assigned by the DroidTool constructor, so those methods need an instance built
    // that way.
    DroidTool droidTool; //DroidTools Class
    // Three-letter English month names in calendar order; index i holds month i + 1, so "Mar" sits
    // at index 2, and the display form "dd-MMM-yyyy" parsed with Locale.US uses the same
    // spellings.
    public List<String> monthList = new ArrayList<>(Arrays.asList("Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"));
    // Used by the picker managers, which cast it to Activity to reach its fragment manager, so it
    // must be an Activity for the date and time dialogs to open.
    private Context mContext;
    // One listener per picker kind, shared by every field of that kind bound through this
    // instance; registering again replaces the earlier one, and a null listener makes a selection
    // update only the field.
    private onYearSetListener myYearSetListener = null;
    private onMonthSetListener myMonthSetListener = null;
    private onDateSetListener myDateSetListener = null;
    private onTimeSetListener myTimeSetListener = null;
    // Created in monthPicker; binding a second month field replaces this dialog, so each click
    // listener shows whichever dialog the latest binding created.
    MonthYearPickerDialog monthPicker;
    // Full month names indexed from 0, used for the month field's display text.
    private String[] monthNameList = new String[]{"January", "February", "March", "April", "May", "June", "July", "August", "September", "October", "November", "December"};

    // Leaves droidTool null, so only the methods that reach through mContext or touch no context,
    // such as the date and time managers and the string helpers, work with an instance built here.
    public DateTimeManager(Context context) {
        mContext = context;
    }

    // Takes the context from the DroidTool, so both mContext and droidTool are usable afterwards.
    public DateTimeManager(DroidTool dt) {
        droidTool = dt;
        this.mContext = droidTool.c;
    }

    // Hold the last display text written by a date or time selection; nothing in this class reads
    // them back.
    private String mSelectedDate;
    private String mSelectedTime;

    //Year Picker
    public void yearSetResponseListener(onYearSetListener responseListener) {
        myYearSetListener = responseListener;
    }

    // Looks up the EditText, shows pickedYear in it and opens the year dialog on each tap; the
    // dialog always starts from pickedYear as captured here, not from whatever the field now
    // shows.
    public EditText yearPicker(int viewId, final String pickedYear, final int minYear, final int maxYear, int hint) {
        final EditText etDate = droidTool.ui.editText.getRes(viewId);
        etDate.setText(pickedYear);
        etDate.setHint(droidTool.gStr(hint));
        etDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showYearDialog(etDate, pickedYear, minYear, maxYear);
            }
        });
        return etDate;
    }

    // Builds a NumberPicker dialog centred on pickedYear, or on the current year when pickedYear
    // is empty; pickedYear must then be a whole number, as it is parsed with Integer.parseInt.
    public void showYearDialog(final EditText etDate, String pickedYear, final int minYear, final int maxYear) {
        final Calendar cal = Calendar.getInstance();
        int year = cal.get(Calendar.YEAR);
        if (!TextUtils.isEmpty(pickedYear)) {
            year = Integer.parseInt(pickedYear);
        }

        View dialogView = View.inflate(droidTool.c, R.layout.dialog_year_picker, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(droidTool.c);

        builder.setTitle(droidTool.gStr(R.string.hint_year_picker)).setView(dialogView).setCancelable(true);

        final TextView selectedYear = (TextView) dialogView.findViewById(R.id.selected_year);
        selectedYear.setText("" + year);

        final NumberPicker yearPicker = (NumberPicker) dialogView.findViewById(R.id.picker_year);
        // The range is relative to the starting year, not to today: starting at 2010 with minYear
        // 5 and maxYear 2 gives 2005 to 2012, and with wrapping turned off the wheel stops at both
        // ends.
        yearPicker.setMaxValue(year + maxYear);
        yearPicker.setMinValue(year - minYear);
        yearPicker.setWrapSelectorWheel(false);
        yearPicker.setValue(year);

        // Keeps the picker's inner text box from taking focus, so the year is chosen only by
        // scrolling and the soft keyboard does not open.
        yearPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        yearPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {

            @Override
            public void onValueChange(NumberPicker numberPicker, int oldVal, int newVal) {
                // Each scroll step writes the year into the field at once, so the field already
                // shows the scrolled value before Select is pressed, and Cancel does not put back
                // the earlier text.
                etDate.setText(String.valueOf(newVal));
            }
        });
        builder.setPositiveButton(droidTool.gStr(R.string.select), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // On Select the field is set again from the picker and the listener is told after
                // the dialog is dismissed.
                etDate.setText(String.valueOf(yearPicker.getValue()));
                dialog.dismiss();
                if (myYearSetListener != null) {
                    myYearSetListener.onYearSet(String.valueOf(yearPicker.getValue()), etDate);
                }
            }
        });

        builder.setNegativeButton(droidTool.gStr(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        builder.show();
    }

    //Month Picker
    public void monthSetResponseListener(onMonthSetListener responseListener) {
        myMonthSetListener = responseListener;
    }

    // Binds a TextView that shows full month names and opens a month and year dialog on tap; the
    // listener receives the choice as "yyyy-MM-dd".
    public TextView monthPicker(int viewId) {
        final TextView tvMonth = droidTool.ui.textView.getObject(viewId);
        // Starts out showing the current month in English, such as "March".
        tvMonth.setText(new SimpleDateFormat("MMMM", Locale.US).format(new Date()));
        // One dialog instance serves every tap on this field, and its listener is attached once
        // here.
        monthPicker = new MonthYearPickerDialog();
        monthPicker.setListener(new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
                String day = String.valueOf(dayOfMonth);
                String mon = String.valueOf(month);
                // The month is treated as 1-based here: month 3 with day 5 in year 2015 gives
                // "2015-03-05" for the listener and monthNameList[2], "March", for the field.
                if (dayOfMonth < 10)
                    day = "0" + dayOfMonth;
                if (month < 10)
                    mon = "0" + month;
                String finalDate = year + "-" + mon + "-" + day;
                tvMonth.setText(monthNameList[month - 1]);
                if (myMonthSetListener != null) {
                    myMonthSetListener.onMonthSet(finalDate, tvMonth);
                }
            }
        });

        tvMonth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The context must be a FragmentActivity, since the dialog is shown through its
                // support fragment manager.
                monthPicker.show(((FragmentActivity) (Activity) droidTool.c).getSupportFragmentManager(), "MonthYearPickerDialog");
            }
        });

        return tvMonth;
    }

    // Two-digit current month, such as "03".
    public String getCurrentMonthOnly() {
        return new SimpleDateFormat("MM", Locale.US).format(new Date());
    }

    public void DateSetResponseListener(onDateSetListener responseListener) {
        myDateSetListener = responseListener;
    }

    public interface onDateSetListener {
        void onDateSet(String dateValue, EditText etDate);
    }

    public interface onTimeSetListener {
        void onTimeSet(String timeValue, EditText etTime);
    }

    public interface onYearSetListener {
        void onYearSet(String yearValue, EditText etYear);
    }

    // The first argument carries the "yyyy-MM-dd" string built by the month picker, not a year.
    public interface onMonthSetListener {
        void onMonthSet(String yearValue, TextView tvMonth);
    }

    // Binds a date field looked up through droidTool: sets the default text and the hint resource,
    // and on each tap opens the picker seeded from the field's current text.
    public EditText datePicker(int viewId, final boolean isHasClearButton, final String maxDate, final String minDate, String defaultText, final int hint) {
        final EditText etDate = droidTool.ui.editText.getRes(viewId);
        etDate.setText(defaultText);
        etDate.setHint(hint);

        etDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passing the live text means a field showing "05-Mar-2015" reopens on that date,
                // while an empty field opens on today.
                DatePickerManager(etDate, isHasClearButton, maxDate, minDate, etDate.getText().toString().trim(), hint);
            }
        });
        return etDate;
    }

    // Same as the other datePicker overload, but finds the EditText inside the given view, so it
    // works in layouts that droidTool's lookup does not cover.
    public EditText datePicker(View view, int viewId, final boolean isHasClearButton, final String maxDate, final String minDate, String defaultText, final int hint) {
        final EditText etDate = (EditText) view.findViewById(viewId);
        etDate.setText(defaultText);
        etDate.setHint(hint);

        etDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DatePickerManager(etDate, isHasClearButton, maxDate, minDate, etDate.getText().toString().trim(), hint);
            }
        });
        return etDate;
    }

    // Opens a date dialog with no field attached; the result goes only to the date listener.
    public void datePicker(final boolean isHasClearButton, final String maxDate, final String minDate) {
        DatePickerManager(isHasClearButton, maxDate, minDate);
    }

    // Opens the date dialog for a field. The seed date comes from preDate, or today when it is
    // empty, and non-empty maxDate and minDate strings become the picker's bounds. A selection
    // writes the display form into the field and sends the numeric form to the listener.
    public void DatePickerManager(final EditText etDate, final boolean isHasClearButton, final String maxDate, final String minDate, String preDate, final int hint) {
        Activity activity = (Activity) mContext;
        Calendar cal;
        // preDate must parse through calenderFromString, since a failed parse leaves cal null and
        // the lines below read from it.
        if (!TextUtils.isEmpty(preDate)) {
            cal = calenderFromString(preDate);
        } else {
            cal = Calendar.getInstance();
        }
        ClearableDatePicker dpd = ClearableDatePicker.newInstance(
                new com.wdullaer.materialdatetimepicker.date.DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(com.wdullaer.materialdatetimepicker.date.DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
                        String day = String.valueOf(dayOfMonth);
                        // The picker reports months from 0, so 1 is added both for the two-digit
                        // number and for the month name lookup.
                        String mon = String.valueOf(monthOfYear + 1);
                        if (dayOfMonth < 10)
                            day = "0" + dayOfMonth;
                        if (monthOfYear + 1 < 10)
                            mon = "0" + (monthOfYear + 1);
                        // For year 2015, monthOfYear 2 and day 5, the field shows "05-Mar-2015"
                        // while the listener receives "05-03-2015".
                        mSelectedDate = day + "-" + getNameOfTheMonth(monthOfYear + 1) + "-" + year;
                        String finalDate = day + "-" + mon + "-" + year;
                        etDate.setText(mSelectedDate);
                        etDate.setHint(hint);
                        if (myDateSetListener != null) {
                            myDateSetListener.onDateSet(finalDate, etDate);
                        }
                    }
                },
                cal.get(Calendar.YEAR),
                cal.get(Calendar.MONTH),
                cal.get(Calendar.DAY_OF_MONTH)
        );
        // The clear handler is only attached on request; it empties the field, restores the hint
        // and sends "" to the listener, so listeners must treat "" as no date.
        if (isHasClearButton) {
            dpd.setOnDateClearedListener(new ClearableDatePicker.OnDateClearedListener() {
                @Override
                public void onDateCleared(ClearableDatePicker cDatePicker) {
                    etDate.setText("");
                    etDate.setHint(hint);
                    if (myDateSetListener != null) {
                        myDateSetListener.onDateSet("", etDate);
                    }
                }
            });
        }
        // The bounds accept either "dd-MMM-yyyy" or "yyyy-MM-dd", because getValidDate parses
        // through calenderFromString.
        if (!TextUtils.isEmpty(maxDate))
            dpd.setMaxDate(getValidDate(maxDate));
        if (!TextUtils.isEmpty(minDate))
            dpd.setMinDate(getValidDate(minDate));

        dpd.setOkText(mContext.getString(R.string.do_select));
        dpd.setOkColor(mContext.getResources().getColor(R.color.colorPrimary));
        dpd.setCancelText(mContext.getString(R.string.do_cancel));
        dpd.setCancelColor(mContext.getResources().getColor(R.color.colorPrimary));
        dpd.setAccentColor(ContextCompat.getColor(activity, R.color.colorPrimary));
        // Shown through the platform fragment manager of the Activity, unlike the month picker,
        // which uses the support manager.
        dpd.show(activity.getFragmentManager(), "Datepickerdialog");
    }

    // Field-less variant that always seeds today and reports only through the listener, passing
    // null for the EditText.
    public void DatePickerManager(final boolean isHasClearButton, final String maxDate, final String minDate) {
        Activity activity = (Activity) mContext;
        Calendar cal;
        cal = Calendar.getInstance();
        ClearableDatePicker dpd = ClearableDatePicker.newInstance(
                new com.wdullaer.materialdatetimepicker.date.DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(com.wdullaer.materialdatetimepicker.date.DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
                        String day = String.valueOf(dayOfMonth);
                        if (dayOfMonth < 10)
                            day = "0" + dayOfMonth;
                        // Unlike the field variant, the listener gets the display form here, such
                        // as "05-Mar-2015", and "" when cleared.
                        String finalDate = day + "-" + getNameOfTheMonth(monthOfYear + 1) + "-" + year;
                        if (myDateSetListener != null) {
                            myDateSetListener.onDateSet(finalDate, null);
                        }
                    }
                },
                cal.get(Calendar.YEAR),
                cal.get(Calendar.MONTH),
                cal.get(Calendar.DAY_OF_MONTH)
        );
        if (isHasClearButton) {
            dpd.setOnDateClearedListener(new ClearableDatePicker.OnDateClearedListener() {
                @Override
                public void onDateCleared(ClearableDatePicker cDatePicker) {
                    if (myDateSetListener != null) {
                        myDateSetListener.onDateSet("", null);
                    }
                }
            });
        }
        if (!TextUtils.isEmpty(maxDate))
            dpd.setMaxDate(getValidDate(maxDate));
        if (!TextUtils.isEmpty(minDate))
            dpd.setMinDate(getValidDate(minDate));

        dpd.setOkText(mContext.getString(R.string.do_select));
        dpd.setOkColor(mContext.getResources().getColor(R.color.colorPrimary));
        dpd.setCancelText(mContext.getString(R.string.do_cancel));
        dpd.setCancelColor(mContext.getResources().getColor(R.color.colorPrimary));
        dpd.setAccentColor(ContextCompat.getColor(activity, R.color.colorPrimary));
        dpd.show(activity.getFragmentManager(), "Datepickerdialog");
    }

    // Maps 1 to 12 onto "Jan" to "Dec"; 0 gives null, and values outside 0 to 12 throw from the
    // list lookup.
    public String getNameOfTheMonth(int monthNumber) {
        String month = null;
        if (monthNumber != 0) {
            month = monthList.get(monthNumber - 1);
        }
        return month;
    }

    // Turns a bound string in either accepted date format into the Calendar that the picker's min
    // and max setters take.
    public Calendar getValidDate(String date) {
        Calendar cal = calenderFromString(date);
        cal.set(Calendar.YEAR, cal.get(Calendar.YEAR));
        cal.set(Calendar.DAY_OF_MONTH, cal.get(Calendar.DAY_OF_MONTH));
        cal.set(Calendar.MONTH, cal.get(Calendar.MONTH));
        return cal;
    }

    //TIME PICKER
    public void TimeSetResponseListener(onTimeSetListener responseListener) {
        myTimeSetListener = responseListener;
    }

    // Binds a time field looked up through droidTool, showing defaultText and the "select" hint,
    // and opening the time picker from the field's current text on each tap.
    public EditText timePicker(int viewId, final boolean isHasClearButton, final String maxTime, final String minTime, String defaultText) {
        final EditText etTime = droidTool.ui.editText.getRes(viewId);
        etTime.setText(defaultText);
        etTime.setHint(R.string.select);
        etTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TimePickerManager(etTime, isHasClearButton, maxTime, minTime, etTime.getText().toString().trim());
            }
        });
        return etTime;
    }

    // Variant that looks the field up in the given view and sets no hint; its bounds are "h:mm a"
    // times despite the parameter names.
    public EditText timePicker(View view, int viewId, final boolean isHasClearButton, final String maxDate, final String minDate, String defaultText) {
        final EditText etTime = (EditText) view.findViewById(viewId);
        etTime.setText(defaultText);
        etTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TimePickerManager(etTime, isHasClearButton, maxDate, minDate, etTime.getText().toString().trim());
            }
        });
        return etTime;
    }

    // Opens the time dialog for a field, seeded from preTime or the current time. A selection
    // writes a 12-hour display string into the field and sends a 24-hour dash form to the
    // listener. Non-empty maxTime and minTime bound the choice.
    public void TimePickerManager(final EditText etTime, final boolean isHasClearButton, final String maxTime, final String minTime, String preTime) {
        Calendar cal;
        Activity activity = (Activity) mContext;
        // preTime is read as "h:mm a", which matches the text this method itself writes, so a
        // field showing "02:05 pm" reopens at 14:05.
        if (!TextUtils.isEmpty(preTime)) {
            cal = timeCalenderFromString(preTime);
        } else {
            cal = Calendar.getInstance();
        }
        ClearableTimePicker tpd = ClearableTimePicker.newInstance(
                new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePickerDialog view, int hourOfDay, int minute, int second) {
                        // Convert the 24-hour value to a zero-padded 12-hour value
                        String hour = (getExactHour(hourOfDay) < 10 ? "0" : "") + getExactHour(hourOfDay);
                        String min = (minute < 10 ? "0" : "") + minute;
                        String sec = second < 10 ? "0" + second : "" + second;
                        // For hourOfDay 14, minute 5 and second 0, the field shows "02:05 pm".
                        mSelectedTime = hour + ":" + min + " " + getTimeFormat(hourOfDay);
                        // The listener form is 24-hour and unpadded, so the same choice arrives as
                        // "14-5-0".
                        String finalTime = hourOfDay + "-" + minute + "-" + second;
                        etTime.setText(mSelectedTime);
                        if (myTimeSetListener != null) {
                            myTimeSetListener.onTimeSet(finalTime, etTime);
                        }
                    }
                },
                cal.get(Calendar.HOUR_OF_DAY),
                cal.get(Calendar.MINUTE),
                cal.get(Calendar.SECOND),
                false
        );
        if (isHasClearButton) {
            tpd.setOnTimeClearedListener(new ClearableTimePicker.OnTimeClearedListener() {
                @Override
                public void onTimeCleared(ClearableTimePicker cDatePicker) {
                    etTime.setText("");
                    if (myTimeSetListener != null) {
                        myTimeSetListener.onTimeSet("", etTime);
                    }
                }
            });
        }
        // Bounds are "h:mm a" strings, converted through validTime into the picker's Timepoint
        // type.
        if (!TextUtils.isEmpty(maxTime))
            tpd.setMaxTime(validTime(maxTime));
        if (!TextUtils.isEmpty(minTime))
            tpd.setMinTime(validTime(minTime));

        tpd.setOkText(mContext.getString(R.string.do_select));
        tpd.setOkColor(mContext.getResources().getColor(R.color.colorPrimary));
        tpd.setCancelText(mContext.getString(R.string.do_cancel));
        tpd.setCancelColor(mContext.getResources().getColor(R.color.colorPrimary));
        tpd.setAccentColor(ContextCompat.getColor(activity, R.color.colorPrimary));
        tpd.show(activity.getFragmentManager(), "Timepickerdialog");
    }

    // Extracts hour of day, minute and second from an "h:mm a" string, so "2:30 PM" becomes 14,
    // 30, 0.
    public Timepoint validTime(String date) {
        Calendar cal;
        cal = timeCalenderFromString(date);
        int hour = cal.get(Calendar.HOUR_OF_DAY);
        int minute = cal.get(Calendar.MINUTE);
        int second = cal.get(Calendar.SECOND);
        return new Timepoint(hour, minute, second);
    }

    // Parses with "h:mm a" in Locale.US whichever branch is taken, and returns null on empty text
    // or a parse failure. Only the time fields of the result are meaningful to callers.
    public Calendar timeCalenderFromString(String theDate) {
        java.text.SimpleDateFormat format;
        java.util.Date date = null;
        Calendar cal = null;
        if (!TextUtils.isEmpty(theDate)) {
            if (theDate.matches(".*[a-zA-Z]+.*")) {
                format = new java.text.SimpleDateFormat("h:mm a", Locale.US);
            } else {
                format = new java.text.SimpleDateFormat("h:mm a", Locale.US);
            }
            try {
                date = format.parse(theDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            if (date != null) {
                cal = Calendar.getInstance();
                cal.setTime(date);
            }
        }
        return cal;
    }

    // Chooses the format by content: any letter means "dd-MMM-yyyy", such as "05-Mar-2015", and
    // otherwise "yyyy-MM-dd", such as "2015-03-05"; empty text or a parse failure gives null.
    public Calendar calenderFromString(String theDate) {
        java.text.SimpleDateFormat format;
        java.util.Date date = null;
        Calendar cal = null;
        if (!TextUtils.isEmpty(theDate)) {
            if (theDate.matches(".*[a-zA-Z]+.*")) {
                format = new java.text.SimpleDateFormat("dd-MMM-yyyy", Locale.US);
            } else {
                format = new java.text.SimpleDateFormat("yyyy-MM-dd", Locale.US);
            }
            try {
                date = format.parse(theDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            if (date != null) {
                cal = Calendar.getInstance();
                cal.setTime(date);
            }
        }
        return cal;
    }

    // Normalises either accepted date format to "dd-MMM-yyyy", so "2015-03-05" becomes
    // "05-Mar-2015"; empty or unparsable input gives "".
    public String fineFormatDateFromString(String theDate) {
        String finalString = "";
        if (!TextUtils.isEmpty(theDate)) {
            java.text.SimpleDateFormat theDateFormat;
            if (theDate.matches(".*[a-zA-Z]+.*")) {
                theDateFormat = new java.text.SimpleDateFormat("dd-MMM-yyyy", Locale.US);
            } else {
                theDateFormat = new java.text.SimpleDateFormat("yyyy-MM-dd", Locale.US);
            }
            java.util.Date date = null;
            Calendar cal = null;
            try {
                date = theDateFormat.parse(theDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            if (date != null) {
                cal = Calendar.getInstance();
                cal.setTime(date);
            }
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);
            if (cal != null) {
                // Adding zero to each field leaves the parsed date unchanged before formatting.
                cal.add(Calendar.DAY_OF_MONTH, 0);
                cal.add(Calendar.MONTH, 0);
                cal.add(Calendar.YEAR, 0);
                finalString = simpleDateFormat.format(cal.getTime());
            }
        }
        return finalString;
    }

    // Normalises either accepted date format to "yyyy-MM-dd", the reverse of
    // fineFormatDateFromString, with "" for empty or unparsable input.
    public String sqliteDateFromString(String theDate) {
        String finalString = "";
        if (!TextUtils.isEmpty(theDate)) {
            java.text.SimpleDateFormat theDateFormat;
            if (theDate.matches(".*[a-zA-Z]+.*")) {
                theDateFormat = new java.text.SimpleDateFormat("dd-MMM-yyyy", Locale.US);
            } else {
                theDateFormat = new java.text.SimpleDateFormat("yyyy-MM-dd", Locale.US);
            }
            java.util.Date date = null;
            Calendar cal = null;
            try {
                date = theDateFormat.parse(theDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            if (date != null) {
                cal = Calendar.getInstance();
                cal.setTime(date);
            }
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            if (cal != null) {
                cal.add(Calendar.DAY_OF_MONTH, 0);
                cal.add(Calendar.MONTH, 0);
                cal.add(Calendar.YEAR, 0);
                finalString = simpleDateFormat.format(cal.getTime());
            }
        }
        return finalString;
    }

    // Both arguments must be "yyyy-MM-dd", since each is split on dashes and read as year, month
    // and day. The result approximates days as years times 365 plus months times 30 plus days,
    // from a year-month-day period.
    public int getDaysBetweenTwoDate(String startDate, String endDate) {
        List<String> startDateList = Arrays.asList(startDate.split("-"));
        List<String> endDateList = Arrays.asList(endDate.split("-"));
        LocalDate localStartDate = null;
        LocalDate localEndDate = null;

        localStartDate = new LocalDate(Integer.parseInt(startDateList.get(0)), Integer.parseInt(startDateList.get(1)), Integer.parseInt(startDateList.get(2)));
        localEndDate = new LocalDate(Integer.parseInt(endDateList.get(0)), Integer.parseInt(endDateList.get(1)), Integer.parseInt(endDateList.get(2)));

        // From 2014-01-01 to 2015-03-05 the period is 1 year, 2 months and 4 days, so the result
        // is 365 + 60 + 4 = 429.
        Period mPeriod = new Period(localStartDate, localEndDate, PeriodType.yearMonthDay());

        String ys = "00", ms = "00", ds = "00";
        // Each negative component is replaced by "00", so when the end precedes the start, those
        // parts count as zero rather than subtracting.
        ys = (mPeriod.getYears() < 10 && mPeriod.getYears() >= 0 ? "0" + mPeriod.getYears() : (mPeriod.getYears() < 0 ? "00" : String.valueOf(mPeriod.getYears())));
        ms = (mPeriod.getMonths() < 10 && mPeriod.getMonths() >= 0 ? "0" + mPeriod.getMonths() : (mPeriod.getMonths() < 0 ? "00" : String.valueOf(mPeriod.getMonths())));
        ds = (mPeriod.getDays() < 10 && mPeriod.getDays() >= 0 ? "0" + mPeriod.getDays() : (mPeriod.getDays() >= 0 ? String.valueOf(mPeriod.getDays()) : "00"));

        int ay = Integer.parseInt(ys);
        int am = Integer.parseInt(ms);
        int ad = Integer.parseInt(ds);
        return (ay * 365 + am * 30 + ad);
    }

    // Turns a birth date in either accepted format into whole months of age at mCalender, or at
    // today when it is null. When resIdAgeInYear is non-zero, it also writes the number into that
    // EditText, found in v or in the Activity when v is null.
    public int getAgeInMonthFromDOB(String pDOB, Calendar mCalender, View v, int resIdAgeInYear, boolean isAddMonth) {
        String ys = "00", ms = "00", ds = "00";
        int ay = 0;
        if (!TextUtils.isEmpty(pDOB)) {
            List<String> ageSeme = Arrays.asList(getAge(pDOB, mCalender).split("-"));
            ys = (!ageSeme.get(0).equals("00") ? ageSeme.get(0) : "00");
            ms = (!ageSeme.get(1).equals("00") ? ageSeme.get(1) : "00");
            ds = (!ageSeme.get(2).equals("00") ? ageSeme.get(2) : "00");
            // An age of "02-05-20" gives 2 * 12 + 5 = 29 months.
            ay = (Integer.parseInt(ys) * 12) + Integer.parseInt(ms);
            if (isAddMonth) {
                // With isAddMonth, 15 or more leftover days round up, so the example above becomes
                // 30; fewer than 15 days are dropped.
                if (Integer.parseInt(ds) >= 15)
                    ay = ay + 1;
            }
        }
        // This write also runs for an empty pDOB, so the target field then shows 0.
        if (resIdAgeInYear != 0) {
            EditText etAgeInYear = null;
            if (v == null) {
                etAgeInYear = ((Activity) droidTool.c).findViewById(resIdAgeInYear);
            } else {
                etAgeInYear = v.findViewById(resIdAgeInYear);
            }
            etAgeInYear.setText(String.valueOf(ay));
        }
        return ay;
    }

    // Whole years of age from getAge, optionally written into the EditText with id resId, looked
    // up as in getAgeInMonthFromDOB; an empty pDOB gives 0.
    public int getAgeInYearFromDOB(String pDOB, Calendar mCalender, View v, int resId) {
        String ys = "00", ms = "00", ds = "00";
        int ay = 0;
        if (!TextUtils.isEmpty(pDOB)) {
            List<String> ageSeme = Arrays.asList(getAge(pDOB, mCalender).split("-"));
            ys = (!ageSeme.get(0).equals("00") ? ageSeme.get(0) : "00");
            ay = Integer.parseInt(ys);
        }
        if (resId != 0) {
            EditText etAgeInYear = null;
            if (v == null) {
                etAgeInYear = ((Activity) droidTool.c).findViewById(resId);
            } else {
                etAgeInYear = v.findViewById(resId);
            }
            etAgeInYear.setText(String.valueOf(ay));
        }
        return ay;
    }

    // Splits a month count into "years,months": "29" gives 2 and 29 - 24 = 5, so "2,5", while "7"
    // stays below 12 and gives "0,7". Empty input gives "0,0", and non-numeric input throws from
    // parseInt.
    public String getYearAndMonthFromMonths(String totalMonth) {
        int mon = 0;
        int month = 0;
        int year = 0;
        if (!TextUtils.isEmpty(totalMonth)) {
            month = Integer.parseInt(totalMonth);
            if (month > 11) {
                mon = month / 12;
                year = mon * 12;
                month = month - year;
            }
            return mon + "," + month;
        }
        return "0,0";
    }

    // Computes the age from a birth date to mCalender, or to today when it is null, as a
    // "YY-MM-DD" string with each part zero-padded to two digits.
    public String getAge(String pDOB, Calendar mCalender) {
        String ys = "00", ms = "00", ds = "00";
        int year = 0, month = 0, date = 0;
        if (!TextUtils.isEmpty(pDOB)) {
            List<String> dateSeme = Arrays.asList(pDOB.split("-"));
            // A letter in the text selects the "dd-MMM-yyyy" reading, where the month name is
            // looked up in monthList, and otherwise the text is read as "yyyy-MM-dd". An empty
            // pDOB leaves all three at 0, and building a LocalDate from that throws.
            if (pDOB.matches(".*[a-zA-Z]+.*")) {
                date = Integer.parseInt(dateSeme.get(0));
                month = monthList.indexOf(dateSeme.get(1)) + 1;
                year = Integer.parseInt(dateSeme.get(2));
            }else{
                date = Integer.parseInt(dateSeme.get(2));
                month = Integer.parseInt(dateSeme.get(1));
                year = Integer.parseInt(dateSeme.get(0));
            }
        }

        LocalDate currentDate = null;
        LocalDate birthdate = null;

        if (mCalender != null) {
            currentDate = LocalDate.fromCalendarFields(mCalender);
        } else {
            currentDate = new LocalDate();
        }

        birthdate = new LocalDate(year, month, date);

        Period mPeriod = new Period(birthdate, currentDate, PeriodType.yearMonthDay());

        // Born 15-Jan-2000 and measured at 20-Mar-2010 gives 10 years, 2 months and 5 days, so
        // "10-02-05". A birth date after the reference date has negative parts, and each becomes
        // "00".
        ys = (mPeriod.getYears() < 10 && mPeriod.getYears() >= 0 ? "0" + mPeriod.getYears() : (mPeriod.getYears() < 0 ? "00" : String.valueOf(mPeriod.getYears())));
        ms = (mPeriod.getMonths() < 10 && mPeriod.getMonths() >= 0 ? "0" + mPeriod.getMonths() : (mPeriod.getMonths() < 0 ? "00" : String.valueOf(mPeriod.getMonths())));
        ds = (mPeriod.getDays() < 10 && mPeriod.getDays() >= 0 ? "0" + mPeriod.getDays() : (mPeriod.getDays() >= 0 ? String.valueOf(mPeriod.getDays()) : "00"));

        return ys + "-" + ms + "-" + ds;
    }

    // Builds readable text from getAge using the year, month and day string resources, leaving out
    // years and months when they are "00" but always including days.
    public String getAgeStringFromStringDate(String pDOB, Calendar mCalender) {
        String finalAgeString = "";
        if (!TextUtils.isEmpty(pDOB)) {
            List<String> ageSeme = Arrays.asList(getAge(pDOB, mCalender).split("-"));
            // The numbers keep their padding, so "10-02-05" reads as "10 " + year + " 02 " + month
            // + " 05 " + day.
            if (!ageSeme.get(0).equals("00"))
                finalAgeString = ageSeme.get(0) + " " + droidTool.gStr(R.string.year) + " ";
            if (!ageSeme.get(1).equals("00"))
                finalAgeString = finalAgeString + ageSeme.get(1) + " " + droidTool.gStr(R.string.month) + " ";
            finalAgeString = finalAgeString + ageSeme.get(2) + " " + droidTool.gStr(R.string.day);
        }
        return finalAgeString;
    }

    // Takes the year text by position: characters from index 7 in "dd-MMM-yyyy", as in
    // "05-Mar-2015", or the first four in "yyyy-MM-dd".
    public String getYearFromString(String theDate){
        String finalYear = "";
        if (!TextUtils.isEmpty(theDate)) {
            if (theDate.matches(".*[a-zA-Z]+.*")) {
                finalYear = theDate.substring(7, theDate.length());
            } else {
                finalYear = theDate.substring(0, 4);
            }
        }
        return finalYear;
    }

    // Converts the month part one way or the other depending on the form: "05-Mar-2015" gives the
    // number "3", while "2015-03-05" gives the short name "Mar".
    public String getMonthFromSelectedDate(String date) {
        if (!TextUtils.isEmpty(date)) {
            if (date.matches(".*[a-zA-Z]+.*")) {
                List<String> monthsese = Arrays.asList(date.split("-"));
                for (int i = 0; i < monthList.size(); i++) {
                    if (monthsese.size() > 1 && monthList.get(i).equals(monthsese.get(1)))
                        return (String.valueOf(i + 1));
                }
            } else {
                List<String> monthsese = Arrays.asList(date.split("-"));
                // A numeric month of 0 comes back as null through getNameOfTheMonth, and text with
                // no second dash part throws here.
                return getNameOfTheMonth(Integer.parseInt(monthsese.get(1)));
            }
            return "";
        }
        return "";
    }

    // Selects whether datePlusMinus adds or subtracts its amounts.
    public enum Formula {
        PLUS, MINUS
    }

    // Shifts a date in either accepted format by days, then months, then years, and returns it as
    // "dd-MMM-yyyy". Empty or unparsable input gives "".
    public String datePlusMinus(String currentDate, Formula formula, int dayAm, int monAm, int yearAm) {
        String finalDate = "";
        java.text.SimpleDateFormat format;
        java.util.Date date = null;
        Calendar cal = null;
        if (!TextUtils.isEmpty(currentDate)) {
            if (currentDate.matches(".*[a-zA-Z]+.*")) {
                format = new java.text.SimpleDateFormat("dd-MMM-yyyy", Locale.US);
            } else {
                format = new java.text.SimpleDateFormat("yyyy-MM-dd", Locale.US);
            }
            try {
                date = format.parse(currentDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            if (date != null) {
                cal = Calendar.getInstance();
                cal.setTime(date);
            }

        }
        // The output is always in the display form, whichever form came in.
        format = new java.text.SimpleDateFormat("dd-MMM-yyyy", Locale.US);
        if (cal != null) {
            // MINUS negates each non-zero amount and PLUS adds it as given. Calendar keeps the day
            // inside the target month, so "2015-03-31" minus one month gives "28-Feb-2015".
            if (formula == Formula.MINUS && dayAm != 0) {
                cal.add(Calendar.DAY_OF_MONTH, -dayAm);
            } else {
                cal.add(Calendar.DAY_OF_MONTH, dayAm);
            }
            if (formula == Formula.MINUS && monAm != 0) {
                cal.add(Calendar.MONTH, -monAm);
            } else {
                cal.add(Calendar.MONTH, monAm);
            }
            if (formula == Formula.MINUS && yearAm != 0) {
                cal.add(Calendar.YEAR, -yearAm);
            } else {
                cal.add(Calendar.YEAR, yearAm);
            }
            finalDate = format.format(cal.getTime());
        }
        return finalDate;
    }

    // True only when firstDate is strictly before secondDate, both parsed as "yyyy-MM-dd"; equal
    // dates give false, and the two println calls only log the other outcomes.
    public boolean isDateSmallThanOther(String firstDate, String secondDate) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date date1 = null;
        Date date2 = null;
        try {
            date1 = sdf.parse(firstDate);
            date2 = sdf.parse(secondDate);
        } catch (ParseException e) {
            e.printStackTrace();
            return false;
        }
        boolean isDateSmallThanOther = false;
        // Both strings must be in "yyyy-MM-dd" form, or the result is false; this uses the default
        // locale, unlike the US-locale parsers elsewhere in this class.
        isDateSmallThanOther = date1.before(date2);
        if(date1.after(date2)){
            System.out.println("Date1 is after Date2");
        }
        if(date1.equals(date2)){
            System.out.println("Date1 is equal Date2");
        }
        return isDateSmallThanOther;
    }

    // True only when firstDate is strictly after secondDate; equal dates or a parse failure give
    // false.
    public boolean isDateGreaterThanOther(String firstDate, String secondDate) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date date1 = null;
        Date date2 = null;
        try {
            date1 = sdf.parse(firstDate);
            date2 = sdf.parse(secondDate);
        } catch (ParseException e) {
            e.printStackTrace();
            return false;
        }
        boolean isDateGreaterThanOther = false;
        isDateGreaterThanOther = date1.after(date2);
        if(date1.equals(date2)){
            System.out.println("Date1 is equal Date2");
        }
        return isDateGreaterThanOther;
    }

    // Compares the two "yyyy-MM-dd" dates parsed to midnight, so the same calendar day is equal; a
    // parse failure gives false.
    public boolean isDateEqualsToOther(String firstDate, String secondDate) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date date1 = null;
        Date date2 = null;
        try {
            date1 = sdf.parse(firstDate);
            date2 = sdf.parse(secondDate);
        } catch (ParseException e) {
            e.printStackTrace();
            return false;
        }
        return date1.equals(date2);
    }

    public boolean dateSmallerThanOrEqualAnotherDate(String anotherDate, String date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        boolean dateaLess = false;
        try {
            Date startDate = format.parse(anotherDate);
            Date date2 = format.parse(date);
            // Returns true when date is on or before anotherDate; a parse failure is caught
            // and gives false.
            if (date2.compareTo(startDate) <= 0) {
                dateaLess = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dateaLess;
    }

    // True when string1 is strictly later in the day than string2, both "h:mm a"; null, empty or
    // unparsable input gives false. Both parse onto the same base day, so only the clock time
    // matters.
    public boolean CompareTimeIsSmaller(String string1, String string2) {
        boolean isD10bigger = false;
        if (string1 == null || string2 == null || TextUtils.isEmpty(string1) || TextUtils.isEmpty(string2)) {

        } else {
            DateFormat f = new SimpleDateFormat("h:mm a", Locale.US);
            try {
                Date d1 = f.parse(string1);
                Date d2 = f.parse(string2);
                // "2:00 PM" against "1:59 PM" gives 60000 ms, which is positive, so the result is
                // true; equal times give 0 and stay false.
                long difference = d1.getTime() - d2.getTime();
                if (difference > 0) {
                    isD10bigger = true;
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return isD10bigger;
    }

    // True when inTime is at least difference minutes later than outTime; null, empty or
    // unparsable times give false.
    public boolean CompareTimeWithDifference(String inTime, String outTime, int difference) {
        boolean isD10bigger = false;
        if (inTime == null || outTime == null || TextUtils.isEmpty(inTime) || TextUtils.isEmpty(outTime)) {

        } else {
            DateFormat f = new SimpleDateFormat("h:mm a", Locale.US);
            try {
                Date d1 = f.parse(inTime);
                Date d2 = f.parse(outTime);
                long differenceInTimeMil = d1.getTime() - d2.getTime();
                // Conversion truncates toward zero: "9:30 AM" against "9:00 AM" is 30 minutes,
                // which meets a difference of 30, while 29 minutes and 59 seconds counts as 29.
                long diffMinutes = TimeUnit.MILLISECONDS.toMinutes(differenceInTimeMil) ;
                if (diffMinutes >= difference) {
                    isD10bigger = true;
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return isD10bigger;
    }

    // Today in display form, such as "05-Mar-2015".
    public String getCurrentDate() {
        return new SimpleDateFormat("dd-MMM-yyyy", Locale.US).format(new Date());
    }

    // Gives the first day of the previous month in display form; in January this is 1 December of
    // the year before.
    public String getFirstDateLastMonth(){
        Calendar aCalendar = Calendar.getInstance();
        aCalendar.add(Calendar.MONTH, -1);
        // Once the month has been stepped back, setting the day to 1 makes the result independent
        // of how many days either month has.
        aCalendar.set(Calendar.DAY_OF_MONTH, 1);
        Date firstDateOfPreviousMonth = aCalendar.getTime();
        return new SimpleDateFormat("dd-MMM-yyyy", Locale.US).format(firstDateOfPreviousMonth);
    }

    public String getSqlCurrentDate() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
    }

    // Current time in the same "h:mm a" form that the time parsers and comparisons read.
    public String getCurrentTime() {
        return new SimpleDateFormat("h:mm a", Locale.US).format(new Date());
    }

    // Maps a 24-hour value above 12 to the 12-hour clock, so 14 gives 2, while 12 stays 12.
    public int getExactHour(int hour) {
        return hour > 12 ? hour - 12 : hour;
    }

    // 12 and later are "pm", so noon is "12:00 pm" when combined with getExactHour.
    public String getTimeFormat(int hour) {
        return hour >= 12 ? "pm" : "am";
    }

    // Current time as 24-hour "HH:mm", the same form that getSqlTimeFromString produces.
    public String getCurrentSqlTime() {
        return new SimpleDateFormat("HH:mm", Locale.US).format(new Date());
    }

    public String getSqlTimeFromString(String time) {
        String trimedTime = time;
        // An empty or null time becomes "", and a value carrying am or pm is converted to 24-hour
        // "HH:mm", such as "14:05" from "2:05 pm".
        if (time != null && !TextUtils.isEmpty(time)) {
            // Any other text, such as a time already in "HH:mm", is returned unchanged.
            if (time.contains("am") || time.contains("AM") || time.contains("pm") || time.contains("PM")) {
                try {
                    // The regex puts exactly one space before am or pm, so "2:05pm" and "2:05 pm"
                    // both parse; on failure the original text is returned.
                    trimedTime = new SimpleDateFormat("HH:mm", Locale.US).format(new SimpleDateFormat("h:mm a", Locale.US).parse(time.replaceAll("(?i)\\s*([ap]m)", " $1")));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }else{
            trimedTime = "";
        }
        return trimedTime;
    }

    // The first day of the current month in display form, such as "01-Mar-2015".
    public String getCurrentMonth() {
        return "01-" + new SimpleDateFormat("MMM-yyyy", Locale.US).format(new Date());
    }

    // Current date and time such as "05-Mar-2015 2:05 PM", which is also printed to standard
    // output.
    public String getCurrentDateTime() {
        String date_time = new SimpleDateFormat("dd-MMM-yyyy h:mm a", Locale.US).format(new Date()).toString();
        System.out.println(date_time);
        return date_time;
    }

    // Formats the current moment with the pattern shown and prints the result to standard output
    // as well as returning it.
    public String getCurrentDateTimeMils() {
        String date_time = new SimpleDateFormat("yymmddhhmmssss", Locale.US).format(new Date()).toString();
        System.out.println(date_time);
        return date_time;
    }

    // Current four-digit year, in the same form as getYearFromString returns.
    public String getCurrentYear() {
        return new SimpleDateFormat("yyyy", Locale.US).format(new Date());
    }
}
