package b9;

/**
 * Adds a bubble data getter to the shared b_2 contract.
 */
public interface c_2 extends b_2 {

    y8.g_2 getBubbleData();
}
