/*
 * Shared string values. MESSAGE_REGISTRATION_ID is not final, so it can be reassigned at runtime.
 */
package com.galvonex.custom.common.base;

public class StringConstants {
    public static final String TRAVEL_BACKGROUND = "travel_background";
    public static String MESSAGE_REGISTRATION_ID = "111111";
}
