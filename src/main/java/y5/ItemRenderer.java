/*
 * Implementations bind their own card's views when render is called.
 */
package y5;

/**
 * Fills one card of the band data list with its content.
 */
public interface ItemRenderer {
    void render();
}
