package com.melnenix.nityaniyam.vo;

/**
 * Name-value pair for POST data, with a flag telling whether it should be
 * encoded.
 *
 */
public class NameValuePair {
    /** Pair name. */
    private String name;
    /** Pair value. */
    private String value;
    /** Should I encode it or not?. */
    private boolean shouldEncode;

    /**
     * Pair constructor. The pair is marked to be encoded.
     * @param name The name of pair.
     * @param value The pair value.
     */
    public NameValuePair(String name, String value) {
        // Name and value are stored as given, with no null check or trimming.
        this.name = name;
        this.value = value;
        // The two-argument form always marks the pair for encoding.
        this.shouldEncode = true;
    }

    /**
     * Pair constructor with an explicit encoding flag.
     * @param name The name of pair.
     * @param value The pair value.
     * @param shouldEncode Whether to encode it or not
     */
    public NameValuePair(String name, String value, boolean shouldEncode) {
        this.name = name;
        this.value = value;
        // Pass false to send a value that is already encoded.
        this.shouldEncode = shouldEncode;
    }

    /**
     * Returns the name as it was given.
     * @return the name.
     */
    public String getName() {
        return name;
    }

    /**
     * Returns the value as it was given.
     * @return the value
     */
    public String getValue() {
        return value;
    }

    /**
     * Tells whether a pair should be encode or not
     * @return true if the pair should be encode otherwise false.
     */
    public boolean shouldEncode() {
        // There are no setters, so the flag chosen at construction holds for the pair's whole
        // life.
        return shouldEncode;
    }
}
