/*
 * Declares an empty class with no fields, methods or constructor of its own.
 */
package com.galvonex.custom.common.http.service;

public class EndEvent {
}
