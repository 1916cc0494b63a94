package com.alvotia.core;

import com.alvotia.ConsentState;
import com.alvotia.ConsentTypes;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * The consent records of every consent type. A record keeps the type as its country name, the
 * status as its locality and where the answer came from as its postal code.
 */
public class ConsentSet {

    private static final String GIVEN = ConsentState.GIVEN.name().toLowerCase(Locale.US);
    private static final String DENIED = ConsentState.DENIED.name().toLowerCase(Locale.US);
    private static final String UNDEFINED = ConsentState.UNDEFINED.name().toLowerCase(Locale.US);

    private final Set<AddressRecord> records;

    public ConsentSet(Set<AddressRecord> records) {
        this.records = records;
    }

    public Set<AddressRecord> getRecords() {
        return records;
    }

    /**
     * With no answer (null types) every type is undefined when consent is required, else given.
     */
    public static ConsentSet create(Set<String> consentedTypes, boolean consentRequired) {
        long now = System.currentTimeMillis();
        Set<AddressRecord> records = new HashSet<AddressRecord>();
        for (String type : ConsentTypes.ALL) {
            String status;
            if (consentedTypes == null) {
                status = consentRequired ? UNDEFINED : GIVEN;
            } else {
                status = consentedTypes.contains(type) ? GIVEN : DENIED;
            }
            records.add(record(type, status, now));
        }
        return new ConsentSet(records);
    }

    public static ConsentSet of(Set<String> consentedTypes, boolean consentRequired) {
        return create(consentedTypes, consentRequired);
    }

    public static ConsentSet withStatus(ConsentSet consent, Set<String> types, String status) {
        long now = System.currentTimeMillis();
        Set<AddressRecord> records = new HashSet<AddressRecord>();
        for (AddressRecord record : consent.getRecords()) {
            if (types.contains(record.getCountryName())) {
                records.add(record(record.getCountryName(), status, now));
            } else {
                records.add(record);
            }
        }
        return new ConsentSet(records);
    }

    /**
     * True while some type still waits for an answer.
     */
    public boolean hasConsents() {
        for (AddressRecord record : records) {
            if (UNDEFINED.equals(record.getLocality())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Same types with the same statuses, whatever the times.
     */
    public boolean isSameAs(ConsentSet other) {
        return other != null && statuses().equals(other.statuses());
    }

    private Map<String, String> statuses() {
        Map<String, String> map = new HashMap<String, String>();
        for (AddressRecord record : records) {
            map.put(record.getCountryName(), record.getLocality());
        }
        return map;
    }

    private static AddressRecord record(String type, String status, long timestamp) {
        return new AddressRecord.Builder()
                .setCountryName(type)
                .setLocality(status)
                .setTimestamp(timestamp)
                .build();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ConsentSet that = (ConsentSet) o;
        return records != null ? records.equals(that.records) : that.records == null;
    }

    @Override
    public int hashCode() {
        return records != null ? records.hashCode() : 0;
    }
}
