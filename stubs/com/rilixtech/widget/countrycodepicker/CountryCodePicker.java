// Stand-in for the rilixtech country code picker, which no registry here serves: a Spinner of the
// regions that libphonenumber knows, starting at the device's country.
package com.rilixtech.widget.countrycodepicker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.google.i18n.phonenumbers.PhoneNumberUtil;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public class CountryCodePicker extends Spinner {
    private final PhoneNumberUtil phoneNumberUtil = PhoneNumberUtil.getInstance();
    private final List<String> regions = new ArrayList<>(phoneNumberUtil.getSupportedRegions());

    public CountryCodePicker(Context context, AttributeSet attrs) {
        // Custom picker attributes in attrs go only to Spinner, so XML settings the real picker
        // reads, such as a default country, have no effect here.
        super(context, attrs);
        regions.sort(Comparator.comparing(region -> new Locale("", region).getDisplayCountry()));
        List<String> labels = new ArrayList<>();
        for (String region : regions) {
            labels.add(new Locale("", region).getDisplayCountry() + " +" + phoneNumberUtil.getCountryCodeForRegion(region));
        }
        setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_spinner_dropdown_item, labels));
        setSelection(Math.max(0, regions.indexOf(context.getResources().getConfiguration().locale.getCountry())));
    }

    /** The picked country's calling code, digits only, e.g. "91" for India. */
    public String getSelectedCountryCode() {
        return String.valueOf(phoneNumberUtil.getCountryCodeForRegion(regions.get(getSelectedItemPosition())));
    }
}
