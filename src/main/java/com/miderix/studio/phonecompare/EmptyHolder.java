/*
 * Declares a final class with no fields or methods, holding no state.
 */
package com.miderix.studio.phonecompare;

public final class EmptyHolder {
}
