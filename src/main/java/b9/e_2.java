package b9;

import y8.i_2;

/**
 * Root contract; b_2 and its subinterfaces narrow the getData return type.
 */
public interface e_2 {

    i_2 getData();
    float getMaxHighlightDistance();
    int getMaxVisibleCount();

    float getYChartMax();
    float getYChartMin();
}
