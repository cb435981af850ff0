package shape;

/**
 * Enum class for shape types
 */
public enum ShapeType {
    /**
     * Reordering these constants changes their ordinal values.
     */
    Circle,  // Circular shape
    Square,  // Square shape
    Freehand // Custom freehand shape
}
