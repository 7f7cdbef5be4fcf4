package b9;

import y8.j_2;

/**
 * Combines all five chart kinds, so implementers supply every data getter.
 */
public interface f_2 extends g_2, a_2,
        c_2, d_2, h_2 {

    j_2 getCombinedData();
}
