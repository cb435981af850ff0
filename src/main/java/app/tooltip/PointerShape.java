/*
 * Three tooltip pointer shapes, circle, arrow and none, defined as bare constants.
 */
package app.tooltip;

public enum PointerShape {
    circle,
    arrow,
    none
}
