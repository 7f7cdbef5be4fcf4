package b9;

import y8.k_2;

/**
 * Adds a line data getter to the shared b_2 contract.
 */
public interface g_2 extends b_2 {

    k_2 getLineData();
}
