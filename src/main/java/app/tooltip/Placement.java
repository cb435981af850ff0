/*
 * Five tooltip placement values; the enum itself defines only the constants.
 */
package app.tooltip;

public enum Placement {
    outside,
    anywhere,
    targetView,
    selfView,
    outsideTargetAndMessage,
}
