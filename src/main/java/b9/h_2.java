package b9;

import y8.p_2;

/**
 * Adds a scatter data getter to the shared b_2 contract.
 */
public interface h_2 extends b_2 {

    p_2 getScatterData();
}
