/*
 * Declares three extraction constants, STACK, HALF and ALL, with no behavior.
 */
package com.dradavo.createstorage_terminal.content;

public enum ExtractMode {
    STACK,
    HALF,
    ALL
}
