/*
 * Declares an empty public class with no fields or methods.
 */
package app.location2;

public class CoordTypeMap {
}
