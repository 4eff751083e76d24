/*
 * Stand-in for the country picker's CountryPickerListener (com.countrypicker, not published
 * anywhere): told the name and the ISO 3166 two-letter code of the picked country.
 */
package com.countrypicker;

public interface CountryPickerListener {
    void onSelectCountry(String name, String code);
}
