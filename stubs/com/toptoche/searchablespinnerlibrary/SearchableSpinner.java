// Stand-in for SearchableSpinner (com.toptoche.searchablespinnerlibrary, not served): a Spinner whose tap opens a dialog, titled by setTitle, with a search box that filters the adapter's items.
package com.toptoche.searchablespinnerlibrary;

import android.app.AlertDialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;

import java.util.ArrayList;
import java.util.List;

public class SearchableSpinner extends Spinner {

    private String title;

    public SearchableSpinner(Context context) {
        super(context);
    }

    public SearchableSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Shows the items as text in a list under a search box; picking one selects its original
     * position in the spinner.
     */
    @Override
    public boolean performClick() {
        SpinnerAdapter adapter = getAdapter();
        if (adapter == null || !isEnabled()) {
            return false;
        }
        final List<String> labels = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            labels.add(String.valueOf(adapter.getItem(i)));
        }
        // shown position -> position in the spinner's adapter
        final List<Integer> shown = new ArrayList<>();
        final List<String> shownLabels = new ArrayList<>();
        for (int i = 0; i < labels.size(); i++) {
            shown.add(i);
            shownLabels.add(labels.get(i));
        }

        Context c = getContext();
        LinearLayout root = new LinearLayout(c);
        root.setOrientation(LinearLayout.VERTICAL);
        EditText search = new EditText(c);
        search.setSingleLine(true);
        ListView listView = new ListView(c);
        final ArrayAdapter<String> listAdapter = new ArrayAdapter<>(c, android.R.layout.simple_list_item_1, shownLabels);
        listView.setAdapter(listAdapter);
        root.addView(search);
        root.addView(listView);

        final AlertDialog dialog = new AlertDialog.Builder(c)
                .setTitle(title)
                .setView(root)
                .setNegativeButton(android.R.string.cancel, null)
                .create();

        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String query = s.toString().toLowerCase();
                shown.clear();
                shownLabels.clear();
                for (int i = 0; i < labels.size(); i++) {
                    // Matches any substring, ignoring case; the library filters through
                    // ArrayAdapter's filter, which matches only the start of the text or of a
                    // word.
                    if (labels.get(i).toLowerCase().contains(query)) {
                        shown.add(i);
                        shownLabels.add(labels.get(i));
                    }
                }
                listAdapter.notifyDataSetChanged();
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                setSelection(shown.get(position));
                dialog.dismiss();
            }
        });
        dialog.show();
        return true;
    }
}
