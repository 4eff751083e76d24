/*
 * Stand-in for the country picker dialog of com.countrypicker (not published anywhere): a dialog
 * listing the countries of java.util.Locale by name, with a search field; a tap tells the
 * CountryPickerListener the country's name and ISO 3166 two-letter code. The caller dismisses it.
 */
package com.countrypicker;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public class CountryPicker extends DialogFragment {
    private CountryPickerListener listener;
    private final List<Country> countries = new ArrayList<>();
    private final List<Country> shown = new ArrayList<>();
    private ArrayAdapter<Country> adapter;

    public static CountryPicker newInstance(String dialogTitle) {
        CountryPicker picker = new CountryPicker();
        Bundle args = new Bundle();
        args.putString("dialogTitle", dialogTitle);
        picker.setArguments(args);
        return picker;
    }

    public void setListener(CountryPickerListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getArguments() != null && getDialog() != null) {
            getDialog().setTitle(getArguments().getString("dialogTitle"));
        }
        countries.clear();
        for (String code : Locale.getISOCountries()) {
            countries.add(new Country(new Locale("", code).getDisplayCountry(), code));
        }
        Collections.sort(countries, new Comparator<Country>() {
            @Override
            public int compare(Country a, Country b) {
                return a.name.compareToIgnoreCase(b.name);
            }
        });
        shown.clear();
        shown.addAll(countries);

        LinearLayout layout = new LinearLayout(inflater.getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        EditText search = new EditText(inflater.getContext());
        search.setSingleLine(true);
        layout.addView(search);
        ListView list = new ListView(inflater.getContext());
        adapter = new ArrayAdapter<>(inflater.getContext(), android.R.layout.simple_list_item_1, shown);
        list.setAdapter(adapter);
        layout.addView(list);

        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString().toLowerCase(Locale.getDefault());
                shown.clear();
                for (Country country : countries) {
                    if (country.name.toLowerCase(Locale.getDefault()).contains(text)) {
                        shown.add(country);
                    }
                }
                adapter.notifyDataSetChanged();
            }
        });
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (listener != null) {
                    Country country = shown.get(position);
                    listener.onSelectCountry(country.name, country.code);
                }
            }
        });
        return layout;
    }

    private static final class Country {
        final String name;
        final String code;

        Country(String name, String code) {
            this.name = name;
            this.code = code;
        }

        @Override
        public String toString() {
            return name;
        }
    }
}
